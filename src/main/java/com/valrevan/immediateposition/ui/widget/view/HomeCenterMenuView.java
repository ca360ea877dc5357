/*
 * Switches a home-screen menu container between two child layouts, an old-style menu and a
 * new-style one, which onFinishInflate looks up. setDeviceMenu uses those lookups, so it must run
 * after inflation finishes. In old mode it shows the old menu, picks an icon from the device,
 * clears backgrounds and hides the two car switch arrows. In new mode it only swaps which menu is
 * visible.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.Device;

/***
 * 首页新旧两套菜单的View
 */
public class HomeCenterMenuView extends RelativeLayout {
    private RelativeLayout oldMenu;
    private ImageView menuIcon;
    private ImageView carSwitchUp;
    private ImageView carSwitchDown;
    private ConstraintLayout newMenu;
    private ImageView monitorLeft;
    private ImageView monitorRight;


    public HomeCenterMenuView(Context context) {
        super(context);
    }

    public HomeCenterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCenterMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置选中设备的功能菜单
     *
     * @param isOld  是否是旧版功能
     * @param device 当前选中的设备
     */
    public void setDeviceMenu(boolean isOld, Device device) {
        if (isOld) {
            oldMenu.setVisibility(VISIBLE);
            newMenu.setVisibility(GONE);
            setVisibility(VISIBLE);
            // The device must be non-null in old mode; machineTypeAscription 1 picks single_pet
            // and any other value picks single_car.
            if (device.machineTypeAscription == 1) {
                menuIcon.setImageResource(R.drawable.single_pet);
            } else {
                menuIcon.setImageResource(R.drawable.single_car);
            }
            oldMenu.setBackground(null);
            setBackground(null);
            carSwitchUp.setVisibility(GONE);
            carSwitchDown.setVisibility(GONE);
        } else {
            oldMenu.setVisibility(GONE);
            // New mode leaves this view's own visibility and background unchanged.
            newMenu.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        oldMenu = findViewById(R.id.rl_old_menu);
        menuIcon = findViewById(R.id.view_menu);
        carSwitchUp = findViewById(R.id.view_car_switch_up);
        carSwitchDown = findViewById(R.id.view_car_switch_down);
        newMenu = findViewById(R.id.cl_new_menu);
        monitorLeft = findViewById(R.id.iv_monitor_left);
        monitorRight = findViewById(R.id.iv_monitor_right);
    }

}
