/*
 * A full-screen popup that hosts a ButterKnife-bound RecyclerView and a search row whose click is
 * forwarded to the onItemClicked callback given at construction. The layout is inflated and bound
 * once in init, and callers fill the list through getRecyclerView. On API 24 and above,
 * showAsDropDown first resizes the popup to reach from just below the anchor to the bottom of the
 * screen.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.immediateposition.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CustomPop extends PopupWindow {

    @BindView(R.id.car_tree_recycle)
    RecyclerView car_tree_recycle;

    public LinearLayout searchLv;

    public TextView titleTv;
    public RelativeLayout topbar;
    public EditText searchEt;
    public ImageView rightIv;
    /**
     * Required: a click on the search row calls it without a null check.
     */
    private onItemClicked listener;

    private View mPopView;

    public CustomPop(Context context, onItemClicked listener) {
        super(context);
        this.listener = listener;
        init(context);
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_car_tree_view, null);
        // Binding must come before any use of car_tree_recycle, which only ButterKnife assigns.
        ButterKnife.bind(CustomPop.this, mPopView);
        setContentView(mPopView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getDrawable(R.color.transparent));
        setFocusable(true);
        setTouchable(true);
        // Being focusable and outside-touchable with a background set lets a tap outside the
        // content dismiss the popup.
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        initView();

    }

    private void initView() {
        searchLv = mPopView.findViewById(R.id.search_lv);
    }

    public RecyclerView getRecyclerView() {
        return car_tree_recycle;
    }

    @OnClick(R.id.search_lv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_lv:
                listener.onClick();
                break;
        }
    }

    @Override
    public void showAsDropDown(View parent) {
        // Height is the screen height minus the anchor's visible bottom edge, plus half the
        // navigation bar height. For example, a 2340 px screen, an anchor bottom at 340 and a 126
        // px bar give 2000 + 63 = 2063. Below API 24 the MATCH_PARENT height from init is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h + parent.getResources().getDimensionPixelSize(
                    parent.getResources().getIdentifier("navigation_bar_height", "dimen", "android")) / 2);
        }
        super.showAsDropDown(parent);

    }

    public interface onItemClicked {

        void onClick();
    }
}
