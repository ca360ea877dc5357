/*
 * Shows a centred popup with a title, a message and a confirm button whose text can be changed. A
 * tap on confirm dismisses the popup. If the current top activity is one of four car or fence
 * screens, it is finished, and then any listener receives an empty string. showPop dims the host
 * and sets ResponseErrorInterceptor.isInterceptShowing to true, and every dismissal restores full
 * opacity and clears that flag. isInit is true from construction until onDestroy, which runs on
 * ON_DESTROY once the popup is registered as an observer. The context must be an Activity.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.motorcade.home.CarWarningNoticeActivity;
import com.valrevan.immediateposition.motorcade.mine.CarMileageActivity;
import com.valrevan.immediateposition.motorcade.mine.CarTravelListActivity;
import com.valrevan.immediateposition.net.ResponseErrorInterceptor;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceNewActivity;

public class PopUpdateDevice extends PopupWindow implements LifecycleObserver {
    /**
     * May stay null; the click handler checks it before calling.
     */
    public OnPopListener mListener;
    private View mPopView;
    private TextView titleTv;
    private TextView contentTv;
    private TextView tvConfirm;
    /**
     * True from init until onDestroy; isInit exposes it to callers.
     */
    private boolean isInit = false;
    private Context mContext;

    /**
     * @param context 上下文
     */
    public PopUpdateDevice(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        isInit = true;
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.query_setting_info_pop2, null);

        titleTv = mPopView.findViewById(R.id.queryTitleTv);
        contentTv = mPopView.findViewById(R.id.queryContentTv);
        tvConfirm = mPopView.findViewById(R.id.okBtn);
        // Dismissing first runs the dismiss listener, which restores alpha and clears
        // isInterceptShowing before any activity is finished or the listener is told.
        mPopView.findViewById(R.id.okBtn).setOnClickListener(v -> {
            dismiss();
            // The top activity found here can be a different one from mContext, the activity that
            // was dimmed.
            Activity activity = ActivityUtils.getTopActivity();
            // Only these four screens are closed. Any other activity from ActivityUtils.getTopActivity(), or null, is
            // left open.
            if (activity instanceof CarWarningNoticeActivity ||
                    activity instanceof CarMileageActivity ||
                    activity instanceof CarTravelListActivity ||
                    activity instanceof FenceNewActivity
            ) {
                activity.finish();
            }
            if (mListener != null) {
                // The listener always receives an empty string, so it only learns that confirm was
                // tapped.
                mListener.onResult("");
            }
        });
        //设置PopupWindow的View
        this.setContentView(mPopView);
        //设置PopupWindow的宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the flag here covers both the confirm button and onDestroy.
        this.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
            ResponseErrorInterceptor.isInterceptShowing = false;
        });
    }

    /**
     * 设置背景透明度
     * 0.0为完全透明，1.0为完全不透明
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Changes the label of the same okBtn that carries the click handler.
     */
    public void setTvConfirm(String tvConfirm) {
        this.tvConfirm.setText(tvConfirm);
    }

    public boolean isInit() {
        return isInit;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
        isInit = false;
    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * Dims the host to 0.5, shows the popup centred, and only then sets the flag. The flag stays
     * set until some dismissal clears it.
     */
    public void showPop(String title, String content) {
        titleTv.setText(title);
        contentTv.setText(content);
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
        ResponseErrorInterceptor.isInterceptShowing = true;
    }

    public interface OnPopListener {
        void onResult(String string);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
