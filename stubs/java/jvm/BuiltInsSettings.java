// Stand-in for kotlin-reflect's JvmBuiltIns.Settings: the module and whether additional built-ins are on.
package jvm;

public final class BuiltInsSettings {
    /**
     * Both arguments are dropped, while kotlin-reflect's Settings keeps the module and the flag.
     */
    public BuiltInsSettings(Object ownerModule, boolean isAdditionalBuiltInsFeatureSupported) {
    }
}
