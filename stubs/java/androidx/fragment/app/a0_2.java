// Stand-in for an R8-merged exception class: with a message, Guava's checkArgument failure; as kind 8, protobuf's UninitializedMessageException.
package androidx.fragment.app;

public class a0_2 extends IllegalArgumentException {
    public a0_2(String message) {
        super(message);
    }

    /**
     * Protobuf's UninitializedMessageException extends RuntimeException, not
     * IllegalArgumentException as here, and any other kind gives a null message.
     */
    public a0_2(int kind) {
        super(kind == 8 ? "Message was missing required fields.  (Lite runtime could not determine which fields were missing)." : null);
    }
}
