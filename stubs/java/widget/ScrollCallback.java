// Stand-in for ViewPager2's OnPageChangeCallback as AuthHelper implements it: told of page scrolls, selections and scroll states.
package widget;

public interface ScrollCallback {
    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
