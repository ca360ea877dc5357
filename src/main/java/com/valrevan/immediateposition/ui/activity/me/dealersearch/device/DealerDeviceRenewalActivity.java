/*
 * Lets a dealer renew the platform service of one device. The device comes from the
 * "dealer_device" intent extra, and the screen shows its name, IMEI and current expiry along with
 * a preview of the new expiry for the chosen card type. onCreate fills the fields and initData
 * selects the default one-year card. onViewClicked switches between the two card types through a
 * bottom popup, keeping selectedType, renewalType and the preview in step. The header action runs
 * checkAndRenew and then submitRenewal, whose callback reads the server's lists to decide whether
 * this car was renewed.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.RenewalResponseBean;
import com.valrevan.immediateposition.data.entity.dealer.RenewalSuccessCar;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.RenewalPointTypeChosePop;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经销商-设备续费
 */
@Route(value = {"DealerDeviceRenewalActivity"})
public class DealerDeviceRenewalActivity extends MySwipBaseBackActivity {

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_words_number)
    TextView tv_words_number;

    @BindView(R.id.iv_tick)
    ImageView iv_tick;

    @BindView(R.id.device_cardTypeTv)
    TextView device_cardTypeTv;

    @BindView(R.id.dealer_device_markEt)
    EditText dealer_device_markEt;

    @BindView(R.id.card_typeRt)
    RelativeLayout card_typeRt;
    @BindView(R.id.dealer_device_nameTv)
    TextView dealer_device_nameTv;
    @BindView(R.id.dealer_device_imeiTv)
    TextView dealer_device_imeiTv;
    @BindView(R.id.dealer_device_imeiLv)
    LinearLayout dealer_device_imeiLv;
    @BindView(R.id.dealer_device_platform_expiresTv)
    TextView dealer_device_platform_expiresTv;
    @BindView(R.id.device_platform_expires_renewalTv)
    TextView device_platform_expires_renewalTv;

    //当前续费的选中项
    private int selectedType = 0;
    //当前续费的类型
    private int renewalType = 3;

    // String form of the device's car id, set from the intent extra; it is sent to batchRenewal
    // and matched by equals against each returned renewed car.
    private String carId;
    // Parcelable device from the intent; its IMEI is compared with the life-card list in the
    // renewal response.
    private DealerSearchDevice device;
    // Labels from R.array.dealer_card_type; index 0 and index 1 match the popup's two choices.
    private String[] cardTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_device_renewal);
        setImmersionAndStatusBarFont();
        ButterKnife.bind(this);
        tv_right.setText(R.string.refund_way_payment);
        //是否显示充值
        if (LanguageUtils.isChineseRegionSelected()) {
            tv_right.setVisibility(View.VISIBLE);
            iv_tick.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.GONE);
            iv_tick.setVisibility(View.VISIBLE);
        }
        tv_right.setOnClickListener(v -> checkAndRenew());
        iv_tick.setOnClickListener(v -> checkAndRenew());
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("dealer_device") != null) {
                device = intent.getParcelableExtra("dealer_device");
                dealer_device_nameTv.setText(device.machineName);
                dealer_device_imeiTv.setText(device.imei);
                // The UTC expiry is shown as local text, and initData and the popup later parse
                // this same text back to millis, so its format must be one DateUtils.parseMillis
                // accepts.
                dealer_device_platform_expiresTv.setText(DateUtils.convertUtcToLocal(device.getServiceTime()));
                // Concatenating with an empty string turns a car id such as 1024 into "1024", the
                // form compared with getCarId in the response.
                carId = device.carId + "";
            }
        }
        // Must run after the fields above are filled, because it parses the expiry text just set
        // to compute the one-year preview.
        initData();
        dealer_device_markEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Shows the current length over 150, e.g. 12 characters give "12/150"; the
                    // counter only displays the count.
                    tv_words_number.setText(s.length() + "/150");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(value = {R.id.card_typeRt, R.id.dealer_device_imeiLv})
    public void onViewClicked(View v) {
        // Drops the click when ClickGuard.isRapidClick returns true, in addition to the debouncing
        // listener attached by the view binding.
        if (ClickGuard.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.card_typeRt:
                RenewalPointTypeChosePop renewalTypeChosePop = new RenewalPointTypeChosePop(this, getString(R.string.text_payment_type), selectedType);
                renewalTypeChosePop.setChoseListener(index -> {
                    // Choice 0 selects the one-year card with renewalType 3, and choice 1 selects
                    // renewalType 4 and shows the permanent label instead of a date; any other
                    // index changes nothing.
                    if (index == 0) {
                        selectedType = 0;
                        renewalType = 3;
                        if (cardTypes != null) {
                            device_cardTypeTv.setText(cardTypes[0]);
                        }
                        //一年
                        long time1 = DateUtils.parseMillis(dealer_device_platform_expiresTv.getText().toString());
                        // 31,536,000,000 ms is 365 × 24 × 3600 × 1000, one 365-day year added to
                        // the displayed current expiry rather than to the previous preview, so
                        // switching back and forth never stacks years.
                        device_platform_expires_renewalTv.setText(DateUtils.formatMillisToMinute(time1 + 31536000000L));
                    } else if (index == 1) {
                        selectedType = 1;
                        renewalType = 4;
                        if (cardTypes != null) {
                            device_cardTypeTv.setText(cardTypes[1]);
                        }
                        device_platform_expires_renewalTv.setText(R.string.text_permanent);
                    }
                });
                renewalTypeChosePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;

            case R.id.dealer_device_imeiLv:
                // Tapping the IMEI row copies the shown IMEI text to the clipboard.
                StringFormatUtils.copyToClipboard(this, dealer_device_imeiTv.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        //默认一年充值卡
        cardTypes = getResources().getStringArray(R.array.dealer_card_type);
        // Matches selectedType 0 and renewalType 3 from the field initializers, so the screen
        // opens on the one-year card.
        device_cardTypeTv.setText(cardTypes[0]);
        long time1 = DateUtils.parseMillis(dealer_device_platform_expiresTv.getText().toString());
        device_platform_expires_renewalTv.setText(DateUtils.formatMillisToMinute(time1 + 31536000000L));
    }

    /**
     * 校验
     */
    private void checkAndRenew() {
        // Submission is blocked only when the card label is empty, in which case card_select_error
        // is shown instead.
        if (device_cardTypeTv.getText().toString().length() <= 0) {
            Toast.makeText(this, getString(R.string.card_select_error), Toast.LENGTH_LONG).show();
        } else {
            submitRenewal();
        }
    }

    /**
     * 续费提交
     */
    private void submitRenewal() {
        showProgress();
        // Sends the car id with the renewalType of the current choice; the progress shown above is
        // hidden first in both callbacks, before any toast.
        ApiClient.getApiService().batchRenewal(carId,
                renewalType).enqueue(new Callback<UResponse<RenewalResponseBean>>() {
            @Override
            public void onFailure(Call<UResponse<RenewalResponseBean>> call, Throwable t) {
                hideProgress();
                // Retrofit calls onFailure for network or conversion errors, and this path shows
                // update_fail, a different message from the renewal_failed case below.
                Toast.makeText(DealerDeviceRenewalActivity.this, getString(R.string.update_fail), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<UResponse<RenewalResponseBean>> call, Response<UResponse<RenewalResponseBean>> response) {
                hideProgress();
                // set when the device's IMEI is already listed among the lifetime cards
                boolean repeatInARow = false;
                // status becomes 1 only when a returned renewed car has exactly this carId, and
                // the loop stops at the first match.
                int status = 0;
                // A missing response, body or data leaves status 0 and repeatInARow false, which
                // ends in the renewal_failed toast.
                if (response != null && response.body() != null && response.body().data != null) {
                    RenewalResponseBean responseBean = response.body().data;
                    ArrayList<RenewalSuccessCar> renewSucCars = responseBean.getRenewSucCars();
                    if (renewSucCars != null && renewSucCars.size() != 0) {
                        for (RenewalSuccessCar car : renewSucCars) {
                            if (car.getCarId().equals(carId)) {
                                status = 1;
                                break;
                            }
                        }
                    }
                    // The life-card list is searched only when this car was not found among the
                    // renewed cars.
                    if (status == 0) {
                        ArrayList<String> lifeCard = responseBean.getLifeCard();
                        if (lifeCard != null && lifeCard.size() != 0) {
                            for (String card : lifeCard) {
                                if (device.imei.equals(card)) {
                                    repeatInARow = true;
                                }
                            }
                        }
                    }
                }
                // Renewed wins over repeated, and anything else is a failure; only on success does
                // the screen close through onBackPressed.
                if (status == 1) {
                    Toast.makeText(DealerDeviceRenewalActivity.this, getString(R.string.renewal_success), Toast.LENGTH_LONG).show();
                    DealerDeviceRenewalActivity.this.onBackPressed();
                } else if (repeatInARow) {
                    Toast.makeText(DealerDeviceRenewalActivity.this, getString(R.string.repeated_contract), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DealerDeviceRenewalActivity.this, getString(R.string.renewal_failed), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
