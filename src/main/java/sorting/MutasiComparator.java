/*
 * Comparator over ledger entries' numeric sortKey, with kind choosing the direction.
 */
package sorting;

import app.handler.MutasiItem;

import java.util.Comparator;

/**
 * Orders the driver balance's ledger by the server's jsort: kind 1 newest first, so the latest
 * entries are the ones kept; kind 2 oldest first, the order they are shown in.
 */
public final class MutasiComparator implements Comparator<MutasiItem> {
    public final int kind;

    public MutasiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(MutasiItem first, MutasiItem second) {
        // Both keys are parsed on every comparison; for example, keys 5 and 9 give -1 here.
        int order = Long.compare(Long.parseLong(first.sortKey), Long.parseLong(second.sortKey));
        // Kind 1 negates, so 5 against 9 returns 1 and 9 sorts first; any other kind keeps
        // ascending order.
        return kind == 1 ? -order : order;
    }
}
