/*
 * Page transformer that holds a one-element list containing "package-list".
 */
package dokka.plugin;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.jetbrains.dokka.plugability.DokkaContext;
import org.jetbrains.dokka.transformers.pages.PageTransformer;

public final class PackageListTransformer implements PageTransformer {
    public final List packageList;

    public PackageListTransformer(final DokkaContext dokkaContext) {
        final List list = CollectionsKt.listOf("package-list");
        // Calling getClass() makes construction throw NullPointerException when the context is
        // null.
        dokkaContext.getClass();
        this.packageList = list;
    }
}
