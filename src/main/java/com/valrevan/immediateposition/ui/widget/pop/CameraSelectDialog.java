/*
 * Shows a dialog for choosing one camera channel by name and reports the chosen index. setData
 * must fill the names before the view is created, since initView shows the current entry straight
 * away. Tapping the name opens a spinner popup whose choice updates currentPosition, and OK closes
 * the dialog and passes that index to the listener. setQueryParam only stores its values.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CameraSelectDialog extends DialogFragment {
    @BindView(R.id.dialog_cancel)
    TextView cancelBtn;
    @BindView(R.id.dialog_ok)
    TextView okBtn;
    Unbinder unbinder;
    @BindView(R.id.dialog_title)
    TextView titleTv;
    @BindView(R.id.oil_electricity_tv)
    TextView oilElectricityTv;
    /**
     * Names are kept in the same order as the MachineChannel list given to setData, so the
     * reported position indexes that list.
     */
    private List<String> listData = new ArrayList<>();
    public OnPopListener mListener;
    /**
     * Starts at 0; an empty listData makes initView throw IndexOutOfBoundsException.
     */
    private int currentPosition;

    private String mCarId, mCutCommand, mReCommand;
    private int mDeviceType;

    public CameraSelectDialog() {
    }

    private void initView() {
        titleTv.setText(getString(R.string.label_command_camera_channel));
        oilElectricityTv.setText(listData.get(currentPosition));
        oilElectricityTv.setOnClickListener(v -> {
            // The adapter gets its own copy of the names and is told the current selection so it
            // can mark it.
            CommandSpinnerAdapter customSpinnerAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            customSpinnerAdapter.setSelectedPosition(currentPosition);
            // The popup height grows with the list: 45 per item plus 5, so three channels give
            // 140.
            SpinnerPopup.showSpinnerPopup(getContext(), oilElectricityTv, 45 * listData.size() + 5, customSpinnerAdapter, new SpinnerPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    oilElectricityTv.setText(listData.get(position));
                    customSpinnerAdapter.setSelectedPosition(position);
                    currentPosition = position;
                }
            });
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_camera_select, container, false);
        // Views are bound here and released by the unbinder in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_ok, R.id.dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // mListener must be set through setListener before OK is tapped, or this throws
            // NullPointerException.
            case R.id.dialog_ok:
                dismiss();
                mListener.onResult(currentPosition);
                break;
            case R.id.dialog_cancel:
                // Cancel closes without calling the listener, even if state was already saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface OnPopListener {
        void onResult(int position);
    }

    /**
     * Replaces any earlier names, one per channel via getChannelName; currentPosition is not
     * reset.
     */
    public void setData(List<MachineChannel> showAudioMachineChannelList) {
        listData.clear();
        for (MachineChannel data : showAudioMachineChannelList) {
            listData.add(data.getChannelName());
        }
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    public void setQueryParam(String carId, String cutCommand, String reCommand, int deviceType) {
        mCarId = carId;
        mCutCommand = cutCommand;
        mReCommand = reCommand;
        mDeviceType = deviceType;
    }
}
