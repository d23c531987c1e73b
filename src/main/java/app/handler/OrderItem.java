/*
 * Immutable in-process order, all text; ComparatorKey parses timer as a long, so timer must be
 * numeric.
 */
package app.handler;

/**
 * A row of Home's list of orders in process. timer is the pickup time in milliseconds, as text.
 */
public final class OrderItem {
    public final String transactionId, to, from, price, date, timer, priority;

    /**
     * The constructor takes to before from, so callers must keep that order.
     */
    public OrderItem(String transactionId, String to, String from, String price, String date, String timer, String priority) {
        this.transactionId = transactionId;
        this.to = to;
        this.from = from;
        this.price = price;
        this.date = date;
        this.timer = timer;
        this.priority = priority;
    }
}
