/*
 * LinearLayoutManager whose layout pass catches any exception thrown while laying out children and
 * prints its stack trace instead of letting it propagate.
 */
package com.valrevan.immediateposition.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerNoBug  extends LinearLayoutManager {
    public LinearLayoutManagerNoBug(Context context) {
        super(context);
    }



    public LinearLayoutManagerNoBug(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the catch fires, the method returns normally, so the caller sees no error from that
        // pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
