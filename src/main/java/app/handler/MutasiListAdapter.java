/*
 * Builds list rows for three screens, History, SaldoDriverMutasi and SaldopayMutasi, with one
 * ArrayAdapter subclass. Each constructor fixes the mode, the row layout and the items array.
 * getView sends each row to the builder for that mode, which creates views and a holder for a new
 * row and reuses the tagged holder for a recycled one. The builders cast items back to the array
 * type their constructor took, so mode and items must stay paired. Amounts are shown in rupiah
 * with dot grouping, and a row's text, icon and colors depend on its numeric status or type code.
 */
package app.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lordedor.indojekuservice.History;
import com.lordedor.indojekuservice.R;
import com.lordedor.indojekuservice.SaldoDriverMutasi;
import com.lordedor.indojekuservice.SaldopayMutasi;

import app.model.InboxItem;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public final class MutasiListAdapter extends ArrayAdapter {
    public final Context context;
    /**
     * Held as Object[] so one field serves all three constructors; each builder casts it back to
     * its own element array type.
     */
    public final Object[] items;
    public final int layoutResourceId;
    /**
     * Used only through getResources, to resolve the status and type labels.
     */
    public final AppCompatActivity context_activity;
    public final int mode;

    /**
     * Mode 0. The builder later casts context to Activity to inflate rows, so it must be an
     * Activity.
     */
    public MutasiListAdapter(History history, Context context, HistoryItem[] items) {
        super(context, R.layout.inc_row_order_history, items);
        mode = 0;
        this.context_activity = history;
        this.layoutResourceId = R.layout.inc_row_order_history;
        this.context = context;
        this.items = items;
    }
    /**
     * Mode 1. The same SaldoDriverMutasi instance is passed both as the owning activity and as the
     * inflation context.
     */
    public MutasiListAdapter(SaldoDriverMutasi mutasi, SaldoDriverMutasi context, MutasiItem[] items) {
        super(context, R.layout.inc_row_mutasi, items);
        mode = 1;
        this.context_activity = mutasi;
        this.layoutResourceId = R.layout.inc_row_mutasi;
        this.context = context;
        this.items = items;
    }
    /**
     * Mode 2 uses the same row layout as mode 1, which is why both builders look up the same view
     * ids and share one holder type.
     */
    public MutasiListAdapter(SaldopayMutasi mutasi, SaldopayMutasi context, InboxItem[] items) {
        super(context, R.layout.inc_row_mutasi, items);
        mode = 2;
        this.context_activity = mutasi;
        this.layoutResourceId = R.layout.inc_row_mutasi;
        this.context = context;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Any mode other than 0 or 1 falls through to the Saldopay builder.
        switch (mode) {
            case 0:
                return getView_History(position, convertView, parent);
            case 1:
                return getView_SaldoDriverMutasi(position, convertView, parent);
            default:
                return getView_SaldopayMutasi(position, convertView, parent);
        }
    }

    private View getView_History(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        View row = convertView;

        // A null convertView means a fresh row. Views are looked up once and kept in the holder
        // set as the row tag. Inflating with attachToRoot false leaves attaching the row to the
        // list.
        if(row == null) {
            holder = new HistoryViewHolder();

            row = ((Activity)context).getLayoutInflater().inflate(layoutResourceId, parent, false);

            holder.textStatus = row.findViewById(R.id.TVStatus);

            holder.textDate = row.findViewById(R.id.TVTanggal);

            holder.textFromAddress = row.findViewById(R.id.TVFrom);

            holder.textToAddress = row.findViewById(R.id.TVTo);

            holder.textFare = row.findViewById(R.id.TVPrice);

            holder.imageRating = row.findViewById(R.id.IVLine4);

            holder.ratingBar = row.findViewById(R.id.RBReview);

            holder.textReview = row.findViewById(R.id.TVReview);

            row.setTag(holder);
        } else {
            holder = (HistoryViewHolder) row.getTag();
        }

        final HistoryItem history_items = ((HistoryItem[]) items)[position];
        final String status_code = history_items.statusCode;
        final int rating = history_items.rating;
        String service_status = "";

        // statusCode must parse as an int or getView throws. Codes not listed here leave the
        // status text empty.
        switch (Integer.parseInt(status_code)) {
            case 0:
                service_status = context_activity.getResources().getString(R.string.StatusLayanan0);
                break;
            case 1:
                service_status = context_activity.getResources().getString(R.string.StatusLayanan1);
                break;
            case 2:
                service_status = context_activity.getResources().getString(R.string.StatusLayanan2);
                break;
            case 7:
                service_status = context_activity.getResources().getString(R.string.StatusLayanan7);
                break;
            case 8:
                service_status = context_activity.getResources().getString(R.string.StatusLayanan8);
                break;
            case 9:
                service_status = context_activity.getResources().getString(R.string.StatusLayanan9);
                break;
            case 12:
                service_status = context_activity.getResources().getString(R.string.StatusLayanan12);
                break;
        }

        holder.textStatus.setText(service_status);

        // Codes 8 and 9 each get their own color, and every other code, unknown ones included,
        // gets a third color.
        if (Integer.parseInt(status_code) == 8) {
            holder.textStatus.setTextColor(Color.parseColor("#FF2D2D"));
        } else if (Integer.parseInt(status_code) == 9) {
            holder.textStatus.setTextColor(Color.parseColor("#FF7F00"));
        } else {
            holder.textStatus.setTextColor(Color.parseColor("#00A400"));
        }

        // Visibility is set in both branches because a recycled row may still show the previous
        // item's rating views. A zero rating keeps the line image's space (INVISIBLE) but removes
        // the bar and the review (GONE).
        if (rating == 0) {
            holder.imageRating.setVisibility(View.INVISIBLE);
            holder.ratingBar.setVisibility(View.GONE);
            holder.textReview.setVisibility(View.GONE);
        } else {
            holder.imageRating.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.textReview.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(rating);
            holder.textReview.setText(history_items.note);
        }

        holder.textFromAddress.setText(history_items.from);

        holder.textDate.setText(history_items.date);

        holder.textToAddress.setText(history_items.to);

        // price must be a decimal integer string; for example, "25000" is shown as "Rp 25.000".
        int price = Integer.parseInt(history_items.price);
        String fare = "Rp " + String.format(Locale.US, "%,d", price).replace(',', '.');

        holder.textFare.setText(fare);

        return row;
    }
    private View getView_SaldoDriverMutasi(int position, View convertView, ViewGroup parent) {
        SaldoDriverMutasiViewHolder holder;
        View row = convertView;

        if(row == null) {
            holder = new SaldoDriverMutasiViewHolder();

            row = ((SaldoDriverMutasi)context).getLayoutInflater().inflate(layoutResourceId, parent, false);

            holder.icon = row.findViewById(R.id.IVTipe);

            holder.title = row.findViewById(R.id.TVTipe);

            holder.date = row.findViewById(R.id.TVTanggal);

            holder.description = row.findViewById(R.id.TVKeterangan);

            holder.amount = row.findViewById(R.id.TVJumlah);

            row.setTag(holder);
        } else {
            holder = (SaldoDriverMutasiViewHolder) row.getTag();
        }

        final MutasiItem mutasi_items = ((MutasiItem[]) items)[position];
        final String kategori_mutasi = mutasi_items.type;
        final String referral_code = mutasi_items.description;
        final String jumlah_saldo = mutasi_items.amount;
        String keterangan_mutasi = "";

        // The amount's sign is reversed for type 1 display. A non-negative amount shows as a debit
        // with "- Rp", and a negative one as a credit with "+ Rp" and its absolute value, so -2500
        // gives "+ Rp 2.500".
        switch (Integer.parseInt(kategori_mutasi)) {
            case 1:
                holder.icon.setImageResource(R.drawable.ic_pay_saldopay);
                holder.icon.setColorFilter(Color.parseColor("#FF7F00"));
                holder.title.setText(context_activity.getResources().getString(R.string.SaldoDriverTipeMutasiPayment));
                holder.description.setText(referral_code);
                if (Integer.parseInt(jumlah_saldo) >= 0) {
                    holder.amount.setText("- Rp " + String.format(Locale.US, "%,d", Integer.parseInt(jumlah_saldo)).replace(',', '.'));
                    holder.amount.setTextColor(Color.parseColor("#FF7F00"));
                } else {
                    holder.amount.setText("+ Rp " + String.format(Locale.US, "%,d", Math.abs(Integer.parseInt(jumlah_saldo))).replace(',', '.'));
                    holder.amount.setTextColor(Color.parseColor("#00A400"));
                }
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.ic_top_up);
                holder.icon.setColorFilter(Color.parseColor("#00A400"));
                holder.title.setText(context_activity.getResources().getString(R.string.SaldoDriverTipeMutasiTopUp));
                // Top-up and withdraw descriptions append " #" and the referral code to a resource
                // string, while payment rows show the code alone.
                keterangan_mutasi = context_activity.getResources().getString(R.string.SaldoDriverKeteranganMutasiTopUp) + " #" + referral_code;
                holder.description.setText(keterangan_mutasi);
                holder.amount.setText("+ Rp " + String.format(Locale.US, "%,d", Integer.parseInt(jumlah_saldo)).replace(',', '.'));
                holder.amount.setTextColor(Color.parseColor("#00A400"));
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.ic_withdraw);
                holder.icon.setColorFilter(Color.parseColor("#FF2D2D"));
                holder.title.setText(context_activity.getResources().getString(R.string.SaldoDriverTipeMutasiWithdraw));
                keterangan_mutasi = context_activity.getResources().getString(R.string.SaldoDriverKeteranganMutasiWithdraw) + " #" + referral_code;
                holder.description.setText(keterangan_mutasi);
                // Withdrawals always use the "- Rp" prefix and format the stored value as it is,
                // with no sign check.
                holder.amount.setText("- Rp " + String.format(Locale.US, "%,d", Integer.parseInt(jumlah_saldo)).replace(',', '.'));
                holder.amount.setTextColor(Color.parseColor("#FF2D2D"));
                break;
        }

        // The date is set for every type code. For codes not handled above, it is the only view
        // this builder updates.
        holder.date.setText(mutasi_items.date);

        return row;
    }
    private View getView_SaldopayMutasi(int position, View convertView, ViewGroup parent) {
        SaldoDriverMutasiViewHolder holder;
        View row = convertView;

        if (row == null) {
            holder = new SaldoDriverMutasiViewHolder();

            row = ((SaldopayMutasi) context).getLayoutInflater().inflate(layoutResourceId, parent, false);

            holder.icon = row.findViewById(R.id.IVTipe);

            holder.title = row.findViewById(R.id.TVTipe);

            holder.date = row.findViewById(R.id.TVTanggal);

            holder.description = row.findViewById(R.id.TVKeterangan);

            holder.amount = row.findViewById(R.id.TVJumlah);

            row.setTag(holder);
        } else {
            holder = (SaldoDriverMutasiViewHolder) row.getTag();
        }

        // The InboxItem fields are cast to String, so each one must hold a String at runtime.
        final InboxItem mutasi_items = ((InboxItem[]) items)[position];
        final String kategori_mutasi = (String) mutasi_items.type;
        final String referral_code = (String) mutasi_items.detail;
        final String jumlah_saldo = (String) mutasi_items.amount;
        String keterangan_mutasi = "";

        // Codes 1 and 2 are both credits with the top-up icon and differ only in their strings.
        // Their descriptions append the code straight to the resource text with no separator. Code
        // 3 shows the withdraw text without the code.
        switch (Integer.parseInt(kategori_mutasi)) {
            case 1:
                holder.icon.setImageResource(R.drawable.ic_top_up);
                holder.icon.setColorFilter(Color.parseColor("#00A400"));
                holder.title.setText(context_activity.getResources().getString(R.string.SaldopayTipeMutasiPayment));
                keterangan_mutasi = context_activity.getResources().getString(R.string.SaldopayKeteranganMutasiPayment) + referral_code;
                holder.description.setText(keterangan_mutasi);
                holder.amount.setText("+ Rp " + String.format(Locale.US, "%,d", Integer.parseInt(jumlah_saldo)).replace(',', '.'));
                holder.amount.setTextColor(Color.parseColor("#00A400"));
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.ic_top_up);
                holder.icon.setColorFilter(Color.parseColor("#00A400"));
                holder.title.setText(context_activity.getResources().getString(R.string.SaldopayTipeMutasiRefund));
                keterangan_mutasi = context_activity.getResources().getString(R.string.SaldopayKeteranganMutasiRefund) + referral_code;
                holder.description.setText(keterangan_mutasi);
                holder.amount.setText("+ Rp " + String.format(Locale.US, "%,d", Integer.parseInt(jumlah_saldo)).replace(',', '.'));
                holder.amount.setTextColor(Color.parseColor("#00A400"));
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.ic_withdraw);
                holder.icon.setColorFilter(Color.parseColor("#FF2D2D"));
                holder.title.setText(context_activity.getResources().getString(R.string.SaldopayTipeMutasiWithdraw));
                keterangan_mutasi = context_activity.getResources().getString(R.string.SaldopayKeteranganMutasiWithdraw);
                holder.description.setText(keterangan_mutasi);
                holder.amount.setText("- Rp " + String.format(Locale.US, "%,d", Integer.parseInt(jumlah_saldo)).replace(',', '.'));
                holder.amount.setTextColor(Color.parseColor("#FF2D2D"));
                break;
        }

        holder.date.setText((String) mutasi_items.date);

        return row;
    }
}
