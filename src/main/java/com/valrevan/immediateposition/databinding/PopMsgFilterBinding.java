/*
 * Binds the pop_msg_filter layout to typed fields: two Buttons, two LabelsViews, two
 * LinearLayouts, two RelativeLayouts, four TextViews, a ScrollView and a plain View, all found
 * below a LinearLayout root. inflate builds the tree, adds it to a parent if asked, and hands the
 * root to bind. bind checks fourteen ids in a fixed order and either constructs the binding or
 * throws a NullPointerException for the first id it cannot find. Only the private constructor
 * stores values, so a binding's references never change after creation.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

public final class PopMsgFilterBinding implements ViewBinding {

    /**
     * Kept private; callers reach it through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final Button btReset;

    /**
     * LabelsView comes from the com.donkingliang.labels library; bind requires a view of that
     * class under lb_alarm_time, and a different class there fails with ClassCastException.
     */
    @NonNull
    public final LabelsView lbAlarmTime;

    @NonNull
    public final LabelsView lbAlarmType;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTimeChoose;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final TextView tvAlarmType;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ScrollView viewAlarm;

    @NonNull
    public final RelativeLayout viewAlarmType;

    @NonNull
    public final View viewShadow;

    /**
     * Private: bind is its only caller and passes each view only after that view's null check.
     */
    private PopMsgFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
                @NonNull Button btReset, @NonNull LabelsView lbAlarmTime,
                @NonNull LabelsView lbAlarmType, @NonNull LinearLayout llBottom,
                @NonNull LinearLayout llTimeChoose, @NonNull RelativeLayout rlTime,
                @NonNull TextView tvAlarmType, @NonNull TextView tvEndTime,
                @NonNull TextView tvStartTime, @NonNull TextView tvTime,
                @NonNull ScrollView viewAlarm, @NonNull RelativeLayout viewAlarmType,
                @NonNull View viewShadow) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.btReset = btReset;
        this.lbAlarmTime = lbAlarmTime;
        this.lbAlarmType = lbAlarmType;
        this.llBottom = llBottom;
        this.llTimeChoose = llTimeChoose;
        this.rlTime = rlTime;
        this.tvAlarmType = tvAlarmType;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTime = tvTime;
        this.viewAlarm = viewAlarm;
        this.viewAlarmType = viewAlarmType;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMsgFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: the root is inflated detached, and its
        // XML size attributes are not applied as LayoutParams until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMsgFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_msg_filter, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMsgFilterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // On break, control skips the return and reaches the throw with id set to the lookup that
        // failed.
        missingId: {
            id = R.id.bt_ok;
            // findChildViewById searches each child of rootView and its subtree, so an id on the
            // root itself never matches.
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.bt_reset;
            Button btReset = ViewBindings.findChildViewById(rootView, id);
            if (btReset == null) {
                break missingId;
            }

            id = R.id.lb_alarm_time;
            LabelsView lbAlarmTime = ViewBindings.findChildViewById(rootView, id);
            if (lbAlarmTime == null) {
                break missingId;
            }

            id = R.id.lb_alarm_type;
            LabelsView lbAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (lbAlarmType == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_time_choose;
            LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
            if (llTimeChoose == null) {
                break missingId;
            }

            id = R.id.rl_time;
            RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
            if (rlTime == null) {
                break missingId;
            }

            id = R.id.tv_alarm_type;
            TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmType == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_alarm;
            // viewAlarm must be a ScrollView and viewAlarmType a RelativeLayout; both are matched
            // only by id and then cast.
            ScrollView viewAlarm = ViewBindings.findChildViewById(rootView, id);
            if (viewAlarm == null) {
                break missingId;
            }

            id = R.id.view_alarm_type;
            RelativeLayout viewAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (viewAlarmType == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // All fourteen references are non-null at this point, which is what lets the fields
            // carry @NonNull.
            return new PopMsgFilterBinding((LinearLayout) rootView, btOk, btReset, lbAlarmTime,
                    lbAlarmType, llBottom, llTimeChoose, rlTime, tvAlarmType, tvEndTime,
                    tvStartTime, tvTime, viewAlarm, viewAlarmType, viewShadow);
        }
        // Example: if bt_ok exists but bt_reset does not, the search stops at the second step and
        // the message names bt_reset; lb_alarm_time and the rest are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
