// Stand-in for ViewPager2's PageAwareAccessibilityProvider: the page-turn accessibility actions of one ViewPager2 (not the app's InboxItem row).
package inbox;

import androidx.viewpager2.widget.ViewPager2;

public final class InboxItem {
    public ViewPager2 pager;
}
