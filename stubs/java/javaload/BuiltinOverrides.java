// Stand-in for kotlin-reflect's overridden-built-in lookup: the first built-in function a function overrides, directly or not.
package javaload;

import builtinnames.BuiltinTypeChecks;
import descriptors.SourceElement;

public final class BuiltinOverrides {
    private BuiltinOverrides() {
    }

    public static SourceElement overriddenBuiltin(SourceElement function) {
        for (SourceElement overridden : function.overriddenFunctions()) {
            if (BuiltinTypeChecks.isBuiltin(overridden)) {
                return overridden;
            }
            SourceElement deeper = overriddenBuiltin(overridden);
            if (deeper != null) {
                return deeper;
            }
        }
        return null;
    }
}
