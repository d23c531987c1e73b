// Stand-in for the library singleton that InstanceProvider hands out (the library is not named): one shared instance, made on first use.
package core;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Holder {
    public static final Lazy<Holder> lazyInstance = LazyKt.lazy(Holder::new);
}
