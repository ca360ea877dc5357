/*
 * Shows an adapter-backed list as a drop-down under an anchor view and reports the tapped position
 * through ItemClickListener, closing the popup after each choice.
 */
package com.valrevan.immediateposition.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gljdw.R;

public class SpinnerPopup {
    /**
     * The popup is as wide as the anchor view, and its height goes through SizeUtils.dp2px. The last
     * PopupWindow argument makes it focusable.
     */
    public static void showSpinnerPopup(Context context, View view, int height, BaseAdapter adapter, ItemClickListener listener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.spinner_pop_window, null);
        // The width comes from the anchor's current getWidth, which is 0 if the anchor has not
        // been laid out yet. The height argument is in dp, so 200 becomes SizeUtils.dp2px(200)
        // pixels.
        PopupWindow popupWindow = new PopupWindow(popupView, view.getWidth(), SizeUtils.dp2px(height), true);
        popupWindow.setTouchable(true);
        popupWindow.setElevation(SizeUtils.dp2px(8.0F));
        Drawable drawable = context.getResources().getDrawable(R.drawable.drop_down_list_bg);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.showAsDropDown(view);
        ListView lvSpinner = popupView.findViewById(R.id.lv_spinner);
        lvSpinner.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_rectangle_white_4_dp_radius_border));
        lvSpinner.setAdapter(adapter);
        // The listener gets the adapter position before the popup is dismissed, so each popup
        // serves exactly one choice; the listener must not be null, since it is called without a
        // check.
        lvSpinner.setOnItemClickListener((parent, view1, position, id) -> {
            listener.onClick(position);
            popupWindow.dismiss();
        });
    }

    public interface ItemClickListener {
        void onClick(int position);
    }
}
