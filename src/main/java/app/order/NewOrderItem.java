/*
 * Immutable new-order row whose fields are untyped Objects, stored as passed.
 */
package app.order;

/**
 * A row of History's new orders. priority is "1" for a subscriber's order.
 */
public final class NewOrderItem {
    public final Object transactionId, to, from, price, date, priority;

    /**
     * The constructor takes to before from; passing them the other way round would show the
     * addresses reversed.
     */
    public NewOrderItem(Object transactionId, Object to, Object from, Object price, Object date, Object priority) {
        this.transactionId = transactionId;
        this.to = to;
        this.from = from;
        this.price = price;
        this.date = date;
        this.priority = priority;
    }
}
