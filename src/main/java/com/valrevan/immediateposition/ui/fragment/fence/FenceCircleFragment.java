/*
 * Lets the user draw, name and save a circular geofence on an osmdroid map, where the circle is
 * drawn around the map centre and redrawn on each scroll, zoom or seek-bar change. onCreateView
 * reads the device, the fence and the single-car flag from the hosting FenceTypeManagerActivity
 * and derives fenceMode (1 to 4) from them. It then sets up the map, the circle, the mode-specific
 * data, the seek bar and the fence-type panel in that order, because later steps read fields that
 * earlier ones set. Submit clicks turn the map centre into a "lon,lat" string and send an add or
 * update request through ApiClient, sometimes followed by a batch car binding, and close the
 * activity on success. The oil-power checkboxes of both panels share oilMode, which is sent with
 * every add or update.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.fence.CreateFence;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceTypeManagerActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.data.entity.fence.AddFence;
import com.valrevan.immediateposition.data.entity.fence.UpdateFence;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the position-car, position-itself and zoom widget callbacks; bindListeners registers
 * this fragment with all three widgets.
 */
public class FenceCircleFragment extends BaseFenceFragment implements PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener, ZoomView.OnZoomListener {
    /**
     * EasyPermissions.hasPermissions needs every entry granted, so live location updates start
     * only when both coarse and fine location are allowed.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    @BindView(R.id.alarm_notificationCB)
    CheckBox alarm_notificationCB;
    @BindView(R.id.alarm_notificationLv)
    LinearLayout alarm_notificationLv;
    @BindView(R.id.associationLy)
    LinearLayout associationLy;
    @BindView(R.id.fleet_fenceCB)
    CheckBox fleet_fenceCB;
    Unbinder unbinder;
    @BindView(R.id.inCB)
    CheckBox inCB;
    @BindView(R.id.ll_personal_association)
    LinearLayout llPersonalAssociation;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.outCB)
    CheckBox outCB;
    @BindView(R.id.person_inCB)
    CheckBox person_inCB;
    @BindView(R.id.person_nameEt)
    EditText person_nameEt;
    @BindView(R.id.person_oilpowerCB)
    CheckBox person_oilpowerCB;
    @BindView(R.id.person_oilpower_in_CB)
    CheckBox person_oilpower_in_CB;
    @BindView(R.id.person_outCB)
    CheckBox person_outCB;
    @BindView(R.id.person_submitTv)
    TextView person_submitTv;
    @BindView(R.id.personal_car_fenceLv)
    LinearLayout personal_car_fenceLv;
    @BindView(R.id.poly_panel_layout)
    LinearLayout poly_panel_layout;
    @BindView(R.id.v_position_car)
    PositionCarView positionCarView;
    @BindView(R.id.v_position_itself)
    PositionItselfView positionItselfView;
    @BindView(R.id.raduisTv)
    TextView raduisTv;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.supplierLv)
    LinearLayout supplierLv;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.v_zoom)
    ZoomView zoomView;
    /**
     * Fence being edited, taken from the host activity; null when creating. A non-null value
     * selects mode 2 or 4, and those branches read fence.points, fence.radius and fence.name
     * without further null checks.
     */
    private FenceManager fence;
    private android.widget.CheckBox oilCB;
    /**
     * Car the fence is for, or null in modes 3 and 4; the mode 1 and 2 branches read
     * device.carStatus for the marker and the map centre.
     */
    private Device device;
    // 1: new fence for a device, 2: edit a fence with a device, 3: new fence without a device, 4: edit a fence without a device
    private int fenceMode;
    /**
     * The one Polygon that shows the fence; each redraw removes it from the overlays before adding
     * it back, so the overlay list keeps a single copy that is placed on top.
     */
    private Polygon fenceCircle;
    /**
     * Holds the user-location marker; showLocationMarker clears it before adding, so it has at
     * most one entry.
     */
    private List<Marker> markers = new LinkedList<>();
    /**
     * Fence radius in metres, default 200; the seek bar updates it through setRadius, and it is
     * used for the circle points and in every AddFence or UpdateFence request.
     */
    private int radius = 200;
    // sent as isSupportControlPoil: 0 none, 1 oil power option, 2 oil power "in" option
    private int oilMode = 0;
    private android.widget.CheckBox oilSwitchCB;
    private android.widget.CheckBox oilSwitchInCB;
    /**
     * True when the host reports a single car; it swaps in the personal panel, and a personal
     * submit then creates the fence and binds it to the device.
     */
    private boolean personalMode;

