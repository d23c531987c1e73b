/*
 * Key extractor that turns an order's timer text into a Long for sorting.
 */
package util;

import app.handler.OrderItem;

import java.util.function.Function;

/**
 * The sort key of Home's orders in process: kind 4 keys on the pickup time, so the nearest comes
 * first.
 */
public final class ComparatorKey implements Function<OrderItem, Long> {
    public final int kind;

    public ComparatorKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Long apply(OrderItem item) {
        // Throws NumberFormatException for a null or non-numeric timer; for example, "1500" yields
        // 1500L.
        return Long.parseLong(item.timer);
    }
}
