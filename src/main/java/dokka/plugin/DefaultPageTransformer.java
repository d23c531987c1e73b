/*
 * Shared singleton page transformer, reached through INSTANCE; it adds no members of its own.
 */
package dokka.plugin;

import org.jetbrains.dokka.transformers.pages.PageTransformer;

public final class DefaultPageTransformer implements PageTransformer {
    public static final DefaultPageTransformer INSTANCE = new DefaultPageTransformer();
}
