/*
 * Shows a centered popup for picking one alarm time, cut down to a single clock row by hiding the
 * second and third rows at setup. The host supplies a TimePickListener, shows its own picker when
 * clock1 is tapped and passes the chosen Date back through updateClock1. setQueryParam fetches the
 * last sent command and, if it holds exactly one time, pre-fills clock1. OK hands the time to
 * onResult with ':' replaced by ',' and then closes; showPop dims the host window, and the dismiss
 * listener undoes that.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleAlamWakeupSettingPop extends PopupWindow {


    private Context mContext;
    private View mPopView;

    private TextView titleTv;
    private TextView clock1;
    /**
     * 24-hour pattern; Locale.US keeps the digits Latin whatever the device locale, so the text
     * stays in the form the OK button rewrites.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);

    public TimePickListener mListener;

    private String mCarId = null;
    private String mCommandContent = null;
    private int mDeviceType;

    public SingleAlamWakeupSettingPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.alarm_wakeup_setting, null);

        titleTv = mPopView.findViewById(R.id.title_tv);
        clock1 = mPopView.findViewById(R.id.clock1);
        mPopView.findViewById(R.id.clock2).setVisibility(View.GONE);
        mPopView.findViewById(R.id.line2).setVisibility(View.GONE);
        mPopView.findViewById(R.id.clock3).setVisibility(View.GONE);
        mPopView.findViewById(R.id.line3).setVisibility(View.GONE);

        clock1.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClock1SelectorShow();
            }
        });

        mPopView.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());

        mPopView.findViewById(R.id.okBtn).setOnClickListener(v -> {
            if (mListener != null) {
                String clock1Text = clock1.getText().toString();
                // An empty clock means no time was picked or loaded; the popup stays open and
                // shows the required-item toast. With no listener set, OK does nothing, not even
                // close.
                if (clock1Text.length() > 0) {
                    // For example, 07:30 is reported as 07,30.
                    mListener.onResult(clock1Text.replace(":", ","));

                    dismiss();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.hint_required_item), Toast.LENGTH_LONG).show();
                }
            }
        });

        setContentView(mPopView);

        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // Color value 0 gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0000000000));
        // mContext must be an Activity, because setBackgroundAlpha casts it. showPop dims the
        // activity window to half, and the dismiss listener restores 1.0 however the popup closes.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    private void loadHistoryData() {
        // The command name is encoded with EnvHelper3 and queued in ParamBuffer; takeNamesJson
        // then builds the query's JSON argument from the queued names.
        String index = EnvHelper3.encode(mCommandContent);
        ParamBuffer.addName(index);

        String jsonCommand = ParamBuffer.takeNamesJson();

        CommandLogLoader.fetchLastCommand(mCarId, jsonCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int position, JSONObject json) throws JSONException {
                String alarmMode = json.getString("alarmMode");
                // Drops the first and last characters of alarmMode and splits on commas. With
                // alarmMode ["0730"], alarms is the single entry "0730"; dropping its outer
                // characters gives 0730, and inserting at index 2 yields 07:30. Any other entry
                // count leaves clock1 unchanged.
                String[] alarms = alarmMode.substring(1, alarmMode.length() - 1).split(",");
                if (alarms.length == 1) {
                    StringBuilder clock3Text = new StringBuilder(alarms[0]
                            .substring(1, alarms[0].length() - 1));
                    clock1.setText(clock3Text.insert(2, ":"));
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    private void setBackgroundAlpha(float alpha) {
        // The returned attributes are edited and then written back with setAttributes, because
        // changes to them apply only when set again. FLAG_DIM_BEHIND is added on every call,
        // including the restore to 1.0.
        WindowManager.LayoutParams attributes = ((Activity) mContext).getWindow().getAttributes();
        attributes.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(attributes);
    }

    public void setListener(TimePickListener listener) {
        mListener = listener;
    }

    /**
     * Calling this starts the history query at once; it does not wait for showPop.
     */
    public void setQueryParam(String carId, String commandContent, int deviceType) {
        mCarId = carId;
        mCommandContent = commandContent;
        mDeviceType = deviceType;
        loadHistoryData();
    }

    public void showPop(String title) {
        titleTv.setText(title);
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface TimePickListener {
        void onClock1SelectorShow();

        void onResult(String times);
    }


    /**
     * Called by the host with the picked time; for instance, 7:05 in the evening shows as 19:05.
     */
    public void updateClock1(Date date) {
        clock1.setText(formatter.format(date));
    }
}
