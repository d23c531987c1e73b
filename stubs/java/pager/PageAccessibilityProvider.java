// Stand-in for ViewPager2's PageAwareAccessibilityProvider: the page-turn accessibility actions of one ViewPager2.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageAccessibilityProvider {
    public ViewPager2 pager;
}
