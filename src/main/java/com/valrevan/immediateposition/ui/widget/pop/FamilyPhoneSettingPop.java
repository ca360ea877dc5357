/*
 * A dialog that collects up to three phone numbers and hands them to an OnPopListener when OK is
 * pressed. The numbers live in the phones list, and the RecyclerView adapter gets the same items
 * through addNumber and the add button. Deleting an adapter row removes that number from phones.
 * onCreateView finds the views, then onViewCreated builds the adapter, so history numbers from
 * setQueryParam can only be shown after the view exists. loadHistoryData always queries the fixed
 * "SOS," name and feeds each saved number through addNumber.
 */
package com.valrevan.immediateposition.ui.widget.pop;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.AlarmPhoneSettingPopAdapter;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyPhoneSettingPop extends DialogFragment {
    /**
     * Cap checked both by the add button and by the OK button before it appends the typed number.
     */
    private static final int MAX_PHONE_SIZE = 3;
    /**
     * What OK sends is built from this list, not from the adapter, so the two must be kept in
     * step.
     */
    private LinkedList<String> phones = new LinkedList<>();

    private RecyclerView phonesRv;
    private EditText etNum;
    private RelativeLayout rlAddNum;
    private TextView titleTv;
    public OnPopListener mListener;
    private String mCarId;
    private String mCommandContent;
    private int mDeviceType;

    // Command that clears all three family numbers
    private static final String DEL_NUMBER = "#2014*SET*D1:*D2:*D3:#";
    private AlarmPhoneSettingPopAdapter adapter;

    private void initAction() {

        adapter = new AlarmPhoneSettingPopAdapter(getContext());
        // Rows deleted in the adapter are removed from phones too, otherwise a deleted number
        // would still be sent.
        adapter.setDeleteListener(phones::remove);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        phonesRv.setLayoutManager(layoutManager);
        phonesRv.setAdapter(adapter);

        // Empty input is ignored without a message. A number that fails validation, or a full
        // list, gets a toast and the text stays in the field. Otherwise the field is cleared and
        // the number goes into both phones and the adapter.
        rlAddNum.setOnClickListener(view -> {
            String num = etNum.getText().toString();
            if (!TextUtils.isEmpty(num)) {
                if (!StringFormatUtils.isPhoneValid(num)) {
                    Toast.makeText(getContext(), getString(R.string.text_doorbell_correct_mobile_phone), Toast.LENGTH_SHORT).show();
                } else {
                    if (phones.size() < MAX_PHONE_SIZE) {
                        etNum.setText(null);
                        phones.add(num);
                        adapter.addItem(num);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.max_six_phones), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void loadHistoryData() {

        ParamBuffer.addName(EnvHelper3.encode("SOS,"));

        String command = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, command, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int code, JSONObject json) throws JSONException {
                String sosNum = json.getString("SOSnumber");
                if (!TextUtils.isEmpty(sosNum)) {
                    // Strips the outer brackets, splits on commas, then strips each item's quotes,
                    // e.g. ["111","222"] becomes "111","222" and then 111 and 222.
                    String replace = sosNum.substring(1, sosNum.length() - 1);
                    String[] split = replace.split(",");
                    for (String sn : split) {
                        String number = sn.substring(1, sn.length() - 1);
                        // Saved numbers go in without the three-number cap that manual input gets.
                        addNumber(number);
                    }

                }

            }

            // On failure the list keeps whatever it already holds.
            @Override
            public void onFailure(Throwable msg) {

            }
        });

    }

    /**
     * Needs the adapter from initAction, so it works only after onViewCreated.
     */
    public void addNumber(String number) {
        phones.add(number);
        adapter.addItem(number);
    }

    public void initView(View view) {

        titleTv = (TextView) view.findViewById(R.id.title_tv);
        etNum = (EditText) view.findViewById(R.id.phone_et);
        rlAddNum = (RelativeLayout) view.findViewById(R.id.rl_add_num);
        phonesRv = (RecyclerView) view.findViewById(R.id.rv_phones);
        phonesRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
        });

        // OK does nothing without a listener. With an empty list, a valid typed number is sent
        // alone, and an empty field sends DEL_NUMBER through onDelete. Otherwise the stored
        // numbers are joined with commas, e.g. [111,222] plus typed 333 gives "111,222,333".
        view.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            if (mListener != null) {
                String inputNum = etNum.getText().toString();
                if (phones.size() == 0) {
                    if (!TextUtils.isEmpty(inputNum)) {
                        if (!StringFormatUtils.isPhoneValid(inputNum)) {
                            Toast.makeText(getContext(), getString(R.string.text_doorbell_correct_mobile_phone), Toast.LENGTH_SHORT).show();
                        } else {
                            mListener.onResult(inputNum);
                            dismiss();
                        }
                    } else {
                        mListener.onDelete(DEL_NUMBER);
                        dismiss();
                    }
                } else {
                    StringBuilder numBuilder = new StringBuilder();
                    for (int i = 0; i < phones.size(); i++) {
                        numBuilder.append(phones.get(i));
                        if (i != phones.size() - 1) {
                            numBuilder.append(",");
                        }
                    }
                    // Typed text is added only while fewer than three numbers are stored. With
                    // three, it is dropped and only the list is sent.
                    if (!TextUtils.isEmpty(inputNum) && phones.size() < MAX_PHONE_SIZE) {
                        if (!StringFormatUtils.isPhoneValid(inputNum)) {
                            Toast.makeText(getContext(), getString(R.string.text_doorbell_correct_mobile_phone), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        numBuilder.append(",");
                        numBuilder.append(inputNum);
                    }
                    mListener.onResult(numBuilder.toString());
                    dismiss();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the content is inflated, and the transparent
        // window background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View detailsView = inflater.inflate(R.layout.wight_family_phone, container, false);
        initView(detailsView);
        return detailsView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initView because it uses phonesRv and rlAddNum, found there.
        initAction();
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    /**
     * Starts the history fetch at once. Its callback adds numbers to the adapter.
     */
    public void setQueryParam(String carId, String command, int deviceType) {
        this.mDeviceType = deviceType;
        mCarId = carId;
        mCommandContent = command;
        loadHistoryData();
    }

    /**
     * Uses views found in initView, so call it only after onCreateView.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
        etNum.setHint(getString(R.string.text_doorbell_input_sos_phone));
    }

    /**
     * onResult gets a single number or a comma-joined list, and onDelete gets the clear-all
     * command.
     */
    public interface OnPopListener {
        void onResult(String switchStatus);

        void onDelete(String defDelKey);
    }
}
