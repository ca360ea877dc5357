/*
 * Full-screen dialog with its content at the bottom, offering share channels and a share duration.
 * A channel tap either hands the channel name and chosen hours to a ShareChannelListener or, when
 * none is set, asks the server via addShare for a share code for the current device. createShare
 * then passes that code to dispatchShare for Line, WhatsApp or the clipboard. The spinner keeps
 * hours in step with hourOptions by position. setShareTimeVisible must be called before the view
 * is created, and setDevice and setListener before the user taps, because each value is read only
 * at those points.
 */
package com.valrevan.immediateposition.ui.dialogfragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.ShareType;
import com.valrevan.immediateposition.databinding.SharePopNewBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.monitor.NormalSpinerAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实时定位分享
 */
public class ShareDialogFragment extends DialogFragment implements View.OnClickListener {

    private SharePopNewBinding binding;

    /**
     * Read once in initView to show or hide the duration row, so setting it later does not change
     * a view that already exists.
     */
    private boolean showShareTime = true;

    /**
     * Hour counts that run parallel to the spinner labels built in initView. One spinner position
     * indexes both lists.
     */
    private final List<Integer> hourOptions = new ArrayList<>();
    //默认12个小时
    private int hours = 12;

    /**
     * Supplies the car id and name for the share. With none set, a share request closes the dialog
     * instead.
     */
    private Device device;

