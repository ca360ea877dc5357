/*
 * Popup showing one stop from a History record: how long it lasted, when it started and ended, and
 * an address that a listener fills in. The constructor inflates the layout and looks up the text
 * views. showPop fills them, measures the content and places it so its bottom edge sits on the
 * screen's vertical middle. The popup spans the full screen width.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.map.History;

public class StopPop extends PopupWindow {
    public void setListener(OnRequestListener listener) {
        this.mListener = listener;
    }

    public interface OnRequestListener {
        void onRequest(TextView tvAddress);
    }

    private Context mContext;
    private View mPopView;
    private OnRequestListener mListener;
    private History history;
    private TextView tvStatic;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvAddress;

    public StopPop(Context context) {
        super(context);
        init(context);
        // This must follow init, because the lookups read from the view that init inflates.
        initView();
    }

    private void initView() {
        tvStatic = mPopView.findViewById(R.id.tvStatic);
        tvStart = mPopView.findViewById(R.id.tvStart);
        tvEnd = mPopView.findViewById(R.id.tvEnd);
        tvAddress = mPopView.findViewById(R.id.tvAddress);
    }

    private void init(Context context) {
        mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.stop_info, null);
        setContentView(mPopView);
        setWidth(DensityUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    public void showPop(History data) {
        history = data;
        setInfoWindowData(data);
        // Measuring with unspecified specs gives the content's natural height before layout, which
        // the position below needs.
        mPopView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int popHeight = mPopView.getMeasuredHeight();

        // Taking the popup height from half the screen height puts the popup's bottom edge on the
        // middle line; for a 1920 px screen and a 400 px popup, y2 = 960 - 400 = 560.
        int y2 = DensityUtils.getScreenHeight(mContext) / 2 - popHeight;
        int x2 = (DensityUtils.getScreenWidth(mContext) - mPopView.getWidth()) / 2;

        // With NO_GRAVITY the offsets are measured from the top-left corner.
        showAtLocation(getContentView(), Gravity.NO_GRAVITY, x2, y2);
    }

    private void setInfoWindowData(History history) {
        tvStatic.setText(DateUtils.formatDuration(mContext, history.stopTime * 1000L));
        // The start is found by counting back from the stop's end. stopTime is in seconds, so a
        // value of 600 takes off 600000 ms, and an end of 10:30:00 gives a start of 10:20:00.
        long startTime = DateUtils.parseMillis(DateUtils.convertUtcToLocal(history.pointDt)) - history.stopTime * 1000L;
        tvStart.setText(DateUtils.formatMillisToMinute(startTime));
        tvEnd.setText(DateUtils.convertUtcToLocal(history.pointDt));
        // The listener receives the address view to fill. If no listener is set before showPop,
        // tvAddress is left unchanged.
        if (mListener != null) {
            mListener.onRequest(tvAddress);
        }
    }
}
