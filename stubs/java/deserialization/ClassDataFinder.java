// Stand-in for kotlin-reflect's ClassDataFinder: finds a class's data by its id.
package deserialization;

import app.cache.keys.CacheKey;

public interface ClassDataFinder {
    ClassData findClassData(CacheKey key);
}
