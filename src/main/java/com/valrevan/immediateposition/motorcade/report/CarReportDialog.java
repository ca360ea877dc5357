/*
 * Shows a centred menu of report choices for one vehicle and opens the matching statistics screen
 * for it. onCreate inflates the layout, sizes the window and then calls setupItems. setupItems
 * connects every row and the cancel text to this dialog's onClick, and hides each report row when
 * PermissionCache lacks its menu item. onClick maps the tapped view id to a report activity. It
 * passes the car's id as "carId" and its machine name as "title", starts that activity and
 * dismisses the dialog.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.databinding.DialogReportCarBinding;

/**
 * @Description: 车辆报表弹出框
 */
public class CarReportDialog extends Dialog implements View.OnClickListener {

    /**
     * The vehicle whose id and machine name are handed to whichever report screen is chosen; it is
     * set once in the constructor and only read in onClick.
     */
    private DeviceCar car;
    private DialogReportCarBinding binding;

    public CarReportDialog(@NonNull Context context, DeviceCar car) {
        super(context);
        this.car = car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here and not in the constructor, so setupItems and onClick depend
        // on onCreate having run first.
        binding = DialogReportCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window is centred, with a transparent background so only the layout's own shape
        // shows. lp.width is then derived from ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(84.0F).
        Window win = this.getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the window
            // first spans the full width and takes its content's height.
            win.setLayout(-1, -2);
            WindowManager.LayoutParams lp = win.getAttributes();
            int width = ScreenUtils.getScreenWidth();
            int horizontalMargin = SizeUtils.dp2px(84.0F);
            // Example: on a 1080 px wide screen with a density of 3, dp2px(84) is 252 px, which
            // gives a width of 828 px, or 126 px of margin on each side.
            lp.width = width - horizontalMargin;
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setupItems();
    }

    private void setupItems() {
        binding.rlStatus.setOnClickListener(this);
        binding.rlLocate.setOnClickListener(this);
        binding.rlSpeed.setOnClickListener(this);
        binding.rlFence.setOnClickListener(this);
        binding.rlTravel.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);

        // Each check toggles a row together with the divider line numbered after it, so a hidden
        // report leaves no stray separator. The five checks are independent, and any combination
        // of rows may be shown.
        if (PermissionCache.hasMenuItem("2033")) {
            binding.rlStatus.setVisibility(View.VISIBLE);
            binding.line1.setVisibility(View.VISIBLE);
        } else {
            binding.rlStatus.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
        }

        if (PermissionCache.hasMenuItem("2034")) {
            binding.rlLocate.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.VISIBLE);
        } else {
            binding.rlLocate.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        }

        if (PermissionCache.hasMenuItem("2035")) {
            binding.rlSpeed.setVisibility(View.VISIBLE);
            binding.line3.setVisibility(View.VISIBLE);
        } else {
            binding.rlSpeed.setVisibility(View.GONE);
            binding.line3.setVisibility(View.GONE);
        }

        if (PermissionCache.hasMenuItem("2036")) {
            binding.rlFence.setVisibility(View.VISIBLE);
            binding.line4.setVisibility(View.VISIBLE);
        } else {
            binding.rlFence.setVisibility(View.GONE);
            binding.line4.setVisibility(View.GONE);
        }

        if (PermissionCache.hasMenuItem("2037")) {
            binding.rlTravel.setVisibility(View.VISIBLE);
            binding.line5.setVisibility(View.VISIBLE);
        } else {
            binding.rlTravel.setVisibility(View.GONE);
            binding.line5.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            // Cancel only closes the dialog and opens no screen.
            dismiss();
        } else if (R.id.rl_status == id) {
            // Every report branch builds its Intent the same way, with the extras "carId" and
            // "title" that the report activities read back in their init methods.
            Intent intent = new Intent(getContext(), CarStatusStatisticsActivity.class);
            intent.putExtra("carId", car.getCarId());
            intent.putExtra("title", car.getMachineName());
            getContext().startActivity(intent);
            dismiss();
        } else if (R.id.rl_locate == id) {
            Intent intent = new Intent(getContext(), CarHistoryPositionActivity.class);
            intent.putExtra("carId", car.getCarId());
            intent.putExtra("title", car.getMachineName());
            getContext().startActivity(intent);
            dismiss();
        } else if (R.id.rl_speed == id) {
            Intent intent = new Intent(getContext(), CarSpeedStatisticsActivity.class);
            intent.putExtra("carId", car.getCarId());
            intent.putExtra("title", car.getMachineName());
            getContext().startActivity(intent);
            dismiss();
        } else if (R.id.rl_fence == id) {
            Intent intent = new Intent(getContext(), CarFenceStatisticsActivity.class);
            intent.putExtra("carId", car.getCarId());
            intent.putExtra("title", car.getMachineName());
            getContext().startActivity(intent);
            dismiss();
        } else if (R.id.rl_travel == id) {
            Intent intent = new Intent(getContext(), CarTravelStatisticsActivity.class);
            intent.putExtra("carId", car.getCarId());
            intent.putExtra("title", car.getMachineName());
            getContext().startActivity(intent);
            dismiss();
        }
    }
}
