// Stand-in for kotlin-reflect's ClassDataFinder (not the app's DialogDismissListener): finds a class's data by its id.
package dialogs;

import app.cache.keys.CacheKey;

public interface DialogDismissListener {
    Target findTarget(CacheKey key);
}
