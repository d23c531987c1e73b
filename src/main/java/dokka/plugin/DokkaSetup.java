/*
 * Registers no template state of its own; the constructor only checks its argument and reads
 * configuration.
 */
package dokka.plugin;

import java.util.LinkedHashSet;

import org.jetbrains.dokka.plugability.DokkaContext;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class DokkaSetup implements TemplateRegistry {
    public DokkaSetup(final DokkaContext dokkaContext) {
        // getClass() throws NullPointerException for a null context, so construction fails fast on
        // null.
        dokkaContext.getClass();
        final LinkedHashSet set = new LinkedHashSet();
        final Mutex stateHolder = MutexKt.Mutex(false);
        dokkaContext.getConfiguration().getOutputDir();
    }
}
