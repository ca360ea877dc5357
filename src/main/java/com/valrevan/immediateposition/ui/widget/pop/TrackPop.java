/*
 * Shows a non-focusable popup holding an address line, a navigation icon, a close icon and a map
 * view. Only the close icon is wired here, and it dismisses the popup. Callers reach the other
 * views through the getters to fill in the address, handle navigation and drive the map.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.map.WrapperMapView;

/**
 * @ClassName TrackPop
 */

public class TrackPop extends PopupWindow implements View.OnClickListener {


    private Context mContext;
    private ImageView mCloseView;
    private TextView mAddressView;
    private ImageView mNavigationView;
    private WrapperMapView mWrapperMapView;

    public TrackPop(Context context) {
        super(context);
        initView(context);
        init();

    }

    private void init() {

    }

    private void initView(Context context) {
        mContext = context;
        // The layout is inflated with no parent, so width and height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_track_back_video, null);
        mAddressView = view.findViewById(R.id.tv_address);
        mNavigationView = view.findViewById(R.id.iv_navigation);
        mCloseView = view.findViewById(R.id.iv_close_map);
        mWrapperMapView = view.findViewById(R.id.map_view);
        mCloseView.setOnClickListener(this);

        this.setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x0000));
        // The popup neither takes window focus nor closes on outside touches, so the screen
        // beneath keeps input while it is open. Only the content view is made focusable.
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
    }


    /**
     * The getters return the views found in initView, which are non-null only if the layout has
     * these IDs.
     */
    public TextView getAddressView() {
        return mAddressView;
    }

    public ImageView getCloseView() {
        return mCloseView;
    }

    public ImageView getNavigationView() {
        return mNavigationView;
    }

    public WrapperMapView getWrapperMapView() {
        return mWrapperMapView;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener.
        if (R.id.iv_close_map == v.getId()) {
            dismiss();
        }
    }
}
