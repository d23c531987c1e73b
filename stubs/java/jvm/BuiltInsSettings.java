// Stand-in for kotlin-reflect's JvmBuiltIns.Settings: the module and whether additional built-ins are on.
package jvm;

public final class BuiltInsSettings {
    public final Object ownerModule;
    public final boolean isAdditionalBuiltInsFeatureSupported;

    public BuiltInsSettings(Object ownerModule, boolean isAdditionalBuiltInsFeatureSupported) {
        this.ownerModule = ownerModule;
        this.isAdditionalBuiltInsFeatureSupported = isAdditionalBuiltInsFeatureSupported;
    }
}
