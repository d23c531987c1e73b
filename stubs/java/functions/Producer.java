// Stand-in for kotlin's Function0 as the merged lambdas type it.
package functions;

import kotlin.jvm.functions.Function0;

public interface Producer<R> extends Function0<R> {
}
