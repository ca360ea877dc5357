/*
 * Shows a dialog for choosing between two oil-and-electricity options and returns the index of the
 * chosen option. The options come from a string array, and the field opens a spinner popup where
 * the user picks one; that pick updates the shared currentPosition. setQueryParam stores the car,
 * the two command names and the device type, then fetches the last command state so the "on" value
 * can preselect index 1 or 0. Pressing OK dismisses the dialog and passes currentPosition to the
 * registered listener; pressing cancel only dismisses it.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilElectricitySettingPop  extends DialogFragment {
    @BindView(R.id.view_title_tv)
    TextView titleTv;
    @BindView(R.id.oil_electricity_tv)
    TextView oilElectricityTv;

    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    /**
     * Holds the option labels indexed by currentPosition; initView replaces it with a fixed-size
     * list backed by the resource array.
     */
    private List<String> listData=new ArrayList<>();

    public OnPopListener mListener;

    /**
     * Index into listData that OK reports; it starts at 0 and changes on a spinner pick or when
     * the fetched "on" value is "1" or "0".
     */
    private int currentPosition;

    Unbinder unbinder;

    /**
     * Filled only by setQueryParam and read by loadHistoryData to build the state request.
     */
    private String mCarId,mCutCommand,mReCommand;
    private int mDeviceType;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title and making the window background transparent lets the inflated layout
        // supply the dialog's whole visible frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.pop_oil_electricity_setting, container, false);
        // Views must be bound before initView, which uses them; the returned unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                this.dismiss();
                // The listener gets the index current at the moment of the click, for example 1
                // after the user picked the second label.
                mListener.onResult(currentPosition);
                break;
            case R.id.cancel_btn:
                // Unlike dismiss, this still closes the dialog if the host state has already been
                // saved.
                this.dismissAllowingStateLoss();
                break;
        }
    }



    /**
     * 初始化视图
     */
    private void initView() {
        titleTv.setText(getString(R.string.txt_oil_and_electricity_settings));
        String[] stringArray = getResources().getStringArray(R.array.oil_electricity_arrays);
        listData.clear();
        listData= Arrays.asList(stringArray);
        // Shows the label for currentPosition, which is 0 unless it was changed earlier.
        oilElectricityTv.setText(listData.get(currentPosition));
        oilElectricityTv.setOnClickListener(v -> {
            // The adapter gets its own copy of the labels, and its highlight starts at the current
            // index.
            CommandSpinnerAdapter customSpinnerAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            customSpinnerAdapter.setSelectedPosition(currentPosition);
            SpinnerPopup.showSpinnerPopup(getContext(), oilElectricityTv, 95, customSpinnerAdapter, new SpinnerPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    // One pick updates the label, the adapter highlight and currentPosition
                    // together, so OK returns what is shown.
                    oilElectricityTv.setText(listData.get(position));
                    customSpinnerAdapter.setSelectedPosition(position);
                    currentPosition=position;
                }
            });
        });


    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }
    /**
     * Storing the parameters must come before loadHistoryData, which reads them immediately to
     * start the request.
     */
    public void setQueryParam(String carId,String cutCommand,String reCommand,int deviceType) {
        mCarId=carId;
        mCutCommand=cutCommand;
        mReCommand=reCommand;
        mDeviceType=deviceType;
        loadHistoryData();
    }
    /**
     *  获取当前油电状态
     */
    private void loadHistoryData() {
        // Both encoded command names are queued in the cut-then-restore order and then taken
        // together as one JSON parameter.
        ParamBuffer.addName(EnvHelper3.encode(mCutCommand));
        ParamBuffer.addName(EnvHelper3.encode(mReCommand));
        String getCurrentParams = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, getCurrentParams, mDeviceType,new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int currentSeq, JSONObject object) throws JSONException {
                // getString throws JSONException if "on" is absent; for example "1" selects index
                // 1, while a non-empty value other than "0" or "1" keeps the index but still
                // refreshes the label.
                String state_oil = object.getString("on");
                if (!TextUtils.isEmpty(state_oil)){
                    if (state_oil.equals("1")){
                        currentPosition=1;
                    }else if (state_oil.equals("0")){
                        currentPosition=0;
                    }
                    oilElectricityTv.setText(listData.get(currentPosition));
                }
            }


            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Gets the index selected when OK is pressed.
     */
    public interface OnPopListener {
        void onResult(int currentPosition);
    }
}
