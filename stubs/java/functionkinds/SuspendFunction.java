// Stand-in for kotlin-reflect's FunctionTypeKind.SuspendFunction.
package functionkinds;

public final class SuspendFunction {
    public static final SuspendFunction INSTANCE = new SuspendFunction();

    private SuspendFunction() {
    }
}
