/*
 * Shows a list layout as a wrap-content popup at screen coordinates fixed at construction, over a
 * half-transparent black background. showPop places the popup and returns its RecyclerView so the
 * caller can fill the list.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;

public class ParentUserPop extends PopupWindow implements View.OnClickListener {
    private View mPopView;
    private int mX;
    private int mY;

    private RecyclerView recyclerView;

    public ParentUserPop(Context context, int mX, int mY) {
        super(context);
        this.mX = mX;
        this.mY = mY;
        initView(context);
    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.list_select_parent_user, null);
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An alpha of 0x80 (128 of 255) gives roughly half-opaque black.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x80, 0x00, 0x00, 0x00)));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        initLayout();
    }

    private void initLayout() {
        recyclerView = mPopView.findViewById(R.id.recycle_ParenteUser);
    }

    @Override
    public void onClick(View v) {

    }

    public RecyclerView showPop(View view) {
        // With NO_GRAVITY, mX and mY are offsets from the top-left of the window that holds view.
        showAtLocation(view, Gravity.NO_GRAVITY, mX, mY);
        return recyclerView;
    }
}
