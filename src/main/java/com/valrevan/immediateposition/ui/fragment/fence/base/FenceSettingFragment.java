/*
 * Provides the shared base for map screens that create, edit and delete vehicle geofences (circle
 * or polygon), on top of MonitorMapFragment. Subclasses call bindViews and bindSpeedInput to
 * attach their views, then call addFence or updateFence, which check the in/out choice and the
 * speed-limit text before sending a request. The request goes to a company-user endpoint or a
 * personal-user endpoint, chosen by DeviceAppUtils.isCompanyUser. The speed watcher keeps
 * speedLimit and speedLimitEncoded in step with the input box, and the save methods send those
 * fields. Panel collapse state controls whether the association, supplier and delete views are
 * shown.
 */
package com.valrevan.immediateposition.ui.fragment.fence.base;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.fence.AddFence;
import com.valrevan.immediateposition.data.entity.fence.CreateFence;
import com.valrevan.immediateposition.data.entity.fence.UpdateFence;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.motorcade.monitor.MonitorMapFragment;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.dialog.GeneralDialog;
import com.valrevan.immediateposition.ui.widget.pop.UserAuthConfigDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must call bindSpeedInput before addFence or updateFence, because both read
 * alarmCheckBox without a null check.
 */
public class FenceSettingFragment extends MonitorMapFragment {

    /**
     * Shape codes passed as fenceType in AddFence and UpdateFence, and reported back through
     * FenceSaveListener.onSaved.
     */
    final static int TYPE_CIRCLE = 0;
    final static int TYPE_POLYGON = 1;

    /**
     * Set by each save call before its request is queued and read again in the callback, so the
     * callback reports the value held when the response arrives.
     */
    private int fenceType;

    /**
     * While true, setSupplierVisible is ignored and setPanelCollapsed keeps the association,
     * supplier and delete views hidden.
     */
    protected boolean panelCollapsed;
    protected View polyPanelLayout;
    protected View associationLayout;
    protected View supplierLayout;
    protected View deleteButton;
    protected View deleteDivider;

    protected EditText speedInput;
    protected TextView speedLabel;
    protected CheckBox alarmCheckBox;
    // Fences shown by the subclass; emptied after a delete.
    protected final List<FenceManager> fenceItems = new ArrayList<>();

    /**
     * Filled by parseChooseOptions and read by updateActionVisibility; addFence and updateFence
     * take their own chooseIn and chooseOut parameters instead.
     */
    public boolean chooseIn = false;
    public boolean chooseOut = false;
    /**
     * Sent as "1" or "0" with each save; setSpeedAlarmEnabled is the only code that changes it.
     */
    public String speedAlarmFlag = "0";
    /**
     * Raw speed text from the input, kept by the watcher in bindSpeedInput: null when the box is
     * empty, otherwise the last text that matched the two-decimal pattern.
     */
    public String speedLimit = null;
    /**
     * Speed value actually sent to the server: speedLimit parsed and passed through
     * DeviceAppUtils.formatDistanceToKm, or null when speedLimit is null.
     */
    public String speedLimitEncoded = null;

    /**
     * carFenceId is the id returned by the add request; updateFence always passes 0.
     */
    public interface FenceSaveListener {
        void onSaved(int fenceType, int carFenceId);
        void onFail();
    }
    /**
     * Called only after the server confirms the password and the dialog has been dismissed.
     */
    public interface PasswordCheckListener {
        void onSuccess();
    }

    /**
     * Shows the same bounds that isValidSpeedLimit enforces for each unit mode.
     */
    private void updateSpeedHint(boolean isDomestic) {
        if (isDomestic) {
            speedInput.setHint("5～1000");
        } else {
            speedInput.setHint("3.11~621.37");
        }
    }

