/*
 * Shows a popup of twelve preset durations below or beside a parent view. The constructor inflates
 * the layout, binds the views, sizes the popup to the parent's width and fills each label from a
 * string array. A tap on a label passes that label and its length in seconds to the listener, then
 * closes the popup. initView must run before initData, because the labels stay null until
 * ButterKnife binds them.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.gljdw.R;

public class OperationTimer extends PopupWindow {

    /**
     * Parent view, used only for its width when sizing the popup.
     */
    private View view;
    private OperationTimerListener listener;
    private View mPopView;
    /**
     * Labels from the operation_timer array, read by index 0 to 11. The array needs at least
     * twelve entries, and its order must match both initData and the cases in onViewClicked.
     */
    private String[] stayTimer;

    @BindView(R.id.one_minuteTv)
    TextView one_minuteTv;
    @BindView(R.id.two_minuteTv)
    TextView two_minuteTv;
    @BindView(R.id.three_minuteTv)
    TextView three_minuteTv;
    @BindView(R.id.five_minuteTv)
    TextView five_minuteTv;
    @BindView(R.id.ten_minuteTv)
    TextView ten_minuteTv;
    @BindView(R.id.fifteen_minuteTv)
    TextView fifteen_minuteTv;
    @BindView(R.id.twenty_minuteTv)
    TextView twenty_minuteTv;
    @BindView(R.id.thirty_minuteTv)
    TextView thirty_minuteTv;
    @BindView(R.id.forty_five_minuteTv)
    TextView forty_five_minuteTv;
    @BindView(R.id.one_hour_Tv)
    TextView one_hour_Tv;
    @BindView(R.id.six_hour_Tv)
    TextView six_hour_Tv;
    @BindView(R.id.twelve_hour_Tv)
    TextView twelve_hour_Tv;

    public interface OperationTimerListener {
        /**
         * second is the chosen duration in seconds, for example 900 for the fifteen-minute label.
         */
        void onClick(String stayTime, int second);
    }

    /**
     * listener must be non-null, since every tap calls it. The parent should already be laid out,
     * because its current width becomes the popup width.
     */
    public OperationTimer(Context context, View parent, OperationTimerListener listener) {
        super(context);
        this.view = parent;
        this.listener = listener;
        initView(context);
        initData(context);
    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.operation_stay_timer, null);
        setContentView(mPopView);
        // Fills the @BindView fields from the inflated layout; initData depends on this.
        ButterKnife.bind(this, mPopView);
        // getWidth returns 0 for a view that has not been laid out, which would give the popup
        // zero width.
        setWidth(view.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    private void initData(Context context) {
        // Index i of this array labels the i-th view in declaration order, so reordering the array
        // relabels the rows.
        stayTimer = context.getResources().getStringArray(R.array.operation_timer);
        one_minuteTv.setText(stayTimer[0]);
        two_minuteTv.setText(stayTimer[1]);
        three_minuteTv.setText(stayTimer[2]);
        five_minuteTv.setText(stayTimer[3]);
        ten_minuteTv.setText(stayTimer[4]);
        fifteen_minuteTv.setText(stayTimer[5]);
        twenty_minuteTv.setText(stayTimer[6]);
        thirty_minuteTv.setText(stayTimer[7]);
        forty_five_minuteTv.setText(stayTimer[8]);
        one_hour_Tv.setText(stayTimer[9]);
        six_hour_Tv.setText(stayTimer[10]);
        twelve_hour_Tv.setText(stayTimer[11]);
    }

    @OnClick({R.id.one_minuteTv, R.id.two_minuteTv, R.id.three_minuteTv, R.id.five_minuteTv,
            R.id.ten_minuteTv, R.id.fifteen_minuteTv, R.id.twenty_minuteTv, R.id.thirty_minuteTv,
            R.id.forty_five_minuteTv, R.id.one_hour_Tv, R.id.six_hour_Tv, R.id.twelve_hour_Tv})
    public void onViewClicked(View view) {
        // Each case sends the label at the row's array index plus its seconds, minutes times 60 or
        // hours times 3600: forty_five_minuteTv sends stayTimer[8] and 45×60 = 2700, and
        // six_hour_Tv sends stayTimer[10] and 6×3600 = 21600. The listener runs before dismiss.
        switch (view.getId()) {
            case R.id.one_minuteTv:
                listener.onClick(stayTimer[0], 60);
                dismiss();
                break;
            case R.id.two_minuteTv:
                listener.onClick(stayTimer[1], 120);
                dismiss();
                break;
            case R.id.three_minuteTv:
                listener.onClick(stayTimer[2], 180);
                dismiss();
                break;
            case R.id.five_minuteTv:
                listener.onClick(stayTimer[3], 300);
                dismiss();
                break;
            case R.id.ten_minuteTv:
                listener.onClick(stayTimer[4], 600);
                dismiss();
                break;
            case R.id.fifteen_minuteTv:
                listener.onClick(stayTimer[5], 900);
                dismiss();
                break;
            case R.id.twenty_minuteTv:
                listener.onClick(stayTimer[6], 1200);
                dismiss();
                break;
            case R.id.thirty_minuteTv:
                listener.onClick(stayTimer[7], 1800);
                dismiss();
                break;
            case R.id.forty_five_minuteTv:
                listener.onClick(stayTimer[8], 2700);
                dismiss();
                break;
            case R.id.one_hour_Tv:
                listener.onClick(stayTimer[9], 3600);
                dismiss();
                break;
            case R.id.six_hour_Tv:
                listener.onClick(stayTimer[10], 21600);
                dismiss();
                break;
            case R.id.twelve_hour_Tv:
                listener.onClick(stayTimer[11], 43200);
                dismiss();
                break;
        }
    }
}
