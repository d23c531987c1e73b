package dokka.plugin;

import java.util.LinkedHashSet;

import org.jetbrains.dokka.plugability.DokkaContext;

import state.StateHolder;

public final class DokkaSetup implements TemplateRegistry {
    public DokkaSetup(final DokkaContext dokkaContext) {
        ((Object) dokkaContext).getClass();
        final LinkedHashSet set = new LinkedHashSet();
        final StateHolder stateHolder = new StateHolder();
        dokkaContext.getConfiguration().getOutputDir();
    }
}