    /**
     * Empty or null means no limit and passes. Bounds are inclusive: with isKm set, 5 and 1000
     * pass and 4.99 fails. The ranges must match the hints in updateSpeedHint, which uses the same
     * flag.
     */
    protected boolean isValidSpeedLimit(String speedLimit) {
        if (TextUtils.isEmpty(speedLimit)) {
            return true;
        }
        try {
            double speed = Double.parseDouble(speedLimit);
            boolean isDomestic = PosApp.getInstance().isKm;
            if (isDomestic) {
                // Example with isKm false: 3.11 and 621.37 pass, while 3.1 and 700 fail.
                return !(speed < 5) && !(speed > 1000);
            } else {
                return !(speed < 3.11) && !(speed > 621.37);
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected int getMapViewId() {
        return R.id.mv_bmapView;
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without a request: no
     * direction chosen, alarm box checked with no speed, then speed out of range.
     */
    protected void addFence(int customFenceType, int carFenceId, String fenceName, String remark, boolean chooseOut, boolean chooseIn, boolean isPolygon, boolean alarm, String alarmTimes, String points, Integer radius, Double centerLat, Double centerLng, FenceSaveListener listener) {
        if (!chooseOut && !chooseIn) {
            showToast(getString(R.string.no_choose_out_in_tip));
            return;
        }

        // A checked alarm box with an empty speed box is rejected here, because isValidSpeedLimit
        // alone would accept the null value.
        if (speedLimit == null && alarmCheckBox.isChecked()) {
            ToastUtils.showShort(StringUtils.getString(R.string.fence_alarm_error_tip));
            return;
        }

        if (!isValidSpeedLimit(speedLimit)) {
            ToastUtils.showShort(StringUtils.getString(R.string.fence_alarm_error_tip));
            return;
        }
        // Loading is shown only after every check passes; each callback hides it again.
        showLoading();
        fenceType = TYPE_CIRCLE;
        if (isPolygon) {
            fenceType = TYPE_POLYGON;
        }
        // The car fence id is sent only when customFenceType is 0. Any other type sends null; for
        // example, type 1 with id 42 sends null.
        Integer carFence = null;
        if (customFenceType == 0) carFence = carFenceId;
        AddFence fence = new AddFence(customFenceType, carFence,
                fenceName, remark, chooseOut, chooseIn,
                MapTypeResolver.resolveMapType(), fenceType, alarm,
                alarmTimes, points, radius, speedAlarmFlag,
                speedLimitEncoded, centerLat, centerLng);
        EventTracker.INSTANCE.trackFenceSave(fence);

        // Both branches send the same AddFence body and differ only in endpoint and toast helper;
        // a success passes the server-issued carFenceId to the listener.
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().addSettingFenceByUserCar(fence)
                    .enqueue(new Callback<UResponse<CreateFence>>() {
                        @Override
                        public void onResponse(Call<UResponse<CreateFence>> call, Response<UResponse<CreateFence>> response) {
                            hideLoading();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                showToast(StringUtils.getString(R.string.fence_add_success));
                                // Reads getData() from the body, so a response that
                                // DeviceAppUtils.isResponseOk accepts is expected to carry a
                                // CreateFence.
                                listener.onSaved(fenceType, response.body().getData().getCarFenceId());
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UResponse<CreateFence>> call, Throwable t) {
                            hideLoading();
                            showToast(getString(R.string.fail));
                            listener.onFail();
                        }
                    });
        } else {
            ApiClient.getApiService().addSettingFenceByUser(fence)
                    .enqueue(new Callback<UResponse<CreateFence>>() {
                        @Override
                        public void onResponse(Call<UResponse<CreateFence>> call, Response<UResponse<CreateFence>> response) {
                            hideLoading();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                ToastUtils.showShort(StringUtils.getString(R.string.fence_add_success));
                                listener.onSaved(fenceType, response.body().getData().getCarFenceId());
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UResponse<CreateFence>> call, Throwable t) {
                            hideLoading();
                            ToastUtils.showShort(StringUtils.getString(R.string.fail));
                            listener.onFail();
                        }
                    });
        }
    }

    /**
     * Collapsing hides the supplier view, but expanding does not show it again; setSupplierVisible
     * must be called afterward for that.
     */
    protected void setPanelCollapsed(boolean collapsed) {
        this.panelCollapsed = collapsed;
        if (associationLayout != null) {
            associationLayout.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        }
        if (collapsed && supplierLayout != null) {
            supplierLayout.setVisibility(View.GONE);
        }
        updateDeleteVisibility();
    }

    /**
     * Shows each action view only when its matching flag is set, then refreshes layout so the
     * change in the panel's size takes effect.
     */
    protected void updateActionVisibility(View chooseInView, View chooseOutView) {
        if (chooseInView != null) {
            chooseInView.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        }
        if (chooseOutView != null) {
            chooseOutView.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        }
        requestLayoutRefresh(chooseInView != null ? chooseInView : chooseOutView);
    }

    // Re-lays out the panel (or the action view's parent) and its parent now and again on the next frame.
    private void requestLayoutRefresh(View anyActionView) {
        // Prefers the poly panel; if bindViews found none, it uses the direct parent of whichever
        // action view was given.
        View target = polyPanelLayout != null ? polyPanelLayout : (
                anyActionView != null && anyActionView.getParent() instanceof View ?
                        (View) anyActionView.getParent() : null
        );
        if (target == null) return;

        View parent = target.getParent() instanceof View ? (View) target.getParent() : null;
        target.requestLayout();
        target.invalidate();
        if (parent != null) {
            parent.requestLayout();
            parent.invalidate();
        }
        View fTarget = target;
        View fParent = parent;
        target.post(() -> {
            fTarget.requestLayout();
            fTarget.invalidate();
            if (fParent != null) {
                fParent.requestLayout();
                fParent.invalidate();
            }
        });
    }

    /**
     * The divider follows the button, and it is left unchanged when the layout has no delete
     * button.
     */
    private void updateDeleteVisibility() {
        if (deleteButton != null) {
            deleteButton.setVisibility(panelCollapsed ? View.GONE : View.VISIBLE);
            if (deleteDivider != null) {
                deleteDivider.setVisibility(panelCollapsed ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Any id missing from the inflated layout leaves its field null, and every method that uses
     * these fields checks for null first.
     */
    protected void bindViews(View root) {
        polyPanelLayout = root.findViewById(R.id.poly_panel_layout);
        associationLayout = root.findViewById(R.id.associationLy);
        supplierLayout = root.findViewById(R.id.supplierLv);
        deleteButton = root.findViewById(R.id.tvDelete);
        deleteDivider = root.findViewById(R.id.v_fence_delete_divider);
    }

    /**
     * On success the list is emptied and refreshFenceList is called; on any error the list is left
     * as it was.
     */
    protected void deleteFence(String fenceId) {
        showLoading();
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().delFenceCar(fenceId)
                    .enqueue(new Callback<UResponse<String>>() {
                        @Override
                        public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                            hideLoading();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                // Clearing before the refresh hook runs means an override that
                                // reloads from the server starts from an empty list.
                                fenceItems.clear();
                                refreshFenceList();
                                showSuccessTip6(StringUtils.getString(R.string.delete_success));
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UResponse<String>> call, Throwable t) {
                            hideLoading();
                            showErrorTip6(StringUtils.getString(R.string.fail));
                        }
                    });
        } else {
            ApiClient.getApiService().delFence(fenceId)
                    .enqueue(new Callback<UResponse<String>>() {
                        @Override
                        public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                            hideLoading();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                fenceItems.clear();
                                refreshFenceList();
                                showSuccessTip6(StringUtils.getString(R.string.delete_success));
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UResponse<String>> call, Throwable t) {
                            hideLoading();
                            showErrorTip6(StringUtils.getString(R.string.fail));
                        }
                    });
        }
    }

    /**
     * A fence with no linked cars gets a delete prompt naming it. Otherwise the text quotes the
     * car count, for example 3 cars, between the refuse-start and refuse-end strings.
     */
    protected void confirmDeleteFence(FenceManager fenceManager) {
        String msg = fenceManager.carNum == 0
                ? StringUtils.getString(R.string.tips_delete_fence) + fenceManager.name
                : StringUtils.getString(R.string.fence_delete_refuse_start) + fenceManager.carNum
                + StringUtils.getString(R.string.fence_delete_refuse_end);
        new GeneralDialog(getActivity()).setTips(msg)
                .setBottomListener(new GeneralDialog.ConfirmCallback() {
                    @Override public void onCancel() {}
                    @Override public void onConfirm() {
                        // Both message variants lead to the same delete call when confirmed; only
                        // the dialog text differs.
                        deleteFence(fenceManager.carFenceId);
                    }
                })
                .show();
    }

    /**
     * Called after a successful delete; the base version does nothing.
     */
    protected void refreshFenceList() {
        // subclass override
    }

    /**
     * Returns null only when the placeholder view cannot be converted into a map item.
     */
    protected MapItem createCarMarker(Device car) {
        // Without status data, a car_icon view with its image cleared is used as a placeholder
        // marker.
        if (car == null || car.carStatus == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.car_icon, null, false);
            ((ImageView) view.findViewById(R.id.iv_carSrc)).setImageResource(0);
            try {
                return MapFactory.Companion.fromView2(view);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                return null;
            }
        }
        final Status carStatus = car.carStatus;
        // Icon state: 3 = online and moving, 1 = online and stopped, 2 = offline
        if (carStatus.online == 1) {
            // Example: online 1 with speed 12 gives icon state 3, and online 1 with speed 0 gives
            // 1. Any online value other than 1 gives 2, whatever the speed.
            if (carStatus.speed > 0) {
                return CarIconUtils.createCarMarker(getContext(), car.carType,
                        3, car.machineName);
            } else {
                return CarIconUtils.createCarMarker(getContext(), car.carType,
                        1, car.machineName);
            }
        } else {
            return CarIconUtils.createCarMarker(getContext(), car.carType,
                    2, car.machineName);
        }
    }

    /**
     * Uses the car's live status first, then the last own position cached as JSON; returns null if
     * neither can be read.
     */
    protected LatLng resolvePosition(Device car) {
        if (car != null && car.carStatus != null) {
            return MapUtils2.makeLatLngFromStatus(car.carStatus);
        }
        // A missing key, an empty string or unparsable JSON all lead to null, and parse errors are
        // logged.
        String cachedPosition = SpUtils.getString("SP_MY_LAST_POSITION");
        if (cachedPosition == null || TextUtils.isEmpty(cachedPosition)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(cachedPosition, LatLng.class);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Polygon mode is chosen when the legacy flag is set or when mapTool equals 3.
     */
    protected boolean isPolygonMode(boolean legacyIsPoly, int mapTool) {
        return legacyIsPoly || mapTool == 3;
    }

    /**
     * A box counts only if it exists and is visible, so a checked box that is hidden is ignored.
     */
    protected boolean isAnyBoxChecked(CheckBox left, CheckBox right) {
        return (left != null && left.getVisibility() == View.VISIBLE && left.isChecked())
                || (right != null && right.getVisibility() == View.VISIBLE && right.isChecked());
    }

    /**
     * getActivity is null once the fragment is detached, and then nothing happens.
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The server answers with a data string, and only the exact text "false" counts as a wrong
     * password.
     */
    public void verifyPassword(String password, PasswordCheckListener listener, UserAuthConfigDialog dialog) {
        ApiClient.getApiService().password(password).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    // On a wrong password the dialog stays open so the user can try again; only a
                    // toast is shown.
                    if (response.body().getData().equals("false")) {
                        ToastUtils.showLong(R.string.password_error);
                        hideLoading();
                    } else {
                        // The dialog is dismissed before the listener runs, so the listener can
                        // open new UI without the auth dialog on top.
                        dialog.dismiss();
                        listener.onSuccess();
                    }
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Stores the three views that addFence, updateFence and setSpeedAlarmEnabled read, then
     * installs the filtering watcher on the input.
     */
    protected void bindSpeedInput(EditText input, TextView label, CheckBox alarmCheckBox) {
        this.speedInput = input;
        this.speedLabel = label;
        this.alarmCheckBox = alarmCheckBox;
        // The unit label and hint are set once at bind time. They do not follow later changes to
        // isKm.
        label.setText(DeviceAppUtils.getSpeedUnit(true));
        updateSpeedHint(PosApp.getInstance().isKm);
        // Allows digits and a decimal point only, with no sign; the watcher below then limits the
        // number of decimals.
        speedInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        speedInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Accept digits with at most two decimals; otherwise restore the last valid value.
                if (input.isEmpty()) {
                    speedLimit = null;
                } else if (!input.matches("^\\d+(\\.\\d{0,2})?$")) {
                    // If nothing was accepted yet, the rejected text stays in the box while
                    // speedLimit stays null, so validation treats it as empty.
                    if (speedLimit != null) {
                        speedInput.setText(speedLimit);
                        speedInput.setSelection(speedLimit.length());
                    }
                } else {
                    speedLimit = input;
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Runs after onTextChanged has updated speedLimit, and speedLimit only holds
                // pattern-matching text, so the parse here receives numeric input.
                if (speedLimit != null) {
                    double speed = Double.parseDouble(speedLimit);
                    speedLimitEncoded = DeviceAppUtils.formatDistanceToKm(speed);
                } else {
                    speedLimitEncoded = null;
                }
            }
        });
    }

    /**
     * Hiding the input does not clear speedLimit, so a value typed earlier is still validated and
     * sent with flag "0".
     */
    protected void setSpeedAlarmEnabled(boolean enabled) {
        if (enabled) {
            speedAlarmFlag = "1";
            if (speedInput != null) speedInput.setVisibility(View.VISIBLE);
            if (speedLabel != null) speedLabel.setVisibility(View.VISIBLE);
        } else {
            speedAlarmFlag = "0";
            if (speedInput != null) speedInput.setVisibility(View.GONE);
            if (speedLabel != null) speedLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Both flags are reset first, so a null or empty string leaves neither direction chosen.
     */
    public void parseChooseOptions(String chooseStr) {
        chooseIn = false;
        chooseOut = false;
        if (!TextUtils.isEmpty(chooseStr)) {
            // Each '1' sets chooseIn and each '2' sets chooseOut, and every other character is
            // ignored. For example, "12" sets both and "2" sets only chooseOut.
            for (char c : chooseStr.toCharArray()) {
                if (c == '1') {
                    chooseIn = true;
                } else if (c == '2') {
                    chooseOut = true;
                }
            }
        }
    }

    /**
     * Each confirmed password entry runs verifyPassword; the dialog closes only when the password
     * is accepted.
     */
    public void showAuthDialog(PasswordCheckListener listener) {
        UserAuthConfigDialog dialog = new UserAuthConfigDialog();
        dialog.setListener(pwd -> onPasswordConfirmed(listener, dialog, pwd));
        // showNow commits the transaction at once, so the dialog is attached when this method
        // returns.
        dialog.showNow(getChildFragmentManager(), "UserAuthConfigDialog");
    }

    private void onPasswordConfirmed(PasswordCheckListener listener, UserAuthConfigDialog dialog, String pwd) {
        verifyPassword(pwd, listener, dialog);
    }

    /**
     * Does nothing when the view is missing or while the panel is collapsed.
     */
    protected void setSupplierVisible(boolean visible) {
        if (supplierLayout == null) return;
        if (panelCollapsed) {
            return;
        }
        supplierLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the same checks, in the same order, as addFence and builds the same fields with
     * fenceId added; the checks depend on bindSpeedInput having run.
     */
    protected void updateFence(String fenceId, int customFenceType, int carFenceId, String name, String remark, boolean chooseOut, boolean chooseIn, boolean isPolygon, boolean alarm, String alarmTimes, String points, Integer radius, Double centerLat, Double centerLng, FenceSaveListener listener) {
        if (!chooseOut && !chooseIn) {
            showToast(getString(R.string.no_choose_out_in_tip));
            return;
        }

        if (speedLimit == null && alarmCheckBox.isChecked()) {
            ToastUtils.showShort(StringUtils.getString(R.string.fence_alarm_error_tip));
            return;
        }

        if (!isValidSpeedLimit(speedLimit)) {
            ToastUtils.showShort(StringUtils.getString(R.string.fence_alarm_error_tip));
            return;
        }
        showLoading();
        fenceType = TYPE_CIRCLE;
        if (isPolygon) {
            fenceType = TYPE_POLYGON;
        }
        Integer carFence = null;
        // As in addFence, the car fence id is sent only for customFenceType 0.
        if (customFenceType == 0) carFence = carFenceId;
        UpdateFence fence = new UpdateFence(fenceId, customFenceType, carFence,
                name, remark, chooseOut, chooseIn,
                MapTypeResolver.resolveMapType(), fenceType, alarm, alarmTimes, points,
                radius, speedAlarmFlag, speedLimitEncoded, centerLat, centerLng);
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().updateSettingFenceByUserCar(fence)
                    .enqueue(new Callback<UResponse<String>>() {
                        @Override
                        public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                            hideLoading();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                showToast(StringUtils.getString(R.string.setting_success));
                                // The update response has no new id, so the listener receives 0 as
                                // carFenceId.
                                listener.onSaved(fenceType, 0);
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        }

                        // A network failure only hides loading here; neither update branch calls
                        // listener.onFail.
                        @Override
                        public void onFailure(Call<UResponse<String>> call, Throwable t) {
                            hideLoading();
                        }
                    });
        } else {
            ApiClient.getApiService().updateSettingFenceByUser(fence)
                    .enqueue(new Callback<UResponse<String>>() {
                        @Override
                        public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                            hideLoading();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                showToast(StringUtils.getString(R.string.setting_success));
                                listener.onSaved(fenceType, 0);
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UResponse<String>> call, Throwable t) {
                            hideLoading();
                            showToast(StringUtils.getString(R.string.fail));
                        }
                    });
        }
    }
}
