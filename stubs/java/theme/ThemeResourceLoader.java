// Stand-in for the library init OrderOnProcess calls as theme.ThemeResourceLoader.setCustomDefaultTheme: gives a context the app's own theme.
package theme;

import android.content.Context;

public final class ThemeResourceLoader {

    private ThemeResourceLoader() {
    }

    /**
     * Sets the theme the application declares in its manifest as the given context's theme.
     */
    public static void setCustomDefaultTheme(Context context) {
        int theme = context.getApplicationInfo().theme;
        if (theme != 0) {
            context.setTheme(theme);
        }
    }
}
