/*
 * A FrameLayout that adds no behaviour of its own; each constructor just passes its arguments to
 * the matching FrameLayout constructor.
 */
package com.valrevan.immediateposition.motorcade.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the progress view of a list's pull-to-refresh header. */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this constructor, so it must stay for the view to be
     * declared in layout files.
     */
    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
