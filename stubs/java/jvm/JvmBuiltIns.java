// Stand-in for kotlin-reflect's JvmBuiltIns: built-ins whose settings are computed once, on first use.
package jvm;

import kotlin.jvm.functions.Function0;

public class JvmBuiltIns {
    public Function0<?> settingsComputation;
}
