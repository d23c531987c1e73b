// Stand-in for androidx ListViewAutoScrollHelper: scrolls a drop-down list while a drag sits near its edge (TaskDispatcher task 22 is its frame step).
package scroll;

import android.widget.ListView;

import components.DropDownList;

public final class ListAutoScroller {
    public DropDownList target;
    public ListView listTarget;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    /** Scrolling goes on while the ramp points somewhere the list can still scroll. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocityY);
        return direction != 0 && listTarget.canScrollList(direction);
    }
}
