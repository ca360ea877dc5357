/*
 * Bottom-anchored wheel picker dialog whose content is chosen by the title string it is given: the
 * title is compared with four string resources, and the matching branch fills the picker and sets
 * type. BaseDialog supplies the lifecycle. initView must have bound the views before initData
 * runs, since initData writes the title and the picker. On confirm, type 3 reports through
 * SelectTimeListener, while every other type posts a CodeCountEvent on the default EventBus
 * carrying type, the selected index and its displayed text.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.user.CustomerManager;
import com.valrevan.immediateposition.data.event.CodeCountEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoleTypePop extends BaseDialog implements View.OnClickListener {

    private LinearLayout hidden_shareLv;
    private TextView tv_wheel_dialog_left, tv_wheel_dialog_right;
    private NumberPickerView picker;
    private SelectTimeListener selectTimeListener;
    /**
     * Shown as the title and also used as the mode key compared in initData, so it must equal one
     * of the four resource strings exactly for the picker to be filled.
     */
    private String tv_dialog_center;
    private int type;//  1=客户角色  2=车辆状态  3=车辆控制(语音设置)  4=客户负责人
    private TextView tv_wheel_dialog_center;
    /**
     * For types 1, 2 and 4 this is the initial wheel value, applied only when inside the picker's
     * range. For type 3 it selects the menu variant and the confirm behaviour instead.
     */
    private int value;
    /**
     * Only set by the second constructor; the customer_director branch iterates it, so that title
     * needs a non-null list.
     */
    private List<CustomerManager> userList;

    public RoleTypePop(FragmentActivity activity, String tv_dialog_center,int value) {
        super(activity);
        this.tv_dialog_center = tv_dialog_center;
        this.value = value;
    }

    public RoleTypePop(FragmentActivity activity, String tv_dialog_center,int value, List<CustomerManager> userList) {
        super(activity);
        this.tv_dialog_center = tv_dialog_center;
        this.value = value;
        this.userList = userList;
    }

    @Override
    public void initData() {
        initData(value);
    }

    private void initData(int value) {
        tv_wheel_dialog_center.setText(tv_dialog_center);
        // If no title matches, type stays 0 and the picker keeps whatever the layout gave it;
        // confirm then posts an event with type 0.
        if (tv_dialog_center.equals(StringUtils.getString(R.string.customer_type))) {
            picker.refreshByNewDisplayedValues(StringUtils.getStringArray(R.array.saas_role_type));
            // An out-of-range value is ignored and the wheel stays where the refresh left it.
            if (picker.getMinValue() <= value && value <= picker.getMaxValue()) {
                picker.setValue(value);
            }
            type = 1;
        } else if (tv_dialog_center.equals(StringUtils.getString(R.string.command_status))) {
            picker.refreshByNewDisplayedValues(StringUtils.getStringArray(R.array.status_type));
            if (picker.getMinValue() <= value && value <= picker.getMaxValue()) {
                picker.setValue(value);
            }
            type = 2;
        } else if (tv_dialog_center.equals(StringUtils.getString(R.string.select_txt))) {
            String[] defMinuteArray = {StringUtils.getString(R.string.voice_set_030),
                    StringUtils.getString(R.string.voice_set_060),
                    StringUtils.getString(R.string.voice_set_120),
                    StringUtils.getString(R.string.voice_set_180),
                    StringUtils.getString(R.string.voice_set_240),
                    StringUtils.getString(R.string.voice_set_300)};

            // The six base entries stay for unlisted values. 100 and 101 append a seventh entry,
            // 200 keeps only the first base entry, and 300 and 301 replace the list with one
            // entry. The wheel always starts at 0 in this branch.
            if (value == 100) {
                defMinuteArray = new String[]{StringUtils.getString(R.string.voice_set_030),
                        StringUtils.getString(R.string.voice_set_060),
                        StringUtils.getString(R.string.voice_set_120),
                        StringUtils.getString(R.string.voice_set_180),
                        StringUtils.getString(R.string.voice_set_240),
                        StringUtils.getString(R.string.voice_set_300),
                        StringUtils.getString(R.string.open_auto_voice)};
            } else if (value == 101) {
                defMinuteArray = new String[]{StringUtils.getString(R.string.voice_set_030),
                        StringUtils.getString(R.string.voice_set_060),
                        StringUtils.getString(R.string.voice_set_120),
                        StringUtils.getString(R.string.voice_set_180),
                        StringUtils.getString(R.string.voice_set_240),
                        StringUtils.getString(R.string.voice_set_300),
                        StringUtils.getString(R.string.open_smart_voice)};
            } else if(value == 200){
                defMinuteArray = new String[]{StringUtils.getString(R.string.voice_set_030)};
            } else if(value == 300){
                defMinuteArray = new String[]{StringUtils.getString(R.string.close_auto_voice)};
            } else if(value == 301){
                defMinuteArray = new String[]{StringUtils.getString(R.string.close_smart_voice)};
            }
            picker.refreshByNewDisplayedValues(defMinuteArray);
            picker.setValue(0);
            type = 3;
        } else if (tv_dialog_center.equals(StringUtils.getString(R.string.customer_director))) {
            // Names are added in list order, so the wheel index maps straight back to
            // userList.get(index) for whoever handles the event.
            List<String> userNameList = new ArrayList<>();
            for (int i = 0; i < userList.size(); i++) {
                userNameList.add(userList.get(i).nickName);
            }
            picker.refreshByNewDisplayedValues(userNameList.toArray(new String[0]));
            if (picker.getMinValue() <= value && value <= picker.getMaxValue()) {
                picker.setValue(value);
            }
            type = 4;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.view_dialog_wheel;
    }


    @Override
    public void initListener() {
        tv_wheel_dialog_right.setOnClickListener(this);
        tv_wheel_dialog_left.setOnClickListener(this);
        hidden_shareLv.setOnClickListener(this);

    }


    @Override
    public void initView() {
        picker = findViewById(R.id.picker);
        tv_wheel_dialog_right = findViewById(R.id.tv_wheel_dialog_right);
        tv_wheel_dialog_left = findViewById(R.id.tv_wheel_dialog_left);
        hidden_shareLv = findViewById(R.id.hidden_shareLv);
        tv_wheel_dialog_center = findViewById(R.id.tv_wheel_dialog_center);
    }


    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    public interface SelectTimeListener {

        void onTimeSelect(int time);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wheel_dialog_right:
                if (type == 3) {
                    // For 300 and 301 the mode code itself is reported rather than the wheel
                    // value. selectTimeListener must be set before confirm in type 3, as it is
                    // called without a null check.
                    if (value == 300) {
                        selectTimeListener.onTimeSelect(value);
                    } else if (value == 301) {
                        selectTimeListener.onTimeSelect(301);
                    } else {
                        selectTimeListener.onTimeSelect(picker.getValue());
                    }
                } else {
                    String[] displayedValues = picker.getDisplayedValues();
                    if (displayedValues != null) {
                        // The index is the wheel value minus its minimum, used both in the event
                        // and to pick the text; with minimum 0 and the wheel on its third entry,
                        // value 2 gives index 2 and displayedValues[2].
                        EventBus.getDefault().post(new CodeCountEvent(type, picker.getValue() - picker.getMinValue(), displayedValues[picker.getValue() - picker.getMinValue()]));
                    }
                }
                dismiss();
                break;
            // Both the left button and the hidden_shareLv area close the dialog without reporting
            // anything.
            case R.id.tv_wheel_dialog_left:
            case R.id.hidden_shareLv:
                dismiss();
                break;
        }
    }

    @Override
    public void setWindowManager() {
        super.setWindowManager();
        Window window = getWindow();
        // Pins the window to the bottom at full width and content height with a transparent
        // background, after the base setup has run.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
