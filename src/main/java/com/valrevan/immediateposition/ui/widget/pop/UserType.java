/*
 * Shows a wheel picker whose options depend on the title string given to the constructor. On
 * confirm it writes the choice into the shared DealerUser instance and posts a DealerUser event on
 * the default EventBus. The constructor sets the layout through BaseWindow and binds the picker
 * and buttons. initData then picks the string array by comparing the title with string resources
 * and selects the starting index. The right button saves and posts, while the left button and
 * hidden_shareLv only dismiss.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.user.DealerUser;

import org.greenrobot.eventbus.EventBus;

public class UserType extends BaseWindow implements View.OnClickListener {
    private NumberPickerView picker;
    private TextView tv_wheel_dialog_center, tv_wheel_dialog_left, tv_wheel_dialog_right;
    private LinearLayout hidden_shareLv;
    /**
     * The title is both shown in the centre and compared with string resources to choose the
     * options and which DealerUser field to set.
     */
    private String tv_dialog_center;

    public UserType(FragmentActivity activity, String tv_dialog_center, int index) {
        super(activity);
        this.tv_dialog_center = tv_dialog_center;
        setLayout(R.layout.view_dialog_wheel);
        picker = (NumberPickerView) findViewById(R.id.picker);
        tv_wheel_dialog_right = mainView.findViewById(R.id.tv_wheel_dialog_right);
        tv_wheel_dialog_left = mainView.findViewById(R.id.tv_wheel_dialog_left);
        hidden_shareLv = mainView.findViewById(R.id.hidden_shareLv);
        tv_wheel_dialog_center = mainView.findViewById(R.id.tv_wheel_dialog_center);
        tv_wheel_dialog_right.setOnClickListener(this);
        tv_wheel_dialog_left.setOnClickListener(this);
        hidden_shareLv.setOnClickListener(this);
        initData(index);
    }

    private void initData(int index) {
        tv_wheel_dialog_center.setText(tv_dialog_center);
        // Titles must match the resource text exactly. A title that matches none leaves the picker
        // with whatever values the layout gives it, and index is not applied.
        if (tv_dialog_center.equals(context.getResources().getString(R.string.user_type))) {
            String[] typeArray = context.getResources().getStringArray(R.array.user_type);
            picker.refreshByNewDisplayedValues(typeArray);
            picker.setValue(index);
        } else if (tv_dialog_center.equals(context.getResources().getString(R.string.card_type))) {
            String[] typeArray = context.getResources().getStringArray(R.array.card_type);
            picker.refreshByNewDisplayedValues(typeArray);
            picker.setValue(index);
        } else if (tv_dialog_center.equals(context.getResources().getString(R.string.batch_renewal)) ||
                tv_dialog_center.equals(context.getResources().getString(R.string.due_to_renew))) {
            String[] typeArray = context.getResources().getStringArray(R.array.batch_renewal_card_type);
            picker.refreshByNewDisplayedValues(typeArray);
            picker.setValue(index);
        } else if (tv_dialog_center.equals(context.getResources().getString(R.string.point_history))) {
            String[] typeArray = context.getResources().getStringArray(R.array.history_point_type);
            picker.refreshByNewDisplayedValues(typeArray);
            picker.setValue(index);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both close the picker without saving anything or posting an event.
            case R.id.hidden_shareLv:
            case R.id.tv_wheel_dialog_left:
                dismiss();
                break;
            case R.id.tv_wheel_dialog_right:
                String[] displayedStrings = picker.getDisplayedValues();
                if (displayedStrings != null) {
                    // Offset from the picker's minimum, which makes it the index into
                    // displayedStrings; for example, a minimum of 0 and a value of 2 gives 2.
                    int postion = picker.getValue() - picker.getMinValue();
                    if (tv_dialog_center.equals(context.getResources().getString(R.string.batch_renewal)) ||
                            tv_dialog_center.equals(context.getResources().getString(R.string.due_to_renew))) {
                        // Only the first option maps to 0; every other option maps to 1.
                        if (postion == 0) {
                            DealerUser.instance().renewalCardType = 0;
                        } else {
                            DealerUser.instance().renewalCardType = 1;
                        }
                    } else if (tv_dialog_center.equals(context.getResources().getString(R.string.card_type))) {
                        if (postion == 0) {
                            DealerUser.instance().transferImportUserType = 0;
                        } else {
                            DealerUser.instance().transferImportUserType = 1;
                        }
                    } else if (tv_dialog_center.equals(context.getResources().getString(R.string.point_history))) {
                        // Positions 0 to 3 map to types 1 to 4, so position 2 stores 3; any other
                        // position leaves pointHistoryType unchanged.
                        switch (postion){
                            case 0:
                                DealerUser.instance().pointHistoryType = 1;
                                break;
                            case 1:
                                DealerUser.instance().pointHistoryType = 2;
                                break;
                            case 2:
                                DealerUser.instance().pointHistoryType = 3;
                                break;
                            case 3:
                                DealerUser.instance().pointHistoryType = 4;
                                break;
                        }
                    }
                    // Set for every title, including user_type, which sets no other field.
                    DealerUser.instance().userType = displayedStrings[picker.getValue() - picker.getMinValue()];
                    // The event is built from the title text, which lets a subscriber tell which
                    // picker confirmed; the chosen values themselves are read from
                    // DealerUser.instance().
                    EventBus.getDefault().post(new DealerUser(tv_wheel_dialog_center.getText().toString()));
                }
                // Dismisses even when getDisplayedValues returned null, in which case nothing is
                // saved or posted.
                dismiss();
                break;
        }
    }
}
