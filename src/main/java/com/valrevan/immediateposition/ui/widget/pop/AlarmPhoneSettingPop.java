/*
 * Lets the user build a list of alarm phone numbers for a device, then turns that list into a
 * command string whose format depends on the device type. onCreateView finds the views, and
 * onViewCreated creates the adapter and the add-button handler; the phones list and the adapter
 * rows are kept in step through add, addNumber and the delete callback. On confirm, the listed
 * numbers plus any valid text still in the input are formatted and passed to onResult, or an
 * unbind command goes to onUnbound when there is no number at all. setQueryParam loads the last
 * sent command to prefill numbers, so setDeviceType must be called first and the view must already
 * exist.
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
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.AlarmPhoneSettingPopAdapter;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmPhoneSettingPop extends DialogFragment {

    /**
     * Command content from setQueryParam; it is encoded and sent along with the history lookup.
     */
    private String mCommandContent;
    private RecyclerView phonesRv;
    private TextView titleTv;
    private EditText etNum;
    private RelativeLayout rlAddNum;
    private AlarmPhoneSettingPopAdapter adapter;
    private String mCarId;
    /**
     * Also settable through setListener; while it is null, confirm does nothing at all.
     */
    public OnPopListener mListener;
    /**
     * Chooses both the output format and the toast text; it stays 0 until setDeviceType, and 0
     * falls to the default branches.
     */
    private int mDeviceType;
    /**
     * Mutable despite its constant-style name; setMaxNumberOfPhone changes both the add limit and
     * the padding count used on confirm.
     */
    private int MAX_PHONE_SIZE = 5;
    /**
     * Set when confirm appends the pending input number, and read to lower the padding count by
     * one; no code in this class sets it back to false.
     */
    private boolean isEtNumHasAdd = false;
    /**
     * Sent to onUnbound when confirm finds no numbers, and also queued as a name for the history
     * lookup; which constant is used depends on the device type.
     */
    private static String UNBOUND_NUMBER_S288G = "SZPHONE,<><><><><>";
    private static String UNBOUND_NUMBER_S208 = "SZPHONE,<><><><><>";
    private static String UNBOUND_NUMBER_S13 = "<SPBSJ*P:BSJGPS*6F:,,>";
    private static String UNBOUND_NUMBER_S15 = "<SPBSJ*P:BSJGPS*6F:,,,,>";
    /**
     * The list confirm reads from; each entry matches one adapter row by position.
     */
    private LinkedList<String> phones = new LinkedList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists before onCreateView, so the title bar can still be removed here; the
        // transparent window background lets the layout's own background show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.layout_alarm_phone_setting_pop, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAction();
    }

    private void initAction() {
        adapter = new AlarmPhoneSettingPopAdapter(getContext());
        // Removing by position keeps the list aligned with the adapter after a row is deleted.
        adapter.setDeleteListener(index -> phones.remove(index));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        phonesRv.setLayoutManager(linearLayoutManager);
        phonesRv.setAdapter(adapter);

        // Empty input is ignored without feedback; invalid input shows the format error; a full
        // list shows a device-specific toast; otherwise the field is cleared and the number is
        // added to both list and adapter.
        rlAddNum.setOnClickListener(v -> {
            String phone = etNum.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                if (StringFormatUtils.isPhoneValid(phone)) {
                    if (phones.size() < MAX_PHONE_SIZE) {
                        etNum.setText(null);
                        phones.add(phone);
                        adapter.addItem(phone);
                    } else {
                        // Device types not listed here get no message when the list is full.
                        switch (mDeviceType) {
                            case 23:
                            case 1:
                            case 102:
                            case 220:
                                Toast.makeText(getContext(), getString(R.string.setting_alert_dialog_12), Toast.LENGTH_SHORT).show();
                                break;
                            case 35:
                                Toast.makeText(getContext(), getString(R.string.setting_alert_dialog_13), Toast.LENGTH_SHORT).show();
                                break;
                            case 43:
                                Toast.makeText(getContext(), getString(R.string.setting_alert_dialog_14), Toast.LENGTH_SHORT).show();
                                break;
                            case 46:
                                Toast.makeText(getContext(), getString(R.string.setting_alert_dialog_12), Toast.LENGTH_SHORT).show();
                                break;
                            case 86:
                                Toast.makeText(getContext(), getString(R.string.setting_alert_dialog_14), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        etNum = view.findViewById(R.id.et_num);
        rlAddNum = view.findViewById(R.id.rl_add_num);
        phonesRv = view.findViewById(R.id.phones_rv);
        phonesRv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) {
                // This local shadows the field: it is the unsaved text in the input, while
                // this.phones is the list.
                String phones = etNum.getText().toString();
                // Three cases: the list has numbers, only the input has text, or there is nothing,
                // which sends an unbind command.
                if (this.phones.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    switch (mDeviceType) {
                        case 23:
                        case 46:
                            //<><><><><>，有几个号码把在那几个尖括号里面加上号码
                            for (int i = 0; i < this.phones.size(); i++) {
                                sb.append("<").append(this.phones.get(i)).append(">");
                            }
                            if (!TextUtils.isEmpty(phones)) {
                                // Pending input is used only while there is room; with a full list
                                // it is silently dropped. An invalid entry returns before dismiss,
                                // so the dialog stays open to be corrected.
                                if (this.phones.size() < MAX_PHONE_SIZE) {
                                    if (StringFormatUtils.isPhoneValid(phones)) {
                                        sb.append("<").append(phones).append(">");
                                        isEtNumHasAdd = true;
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            int addCount = MAX_PHONE_SIZE - this.phones.size();
                            if (isEtNumHasAdd) {//如果填了才减一，没填空的再补全
                                addCount -= 1;
                            }
                            for (int i = 0; i < addCount; i++) {
                                sb.append("<>");
                            }
                            mListener.onResult(sb.toString());
                            dismiss();
                            break;
                        case 102:
                        case 220:
                        case 1:
                            // Comma format with MAX_PHONE_SIZE fields, e.g. MAX 5 with [a,b] and
                            // no input gives "a,b," plus 3 commas, "a,b,,,,", trimmed to "a,b,,,"
                            // (5 fields).
                            for (String phone : this.phones) {//有一个补一个逗号
                                sb.append(phone).append(",");
                            }
                            if (!TextUtils.isEmpty(phones)) {
                                if (this.phones.size() < MAX_PHONE_SIZE) {
                                    if (StringFormatUtils.isPhoneValid(phones)) {
                                        sb.append(phones).append(",");
                                        isEtNumHasAdd = true;
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            int addCount15 = MAX_PHONE_SIZE - this.phones.size();//还需补多少个逗号
                            if (isEtNumHasAdd) {
                                addCount15 -= 1;
                            }
                            for (int i = 0; i < addCount15; i++) {
                                sb.append(",");
                            }
                            // The builder always ends with a comma here, because the list is
                            // non-empty and every append ends in one.
                            sb.deleteCharAt(sb.length() - 1);
                            mListener.onResult(sb.toString());
                            dismiss();
                            break;
                        case 86:
                        case 43:
                            //号码之间用逗号隔开，末尾不补逗号
                            for (int i = 0; i < this.phones.size(); i++) {
                                sb.append(this.phones.get(i));
                                if (i != this.phones.size() - 1) {
                                    sb.append(",");
                                }
                            }
                            if (!TextUtils.isEmpty(phones)) {
                                if (this.phones.size() < MAX_PHONE_SIZE) {
                                    if (StringFormatUtils.isPhoneValid(phones)) {
                                        sb.append(",").append(phones);
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            mListener.onResult(sb.toString());
                            dismiss();
                            break;
                        default:
                            mListener.onResult("");
                            dismiss();
                            break;
                    }
                } else if (!TextUtils.isEmpty(phones)) {
                    // Defaults to the raw input, which the 43/86 branch keeps unchanged once it is
                    // valid.
                    String command = phones;
                    switch (mDeviceType) {
                        case 23:
                        case 46:
                            if (StringFormatUtils.isPhoneValid(phones)) {
                                phones = "<" + phones + ">";
                                // Always four empty slots, whatever MAX_PHONE_SIZE is, e.g. "c"
                                // gives "<c><><><><>".
                                command = (phones + "<><><><>");
                            } else {
                                Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case 1:
                        case 102:
                        case 220:
                            if (StringFormatUtils.isPhoneValid(phones)) {
                                StringBuilder commaSb = new StringBuilder(phones);
                                // Adds MAX_PHONE_SIZE-1 commas, e.g. MAX 5 turns "c" into "c,,,,".
                                for (int i = 1; i < MAX_PHONE_SIZE; i++) {
                                    commaSb.append(",");
                                }
                                command = commaSb.toString();
                            } else {
                                Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case 43:
                        case 86:
                            if (!StringFormatUtils.isPhoneValid(phones)) {
                                Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        default:
                            command = "";
                            break;
                    }
                    // The input number is sent but not added to the phones list or the adapter.
                    mListener.onResult(command);
                    dismiss();
                } else {
                    // 没有任何号码时发送解绑指令
                    String command;
                    // Type 23 has no case of its own, so it falls to the default constant.
                    switch (mDeviceType) {
                        case 43:
                        case 86:
                            command = UNBOUND_NUMBER_S13;
                            break;
                        case 1:
                        case 102:
                        case 220:
                            command = UNBOUND_NUMBER_S15;
                            break;
                        case 46:
                            command = UNBOUND_NUMBER_S288G;
                            break;
                        default:
                            command = UNBOUND_NUMBER_S208;
                            break;
                    }
                    mListener.onUnbound(command);
                    dismiss();
                }
            }
        });
    }

    /**
     * Needs the adapter created in onViewCreated; an earlier call would fail on a null adapter.
     */
    public void addNumber(String number) {
        phones.add(number);
        adapter.addItem(number);
    }

    private void loadHistoryData() {
        // Queues the encoded current command and the device's unbind command as names; the
        // buffered names are then taken as one JSON string for the lookup.
        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));

        switch (mDeviceType) {
            case 43:
            case 86:
                ParamBuffer.addName(EnvHelper3.encode(UNBOUND_NUMBER_S13));
                break;
            case 102:
            case 220:
            case 1:
                ParamBuffer.addName(EnvHelper3.encode(UNBOUND_NUMBER_S15));
                break;
            case 46:
                ParamBuffer.addName(EnvHelper3.encode(UNBOUND_NUMBER_S288G));
                break;
            default:
                ParamBuffer.addName(EnvHelper3.encode(UNBOUND_NUMBER_S208));
                break;
        }

        String cacheLine = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, cacheLine, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int state, JSONObject result) throws JSONException {
                String alarmNumber = "";
                // The field holding the numbers differs by device type; for other types the value
                // stays empty and nothing is added. getString throws JSONException if the key is
                // absent.
                switch (mDeviceType) {
                    case 43:
                    case 1:
                    case 86:
                    case 220:
                    case 102:
                        alarmNumber = result.getString("num");
                        break;
                    case 46:
                    case 23:
                        alarmNumber = result.getString("alarmNumber");
                        break;
                    default:
                        break;
                }
                if (!TextUtils.isEmpty(alarmNumber)) {
                    // Drops the first and last characters of the whole value, splits on commas,
                    // then drops the first and last of each piece, e.g. "[\"111\",\"\"]" yields
                    // "111" (added) and "" (skipped).
                    alarmNumber = alarmNumber.substring(1, alarmNumber.length() - 1);
                    String[] split = alarmNumber.split(",");
                    for (String s : split) {
                        s = s.substring(1, s.length() - 1);
                        if (!TextUtils.isEmpty(s)) {
                            addNumber(s);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Starts the lookup at once, so the device type must be set beforehand and the view created
     * for results to reach the adapter.
     */
    public void setQueryParam(String carId, String cmdContent) {
        mCarId = carId;
        mCommandContent = cmdContent;
        loadHistoryData();
    }

    /**
     * Uses the views found in initView, so it only works after onCreateView.
     */
    public void setTitleAndHint(String title, String hint) {
        titleTv.setText(title);
        etNum.setHint(hint);
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    public void setMaxNumberOfPhone(int max) {
        MAX_PHONE_SIZE = max;
    }

    /**
     * Each callback is followed by dismiss; onResult gets the formatted numbers, and onUnbound
     * gets the device's unbind command.
     */
    public interface OnPopListener {
        void onResult(String phones);

        void onUnbound(String command);
    }

}
