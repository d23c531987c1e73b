// Stand-in for androidx ViewCompat's static state: the property animators made for views, by view.
package views;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }
}
