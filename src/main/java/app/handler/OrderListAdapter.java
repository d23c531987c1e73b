/*
 * Binds one of four row kinds to a list: new orders, orders in process, inbox messages, or rows
 * with a name, value and description. The constructor picks the kind from the type of array passed
 * in, and sets viewMode and layoutId together. getView switches on viewMode and inflates that
 * layout once. It caches the row's child views in a holder stored as the row's tag, then fills
 * them from the item at the given position. Both order modes show the price in the same grouped
 * format.
 */
package app.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.model.InboxItem;
import app.order.NewOrderItem;
import app.settings.ConnectionSettings;

import com.lordedor.indojekuservice.R;

import java.util.Locale;

public final class OrderListAdapter extends ArrayAdapter {
    /**
     * Set only by the constructors: 0 for new orders, 1 for orders in process, 2 for inbox and 3
     * for parameter rows. getView treats any value other than 0, 1 or 2 as 3.
     */
    public final int viewMode;
    /**
     * The same array handed to ArrayAdapter. getView casts it back to the element type that
     * matches viewMode, so items and viewMode must always agree.
     */
    public final Object[] items;
    /**
     * getView casts this to Activity to get its LayoutInflater, so it must be an Activity or a
     * ClassCastException is thrown.
     */
    public final Context context;
    public final int layoutId;
    /**
     * Each constructor passes the same layout to super and to layoutId, so the inflated row always
     * matches the holder type that getView builds for that mode.
     */
    public OrderListAdapter(Context context, NewOrderItem[] newOrderItem) {
        super(context, R.layout.inc_row_order_new,newOrderItem);
        this.viewMode = 0;
        this.layoutId = R.layout.inc_row_order_new;
        this.context = context;
        this.items = newOrderItem;
    }
    public OrderListAdapter(Context context, OrderItem[] orderItem) {
        super(context, R.layout.inc_row_order_on_process,orderItem);
        this.viewMode = 1;
        this.layoutId = R.layout.inc_row_order_on_process;
        this.context = context;
        this.items = orderItem;
    }
    public OrderListAdapter(Context context, InboxItem[] inboxItem) {
        super(context, R.layout.inc_row_inbox,inboxItem);
        this.viewMode = 2;
        this.layoutId = R.layout.inc_row_inbox;
        this.context = context;
        this.items = inboxItem;
    }
    public OrderListAdapter(Context context, ConnectionSettings[] parametersItem) {
        super(context, R.layout.inc_row_perfoma,parametersItem);
        this.viewMode = 3;
        this.layoutId = R.layout.inc_row_perfoma;
        this.context = context;
        this.items = parametersItem;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        switch (viewMode) {
            case 0:
                //*MODE ORDER NEW*/
                NewOrderViewHolder viewHolder0;
                // A null convertView means there is no recycled row. The row is inflated with
                // attachToRoot false so the list adds it itself, and its child views are looked up
                // once and kept in the tag.
                if (convertView == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    rowView = inflater.inflate(layoutId, parent, false);
                    viewHolder0 = new NewOrderViewHolder();
                    viewHolder0.icon = rowView.findViewById(R.id.IVPrioritas);
                    viewHolder0.dateView = rowView.findViewById(R.id.TVTanggal);
                    viewHolder0.fromView = rowView.findViewById(R.id.TVFrom);
                    viewHolder0.toView = rowView.findViewById(R.id.TVTo);
                    viewHolder0.priceView = rowView.findViewById(R.id.TVPrice);
                    rowView.setTag(viewHolder0);
                } else {
                    rowView = convertView;
                    // A recycled row comes from this same adapter, and one adapter has a single
                    // viewMode, so its tag is a holder of this type.
                    viewHolder0 = (NewOrderViewHolder) convertView.getTag();
                }
                NewOrderItem newOrderItem = ((NewOrderItem[]) this.items)[position];
                // Only a priority of exactly "1" shows the icon. INVISIBLE keeps the icon's space
                // so the other views do not shift. Setting visibility in both branches clears
                // whatever state a recycled row had before.
                if(((String) newOrderItem.priority).equals("1")) {
                    viewHolder0.icon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder0.icon.setVisibility(View.INVISIBLE);
                }
                viewHolder0.dateView.setText((String) newOrderItem.date);
                viewHolder0.fromView.setText((String) newOrderItem.from);
                viewHolder0.toView.setText((String) newOrderItem.to);
                // Price must be a decimal whole number within int range, or parseInt throws.
                // Grouping uses the US format and then commas become dots: "1250000" becomes
                // "1,250,000" and is shown as "Rp 1.250.000".
                viewHolder0.priceView.setText("Rp "+ String.format(Locale.US, "%,d", Integer.parseInt((String) newOrderItem.price)).replace(',', '.'));
                break;
            case 1:
                //*MODE ORDER ON PROCESS*/
                OrderOnProcessRowHolder viewHolder1;
                if (convertView == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    rowView = inflater.inflate(layoutId, parent, false);
                    viewHolder1 = new OrderOnProcessRowHolder();
                    viewHolder1.icon = rowView.findViewById(R.id.IVPrioritas);
                    viewHolder1.dateView = rowView.findViewById(R.id.TVTanggal);
                    viewHolder1.fromView = rowView.findViewById(R.id.TVFrom);
                    viewHolder1.toView = rowView.findViewById(R.id.TVTo);
                    viewHolder1.priceView = rowView.findViewById(R.id.TVPrice);
                    rowView.setTag(viewHolder1);
                } else {
                    rowView = convertView;
                    viewHolder1 = (OrderOnProcessRowHolder) convertView.getTag();
                }

                // Same steps as mode 0, but the OrderItem fields are read without casts.
                OrderItem orderItem = ((OrderItem[]) this.items)[position];
                if(orderItem.priority.equals("1")) {
                    viewHolder1.icon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder1.icon.setVisibility(View.INVISIBLE);
                }
                viewHolder1.dateView.setText(orderItem.date);
                viewHolder1.fromView.setText(orderItem.from);
                viewHolder1.toView.setText(orderItem.to);
                viewHolder1.priceView.setText("Rp "+String.format(Locale.US, "%,d", Integer.parseInt(orderItem.price)).replace(',', '.'));
                break;
            case 2:
                //*MODE INBOX DETAIL LIST*/
                InboxViewHolder viewHolder2;
                if (convertView == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    rowView = inflater.inflate(layoutId, parent, false);
                    viewHolder2 = new InboxViewHolder();
                    viewHolder2.icon = rowView.findViewById(R.id.IVGambarInbox);
                    viewHolder2.titleView = rowView.findViewById(R.id.TVJudulInbox);
                    viewHolder2.subtitleView = rowView.findViewById(R.id.TVShortDescInbox);
                    rowView.setTag(viewHolder2);
                } else {
                    rowView = convertView;
                    viewHolder2 = (InboxViewHolder) convertView.getTag();
                }
                InboxItem inboxItem = ((InboxItem[]) this.items)[position];
                // The bitmap is set on every bind, the placeholder included, so each row shows
                // only its own message's image.
                Bitmap icon = (Bitmap) inboxItem.icon;
                // Without a bitmap the row shows the layout's placeholder, so a recycled row does not
                // keep the previous message's image.
                if(icon!=null) {
                    viewHolder2.icon.setImageBitmap(icon);
                } else {
                    viewHolder2.icon.setImageResource(android.R.drawable.ic_dialog_email);
                }
                viewHolder2.titleView.setText((String) inboxItem.title);
                viewHolder2.subtitleView.setText((String) inboxItem.description);
                break;
            default:
                //*MODE PERFORMA*/
                PerformanceViewHolder viewHolder3;
                if (convertView == null) {
                    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                    rowView = inflater.inflate(layoutId, parent, false);
                    viewHolder3 = new PerformanceViewHolder();
                    viewHolder3.nameView = rowView.findViewById(R.id.TVParameter);
                    viewHolder3.valueView = rowView.findViewById(R.id.TVNilai);
                    viewHolder3.noteView = rowView.findViewById(R.id.TVKeterangan);
                    rowView.setTag(viewHolder3);
                } else {
                    rowView = convertView;
                    viewHolder3 = (PerformanceViewHolder) convertView.getTag();
                }
                // The default branch covers viewMode 3. All three texts are set on every bind, so
                // a recycled row shows only this item's values.
                ConnectionSettings connectionSettings = ((ConnectionSettings[]) this.items)[position];
                viewHolder3.nameView.setText((String) connectionSettings.name);
                viewHolder3.valueView.setText((String) connectionSettings.value);
                viewHolder3.noteView.setText((String) connectionSettings.description);
                break;
        }
        // Every branch assigns rowView, either newly inflated or recycled, before this return.
        return rowView;
    }
}
