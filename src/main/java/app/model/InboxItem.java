/*
 * Mutable holder with two shapes, chosen by which constructor is used. The fields of the other
 * shape stay null, and so does icon in both shapes, until they are assigned directly.
 */
package app.model;

/**
 * A row of the inbox list (id, subject, short text and the message image) or, built with a kind, a
 * row of the pay wallet's ledger (type, date, amount and its reference).
 */
public final class InboxItem {
    public Object id, title, description, icon;
    public Object type, date, amount, detail;

    public InboxItem(Object id, Object title, Object description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public InboxItem(Object type, Object date, Object amount, Object detail, int kind) {
        this.type = type;
        this.date = date;
        this.amount = amount;
        this.detail = detail;
    }
}
