/*
 * Immutable value for one finished order: every field is stored exactly as passed, with no parsing
 * or checks, so null or empty strings pass straight through.
 */
package app.handler;

/**
 * A row of History's completed orders, with the customer's rating and review.
 */
public final class HistoryItem {
    public final String transactionId, statusCode, from, to, price, date, note;
    public final int rating;

    /**
     * Note that rating comes before note here, unlike the field order.
     */
    public HistoryItem(String transactionId, String statusCode, String from, String to, String price, String date, int rating, String note) {
        this.transactionId = transactionId;
        this.statusCode = statusCode;
        this.from = from;
        this.to = to;
        this.price = price;
        this.date = date;
        this.rating = rating;
        this.note = note;
    }
}