    /**
     * When set, taps skip the server request and hand the channel to this listener instead.
     */
    private ShareChannelListener listener = null;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart, after the dialog's window is in use, so the window fills the
                // screen instead of taking the default dialog size.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(Gravity.BOTTOM);
            }
        }
        binding = SharePopNewBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * 创建分享
     *
     * @param channel channel
     */
    private void createShare(String channel, int selectHours) {
        if (device == null) {
            dismiss();
            return;
        }
        ShareType type = new ShareType();
        type.carId = device.carId;
        type.name = device.machineName;
        // The request carries the system language, the UTC offset in seconds as text, the hours as
        // text and the current map type. For example, 24 hours is sent as "24".
        type.lang = LanguageUtils.getSystemLanguageCode();
        type.timeZone = String.valueOf(DateUtils.getTimeZoneOffsetSeconds());
        type.hours = String.valueOf(selectHours);
        type.mapType = MapTypeResolver.resolveMapType();
        ApiClient.getApiService().addShare(type).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                // Only a response with data yields the share code in body().data. Any other
                // response shows the server error as a toast, and a network failure in onFailure
                // shows nothing.
                if (DeviceAppUtils.hasResponseData(response)) {
                    dispatchShare(channel, selectHours, response.body().data);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {

            }
        });
    }

    /**
     * 分发分享
     *
     * @param channel channel
     */
    private void dispatchShare(String channel, int selectHours, String shareCode) {
        String url;
        // Only lineLy2, copyLy2 and whatsapp are handled. Any other channel name, including weixin
        // and qq from onClick, matches no case and does nothing after the share is created.
        switch (channel) {
            case "lineLy2":
                try {
                    url = getString(R.string.share_myapp) + getString(R.string.share_summary) + " " + shareCode;
                    String encodedUrl = URLEncoder.encode(url, "UTF-8");
                    Uri uri = Uri.parse("line://msg/text/" + encodedUrl);
                    Intent lineIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(lineIntent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.app_not_found);
                    LogUtils.e(e.getMessage());
                }
                break;
            case "copyLy2":
                StringFormatUtils.copyToClipboard(ActivityUtils.getTopActivity(), shareCode);
                EventTracker.INSTANCE.trackClick("share_realtimelocation_copy_tap");
                break;
            case "whatsapp":
                try {
                    Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
                    // Limiting the intent to the WhatsApp package makes startActivity fail when
                    // that app is absent, and the catch turns the failure into a toast. The click
                    // is tracked either way.
                    whatsAppIntent.setPackage("com.whatsapp");
                    whatsAppIntent.setType("text/plain");
                    String message = device.machineName + " " + shareCode;
                    whatsAppIntent.putExtra(Intent.EXTRA_TEXT, message);
                    startActivity(whatsAppIntent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.app_not_found);
                    LogUtils.e(e.getMessage());
                }
                EventTracker.INSTANCE.trackClick("share_realtimelocation_whatsapp_tap");
                break;
        }
    }

    private void initView() {
        binding.llWeiXin.setOnClickListener(this);
        binding.llQq.setOnClickListener(this);
        binding.llWhatsApp.setOnClickListener(this);
        binding.llLine.setOnClickListener(this);
        binding.llCopy.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        if (DeviceAppUtils.isFeatureEnabled()) {
            binding.llWeiXin.setVisibility(View.GONE);
            binding.llQq.setVisibility(View.GONE);
        } else {
            binding.llWhatsApp.setVisibility(View.GONE);
            binding.llLine.setVisibility(View.GONE);
        }
        binding.llShareTime.setVisibility(showShareTime ? View.VISIBLE : View.GONE);

        // Parallel to hourLabels: index 3 is 24 hours shown as 1 day, index 5 is 168 hours shown
        // as 1 week, and index 6 is 720 hours shown as 1 month.
        hourOptions.add(3);
        hourOptions.add(6);
        hourOptions.add(12);
        hourOptions.add(24);
        hourOptions.add(72);
        hourOptions.add(168);
        hourOptions.add(720);

        List<String> hourLabels = new ArrayList<>();
        hourLabels.add("3" + getString(R.string.info_pop_hour));
        hourLabels.add("6" + getString(R.string.info_pop_hour));
        hourLabels.add("12" + getString(R.string.info_pop_hour));
        hourLabels.add("1" + getString(R.string.days));
        hourLabels.add("3" + getString(R.string.days));
        hourLabels.add("1" + getString(R.string.week));
        hourLabels.add("1" + getString(R.string.month));
        NormalSpinerAdapter normalSpinerAdapter = new NormalSpinerAdapter(getActivity());
        normalSpinerAdapter.setData(hourLabels, 2);
        binding.spinnerTime.setAdapter(normalSpinerAdapter);
        // Index 2 is 12 hours, which matches the default of hours, so the field and the spinner
        // agree before any selection.
        binding.spinnerTime.setSelection(2);
        binding.spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen position to hours; for example, position 4 gives 72.
                hours = hourOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setListener(ShareChannelListener listener) {
        this.listener = listener;
    }

    public interface ShareChannelListener {
        /**
         * 分享回调通道监听
         *
         * @param channel   channel
         * @param selectHours 小时数
         */
        void onClick(String channel, int selectHours);
    }

    public void setShareTimeVisible(boolean showShareTime) {
        this.showShareTime = showShareTime;
    }

    @Override
    public void onClick(View v) {
        // With a listener, weixin and qq close the dialog after handing off, while whatsapp, copy
        // and line leave it open. Without a listener, every channel goes through createShare,
        // which closes the dialog only when no device is set.
        if (R.id.ll_wei_xin == v.getId()) {
            if (listener != null) {
                listener.onClick("weixin", hours);
                dismiss();
            } else {
                createShare("weixin", hours);
            }
        } else if (R.id.ll_qq == v.getId()) {
            if (listener != null) {
                listener.onClick("qq", hours);
                dismiss();
            } else {
                createShare("qq", hours);
            }
        } else if (R.id.ll_whats_app == v.getId()) {
            if (listener != null) {
                listener.onClick("whatsapp", hours);
            } else {
                createShare("whatsapp", hours);
            }
        } else if (R.id.ll_copy == v.getId()) {
            if (listener != null) {
                listener.onClick("copyLy2", hours);
            } else {
                createShare("copyLy2", hours);
            }
        } else if (R.id.ll_line == v.getId()) {
            if (listener != null) {
                listener.onClick("lineLy2", hours);
            } else {
                createShare("lineLy2", hours);
            }
        } else if (R.id.tv_cancel == v.getId()) {
            dismiss();
        }
    }
}
