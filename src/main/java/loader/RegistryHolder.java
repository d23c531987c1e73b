/*
 * Pairs a new ModelRegistry built on the given pool provider with an AnnotationCollector created
 * with 10, both fixed at construction.
 */
package loader;

import androidx.core.util.Pools;

import cache.AnnotationCollector;

public final class RegistryHolder {
    public final ModelRegistry registry;
    public final AnnotationCollector pool;

    public RegistryHolder(Pools.Pool provider) {
        ModelRegistry modelRegistry = new ModelRegistry(provider);
        this.pool = new AnnotationCollector(10);
        this.registry = modelRegistry;
    }
}
