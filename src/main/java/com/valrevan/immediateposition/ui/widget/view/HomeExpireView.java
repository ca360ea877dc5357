/*
 * Shows one device's service status on the home screen: its name, a day count to or past the
 * service date, and, for activated devices, a dealer line with a tappable phone number fetched
 * from the server. Child views are bound in onFinishInflate, so the view must be inflated from a
 * layout before setDevice is called. setDevice fills the top row and starts the asynchronous
 * dealer lookup. That lookup's callback fills the bottom row and enables the phone tap. onClick
 * routes the two tap targets, and onLayout reports the current height to an optional listener.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.user.UserInformation;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeExpireView extends LinearLayout implements View.OnClickListener{
    private TextView expireName, expireTime, expireDetail, expireInfo, phoneNameText;
    private TextView phoneText;
    private ImageView expireArrow;
    private LinearLayout bottomLayout;
    private View divider;

    /**
     * Last value passed to setDevice, kept for the detail tap; may be null.
     */
    private Device device;
    /**
     * Dealer phone from the last successful lookup; it stays null until one arrives, so the dial
     * tap does nothing before then.
     */
    private String phone;
    private OnHeightChangedListener layoutListener;

    public HomeExpireView(Context context) {
        super(context);
    }

    public HomeExpireView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeExpireView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 查询代理商信息
     *
     * @param parentId 代理商id
     */
    private void loadParentInfo(String parentId) {
        // An empty dealer id skips the request, leaving the bottom row's text and phone from any
        // earlier device in place.
        if (StringTextUtils.isEmpty(parentId))
            return;
        ApiClient.getApiService().getParentInfo(parentId).enqueue(new Callback<UResponse<UserInformation>>() {
            @Override
            public void onResponse(Call<UResponse<UserInformation>> call, Response<UResponse<UserInformation>> response) {
                UResponse<UserInformation> body = response.body();
                if (body != null && body.isOk()) {
                    UserInformation userInformation = body.getData();
                    if (userInformation != null) {
                        String entName = userInformation.entName;
                        // Without a company name a generic text is shown; otherwise the name is
                        // inserted into a formatted string.
                        if (StringTextUtils.isEmpty(entName))
                            expireInfo.setText(R.string.device_has_expire);
                        else
                            expireInfo.setText(getContext().getString(R.string.user_device_has_expire1, entName));
                        phone = userInformation.phone;
                        phoneText.setText(phone);
                        // The phone tap listener is attached only once a number has arrived; a
                        // failed or non-OK response leaves it unattached.
                        phoneText.setOnClickListener(HomeExpireView.this);
                    }
                }
            }

            // Network failures are dropped silently, so the bottom row keeps whatever it showed
            // before.
            @Override
            public void onFailure(Call<UResponse<UserInformation>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.fl_expire == viewId) {
            if (device != null)
                MoreDeviceInfoActivity.Companion.startActivity(getContext(), device.carId);
        } else if (R.id.tv_expire_phone == viewId) {
            if (!StringTextUtils.isEmpty(phone)) {
                // Opens the dialer with the number prefilled rather than calling directly; the
                // new-task flag lets the start work from the view's context, which need not be an
                // Activity.
                Router.build(Uri.parse("tel:" + phone))
                        .setAction(Intent.ACTION_DIAL)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .go(getContext());
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        expireName = findViewById(R.id.expire_name);
        expireTime = findViewById(R.id.expire_time);
        expireDetail = findViewById(R.id.expire_detail);
        expireArrow = findViewById(R.id.expire_arrow);
        expireInfo = findViewById(R.id.tv_expire_info);
        phoneText = findViewById(R.id.tv_expire_phone);
        phoneNameText = findViewById(R.id.tv_expire_phone_name);
        bottomLayout = findViewById(R.id.expire_bottom);
        divider = findViewById(R.id.expire_div);
        // The whole container is one tap target leading to the device detail screen; the phone row
        // gets its listener later, in loadParentInfo.
        findViewById(R.id.fl_expire).setOnClickListener(this);
        // Simplified Chinese shows the text detail hint and every other language shows the arrow
        // icon instead, so exactly one of the two is visible.
        if (LanguageUtils.isSimplifiedChinese()) {
            expireDetail.setVisibility(VISIBLE);
            expireArrow.setVisibility(GONE);
        } else {
            expireArrow.setVisibility(VISIBLE);
            expireDetail.setVisibility(GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutListener != null) {
            // Fires on every layout pass, even when changed is false, so listeners may receive the
            // same height repeatedly.
            layoutListener.onHeightChanged(getHeight());
        }
    }

    public void setOnLayoutChange(OnHeightChangedListener listener) {
        this.layoutListener = listener;
    }

    public void setDevice(Device car) {
        this.device = car;
        // A null device is stored, so the detail tap does nothing, but the shown texts are left
        // from the previous device.
        if (car == null)
            return;
        expireName.setText(car.machineName);
        // A null status means not activated: grey label, and the dealer row and divider are hidden
        // with no lookup made.
        if (car.carStatus == null) {
            expireTime.setText(R.string.inactivated);
            expireTime.setBackgroundResource(R.drawable.bg_expire_time1);
            expireTime.setTextColor(getResources().getColor(R.color.color_666666));
            bottomLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
        } else {
            bottomLayout.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            loadParentInfo(car.entId);

            phoneNameText.setText(String.format("%s:", getContext().getString(R.string.dealer_string_phone)));
            try {
                // The span is the service date minus now, divided by one day in milliseconds, so
                // its sign says which side of the date we are on. For example, a date three days
                // ahead gives 3 and the upcoming format; two days past gives -2 and the expired
                // format filled with 2.
                long time = TimeUtils.getTimeSpanByNow(device.getServiceTime(),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 24 * 60 * 60 * 1000);

                if (time < 0) {
                    expireTime.setText(String.format(
                            getContext().getString(R.string.expired_reminder_content1), Math.abs(time)));
                } else if (time == 0) {
                    expireTime.setText(getContext().getString(R.string.due_today));
                } else {
                    expireTime.setText(String.format(getContext()
                            .getString(R.string.quick_expiration_reminder_content), time));
                }

                // Expired, due-today and upcoming states all share the red style; it is skipped if
                // anything above throws.
                expireTime.setBackgroundResource(R.drawable.bg_expire_time);
                expireTime.setTextColor(getResources().getColor(R.color.color_FF2125));
            } catch (Exception e) {
                // Any failure in parsing or formatting is only logged; the time label then keeps
                // its previous text and style.
                LogUtils.e(e.getMessage());
            }
        }
    }

    public interface OnHeightChangedListener {
        void onHeightChanged(int height);
    }
}
