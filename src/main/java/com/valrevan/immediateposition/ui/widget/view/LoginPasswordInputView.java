/*
 * Single-line password field whose right-hand icon toggles between masked and plain text. A tap
 * that lifts inside the icon's area flips the state and is consumed. Each state change swaps the
 * transformation and the icon while keeping the typeface and caret in place.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.valrevan.gljdw.R;

public class LoginPasswordInputView extends AppCompatEditText {
    private Drawable normalDrawable, pressedDrawable;
    private boolean passwordVisible;

    public LoginPasswordInputView(Context context) {
        super(context);
        init();
    }

    public LoginPasswordInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoginPasswordInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private int dpToPx(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    private void init() {
        setSingleLine(true);
        normalDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.login_pwd_nor);
        pressedDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.login_pwd_pre);

        // 给点图标之间的间隔
        if (getCompoundDrawablePadding() == 0) {
            setCompoundDrawablePadding(dpToPx(8));
        }

        // Starts masked, which also installs the first icon.
        setPasswordVisible(false);
    }


    private boolean isTouchOnEndDrawable(MotionEvent event) {
        // Index 2 is the right drawable, the slot setEndDrawable fills.
        Drawable endDrawable = getCompoundDrawables()[2];
        if (endDrawable == null) {
            return false;
        }
        int dw = endDrawable.getBounds().width();
        // Before the first layout the bounds can still be empty, so the intrinsic width is used
        // instead.
        if (dw <= 0) {
            dw = endDrawable.getIntrinsicWidth();
        }
        // The hit area runs from the icon's left edge to the view's right edge; width 600, end
        // padding 20 and a 48px icon give x >= 532.
        int dx = getWidth() - getPaddingEnd() - dw;

        return event.getX() >= dx;

    }

    /**
     * 把光标移动到最后
     */
    private void moveCursorToEnd() {
        if (getText() == null || !hasFocus()) {
            return;
        }
        setSelection(getText().length());
    }

    private void togglePasswordVisible() {
        setPasswordVisible(!passwordVisible);
    }

    private void setEndDrawable(Drawable endDrawable) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isTouchOnEndDrawable(event)) {
                togglePasswordVisible();
                // Reports the toggle as a click for accessibility, and the touch is consumed so
                // the text field's own handling never sees this lift.
                performClick();
                event.setAction(MotionEvent.ACTION_CANCEL);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }


    public void setPasswordVisible(boolean visible) {
        passwordVisible = visible;

        // The typeface read before the switch is set again afterwards so both modes show the same
        // face.
        Typeface typeface = getTypeface();
        if (visible) {
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        setTypeface(typeface);

        setEndDrawable(visible ? pressedDrawable : normalDrawable);

        // Keeps the caret after the last character, but only while the field has focus.
        moveCursorToEnd();

    }
}
