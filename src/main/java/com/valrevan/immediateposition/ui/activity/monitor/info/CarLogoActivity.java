/*
 * Lets the user pick one logo for a device and save it. All logo taps go through one click
 * handler, which keeps the single selected view and its carType code. Confirm sends that code with
 * the carId extra to the device update call, and the screen closes on success. Back closes without
 * saving.
 */
package com.valrevan.immediateposition.ui.activity.monitor.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Car logo picker opened from the device info screens with the "carId" extra. A tapped logo is
 * marked selected; confirm saves its carType code (the codes the info screens map back to logos).
 */
public class CarLogoActivity extends MySwipBaseBackActivity {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.logo_myself)
    ImageView logo_myself;
    @BindView(R.id.logo_car)
    ImageView logo_car;
    @BindView(R.id.logo_taxi)
    ImageView logo_taxi;
    @BindView(R.id.logo_motor)
    ImageView logo_motor;
    @BindView(R.id.logo_mixer)
    ImageView logo_mixer;
    @BindView(R.id.logo_tractor)
    ImageView logo_tractor;
    @BindView(R.id.logo_bus)
    ImageView logo_bus;
    @BindView(R.id.logo_ship)
    ImageView logo_ship;
    @BindView(R.id.logo_train)
    ImageView logo_train;
    @BindView(R.id.logo_van)
    ImageView logo_van;
    @BindView(R.id.logo_wagon)
    ImageView logo_wagon;
    @BindView(R.id.logo_person)
    ImageView logo_person;
    @BindView(R.id.logo_police)
    ImageView logo_police;
    @BindView(R.id.logo_loader)
    ImageView logo_loader;
    @BindView(R.id.logo_excavator)
    ImageView logo_excavator;

    private String carId;
    private View selectedView;
    /**
     * -1 means no logo has been chosen yet, and confirm does nothing until a logo is tapped.
     */
    private int selectedType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_logo);
        ButterKnife.bind(this);
        titleTv.setText(R.string.logo);
        // This is null when the extra is absent, and it is sent as it is.
        carId = getIntent().getStringExtra("carId");
    }

    @OnClick({R.id.tv_confirm, R.id.backIv, R.id.logo_myself, R.id.logo_car, R.id.logo_taxi, R.id.logo_motor,
            R.id.logo_mixer, R.id.logo_tractor, R.id.logo_bus, R.id.logo_ship, R.id.logo_train, R.id.logo_van,
            R.id.logo_wagon, R.id.logo_person, R.id.logo_police, R.id.logo_loader, R.id.logo_excavator})
    public void onViewClicked(View view) {
        // Taps that ClickGuard reports as rapid are ignored entirely, including back and confirm.
        if (ClickGuard.isRapidClick()) return;
        int id = view.getId();
        if (id == R.id.backIv) {
            finish();
        } else if (id == R.id.tv_confirm) {
            if (selectedType != -1) saveLogo();
        } else {
            // Only one logo is marked at a time: the previous one is unselected before the tapped
            // one takes the mark, and the code is replaced. For example, tapping taxi and then bus
            // leaves bus selected with selectedType 7.
            if (selectedView != null) selectedView.setSelected(false);
            selectedView = view;
            view.setSelected(true);
            selectedType = typeOf(id);
        }
    }

    /** carType code of each logo, as InfoActivity.showCar maps them. */
    private static int typeOf(int id) {
        // Each logo id maps to a fixed code. Among the click targets, only logo_car is not listed,
        // so it falls through to 3. Tapping taxi gives 9.
        if (id == R.id.logo_myself) return 1;
        if (id == R.id.logo_person) return 2;
        if (id == R.id.logo_motor) return 4;
        if (id == R.id.logo_van) return 5;
        if (id == R.id.logo_wagon) return 6;
        if (id == R.id.logo_bus) return 7;
        if (id == R.id.logo_mixer) return 8;
        if (id == R.id.logo_taxi) return 9;
        if (id == R.id.logo_police) return 10;
        if (id == R.id.logo_tractor) return 11;
        if (id == R.id.logo_ship) return 12;
        if (id == R.id.logo_train) return 13;
        if (id == R.id.logo_loader) return 14;
        if (id == R.id.logo_excavator) return 15;
        return 3;
    }

    private void saveLogo() {
        showProgress();
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.setCarType(selectedType);
        // Sends the carId with the chosen code. A reply counts as saved only when it has a body
        // that reports isOk.
        ApiClient.getApiService().upDateDealerDevice(params).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                // A missing response, a missing body or a body that is not OK all show the same
                // failure tip. The screen stays open, so another logo can be tried.
                if (response == null || response.body() == null || !response.body().isOk()) {
                    showErrorTip(getString(R.string.fail));
                } else {
                    showSuccessTip(getString(R.string.input_success));
                    // The success tip shows first, then the picker closes.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                // A network failure also hides progress and shows the same failure tip.
                hideProgress();
                showErrorTip(getString(R.string.fail));
            }
        });
    }
}
