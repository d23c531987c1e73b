// Stand-in for kotlin-reflect's OverridingUtil.generateOverridesInFunctionGroup: an inherited member no declared one of its name overrides becomes a fake override.
package resolve;

import java.util.Collection;

import descriptorimpl.ClassDescriptor;
import scopes.OverrideCollector;

public final class OverrideResolver {
    public static final OverrideResolver DEFAULT = new OverrideResolver();

    private OverrideResolver() {
    }

    public void generateOverrides(Object name, Collection<?> inherited, Collection<?> declared, ClassDescriptor owner, OverrideCollector collector) {
        // Here any declared member suppresses all fake overrides; OverridingUtil matches
        // signatures and fakes only inherited members that nothing overrides.
        if (!declared.isEmpty()) {
            return;
        }
        for (Object member : inherited) {
            collector.addFakeOverride(member);
        }
    }
}
