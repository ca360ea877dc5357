/*
 * Builds and runs a dialog that collects the parameter values for one command. initView takes the
 * command's parameter list, and addParameterView turns each parameter into an input row in
 * parentLayout, chosen by its numeric type. Every row is bound to the one shared parameterValues
 * map. Switch rows that have children route toggles through onChecked, which shows or hides the
 * onShow rows. OK runs validate on each row in order and, only if all pass, passes the map to the
 * ConfirmListener and dismisses. setFragmentManager has to be called before the view is created,
 * because the time rows read the manager only while they are built.
 */
package com.valrevan.immediateposition.ui.activity.command;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.command.Command;
import com.valrevan.immediateposition.data.entity.command.CommandParameter;
import com.valrevan.immediateposition.ui.widget.view.command.BaseCommandView;
import com.valrevan.immediateposition.ui.widget.view.command.DateLimitInputView;
import com.valrevan.immediateposition.ui.widget.view.command.MultipleChoiceView;
import com.valrevan.immediateposition.ui.widget.view.command.MyTimePickerView;
import com.valrevan.immediateposition.ui.widget.view.command.PasswordInputView;
import com.valrevan.immediateposition.ui.widget.view.command.PullDownView;
import com.valrevan.immediateposition.ui.widget.view.command.SingleInputView;
import com.valrevan.immediateposition.ui.widget.view.command.SwitchCompatView;
import com.valrevan.immediateposition.ui.widget.view.command.TextArrayInputView;
import com.valrevan.immediateposition.ui.widget.view.command.TextInputUnitView;
import com.valrevan.immediateposition.ui.widget.view.command.TextInputView;
import com.valrevan.immediateposition.ui.widget.view.command.TimeArrayInputView;
import com.valrevan.immediateposition.ui.widget.view.command.TimeLimitInputView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandParameterDialog extends DialogFragment implements View.OnClickListener, SwitchCompatView.CheckedListener {

    /**
     * Given to the time and date rows of types 6, 7, 12 and 14 at build time; a later call to
     * setFragmentManager does not reach rows that already exist.
     */
    private FragmentManager fragmentManager;

    private TextView titleView;

    /**
     * Holds one row per shown parameter; validateAll and onChecked cast every child to
     * BaseCommandView, so nothing else may be added here.
     */
    private LinearLayout parentLayout;

    private LayoutInflater layoutInflater;
    /**
     * 参数集合
     */
    private Map<String, Object> parameterValues;

    /**
     * Set only by the one-argument constructor; when it is null, initView builds neither a title
     * nor any rows.
     */
    private Command command;

    private ConfirmListener confirmListener;


    /**
     * Fragments are recreated through this constructor, which leaves command null, so a recreated
     * dialog shows no parameter rows.
     */
    public CommandParameterDialog() {
    }

    public CommandParameterDialog(Command command) {
        this.command = command;
    }

    /**
     * Picks a layout and view class from the parameter type, binds the view to the parameter and
     * the shared map, then appends it. A null parameter, or a type with no case such as 8 or 13,
     * adds no row.
     */
    private void addParameterView(CommandParameter parameter) {
        if (parameter == null) {
            return;
        }
        switch (parameter.getParameterType()) {
            case 0: {
                PullDownView pullDownView = (PullDownView) layoutInflater.inflate(R.layout.command_view_type0, null);
                pullDownView.bind(parameter, parameterValues);
                parentLayout.addView(pullDownView);
                break;
            }
            case 1: {
                SwitchCompatView switchCompatView = (SwitchCompatView) layoutInflater.inflate(R.layout.command_view_type1, null);
                switchCompatView.bind(parameter, parameterValues);
                // Only a switch whose child list passes CollectionUtils.isNotEmpty gets this listener. Toggling any other
                // switch leaves onShow rows as they are.
                if (CollectionUtils.isNotEmpty(parameter.getChildParameterList())) {
                    switchCompatView.setCheckedListener(this); //  打开 onShow 的子控件
                }
                parentLayout.addView(switchCompatView);
                break;
            }
            case 2: {
                SingleInputView view = (SingleInputView) layoutInflater.inflate(R.layout.command_view_type2, null);
                view.bind(parameter, parameterValues);
                // 判断 onShow 使能
                if (parameter.getOnShow() && !"1".equals(parameter.getParentEchoValue())) {
                    // The row starts hidden unless the parent echo value is exactly "1"; for
                    // example, "0" keeps it GONE until onChecked(true). Of the onShow rows, only
                    // type 2 gets this initial check, so onShow rows of other types start visible.
                    view.setVisibility(View.GONE);
                }
                parentLayout.addView(view);
                break;
            }
            case 3: {
                TextInputUnitView view = (TextInputUnitView) layoutInflater.inflate(R.layout.command_view_type3, null);
                view.bind(parameter, parameterValues);
                parentLayout.addView(view);
                break;
            }
            case 4: {
                TextInputView inputView = (TextInputView) layoutInflater.inflate(R.layout.command_view_type4, null);
                inputView.bind(parameter, parameterValues);
                if (parameter.isRequired()) {
                    Drawable drawableRight = ResourceUtils.getDrawable(R.drawable.me_red_star);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so it is
                    // given its intrinsic minimum size here.
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    // The star goes in the left slot, before the name text, to mark a required
                    // field.
                    inputView.getTvNameView().setCompoundDrawables(drawableRight, null, null, null);
                    inputView.getTvNameView().setCompoundDrawablePadding(5);
                }
                parentLayout.addView(inputView);
                break;
            }
            case 5: {
                //输入列表框
                TextArrayInputView inputView = (TextArrayInputView) layoutInflater.inflate(R.layout.command_view_type5, null);
                inputView.bind(parameter, parameterValues);
                parentLayout.addView(inputView);
                break;
            }
            case 6: {
                //时间选择器
                MyTimePickerView inputView = (MyTimePickerView) layoutInflater.inflate(R.layout.command_view_type6, null);
                inputView.bind(parameter,parameterValues);
                // A null manager is passed on as null if setFragmentManager was not called first.
                inputView.setFragmentManager(fragmentManager);
                parentLayout.addView(inputView);
                break;
            }
            case 7: {
                //时间输入列表框
                TimeArrayInputView listView = (TimeArrayInputView)layoutInflater.
                        inflate(R.layout.command_view_type7, null);
                listView.bind(parameter, parameterValues);
                listView.setFragmentManager(fragmentManager);
                parentLayout.addView(listView);
                break;
            }
            case 9: {
                MultipleChoiceView switchCompatView = (MultipleChoiceView) layoutInflater.inflate(R.layout.command_view_type9, null);
                switchCompatView.bind(parameter, parameterValues);
                parentLayout.addView(switchCompatView);
                break;
            }
            case 10: {
                PasswordInputView inputView = (PasswordInputView) layoutInflater.inflate(R.layout.command_view_type10, null);
                inputView.bind(parameter, parameterValues);
                parentLayout.addView(inputView);
                break;
            }
            // This type adds no row: its echo value goes straight into the map under its key, so
            // it reaches the listener without any validation. If either the key or the echo value
            // is empty, nothing is stored.
            case 11: {
                String paramaeterKey = parameter.getParameterKey();
                String echoValue = parameter.getEchoValue();
                if (StringTextUtils.isNotEmpty(paramaeterKey) && StringTextUtils.isNotEmpty(echoValue)) {
                    parameterValues.put(paramaeterKey, echoValue);
                }
                break;
            }
            case 12: {
                TimeLimitInputView listView = (TimeLimitInputView)layoutInflater.
                        inflate(R.layout.command_view_type12, null);
                listView.bind(parameter, parameterValues);
                listView.setFragmentManager(fragmentManager);
                parentLayout.addView(listView);
                break;
            }
            case 14: {
                DateLimitInputView timeSpanInputView = (DateLimitInputView) layoutInflater.inflate(R.layout.command_view_type14, null);
                timeSpanInputView.bind(parameter, parameterValues);
                timeSpanInputView.setFragmentManager(fragmentManager);
                parentLayout.addView(timeSpanInputView);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns false at the first row whose validate fails, in parameter order. Rows hidden with
     * GONE are still validated, and an empty layout passes.
     */
    private boolean validateAll() {
        int childrenCount = parentLayout.getChildCount();
        if (childrenCount == 0) {
            return true;
        }
        BaseCommandView commandView;
        for (int i = 0; i < childrenCount; i++) {
            commandView = (BaseCommandView) parentLayout.getChildAt(i);
            if (!commandView.validate()) {
                return false;
            }
        }
        return true;
    }

    private void initView(View view) {
        // A new map is made each time the view is created, so values bound by earlier rows are
        // dropped along with those rows.
        parameterValues = new HashMap<>();
        layoutInflater = LayoutInflater.from(getContext());
        TextView okBtn = view.findViewById(R.id.okBtn);
        TextView cancelBtn = view.findViewById(R.id.cancelBtn);
        titleView = view.findViewById(R.id.titleTv);
        parentLayout = view.findViewById(R.id.parent_view);
        TextView tvCustomAlert = view.findViewById(R.id.tv_custom_alert);
        MyScrollView scrollView = view.findViewById(com.qmuiteam.qmui.R.id.scrollView);
        scrollView.setMaxHeight(260);
        //监听事件
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // With no command, OK still validates an empty layout and confirms an empty map.
        if (command != null) {
            String commandName = command.getOrderName();
            if (StringTextUtils.isNotEmpty(commandName) && titleView != null) {
                titleView.setText(commandName);
            }
            List<CommandParameter> parameterList = command.getParameters();
            if (CollectionUtils.isEmpty(parameterList)) {
                // Returning here skips removeAllViews and the alert visibility, so tv_custom_alert
                // keeps its layout default.
                return;
            }
            // 首个参数就是 switch,控制后续参数项的显示隐藏
            if (parameterList.size() == 1) {
                CommandParameter parameter = parameterList.get(0);
                // When the only parameter is a switch, its children are appended to the command's
                // own list; for example, [switch] with children [a, b] becomes [switch, a, b]. The
                // hasAddChild flag stops a later view creation from appending them a second time.
                if (parameter.getParameterType() == 1 && !parameter.getHasAddChild()) {
                    List<CommandParameter> childLists = parameter.getChildParameterList();
                    if (CollectionUtils.isNotEmpty(childLists)) {
                        parameterList.addAll(childLists);
                        parameter.setHasAddChild(true);
                    }
                }
            }

            // Clears rows before rebuilding, so they are not duplicated when the view is created
            // again.
            parentLayout.removeAllViews();
            // The custom alert text is shown only for control type 4.
            if (command.getControlType() == 4) {
                tvCustomAlert.setVisibility(View.VISIBLE);
            } else {
                tvCustomAlert.setVisibility(View.GONE);
            }
            for (CommandParameter c : parameterList) {
                addParameterView(c);
            }
        }
    }

    @Override
    public void onChecked(boolean checked) {
        // Every switch with children shares this listener, so toggling any of them shows or hides
        // all onShow rows, whichever parent they belong to.
        int count = parentLayout.getChildCount();
        if (count == 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            BaseCommandView baseCommandView = (BaseCommandView) parentLayout.getChildAt(i);
            // Rows whose tag is null or not onShow are never touched; the cast assumes any tag set
            // on a row is a CommandParameter.
            CommandParameter temp = (CommandParameter) baseCommandView.getTag();
            if (temp != null && temp.getOnShow()) {
                baseCommandView.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * A failed validation leaves the dialog open with its values in place. The listener gets the
     * live map itself, not a copy.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.okBtn == id) {
            if (validateAll()) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(parameterValues);
                }
                dismiss();
            }
        } else if (R.id.cancelBtn == id) {
            // Unlike dismiss on OK, this does not throw if the fragment's state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be dropped before the content view is set, which is why it
            // comes before inflating.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                // A transparent window background lets the layout's own shape and margins show,
                // instead of the default dialog frame.
                window.setBackgroundDrawable(colorDrawable);
            }
        }
        View rootView = inflater.inflate(R.layout.dialog_comman_parameter, container, false);
        // Runs on every view creation, rebuilding the rows and the value map from the command.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
