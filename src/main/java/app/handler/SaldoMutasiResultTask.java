/*
 * Applies a server reply to the SaldoDriverMutasi screen and runs on the UI thread. Code 0 parses
 * mutation records, sorts them, keeps at most fifty and binds them to the list through
 * MutasiListAdapter. Any other code reads a result code and shows either the remaining balance or
 * the server's message. A parse error in either branch stops the update and leaves the earlier
 * content in place.
 */
package app.handler;

import android.view.View;
import android.widget.Toast;

import com.lordedor.indojekuservice.SaldoDriverMutasi;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SaldoMutasiResultTask implements Runnable {
    public final int action;
    public final SaldoDriverMutasi activity;
    public final String response;

    public SaldoMutasiResultTask(SaldoDriverMutasi activity, String response, int code) {
        this.action = code;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                try {
                    // The overlay is hidden before parsing, so it clears even when the reply is
                    // empty or malformed.
                    activity.loadingLayout.setVisibility(View.GONE);
                    JSONObject obj = new JSONObject(response);
                    // A reply without data_mutasi leaves the list as it was.
                    if (obj.has("data_mutasi")) {
                        JSONArray arr = obj.getJSONArray("data_mutasi");
                        MutasiItem[] items = null;
                        if (arr.length() != 0) {
                            items = new MutasiItem[arr.length()];
                            for (int i = 0; i < arr.length(); i++) {
                                // getString throws if any of the six keys is missing in a record,
                                // which drops the whole update via the catch below.
                                String id = arr.getJSONObject(i).getString("id_mutasi");
                                String type = arr.getJSONObject(i).getString("tipe");
                                String date = arr.getJSONObject(i).getString("tanggal");
                                String amount = arr.getJSONObject(i).getString("jumlah");
                                String description = arr.getJSONObject(i).getString("keterangan");
                                String sortKey = arr.getJSONObject(i).getString("jsort");
                                items[i] = new MutasiItem(type, date, amount, description, sortKey);
                            }
                        }
                        // An empty array leaves items null, and the list is cleared.
                        if (items == null) {
                            activity.mutationList.setAdapter(null);
                        } else {
                            // Sorting with comparator mode 1 before the cut decides which records
                            // are kept. Comparator mode 2 on the adapter then sets the order in
                            // which they are shown.
                            Arrays.sort(items, new sorting.MutasiComparator(1));
                            // show at most the first 50 entries
                            int max = (items.length < 50) ? items.length : 50;
                            // For 73 parsed records max is 50, and for 12 it is 12. The copy takes
                            // the first max entries in mode-1 order.
                            activity.mutations = new MutasiItem[max];
                            System.arraycopy(items, 0, activity.mutations, 0, max);
                            MutasiListAdapter adapter = new MutasiListAdapter(activity, activity, activity.mutations);
                            adapter.sort(new sorting.MutasiComparator(2));
                            // Setting null first detaches the old adapter before the new one is
                            // bound.
                            activity.mutationList.setAdapter(null);
                            activity.mutationList.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.has("res_code")) {
                        // res_code arrives as a string and is parsed as an int; only 1 counts as
                        // success.
                        if (Integer.parseInt(obj.getString("res_code")) == 1) {
                            // The balance is grouped with US-style commas, which are then swapped
                            // for dots, so 1500000 shows as Rp 1.500.000. A value outside int
                            // range throws, and the text keeps its old value.
                            activity.walletView.setText("Rp " + String.format(Locale.US, "%,d", Integer.parseInt(obj.getString("sisa_saldo"))).replace(',', '.'));
                        } else {
                            activity.walletView.setText("Rp 0");
                            Toast.makeText(activity, obj.getString("res_message"), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception ignored) {}
            }
        }
    }
}
