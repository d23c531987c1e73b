/*
 * Immutable ledger entry kept entirely as text; sortKey must parse as a long, because
 * MutasiComparator throws NumberFormatException otherwise.
 */
package app.handler;

/**
 * A row of the driver balance's ledger. sortKey is the server's jsort.
 */
public final class MutasiItem {
    public final String type, date, amount, description, sortKey;

    public MutasiItem(String type, String date, String amount, String description, String sortKey) {
        this.type = type;
        this.date = date;
        this.amount = amount;
        this.description = description;
        this.sortKey = sortKey;
    }
}
