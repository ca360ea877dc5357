/*
 * Shows a dialog for one relay where the user picks a control option from the control_name_values
 * array and, for the option at position 0, enters a time; Save passes the chosen position and time
 * to an OnPopListener. setQueryParam stores the car id, device type and relay index, then asks
 * CommandLogLoader for the last command sent. The success callback of that request preselects the
 * option and fills in the time. That callback reads listData and the bound views, so it relies on
 * onCreateView having inflated and bound them and on initView having filled them. The spinner, the
 * history callback, updateBottomView and Save all read or write currentPosition.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @decribe 远程控制
 */
public class RemoteControlSettingPop extends DialogFragment {
    @BindView(R.id.tvTypeView)
    TextView tvTypeView;
    @BindView(R.id.mBottomView)
    RelativeLayout mBottomView;
    @BindView(R.id.etContentView)
    EditText mContentView;
    Unbinder unbinder;
    @BindView(R.id.titleTv)
    TextView titleTv;
    private String mCarId;
    private int mDeviceType;
    /**
     * Relay number; it stays 1 until setQueryParam changes it. It is used both in the title and in
     * the query name.
     */
    private int mIndex = 1;
    /**
     * Index into listData of the selected option. It starts at 0, which is also the only option
     * that shows the time field.
     */
    private int currentPosition;

    public OnPopListener mListener;
    /**
     * Time sent with the result. It stays 0 until Save reads a non-empty time from the visible
     * field, and later saves keep that value.
     */
    private long time = 0;

    private List<String> listData = new ArrayList<>();

    /**
     * The title is formatted from mIndex when the view is built, so it shows whatever index was
     * set before onCreateView.
     */
    private void initView() {
        titleTv.setText(StringUtils.getString(R.string.RELAY_LINE, mIndex));

        String[] controlValues = getResources().getStringArray(R.array.control_name_values);
        listData.clear();
        // The popup adapter gets its own ArrayList copy of listData.
        listData.addAll(Arrays.asList(controlValues));
        tvTypeView.setText(listData.get(currentPosition));

        // Each click builds a new adapter over a fresh copy of listData, marked with the current
        // selection. Picking a row updates the label, the adapter mark, currentPosition and the
        // visibility of the time field.
        tvTypeView.setOnClickListener(v -> {
            CommandSpinnerAdapter adapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            adapter.setSelectedPosition(currentPosition);
            SpinnerPopup.showSpinnerPopup(getContext(), tvTypeView, 95, adapter, new SpinnerPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    tvTypeView.setText(listData.get(position));
                    adapter.setSelectedPosition(position);
                    currentPosition = position;
                    updateBottomView();
                }
            });
        });
    }

    /**
     * 加载历史数据
     */
    private void loadHistoryData() {
        //拼接查询指令
        String controlType = String.format(Locale.CHINA, "RELAY%1d", mIndex);
        // The relay name is added before takeNamesJson builds the query text that is passed to
        // fetchLastCommand.
        ParamBuffer.addName(controlType);
        String queryCommand = ParamBuffer.takeNamesJson();
        //发送指令
        CommandLogLoader.fetchLastCommand(mCarId, queryCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int cmdType, JSONObject jsonObject) throws JSONException {
                // getString throws JSONException when the key is absent, and the same holds for
                // time below.
                String on = jsonObject.getString("on");
                if (!TextUtils.isEmpty(on)) {
                    // A stored "1" selects position 1, and "0" selects position 0 and restores its
                    // time. Any other non-empty value keeps the current selection but still
                    // refreshes the label and the visibility of the time field.
                    if (on.equals("1")) {
                        currentPosition = 1;
                    } else if (on.equals("0")) {
                        currentPosition = 0;
                        String times = jsonObject.getString("time");
                        if (StringTextUtils.isNotEmpty(times)) {
                            mContentView.setText(times);
                        }
                    }
                    tvTypeView.setText(listData.get(currentPosition));
                    updateBottomView();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Only position 0 takes a time, so its container is shown for that option and removed from the
     * layout for every other one.
     */
    private void updateBottomView() {
        if (currentPosition == 0) {
            mBottomView.setVisibility(View.VISIBLE);
        } else {
            mBottomView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature must be requested before the dialog content is set. The
            // transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        View view = inflater.inflate(R.layout.pop_remote_control_setting, container, false);
        // Binding must come before initView, which uses the bound views. The Unbinder is kept so
        // onDestroy can release them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.tvSaveView, R.id.tvCancelView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSaveView:
                // The time is checked only while its field is visible. With another option
                // selected, time keeps its earlier value, which is 0 on the first save.
                if (mBottomView.getVisibility() == View.VISIBLE) {
                    String timeText = mContentView.getText().toString().trim();
                    if (StringTextUtils.isNotEmpty(timeText)) {
                        long typed = DeviceAppUtils.parseSafeLong(timeText);
                        // Accepts 0 to 20000 inclusive: 500 passes, while 25000 or a negative
                        // value shows the range toast and returns without dismissing.
                        if (typed >= 0 && typed <= 20000) {

                        } else {
                            ToastUtils.showLong(R.string.time_range);
                            return;
                        }
                    }
                    if (StringTextUtils.isNotEmpty(timeText)) {
                        time = Long.parseLong(timeText);
                    }
                }
                // The dialog is dismissed before the listener runs. mListener is called without a
                // null check, so setListener must be called before Save is tapped.
                dismiss();
                mListener.onResult(currentPosition, time);
                break;
            case R.id.tvCancelView:
                // Cancel closes the dialog and reports nothing to the listener.
                dismissAllowingStateLoss();
                break;
        }
    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the selected index into control_name_values and the time last read by Save, or 0 if
     * none was read.
     */
    public interface OnPopListener {
        void onResult(int position, long time);
    }

    /**
     * @param carId      车辆id
     * @param deviceType 设备类型
     * @param index      继电器序号
     */
    public void setQueryParam(String carId, int deviceType, int index) {
        // All three fields are set before loadHistoryData, which uses them to build and send the
        // query.
        mCarId = carId;
        mDeviceType = deviceType;
        mIndex = index;

        // 加载历史数据
        loadHistoryData();
    }
}
