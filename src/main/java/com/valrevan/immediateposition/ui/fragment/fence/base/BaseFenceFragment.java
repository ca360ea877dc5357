package com.valrevan.immediateposition.ui.fragment.fence.base;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.fence.AddFence;
import com.valrevan.immediateposition.data.entity.fence.CreateFence;
import com.valrevan.immediateposition.data.entity.fence.UpdateFence;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.map.callback.MapClickCallback;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the fence editor screens that a fence activity switches between (circle, polygon, area).
 * On top of FenceSettingFragment it saves a whole fence in one request, in the AddFence/UpdateFence
 * form these screens fill, and gives the host activity a back hook.
 */
public abstract class BaseFenceFragment extends FenceSettingFragment implements MapClickCallback {

    public interface PermissionDeniedCallback {
        void onDenied(List<String> denied, List<String> requested);
    }

    /**
     * Runs onGranted once every permission is granted; otherwise hands on the denied ones and the
     * requested list.
     */
    protected void checkPermissions(Runnable onGranted, PermissionDeniedCallback onDenied, String... permissions) {
        List<String> requested = Arrays.asList(permissions);
        requestPermissions2(granted -> {
            onGranted.run();
            return Unit.INSTANCE;
        }, denied -> {
            onDenied.onDenied(denied, requested);
            return Unit.INSTANCE;
        }, permissions);
    }

    /**
     * Map taps; screens that draw by tapping override this.
     */
    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Back key of the host activity. By default the activity closes.
     */
    public void onBackAction() {
        finishActivity();
    }

    /**
     * type: 0 circle, 1 polygon, 2 area. fleetFence goes out as fenceType 1 (0 when off).
     * On success the listener gets the type and the new car fence id.
     */
    protected void createFence(int type, int radius, String points, String name, boolean inSwitch, boolean outSwitch,
                               boolean fleetFence, boolean pushSub, String adcode, String areaName, Integer oilPower,
                               FenceSaveListener listener) {
        showLoading();
        AddFence fence = new AddFence(type, radius, points, name, inSwitch, outSwitch, MapTypeResolver.resolveMapType(),
                fleetFence ? 1 : 0, pushSub, adcode, areaName, oilPower, null, null, null, null);
        Call<UResponse<CreateFence>> call = DeviceAppUtils.isCompanyUser()
                ? ApiClient.getApiService().addSettingFenceByUserCar(fence)
                : ApiClient.getApiService().addSettingFenceByUser(fence);
        call.enqueue(new Callback<UResponse<CreateFence>>() {
            @Override
            public void onResponse(Call<UResponse<CreateFence>> call, Response<UResponse<CreateFence>> response) {
                hideLoading();
                if (DeviceAppUtils.hasResponseData(response)) {
                    listener.onSaved(type, response.body().getData().getCarFenceId());
                } else {
                    DeviceAppUtils.showErrorToast(response);
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(Call<UResponse<CreateFence>> call, Throwable t) {
                hideLoading();
                showToast(StringUtils.getString(R.string.fail));
                listener.onFail();
            }
        });
    }

    /**
     * Same fields as createFence for an existing fence. The update reply has no id, so the
     * listener gets 0 as the fence id.
     */
    protected void updateFence(String carFenceId, int type, int radius, String points, String name, boolean inSwitch,
                               boolean outSwitch, boolean fleetFence, boolean pushSub, Integer oilPower,
                               FenceSaveListener listener) {
        showLoading();
        UpdateFence fence = new UpdateFence(carFenceId, type, radius, points, name, inSwitch, outSwitch,
                MapTypeResolver.resolveMapType(), fleetFence ? 1 : 0, pushSub, null, null, oilPower, null, null, null, null);
        Call<UResponse<String>> call = DeviceAppUtils.isCompanyUser()
                ? ApiClient.getApiService().updateSettingFenceByUserCar(fence)
                : ApiClient.getApiService().updateSettingFenceByUser(fence);
        call.enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    listener.onSaved(type, 0);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                showToast(StringUtils.getString(R.string.fail));
                listener.onFail();
            }
        });
    }
}
