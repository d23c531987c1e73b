/*
 * Turns one raw JSON reply into screen state on SaldopayMutasi. Kind 0 reads the "data_mutasi"
 * array into an InboxItem array stored on the activity. It then either clears the list and shows
 * the empty message, or installs a new MutasiListAdapter over those items. Any other kind reads
 * "res_code" and writes the active balance, formatted as rupiah, into walletText.
 */
package app.handler;

import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldopayMutasi;

import app.model.InboxItem;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies a server reply to SaldopayMutasi views, so it must run on the UI thread. A parse or
 * lookup failure in the mutation list shows the connection-error toast; in the balance it is
 * swallowed.
 */
public final class MutasiResultUpdater implements Runnable {

    public final SaldopayMutasi activity;
    public final String response;
    /**
     * 0 updates the mutation list; any other value updates the balance.
     */
    public final int kind;

    public MutasiResultUpdater(SaldopayMutasi activity, String response, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.response = response;

    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    // The loading indicator is hidden before parsing, so it goes away even when
                    // the reply is malformed or empty.
                    activity.loadingDialog.setVisibility(View.GONE);
                    JSONObject object = new JSONObject(this.response);
                    // A reply without "data_mutasi" changes nothing else: the list, the empty
                    // message and activity.mutations keep their previous state.
                    if (object.has("data_mutasi"))
                    {
                        JSONArray entries = object.getJSONArray("data_mutasi");
                        if (entries.length() != 0)
                        {
                            // The array is replaced before the loop. If an entry lacks one of the
                            // keys read below, getString throws into the toast while
                            // activity.mutations already holds this new, partly filled array, and
                            // the adapter is left as it was.
                            activity.mutations = new InboxItem[entries.length()];

                            for (int j = 0; j < entries.length(); j++) {
                                entries.getJSONObject(j).getString("id_mutasi"); // mutation id, read but not used
                                String type = entries.getJSONObject(j).getString("tipe");
                                String date = entries.getJSONObject(j).getString("tanggal");
                                String amount = entries.getJSONObject(j).getString("jumlah");
                                String note = entries.getJSONObject(j).getString("keterangan");
                                activity.mutations[j] = new InboxItem(type, date, amount, note, 23);
                            }
                        }
                        else {
                            activity.mutations = null; // no entries
                        }

                        if (activity.mutations == null) // empty list: show the empty message
                        {
                            activity.mutationList.setAdapter(null);
                            activity.emptyMessageText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            activity.emptyMessageText.setVisibility(View.GONE);
                            MutasiListAdapter adapter = new MutasiListAdapter(activity, activity, activity.mutations);
                            activity.mutationList.setAdapter(null);
                            activity.mutationList.setAdapter(adapter);
                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(activity, R.string.ErrConnectionUnavailable, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                try {
                    JSONObject object = new JSONObject(this.response);
                    if (object.has("res_code"))
                    {
                        // The code arrives as a string. "1" means success and any other number
                        // takes the failure branch. A non-numeric value throws and is swallowed,
                        // leaving walletText unchanged.
                        if (Integer.parseInt(object.getString("res_code")) == 1)
                        {
                            int saldo = Integer.parseInt(object.getString("saldo_aktif"));
                            // For example, saldo 1250000 formats as "1,250,000" under Locale.US;
                            // the commas then become dots, giving "Rp 1.250.000". A value outside
                            // int range fails parseInt, and the text is left unchanged.
                            activity.walletText.setText("Rp " + String.format(Locale.US, "%,d", saldo).replace(',', '.'));
                        }
                        else {
                            //Data Gagal Dimuat
                            activity.walletText.setText("Rp 0");
                            // If "res_message" is missing, getString throws after the text is
                            // already "Rp 0", so no toast appears.
                            Toast.makeText(activity, object.getString("res_message"), Toast.LENGTH_LONG).show();
                        }
                    }



                } catch (Exception e) {
                }
                break;
        }
    }
}
