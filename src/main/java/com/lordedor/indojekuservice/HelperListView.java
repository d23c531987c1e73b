package com.lordedor.indojekuservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView that can report the full height of all its rows instead of scrolling inside a fixed
 * height.
 */
public class HelperListView extends ListView {

    /**
     * Boolean indicating whether or not the ListView is expanded fully or not.
     */
    public boolean expanded = false;

    public HelperListView(Context context) {
        super(context);
    }

    public HelperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /* (non-Javadoc)
     * @see android.widget.ListView#onMeasure(int, int)
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by 2 to fit
        // the remaining 30. With AT_MOST, the list then sizes itself to all of its rows.
        if (expanded) {
            // Calculate entire height by providing a very large height hint.
            int measureExpanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, measureExpanded);

            // Storing the measured height keeps the parent laying out the list at full height on
            // later passes.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
