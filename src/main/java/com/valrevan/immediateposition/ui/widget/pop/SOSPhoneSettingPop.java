/*
 * Shows a dialog for editing up to three SOS phone numbers. phones holds the numbers in the same
 * order as the adapter rows; the add button appends a validated number to both, and the adapter's
 * delete callback removes one from phones by row position. Save joins the stored numbers with the
 * typed one, if there is room, and passes the comma-separated string to onResult. When nothing is
 * stored or typed, Save passes DEL_NUMBER to onDelete instead. setQueryParam fetches the last SOS
 * command and loads its numbers through addNumber; views are found in onCreateView and the adapter
 * is made in onViewCreated, so history loading and setTitle depend on both.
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

public class SOSPhoneSettingPop extends DialogFragment {

    /**
     * While this is null, Save does nothing and the dialog stays open.
     */
    public OnPopListener mListener;
    private TextView titleTv;

    private String mCarId;
    private int mDeviceType;
    private String mCommandContent;

    private EditText etNum;
    private RelativeLayout rlAddNum;
    private RecyclerView phonesRv;

    /**
     * Must stay index-aligned with the adapter rows, because deletion removes by the position the
     * adapter reports.
     */
    private LinkedList<String> phones = new LinkedList<>();
    private AlarmPhoneSettingPopAdapter adapter;

    private static final String DEL_NUMBER = "SOS,D,1,2,3#"; //删除号码指令
    private static final int MAX_PHONE_SIZE = 3;       //允许存储最大号码数量

    private void initAction() {
        // The adapter is created here, after the views exist; addNumber and the history callback
        // both need it.
        adapter = new AlarmPhoneSettingPopAdapter(getContext());
        adapter.setDeleteListener(position -> phones.remove(position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        phonesRv.setLayoutManager(layoutManager);
        phonesRv.setAdapter(adapter);

        rlAddNum.setOnClickListener(
                (v)->{
                    // Empty input is ignored without a message. An invalid number or a full list
                    // shows a toast and keeps the text. A valid number is cleared from the field
                    // and appended to phones and the adapter together.
                    String num = etNum.getText().toString();
                    if (!TextUtils.isEmpty(num)) {                                  //非空判断
                        if (StringFormatUtils.isPhoneValid(num)) {                     //手机号格式校验
                            if (phones.size() < MAX_PHONE_SIZE) {                   //可用判断
                                etNum.setText(null);
                                phones.add(num);
                                adapter.addItem(num);
                            } else {
                                Toast.makeText(getContext(), getString(R.string.tip_max_phone_size), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.hint_input_number_format_incorrect), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    /**
     * 加载历史数据
     */
    private void loadHistoryData() {
        //拼接查询指令
        ParamBuffer.addName(EnvHelper3.encode("SOS,"));
        // The encoded SOS prefix is added as the query name before takeNamesJson builds the query
        // passed to fetchLastCommand.
        String queryCommand = ParamBuffer.takeNamesJson();
        //发送指令
        CommandLogLoader.fetchLastCommand(mCarId, queryCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int cmdType, JSONObject jsonObject) throws JSONException {
                // For a value of ["111","222"], the outer substring leaves "111","222" and split
                // gives "111" and "222". The inner substring then strips the quotes before
                // addNumber. getString throws JSONException when the key is absent.
                String sos = jsonObject.getString("SOSnumber");
                if (!TextUtils.isEmpty(sos)) {
                    sos = sos.substring(1, sos.length() - 1);
                    String[] items = sos.split(",");
                    for (String item : items) {
                        item = item.substring(1, item.length() - 1);
                        addNumber(item);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Appends to phones and the adapter together to keep them aligned. It applies no format check
     * or size cap, and it needs the adapter created in initAction.
     */
    public void addNumber(String phone) {
        phones.add(phone);
        adapter.addItem(phone);
    }

    /**
     * Looks up the views, wires Cancel to a plain dismiss and wires Save to build the result. It
     * is called from onCreateView, before initAction runs.
     */
    public void initView(View view) {
        titleTv = view.findViewById(R.id.titleTv);
        etNum = view.findViewById(R.id.etContent);
        rlAddNum = view.findViewById(R.id.rlAddContent);
        phonesRv = view.findViewById(R.id.content_list);
        phonesRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        view.findViewById(R.id.cancelView).setOnClickListener((v)->dismiss());
        view.findViewById(R.id.saveView).setOnClickListener(
                (v)->{
                    if (mListener != null) {
                        String num = etNum.getText().toString();
                        int size = phones.size();

                        // With no stored numbers, a valid input is sent alone. An invalid input
                        // shows a toast and the dialog stays open.
                        if (size == 0 && !TextUtils.isEmpty(num)) {                     //被设置号码为空，但输入框不为空的情况
                            if (StringFormatUtils.isPhoneValid(num)) {                 //输入框单个号码合法
                                mListener.onResult(num);
                                dismiss();
                            } else {
                                Toast.makeText(getContext(), getString(R.string.hint_input_number_format_incorrect), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        } else if (size == 0) {
                            mListener.onDelete(DEL_NUMBER);
                            dismiss();
                            return;
                        }

                        // 被设置号码数量在1~3个之间
                        StringBuilder builder = new StringBuilder();
                        // Joins the stored numbers with commas and no trailing comma, so 111 and
                        // 222 become 111,222.
                        for (int i = 0; i < size; i++) {
                            builder.append(phones.get(i));
                            if (i != size - 1) {
                                builder.append(",");
                            }
                        }

                        // A valid typed number is appended only while fewer than three are stored,
                        // which gives 111,222,333 in the example above. With three stored, the
                        // typed text is ignored. An invalid typed number blocks Save with a toast.
                        if (!TextUtils.isEmpty(num) && size < MAX_PHONE_SIZE) {                   //输入框不为空,且被设置号码数量小于3个
                            if (StringFormatUtils.isPhoneValid(num)) {                 //输入框单个号码合法
                                builder.append(",");
                                builder.append(num);
                            } else {
                                Toast.makeText(getContext(), getString(R.string.hint_input_number_format_incorrect), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        String nums = builder.toString();
                        mListener.onResult(nums);
                        dismiss();
                    }
                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog content is set. The transparent
        // window background leaves only the layout's own background visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = inflater.inflate(R.layout.pop_sos_phone_setting, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so initAction finds the views that initView looked up.
        initAction();
    }

    public interface OnPopListener {
        /**
         * onResult gets the comma-separated numbers, and onDelete gets DEL_NUMBER.
         */
        void onResult(String numbers);
        void onDelete(String command);
    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * @param carId          车辆id
     * @param commandContent 命令内容
     * @param deviceType     设备类型
     */
    public void setQueryParam(String carId, String commandContent, int deviceType) {
        // These fields are set before loadHistoryData, which puts the car id and device type into
        // its query.
        mDeviceType = deviceType;
        mCarId = carId;
        mCommandContent = commandContent;

        // 加载历史数据
        loadHistoryData();
    }


    /**
     * Must be called after onCreateView, since titleTv and etNum are looked up there. It also sets
     * the SOS input hint, whatever the title is.
     */
    public void setTitle(String title) {
        //调整标题
        titleTv.setText(title);
        etNum.setHint(getString(R.string.tip_input_sos_phone));
    }
}