    /**
     * Adds a car marker at the device's latc/lonc with an icon chosen from car type and status; it
     * is skipped once the activity is finishing. The marker is not stored, so later calls add
     * further markers.
     */
    private void drawCarMarker(Device device) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Marker marker = new Marker(mMapView);
            marker.setPosition(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
            marker.setIcon(CarIconUtils.getDrawable(device.carType, device.carStatus));
            mMapView.getOverlays().add(marker);
        }
    }

    /**
     * Zooms to level 16 before centring, so the car is shown at street scale regardless of the
     * previous zoom.
     */
    private void centerOnCar(Device device) {
        mMapView.getController().setZoom(16d);
        mMapView.getController().setCenter(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
    }

    /**
     * Picks the tiles and zoom limits by map type: 0 gives Google road tiles at zoom 2 to 22
     * (starting at 2), 2 gives AMAP road tiles at 4 to 20, and 3 gives Bing at 4 to 19. Any other
     * value sets Google road tiles and keeps the 2 to 22 limits from initView. Example: type 2
     * starts at zoom 4 and cannot go below 4.
     */
    private void initMapSource() {
        IMapController mapController = mMapView.getController();
        if (MapTypeResolver.getMapType() == 0) {
            mapController.setZoom(2d);
            mMapView.setMaxZoomLevel(22d);
            mMapView.setMinZoomLevel(2d);
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        } else if (MapTypeResolver.getMapType() == 2) {
            mapController.setZoom(4d);
            mMapView.setMaxZoomLevel(20d);
            mMapView.setMinZoomLevel(4d);
            mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
        } else if (MapTypeResolver.getMapType() == 3) {
            // Bing setup needs a live activity to read its key; if the activity is finishing, type
            // 3 leaves the tile source set in initView.
            if (getActivity() != null && !getActivity().isFinishing()) {
                mapController.setZoom(4d);
                mMapView.setMaxZoomLevel(19d);
                mMapView.setMinZoomLevel(4d);
                //BingMap
                BingMapTileSource.retrieveBingKey(getActivity());
                final BingMapTileSource bingMapTileSource = new BingMapTileSource(null);
                // initMetaData runs on a separate thread so it stays off the UI thread; the tile
                // source is registered and set right away, without waiting for that thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bingMapTileSource.initMetaData();
                    }
                }).start();
                TileSourceFactory.addTileSource(bingMapTileSource);
                mMapView.setTileSource(bingMapTileSource);
            }
        } else {
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    /**
     * Writes the same name into both panels' fields so either submit path reads it. name must not
     * be null because of name.length(); reset passes "" to clear both fields.
     */
    private void setFenceName(String name) {
        nameEt.setText(name);
        person_nameEt.setText(name);
        nameEt.setSelection(name.length());
    }

    /**
     * Does nothing for a null point; otherwise it zooms to 16 and centres, like centerOnCar.
     */
    private void centerOnLatLng(LatLng latLng) {
        if (latLng != null) {
            mMapView.getController().setZoom(16d);
            mMapView.getController().setCenter(new GeoPoint(latLng.latitude, latLng.longitude));
        }
    }

    /**
     * onPause destroys the shared LocationHolder, so it is re-created here when released before
     * subscribing. bindToLifecycle ends the subscription with the fragment lifecycle. Results are
     * observed on the main thread because showLocationMarker changes map overlays, and errors go
     * to createErrorConsumer(false).
     */
    private void startLocationUpdates() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().locations().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(location -> showLocationMarker(location), createErrorConsumer(false));
    }

    //更新围栏
    private void updateFence(final String lonLat, String name, int isContact, int oilpower) {
        // Update counterpart of createFence, used only in modes 2 and 4 where fence is set. It
        // sends fence.carFenceId, the current radius, the centre, the name, the fleet panel's
        // inCB/outCB, the resolved map type, the contact flag, the alarm checkbox and the oil
        // mode. Only result code 1 counts as success and closes the activity; a null body or any
        // other code shows the failure toast.
        showLoading();
        ApiClient.getApiService().updateSettingFenceByUser(new UpdateFence(fence.carFenceId, 0, radius, lonLat, name, inCB.isChecked(), outCB.isChecked(), MapTypeResolver.resolveMapType(), isContact, alarm_notificationCB.isChecked(), null, null, oilpower, null, null, null, null)).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.global_failure));
            }

            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.p_edit_success));
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        finishActivity();
                    }
                } else {
                    showToast(getString(R.string.global_failure));
                }
            }
        });
    }

    /**
     * Rebuilds the circle around the current map centre with the current radius. Example: with
     * radius 200 and the map dragged elsewhere, the 200 m circle follows the new centre.
     */
    private void refreshCircle() {
        mMapView.getOverlays().remove(fenceCircle);
        fenceCircle.setPoints(Polygon.pointsAsCircle(new GeoPoint(mMapView.getMapCenter().getLatitude(), mMapView.getMapCenter().getLongitude()), radius));
        mMapView.getOverlays().add(fenceCircle);
    }

    /**
     * Only stores the value and updates the label through formatMetersWithUnit; redrawing is left
     * to the caller.
     */
    private void setRadius(int radius) {
        this.radius = radius;
        raduisTv.setText(DeviceAppUtils.formatMetersWithUnit(radius, false));
    }

    /**
     * Adds a new fence, then either binds the cars in DataEngine2.selectedCarIds to the returned
     * carFenceId or, when none are selected, closes the activity. If the activity is finishing
     * when the reply arrives, only the toast is shown.
     */
    private void createFence(final String lonLat, String name, int isContact, boolean inSwitch, boolean outSwitch, int oilpower) {
        showLoading();
        ApiClient.getApiService().addSettingFenceByUser(new AddFence(0, radius, lonLat, name, inSwitch, outSwitch, MapTypeResolver.resolveMapType(), isContact, alarm_notificationCB.isChecked(), null, null, oilpower, null, null, null, null)).enqueue(new Callback<UResponse<CreateFence>>() {
            @Override
            public void onFailure(Call<UResponse<CreateFence>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.global_failure));
            }

            @Override
            public void onResponse(Call<UResponse<CreateFence>> call, Response<UResponse<CreateFence>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.p_edit_success));
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (DataEngine2.selectedCarIds.size() > 0) {
                            submitCarIds(response.body().data.getCarFenceId());
                        } else {
                            finishActivity();
                        }
                    }
                } else {
                    showToast(getString(R.string.global_failure));
                }
            }
        });
    }


    /**
     * Two-step request for the personal panel: add the fence, then bind it to this device's carId
     * through boundBatch. Success toasts appear after each step, and only a successful bind closes
     * the activity. When device is null, the fence request has still been sent, but no binding
     * happens and the failure toast is shown.
     */
    private void createFenceAndBindCar(final String lonLat, String name, int isContact, boolean inSwitch, boolean outSwitch, int oilpower) {
        showLoading();
        ApiClient.getApiService().addSettingFenceByUser(new AddFence(0, radius, lonLat, name, inSwitch, outSwitch, MapTypeResolver.resolveMapType(), isContact, alarm_notificationCB.isChecked(), null, null, oilpower, null, null, null, null)).enqueue(new Callback<UResponse<CreateFence>>() {
            @Override
            public void onFailure(Call<UResponse<CreateFence>> call, Throwable t) {
                hideLoading();
                showToast(getString(R.string.global_failure));
            }

            @Override
            public void onResponse(Call<UResponse<CreateFence>> call, Response<UResponse<CreateFence>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1 && response.body().data != null) {
                    showToast(getString(R.string.p_edit_success));
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (device != null) {
                            // The fence id is turned into a string by concatenation; a single
                            // carId is passed where saveCarIds passes a comma-joined list.
                            ApiClient.getApiService().boundBatch("" + response.body().data.getCarFenceId(), device.carId).enqueue(new Callback<UResponse<String>>() {
                                @Override
                                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                                    hideLoading();
                                    // getString needs the fragment to be attached to a context, so
                                    // late replies after detachment stop here after hiding the
                                    // loader.
                                    if (!isAdded()) return;
                                    showToast(getString(R.string.global_failure));
                                }

                                @Override
                                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                                    hideLoading();
                                    if (!isAdded()) return;
                                    if (response.body() != null && response.body().getResultCode() == 1) {
                                        showToast(getString(R.string.p_edit_success));
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            finishActivity();
                                        }
                                    } else {
                                        showToast(getString(R.string.global_failure));
                                    }
                                }
                            });
                        } else {
                            showToast(getString(R.string.global_failure));
                        }
                    }
                } else {
                    showToast(getString(R.string.global_failure));
                }
            }
        });
    }

    /**
     * Binds the comma-separated car ids to the fence and closes the activity on result code 1. Any
     * other code only hides the loader and keeps the screen open, with no toast.
     */
    private void saveCarIds(int fenceId, String carIds) {
        ApiClient.getApiService().boundBatch("" + fenceId, carIds).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.global_failure));
            }

            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (!isAdded()) return;
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.p_edit_success));
                    finishActivity();
                }
            }
        });
    }

    /**
     * Joins the selected ids with commas and drops the trailing one; for example "12" and "34"
     * give "12,34," and then "12,34". At least one id is needed, or substring(0, -1) throws, which
     * is why createFence calls this only when the set is non-empty.
     */
    private void submitCarIds(int fenceId) {
        StringBuilder builder = new StringBuilder();
        for (String carId : DataEngine2.selectedCarIds) {
            builder.append(carId).append(",");
        }
        String carIds = builder.toString();
        carIds = carIds.substring(0, carIds.length() - 1);
        saveCarIds(fenceId, carIds);
    }

    /**
     * Public, and null-safe for a fragment that is no longer attached.
     */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Must run after initView, since it needs the map, and before initData and initSeekBar, whose
     * drawFenceCircle and refreshCircle calls use fenceCircle.
     */
    private void initPolygon() {
        fenceCircle = new Polygon(mMapView);
        // Returning false leaves taps on the circle unconsumed, so they reach the map.
        fenceCircle.setOnClickListener(new Polygon.OnClickListener() {
            @Override
            public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {
                return false;
            }
        });
        fenceCircle.setFillColor(getResources().getColor(R.color.alphaBlue));
        fenceCircle.setStrokeWidth(5f);
        fenceCircle.setStrokeColor(getResources().getColor(R.color.alphaBlue));
        // Every scroll or zoom re-centres the circle on the new map centre; this is what makes the
        // map centre the fence centre that gets submitted.
        mMapView.addMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent scrollEvent) {
                refreshCircle();
                return true;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                refreshCircle();
                return true;
            }
        });
    }

    /**
     * The casts require the host to be FenceTypeManagerActivity. Mode table: fence and device give
     * 2, fence only gives 4, device only gives 1, and neither gives 3. In personal mode the fleet
     * panel is hidden, the personal panel is shown, and the association row is hidden; the name is
     * prefilled only when the saved fence has one.
     */
    private void loadFenceArgs() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            device = ((FenceTypeManagerActivity) getActivity()).getDevice();
            fence = ((FenceTypeManagerActivity) getActivity()).getFenceManager();
            personalMode = ((FenceTypeManagerActivity) getActivity()).isSingleCar();
        }
        if (fence != null) {
            if (device != null) {
                fenceMode = 2;
            } else {
                fenceMode = 4;
            }
        } else {
            if (device != null) {
                fenceMode = 1;
            } else {
                fenceMode = 3;
            }
        }

        if (personalMode) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if (fence != null) {
                if (fence.name != null) {
                    person_nameEt.setText(fence.name);
                    person_nameEt.setSelection(fence.name.length());
                }
            }
        }
    }

    /**
     * Needs fine or coarse permission; with both denied it shows a toast and stops.
     * getBestProvider with an empty Criteria and enabledOnly false may pick a disabled provider,
     * whose last fix can be null, which leads to the retry toast. Unlike moveToLastKnownLocation,
     * it also sets zoom 16.
     */
    private void centerOnLastKnownLocation() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), getString(R.string.plese_open_positioning), Toast.LENGTH_LONG).show();
                return;
            }
            //获取位置管理器
            LocationManager locationManager =
                    (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            //获取上次的位置
            android.location.Location location = locationManager.getLastKnownLocation(locationManager.getBestProvider(new Criteria(), false));
            if (location != null) {
                mMapView.getController().setZoom(16d);
                mMapView.getController().setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
            } else {
                Toast.makeText(getActivity(), getString(R.string.please_try_again_later), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Only checks and does not ask for permissions; without them no live location marker is shown.
     */
    private void checkLocationPermission() {
        //判断有没有LOCATION_PERMISSIONS这些权限
        boolean granted = EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS);
        if (granted) {
            startLocationUpdates();
        }
    }

    /**
     * The delete button appears only for the "fence:delete" permission string.
     */
    private void updateDeleteVisibility() {
        if (PermissionUtils.hasPermission("fence:delete")) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the screen for fenceMode. The seek-bar listener is attached later in initSeekBar, so
     * the setProgress calls here do not redraw the circle. fenceMode is always 1 to 4 after
     * loadFenceArgs, so there is no default branch.
     */
    private void initData() {
        switch (fenceMode) {
            case 1:
                positionCarView.setVisibility(View.VISIBLE);

                setCarNum(0);
                centerOnCar(device);
                drawCarMarker(device);
                // Default name is the machine name followed by DateUtils.currentDate() with its
                // dashes removed.
                setFenceName(device.machineName + DateUtils.currentDate().replace("-", ""));
                setInOutSwitches(true, true);
                seek_bar.setProgress(DeviceAppUtils.radiusToProgress(radius));
                break;
            case 2:
                positionCarView.setVisibility(View.VISIBLE);

                // An edit with empty points leaves the map and fields at their defaults. The map
                // is centred on the car first and on the fence point last, so the fence point is
                // what the user ends up seeing.
                if (!TextUtils.isEmpty(fence.points)) {
                    LatLng latLng = MapUtils2.parseLatLng(fence.points);
                    drawFenceCircle(latLng);
                    centerOnCar(device);
                    setFenceName(fence.name);
                    setInOutSwitches(fence.inSwitch, fence.outSwitch);
                    drawCarMarker(device);
                    setCarNum(fence.carNum);
                    centerOnLatLng(latLng);
                }
                break;
            case 3:
                // Mode 3 always uses the personal panel, even when personalMode is false, and
                // hides the car button because there is no device.
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                positionCarView.setVisibility(View.GONE);
                String title = DateUtils.currentDate().replace("-", "");
                person_nameEt.setText(title);
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    centerOnLastKnownLocation();
                }
                seek_bar.setProgress(DeviceAppUtils.radiusToProgress(radius));
                break;
            case 4:
                positionCarView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(fence.points)) {
                    LatLng latLng = MapUtils2.parseLatLng(fence.points);
                    drawFenceCircle(latLng);
                    centerOnLatLng(latLng);
                    setFenceName(fence.name);
                    setInOutSwitches(fence.inSwitch, fence.outSwitch);
                    setCarNum(fence.carNum);
                }
                break;
        }
    }

    /**
     * osmdroid's Configuration is loaded from the default shared preferences before the map
     * fetches tiles. The Google defaults set here are then replaced by initMapSource for map types
     * 2 and 3, and the scroll area is limited to the tile system's latitude and longitude range.
     */
    private void initView(View view) {
        oilCB = view.findViewById(R.id.oilCB);
        Configuration.getInstance().load(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity()));
        mMapView.getController();
        oilSwitchCB = view.findViewById(R.id.oilCB);
        oilSwitchInCB = view.findViewById(R.id.oilInCB);
        mMapView.setMaxZoomLevel(22d);
        mMapView.setMinZoomLevel(2d);
        mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        mMapView.setBuiltInZoomControls(false);
        mMapView.setMultiTouchControls(true);
        mMapView.setScrollableAreaLimitDouble(new BoundingBox(MapView.getTileSystem().getMaxLatitude(),
                MapView.getTileSystem().getMaxLongitude(), MapView.getTileSystem().getMinLatitude(), MapView.getTileSystem().getMinLongitude()));
        initMapSource();
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
        // A saved isSupportControlPoil of 1 ticks the plain oil options and 2 ticks the "in"
        // options, and oilMode is seeded to match. These calls come before bindListeners, so the
        // mutual-exclusion handlers do not run here.
        if (fence != null) {
            oilSwitchCB.setChecked(fence.isSupportControlPoil == 1);
            person_oilpowerCB.setChecked(fence.isSupportControlPoil == 1);

            oilSwitchInCB.setChecked(fence.isSupportControlPoil == 2);
            person_oilpower_in_CB.setChecked(fence.isSupportControlPoil == 2);
            oilMode = fence.isSupportControlPoil;
        }
        // The options sent as 1 are shown only when chooseIn is set, and the options sent as 2
        // only when chooseOut is set.
        oilSwitchCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        oilSwitchInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    private void initSeekBar() {
        // Progress runs from 0 to 249, 250 steps. Each step maps to a radius through
        // DeviceAppUtils.progressToRadius, and the inverse is used when a radius has to be shown on
        // the bar.
        seek_bar.setMax(249);
        // Runs on both user and code changes, because fromUser is ignored. Reset, the plus/minus
        // buttons and drawFenceCircle therefore also update the radius, the label and the circle
        // around the current centre.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int realRadius = DeviceAppUtils.progressToRadius(progress);
                setRadius(realRadius);
                refreshCircle();
                mMapView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Applies only under AppConstants.designatedSupplier. A saved type 0 fence hides the supplier
     * row and clears fleet and alarm. A saved type 1 fence shows the row, ticks fleet and sets
     * alarm from pushSubFlag. A new fence gets both ticked, and other saved types are left
     * unchanged. Without the supplier flag, both boxes are cleared and the row is hidden. This
     * runs after initData and overrides what it set.
     */
    private void initFenceTypeUi() {
        if (AppConstants.designatedSupplier) {
            if (fence != null) {
                if (fence.fenceType == 0) {
                    supplierLv.setVisibility(View.GONE);
                    fleet_fenceCB.setChecked(false);
                    alarm_notificationCB.setChecked(false);
                    tvContact.setBackground(getResources().getDrawable(R.drawable.defult_fence_bg));
                } else if (fence.fenceType == 1) {
                    supplierLv.setVisibility(View.VISIBLE);
                    fleet_fenceCB.setChecked(true);
                    if (fence.pushSubFlag) {
                        alarm_notificationCB.setChecked(true);
                    } else {
                        alarm_notificationCB.setChecked(false);
                    }
                    tvContact.setBackgroundResource(R.color.fence_count_bg);
                }
            } else {
                supplierLv.setVisibility(View.VISIBLE);
                fleet_fenceCB.setChecked(true);
                alarm_notificationCB.setChecked(true);
            }
        } else {
            fleet_fenceCB.setChecked(false);
            alarm_notificationCB.setChecked(false);
            supplierLv.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binding must come first, since every later step touches bound views. The
        // EventBus registration lets onReceive refresh the contact count.
        View view = inflater.inflate(R.layout.fragment_fence_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBusUtils.register(this);
        loadFenceArgs();
        initView(view);
        initPolygon();
        initData();
        initSeekBar();
        initFenceTypeUi();
        updateDeleteVisibility();
        bindListeners();
        return view;
    }

    /**
     * Runs last so that the programmatic setChecked calls made during setup do not trigger the oil
     * handlers.
     */
    private void bindListeners() {
        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);
        positionItselfView.setOnClickListener(v -> onPositionItselfClick(v));
        positionCarView.setOnClickListener(v -> onPositionCarClick(v));
        oilSwitchCB.setOnCheckedChangeListener((buttonView, isChecked) -> onOilSwitchChecked(buttonView, isChecked));
        oilSwitchInCB.setOnCheckedChangeListener((buttonView, isChecked) -> onOilSwitchInChecked(buttonView, isChecked));
        person_oilpowerCB.setOnCheckedChangeListener((buttonView, isChecked) -> onOilCBChecked(buttonView, isChecked));
        person_oilpower_in_CB.setOnCheckedChangeListener((buttonView, isChecked) -> onOilCBInChecked(buttonView, isChecked));
    }

    private void onPositionItselfClick(View v) {
        positionItselfView.resetFindItself();
        positionItselfView.toggleFindItself();
    }

    private void onPositionCarClick(View v) {
        positionCarView.notifyClick();
    }

    /**
     * The two fleet oil boxes are exclusive. Example: with plain checked, ticking "in" sets
     * oilMode to 2 and unchecks plain. Plain's handler then gets false, sees "in" still checked
     * and keeps 2. Unchecking the only ticked box resets oilMode to 0.
     */
    private void onOilSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 1;
            oilSwitchInCB.setChecked(false);
        } else if (!oilSwitchInCB.isChecked()) {
            oilMode = 0;
        }
    }

    private void onOilSwitchInChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 2;
            oilSwitchCB.setChecked(false);
        } else if (!oilSwitchCB.isChecked()) {
            oilMode = 0;
        }
    }

    /**
     * Same exclusive two-box logic for the personal panel's oil boxes, which write the same
     * oilMode field.
     */
    private void onOilCBChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 1;
            person_oilpower_in_CB.setChecked(false);
        } else if (!person_oilpower_in_CB.isChecked()) {
            oilMode = 0;
        }
    }

    private void onOilCBInChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 2;
            person_oilpowerCB.setChecked(false);
        } else if (!person_oilpowerCB.isChecked()) {
            oilMode = 0;
        }
    }

    /**
     * Pairs with the EventBusUtils.register call in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ClickGuard drops rapid repeat taps for every listed view.
     */
    @OnClick({R.id.etRadiusAdd, R.id.etRadiusMinus, R.id.tvReset, R.id.tvSubmit,
            R.id.tvDelete, R.id.associationLy, R.id.fleet_fenceCB,
            R.id.person_submitTv, R.id.ll_personal_association})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidTap()) return;
        switch (view.getId()) {
            // The minus and plus buttons move progress one step within 0 to max; the seek-bar
            // listener then recomputes the radius and redraws.
            case R.id.etRadiusMinus:
                if (seek_bar.getProgress() > 0) {
                    seek_bar.setProgress(seek_bar.getProgress() - 1);
                }
                break;
            case R.id.etRadiusAdd:
                if (seek_bar.getProgress() < seek_bar.getMax()) {
                    seek_bar.setProgress(seek_bar.getProgress() + 1);
                }
                break;
            case R.id.associationLy: {
                // Car association is blocked while the fleet option is ticked.
                if (fleet_fenceCB.isChecked()) {
                    return;
                }
                // Only a saved fence can be associated; fromFenceLink is set here and later read
                // and cleared by setCarNum to choose the count background.
                if (fence != null) {
                    AppConstants.fromFenceLink = true;
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                    intent.putExtra("geo_id", fence);
                    intent.putExtra("fenceType", "0");
                    intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                    intent.putExtra("from_fence_link", "fence_link");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.tv_msg_save_fence));
                }
                break;
            }
            case R.id.fleet_fenceCB:
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Turning fleet mode on also switches alarm notification on and shows its row.
                    // Turning it off switches it off and hides the row, keeping its space
                    // (INVISIBLE).
                    if (fleet_fenceCB.isChecked()) {
                        alarm_notificationCB.setChecked(true);
                        alarm_notificationLv.setVisibility(View.VISIBLE);
                        tvContact.setBackgroundResource(R.color.fence_count_bg);
                    } else {
                        alarm_notificationCB.setChecked(false);
                        alarm_notificationLv.setVisibility(View.INVISIBLE);
                        tvContact.setBackground(getActivity().getDrawable(R.drawable.defult_fence_bg));
                    }
                }
                break;
            // Opens the same device picker in create mode without a fence. The count label is
            // refreshed from DataEngine2.selectedCarIds when a CarCountEvent arrives, and
            // createFence binds those ids after the fence is added.
            case R.id.ll_personal_association: {
                if (fleet_fenceCB.isChecked()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                intent.putExtra("fenceType", "0");
                intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                intent.putExtra("from_fence_link", "fence_link");
                intent.putExtra("create_fence", true);
                startActivity(intent);
                break;
            }
            case R.id.tvDelete:
                if (fence != null) {
                    confirmDeleteFence(fence);
                }
                break;
            case R.id.tvReset:
                // Modes 1 and 3 clear in/out, the count and both names, then re-centre on the last
                // known location. Their setProgress uses the current radius, so the radius is kept
                // rather than set back to 200. Modes 2 and 4 restore the saved fence, and
                // drawFenceCircle puts the radius back to fence.radius.
                switch (fenceMode) {
                    case 1:
                        setInOutSwitches(false, false);
                        seek_bar.setProgress(DeviceAppUtils.radiusToProgress(radius));
                        setCarNum(0);
                        centerOnLastKnownLocation();
                        setFenceName("");
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(fence.points)) {
                            LatLng latLng = MapUtils2.parseLatLng(fence.points);
                            seek_bar.setProgress(DeviceAppUtils.radiusToProgress(radius));
                            drawFenceCircle(latLng);
                            centerOnCar(device);
                            setFenceName(fence.name);
                            setInOutSwitches(fence.inSwitch, fence.outSwitch);
                            drawCarMarker(device);
                            setCarNum(fence.carNum);
                            centerOnLatLng(latLng);
                        }
                        break;
                    case 3:
                        setInOutSwitches(false, false);
                        seek_bar.setProgress(DeviceAppUtils.radiusToProgress(radius));
                        centerOnLastKnownLocation();
                        setFenceName("");
                        setCarNum(0);
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(fence.points)) {
                            LatLng latLng = MapUtils2.parseLatLng(fence.points);
                            seek_bar.setProgress(DeviceAppUtils.radiusToProgress(radius));
                            drawFenceCircle(latLng);
                            centerOnLatLng(latLng);
                            setFenceName(fence.name);
                            setInOutSwitches(fence.inSwitch, fence.outSwitch);
                            setCarNum(fence.carNum);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.person_submitTv: {
                // The personal panel validates its own name field; an empty name stops the submit
                // with a tip.
                String personalName = person_nameEt.getText().toString();
                if (TextUtils.isEmpty(personalName)) {
                    showInfoTip2(getString(R.string.please_type_fence_name));
                    return;
                }
                int isContact = fleet_fenceCB.isChecked() ? 1 : 0;

                // The centre is sent longitude first, then a comma, then latitude, each passed
                // through StringFormatUtils.roundTo6Decimals.
                String lonLat = String.valueOf(StringFormatUtils.roundTo6Decimals(mMapView.getMapCenter().getLongitude())) + "," + String.valueOf(StringFormatUtils.roundTo6Decimals(mMapView.getMapCenter().getLatitude()));
                // A visible, ticked oil option sends the submit through showAuthDialog, with the
                // same request given as the callback; otherwise the request is sent at once.
                // Outside personal mode the fence is created and the selected cars are bound; in
                // personal mode it is bound to the device.
                if (!personalMode) {
                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked())
                            || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog((() -> submitPersonalCreateFence(lonLat, personalName, isContact)));
                    } else {
                        createFence(lonLat,
                                personalName,
                                isContact,
                                person_inCB.isChecked(),
                                person_outCB.isChecked(),
                                oilMode);
                    }
                } else {
                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked()) ||
                            (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog((() -> submitPersonalBindFence(lonLat, personalName, isContact)));
                    } else {
                        createFenceAndBindCar(lonLat,
                                personalName,
                                isContact,
                                person_inCB.isChecked(),
                                person_outCB.isChecked(),
                                oilMode);
                    }
                }
                break;
            }
            case R.id.tvSubmit: {
                String name = nameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showInfoTip2(getString(R.string.please_type_fence_name));
                    return;
                }
                int isContact = fleet_fenceCB.isChecked() ? 1 : 0;

                String lonLat = String.valueOf(StringFormatUtils.roundTo6Decimals(mMapView.getMapCenter().getLongitude())) + "," + String.valueOf(StringFormatUtils.roundTo6Decimals(mMapView.getMapCenter().getLatitude()));
                // Modes 1 and 3 add a new fence and modes 2 and 4 update the saved one; both use
                // the fleet panel's inCB and outCB.
                switch (fenceMode) {
                    case 1:
                    case 3:
                        if ((oilSwitchCB.getVisibility() == View.VISIBLE && oilSwitchCB.isChecked())
                                || (oilSwitchInCB.getVisibility() == View.VISIBLE && oilSwitchInCB.isChecked())) {
                            showAuthDialog((() -> submitCreateFence(lonLat, name, isContact)));
                        } else {
                            createFence(lonLat, name, isContact, inCB.isChecked(), outCB.isChecked(), oilMode);
                        }

                        break;
                    case 4:
                    case 2:
                        if ((oilSwitchCB.getVisibility() == View.VISIBLE && oilSwitchCB.isChecked()) ||
                                (oilSwitchInCB.getVisibility() == View.VISIBLE && oilSwitchInCB.isChecked())) {
                            showAuthDialog((() -> submitUpdateFence(lonLat, name, isContact)));
                        } else {
                            updateFence(lonLat, name, isContact, oilMode);
                        }
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The callback helpers read the checkboxes and oilMode when they run, not when the submit was
     * clicked.
     */
    private void submitPersonalBindFence(String lonLat, String personalName, int isContact) {
        createFenceAndBindCar(lonLat,
                personalName,
                isContact,
                person_inCB.isChecked(),
                person_outCB.isChecked(),
                oilMode);
    }

    private void submitPersonalCreateFence(String lonLat, String personalName, int isContact) {
        createFence(lonLat,
                personalName,
                isContact,
                person_inCB.isChecked(),
                person_outCB.isChecked(),
                oilMode);
    }

    private void submitCreateFence(String lonLat, String name, int isContact) {
        createFence(lonLat, name, isContact, inCB.isChecked(), outCB.isChecked(), oilMode);
    }

    private void submitUpdateFence(String lonLat, String name, int isContact) {
        updateFence(lonLat, name, isContact, oilMode);
    }


    /**
     * 展示定位mark
     *
     * @param location 当前定位
     */
    private void showLocationMarker(Location location) throws Exception {
        if (location != null) {
            mMapView.getOverlays().removeAll(markers);
            markers.clear();
            double[] coord = {location.longitude, location.latitude};
            Marker marker = new Marker(mMapView);
            marker.setPosition(new GeoPoint(coord[1], coord[0]));
            marker.setIcon(getActivity().getResources().getDrawable(R.drawable.user_itself_position));
            marker.setRotation(location.direction);
            mMapView.getOverlays().add(marker);
            markers.add(marker);
        }
    }

    /**
     * osmdroid needs the map's onPause/onResume forwarded; releasing the location holder stops
     * updates while paused, and onResume restarts them through checkLocationPermission.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        if (!LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.destroy();
        }
    }

    @Override
    public void onPositionItself() {
        moveToLastKnownLocation();
    }

    /**
     * Same permission and provider lookup as centerOnLastKnownLocation, but it animates without
     * changing zoom and stays silent when there is no last fix.
     */
    private void moveToLastKnownLocation() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), getString(R.string.plese_open_positioning), Toast.LENGTH_LONG).show();
                return;
            }
            //获取位置管理器
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            //获取上次的位置
            android.location.Location location = locationManager.getLastKnownLocation(locationManager.getBestProvider(new Criteria(), false));
            if (location != null) {
                mMapView.getController().animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is bound in onCreateView, so both the map resume and the location restart are
        // skipped when no view has been created.
        if (this.mMapView != null) {
            this.mMapView.onResume();
            checkLocationPermission();
        }
    }

    @Override
    public void onPositionCarClick() {
        // Without a device, as in modes 3 and 4, the car button does nothing.
        if (this.device != null) {
            centerOnCar(this.device);
        }
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    protected void zoomInMap() {
        mMapView.getController().zoomIn();
    }

    @Override
    protected void zoomOutMap() {
        mMapView.getController().zoomOut();
    }

    /**
     * Sets only the fleet panel's boxes; person_inCB and person_outCB are not touched.
     */
    private void setInOutSwitches(boolean inSwitchSelected, boolean outSwitchSelected) {
        inCB.setChecked(inSwitchSelected);
        outCB.setChecked(outSwitchSelected);
    }

    /**
     * Uses fence.radius rather than radius, so it needs a non-null fence (modes 2 and 4). After
     * setting the circle points around latLng, it syncs the seek bar and the label to the saved
     * radius.
     */
    private void drawFenceCircle(LatLng latLng) {
        if (latLng != null) {
            mMapView.getOverlays().remove(fenceCircle);
            fenceCircle.setPoints(Polygon.pointsAsCircle(new GeoPoint(latLng.latitude, latLng.longitude), fence.radius));
            seek_bar.setProgress(DeviceAppUtils.radiusToProgress(fence.radius));
            setRadius(fence.radius);
            mMapView.getOverlays().add(fenceCircle);
        }
    }

    /**
     * Runs on the main thread, as it updates a TextView; it reads the size of the shared selection
     * set rather than data from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent event) {
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
    }

    /**
     * Under designatedSupplier, fromFenceLink works as a one-time flag: when it is set, the count
     * gets the highlighted background and the flag is cleared; otherwise the default background is
     * used.
     */
    public void setCarNum(int number) {
        tvContact.setText("[" + number + "]");
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                tvContact.setBackgroundResource(R.color.fence_count_bg);
                AppConstants.fromFenceLink = false;
            } else {
                tvContact.setBackground(getResources().getDrawable(R.drawable.defult_fence_bg));
            }
        }
    }

    /**
     * May be called before the views are bound, hence the null check. The oil boxes and oilMode
     * are reset to the saved fence's value, discarding unsaved choices, and visibility is then set
     * again from chooseIn and chooseOut. oilMode is assigned after the setChecked calls, so the
     * value from the handlers does not last.
     */
    @Override
    public void parseChooseOptions(String chooseStr) {
        super.parseChooseOptions(chooseStr);
        if (oilSwitchCB != null && person_oilpowerCB != null) {
            if (fence != null) {
                oilSwitchCB.setChecked(fence.isSupportControlPoil == 1);
                oilSwitchInCB.setChecked(fence.isSupportControlPoil == 2);
                person_oilpowerCB.setChecked(fence.isSupportControlPoil == 1);
                person_oilpower_in_CB.setChecked(fence.isSupportControlPoil == 2);
                oilMode = fence.isSupportControlPoil;
            }
            oilSwitchCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            oilSwitchInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
            person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Public helper that pans with animation and keeps the current zoom; latLng must not be null.
     */
    public void animateToLatLng(LatLng latLng) {
        mMapView.getController().animateTo(new GeoPoint(latLng.latitude, latLng.longitude));
    }
}
