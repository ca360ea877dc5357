/*
 * A check box whose background is cleared and whose indicator is a selector drawable drawn 15dp
 * square to the left of its text. Each constructor lets the superclass initialise first and then
 * calls setupDrawable.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valrevan.gljdw.R;

public class CustomCheckBoxView extends AppCompatCheckBox {
    public CustomCheckBoxView(Context context) {
        super(context);
        setupDrawable(context);
    }

    public CustomCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDrawable(context);
    }

    public CustomCheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDrawable(context);
    }

    public void setupDrawable(Context mContext) {
        setBackground(null);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.fence_check_selector);
        if (drawable != null) {
            // Bounds must be set here because setCompoundDrawables draws with the drawable's
            // existing bounds, and without them the icon would have no size.
            drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.dp_15), getResources().getDimensionPixelSize(R.dimen.dp_15));
            setCompoundDrawables(drawable, null, null, null);
        }
    }
}
