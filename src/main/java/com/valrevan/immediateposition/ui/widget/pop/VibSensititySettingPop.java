/*
 * A dialog fragment that lets the user pick a sensitivity level and, when its row is shown, an
 * alarm mode from two dropdown lists, then returns both selected positions. ButterKnife binds the
 * views in onCreateView, so setSensitivityData, setAlarmMode and setTitle need the view to exist
 * first. sensitivityPosition and modePosition are the shared state: the dropdowns write them, the
 * history fetch started by setQueryParam overwrites them, and OK reports them to OnPopListener.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class  VibSensititySettingPop extends DialogFragment {

    @BindView(R.id.alarmTypeLL)
    LinearLayout alarmTypeLL;
    @BindView(R.id.sensitivityLL)
    LinearLayout sensitivitySelectLL;
    @BindView(R.id.sensitivitySwitchRL)
    RelativeLayout sensitivitySwitchRL;
    @BindView(R.id.sensitivitySpinner)
    TextView sensitivitySpinnerTv;
    @BindView(R.id.modeSpinner)
    TextView modeSpinnerTv;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.okBtn)
    TextView okBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Zero-based index into listData. It starts at 0, so the first entry shows until a pick or the
     * history reply changes it.
     */
    private int sensitivityPosition;
    private List<String> listData = new ArrayList<>();
    /**
     * Zero-based index into modeData.
     */
    private int modePosition;
    private List<String> modeData = new ArrayList<>();

    private String mCarId;
    private int mDeviceType;
    private String mOrderValue;

    /**
     * Released in onDestroy; unbinding clears the bound view fields.
     */
    Unbinder unbinder;

    public interface OnPopListener {
        void onResult(int sensitivityPosition, int mode);
    }

    public OnPopListener mListener;


    public void initView() {

        sensitivitySpinnerTv.setOnClickListener(view -> {

            // Each tap builds a fresh adapter from a copy of the current list and marks the stored
            // position as selected.
            final CommandSpinnerAdapter customSpinnerAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            customSpinnerAdapter.setSelectedPosition(sensitivityPosition);
            SpinnerPopup.showSpinnerPopup(getContext(), sensitivitySpinnerTv, 120, customSpinnerAdapter, new SpinnerPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    sensitivitySpinnerTv.setText(listData.get(position));
                    customSpinnerAdapter.setSelectedPosition(position);
                    // The chosen index is remembered for the next time the dropdown opens and for
                    // OK.
                    sensitivityPosition = position;
                }
            });

        });
        modeSpinnerTv.setOnClickListener(view -> {

            final CommandSpinnerAdapter customSpinnerAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(modeData));
            customSpinnerAdapter.setSelectedPosition(modePosition);
            SpinnerPopup.showSpinnerPopup(getContext(), modeSpinnerTv, 120, customSpinnerAdapter, new SpinnerPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    modeSpinnerTv.setText(modeData.get(position));
                    customSpinnerAdapter.setSelectedPosition(position);
                    modePosition = position;
                }
            });

        });


        //取消按钮
        cancelBtn.setOnClickListener(view -> dismiss());

        //确定按钮
        okBtn.setOnClickListener(view -> {
            // Without a listener, OK leaves the dialog open; with one, the result is sent before
            // dismissing.
            if (mListener != null) {
                mListener.onResult(sensitivityPosition, modePosition);
                dismiss();
            }

        });

    }

    /**
     * Sends mOrderValue exactly as setQueryParam received it, with no encoding step.
     */
    private void loadHistoryData() {
        CommandLogLoader.fetchLastCommand(mCarId, mOrderValue, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) throws JSONException {
                String level = jsonObject.getString("level");
                String mode = jsonObject.getString("mode");
                if (!TextUtils.isEmpty(level) && !TextUtils.isEmpty(mode)) {
                    // level arrives 1-based and mode 0-based, so level 3 and mode 1 give
                    // sensitivityPosition 2 and modePosition 1.
                    sensitivityPosition = Integer.parseInt(level) - 1;
                    modePosition = Integer.parseInt(mode);
                    // The reply can arrive before onCreateView binds the views or after unbind
                    // clears them. The positions are still stored, so a later setSensitivityData
                    // or setAlarmMode shows them.
                    if (sensitivitySpinnerTv == null || modeSpinnerTv == null) {
                        return;
                    }
                    sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
                    modeSpinnerTv.setText(modeData.get(modePosition));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title bar is removed and the window made transparent before inflating, so only the
        // layout's own background shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.pop_vibsensititysetting, container, false);
         unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Reveals the alarm-type row and replaces the mode list with a copy of ls. It then shows the
     * entry at modePosition, so ls must be longer than that index and the view must be bound.
     */
    public void setAlarmMode(ArrayList<String> ls) {
        alarmTypeLL.setVisibility(View.VISIBLE);
        modeData.clear();
        modeData = new ArrayList<>(ls);
        modeSpinnerTv.setText(modeData.get(modePosition));
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    /**
     * Stores the query and starts the fetch at once; positions from the reply overwrite any
     * earlier picks.
     */
    public void setQueryParam(String carId, String command, int version) {
        this.mCarId = carId;
        this.mOrderValue = command;
        this.mDeviceType = version;
        loadHistoryData();
    }

    /**
     * Replaces the level list with a copy and shows the entry at sensitivityPosition, which needs
     * bound views and a list longer than that index.
     */
    public void setSensitivityData(ArrayList<String> ls) {
        listData.clear();
        listData = new ArrayList<>(ls);
        sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

}
