// Stand-in for FirebaseUI's Resource: an operation's state with its value or its failure; `a` makes a failure.
package v3;

public final class g_2 {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    private g_2(int state, Object value, Exception exception) {
    }

    public static g_2 a(Exception exception) {
        return new g_2(FAILURE, null, exception);
    }
}
