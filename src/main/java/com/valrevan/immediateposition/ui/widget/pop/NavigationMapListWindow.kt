/*
 * Shows a bottom dialog that offers Baidu, Gaode and Google map apps and opens the chosen one at
 * sourceLatLng. Each launch path first checks through ApiClient that the package is installed. It
 * then builds an app-specific URI, confirms that an activity resolves the intent, and either
 * starts it or shows a not-installed toast. The private instance methods dismiss the dialog after
 * a successful start and always record a tracking event. The companion object repeats the launch
 * logic for callers that hold only a Context, adds location-view variants, and neither dismisses
 * nor tracks.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.cyriro.ui.dialog.BaseDialog
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.map.CoordTransform
import com.valrevan.immediateposition.net.ApiClient

/**
 * 导航应用列表
 */
class NavigationMapListWindow(
    private val mContext: Activity,
    private val sourceLatLng: LatLng
) : BaseDialog(mContext), View.OnClickListener {

    /**
     * The layout must contain the four ids that initListener looks up.
     */
    override fun getLayoutRes(): Int {
        return R.layout.layout_navigation_map_list_window
    }

    override fun initData() {
    }

    /**
     * Sends taps on the three app rows and the cancel row to onClick through this one listener.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.baidu_map_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.google_map_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.gaode_map_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
    }

    override fun initView() {
    }

    /**
     * These functions need no dialog instance, so they neither dismiss anything nor call
     * EventTracker.
     */
    companion object {
        /**
         * 打开百度地图导航
         */
        fun gotoBaiduMap(mContext: Context, sourceLatLng: LatLng) {
            // Both this check and resolveActivity below must pass; failing either one shows the
            // same toast.
            val isInstalled = ApiClient.isPackageInstalled(mContext, "com.baidu.BaiduMap")
            if (isInstalled) {
                //将原坐标进行转换成百度地图坐标
                val converter = CoordinateConverter()
                    .from(CoordinateConverter.CoordType.GPS)
                    .coord(sourceLatLng)
                // The converted point, not sourceLatLng, is what goes into the navi URI.
                val desLatLng = converter.convert()
                //初始化导航参数
                val latitude = desLatLng.latitude
                val longitude = desLatLng.longitude
                val uri: String =
                    "baidumap://map/navi?location=${latitude},${longitude}"
                //启动百度地图APP
                val intent = Intent()
                // This flag is required to call startActivity from a Context that is not an
                // Activity, which these functions accept.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(uri)
                // resolveActivity returns null when nothing on the device handles this URI, so
                // startActivity is only reached when a handler exists.
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    ToastUtils.showShort(R.string.tip_baidu_map_not_installed)
                }
            } else {
                ToastUtils.showShort(R.string.tip_baidu_map_not_installed)
            }
        }

        /**
         * 获取地理位置用百度地图打开
         */
        fun gotoBaiduMapLocation(mContext: Context, sourceLatLng: LatLng) {
            // Converts the point the same way as gotoBaiduMap and handles flags and failure the
            // same way; only the URI path and the extra src parameter differ.
            val isInstalled = ApiClient.isPackageInstalled(mContext, "com.baidu.BaiduMap")
            if (isInstalled) {
                //将原坐标进行转换成百度地图坐标
                val converter: CoordinateConverter =
                    CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                        .coord(sourceLatLng)
                val desLatLng: LatLng = converter.convert()
                //初始化导航参数
                val latitude = desLatLng.latitude
                val longitude = desLatLng.longitude
                val uri =
                    "baidumap://map/geocoder?location=${latitude},${longitude}&src=andr.baidu.openAPIdemo"
                //启动百度地图APP
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(uri)
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    ToastUtils.showShort(R.string.tip_baidu_map_not_installed)
                }
            } else {
                ToastUtils.showShort(R.string.tip_baidu_map_not_installed)
            }
        }

        /**
         * 打开高德地图导航
         */
        fun gotoGaudMap(mContext: Context, sourceLatLng: LatLng) {
            // Gaode is checked by package name here, and setPackage below limits resolution to
            // that same package.
            val isInstalled = ApiClient.isPackageInstalled(mContext, "com.autonavi.minimap")
            if (isInstalled) {
                // gcj02ToWgs84 takes longitude first and returns an array that is read here as [0]
                // longitude and [1] latitude.
                val desLatLng = CoordTransform.gcj02ToWgs84(sourceLatLng.longitude, sourceLatLng.latitude)
                //初始化导航参数
                val latitude = desLatLng[1]
                val longitude = desLatLng[0]
                val uri =
                    Uri.parse("androidamap://navi?sourceApplication=appname&lat=${latitude}&lon=${longitude}&dev=0&style=2")
                // With ACTION_VIEW, only apps registered for the URI's scheme can match.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // setPackage restricts resolution to this one package, so resolveActivity succeeds
                // only if that app handles the URI.
                intent.setPackage("com.autonavi.minimap")

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    ToastUtils.showShort(R.string.tip_gaode_map_not_installed)
                }
            } else {
                ToastUtils.showShort(R.string.tip_gaode_map_not_installed)
            }
        }

        /**
         * 根据位置取用高德地图打开
         */
        fun gotoGaudMapLocation(mContext: Context, sourceLatLng: LatLng) {
            // Same checks and intent flags as gotoGaudMap, but with the viewReGeo path instead of
            // navi.
            val isInstalled = ApiClient.isPackageInstalled(mContext, "com.autonavi.minimap")
            if (isInstalled) {
                val desLatLng = CoordTransform.gcj02ToWgs84(sourceLatLng.longitude, sourceLatLng.latitude)
                //初始化导航参数
                val latitude = sourceLatLng.latitude
                val longitude = sourceLatLng.longitude
                // The URI carries sourceLatLng's own latitude and longitude in its lat and lon
                // parameters.
                val uri = Uri.parse("androidamap://viewReGeo?sourceApplication=ljdw&lat=${latitude}&lon=${longitude}&dev=1")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.autonavi.minimap")

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    ToastUtils.showShort(R.string.tip_gaode_map_not_installed)
                }
            } else {
                ToastUtils.showShort(R.string.tip_gaode_map_not_installed)
            }
        }

        /**
         * 打开谷歌地图导航
         */
        fun gotoGoogleMap(mContext: Context, sourceLatLng: LatLng) {
            // The Google path does no coordinate conversion.
            val isInstalled = ApiClient.isPackageInstalled(mContext, "com.google.android.apps.maps")
            if (isInstalled) {
                //初始化导航参数
                val latitude = sourceLatLng.latitude
                val longitude = sourceLatLng.longitude
                // google.navigation:q= takes a "latitude,longitude" pair, here taken directly from
                // sourceLatLng.
                val uri = Uri.parse("google.navigation:q=${latitude},${longitude}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    ToastUtils.showShort(R.string.tip_google_map_not_installed)
                }
            } else {
                ToastUtils.showShort(R.string.tip_google_map_not_installed)
            }
        }

        /**
         * 用谷歌地图打开位置
         */
        fun gotoGoogleMapLocation(mContext: Context, sourceLatLng: LatLng) {
            // Differs from gotoGoogleMap only in the geo: URI it builds.
            val isInstalled = ApiClient.isPackageInstalled(mContext, "com.google.android.apps.maps")
            if (isInstalled) {
                val latitude = sourceLatLng.latitude
                val longitude = sourceLatLng.longitude
                // The same pair is used both as the geo point and as the q query.
                val uri = Uri.parse("geo:${latitude},${longitude}?q=${latitude},${longitude}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.google.android.apps.maps")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(mContext.packageManager) != null) {
                    mContext.startActivity(intent)
                } else {
                    ToastUtils.showShort(R.string.tip_google_map_not_installed)
                }
            } else {
                ToastUtils.showShort(R.string.tip_google_map_not_installed)
            }
        }
    }

    /**
     * Pins the window to the bottom edge at full width and content height, over a transparent
     * background.
     */
    override fun setWindowManager() {
        super.setWindowManager()
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Handles the four rows registered in initListener.
     */
    override fun onClick(view: View?) {
        // A null view or an unlisted id matches no branch, so the tap is ignored.
        when (view?.id) {
            R.id.baidu_map_tv -> {
                gotoBaiduMap()
            }
            R.id.gaode_map_tv -> {
                gotoGaudMap()
            }
            R.id.google_map_tv -> {
                gotoGoogleMap()
            }
            R.id.cancel_tv -> {
                dismiss()
            }
        }
    }

    /**
     * Same launch logic as the companion gotoBaiduMap, with dismissal on success and tracking
     * added.
     */
    private fun gotoBaiduMap() {
        val isInstalled = ApiClient.isPackageInstalled(mContext, "com.baidu.BaiduMap")
        if (isInstalled) {
            //将原坐标进行转换成百度地图坐标
            val converter = CoordinateConverter()
                .from(CoordinateConverter.CoordType.GPS)
                .coord(sourceLatLng)
            val desLatLng = converter.convert()
            //初始化导航参数
            val latitude = desLatLng.latitude
            val longitude = desLatLng.longitude
            val uri: String =
                "baidumap://map/navi?location=${latitude},${longitude}"
            //启动百度地图APP
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(uri)
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
                // The dialog is dismissed only after a successful start; on failure it stays open
                // with a toast, so another app can be picked.
                dismiss()
            } else {
                ToastUtils.showShort(R.string.tip_baidu_map_not_installed)
            }
        } else {
            ToastUtils.showShort(R.string.tip_baidu_map_not_installed)
        }
        // Sent after either outcome, so it records the choice rather than a successful launch.
        EventTracker.trackNavigationMapType(1)
    }

    /**
     * Mirrors the companion gotoGoogleMap, with dismissal on success and tracking added.
     */
    private fun gotoGoogleMap() {
        val isInstalled = ApiClient.isPackageInstalled(mContext, "com.google.android.apps.maps")
        if (isInstalled) {
            //初始化导航参数
            val latitude = sourceLatLng.latitude
            val longitude = sourceLatLng.longitude
            val uri = Uri.parse("google.navigation:q=${latitude},${longitude}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
                dismiss()
            } else {
                ToastUtils.showShort(R.string.tip_google_map_not_installed)
            }
        } else {
            ToastUtils.showShort(R.string.tip_google_map_not_installed)
        }
        // As on the Baidu path, this code is recorded whether or not the app opened.
        EventTracker.trackNavigationMapType(4)
    }

    /**
     * Mirrors the companion gotoGaudMap, with dismissal on success and tracking added.
     */
    private fun gotoGaudMap() {
        val isInstalled = ApiClient.isPackageInstalled(mContext, "com.autonavi.minimap")
        if (isInstalled) {
            val desLatLng = CoordTransform.gcj02ToWgs84(sourceLatLng.longitude, sourceLatLng.latitude)
            //初始化导航参数
            val latitude = desLatLng[1]
            val longitude = desLatLng[0]
            val uri = Uri.parse("androidamap://navi?sourceApplication=appname&lat=${latitude}&lon=${longitude}&dev=0&style=2")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.autonavi.minimap")

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
                dismiss()
            } else {
                ToastUtils.showShort(R.string.tip_gaode_map_not_installed)
            }
        } else {
            ToastUtils.showShort(R.string.tip_gaode_map_not_installed)
        }
        // Logged after either branch, as in the other two private launchers.
        EventTracker.trackNavigationMapType(2)
    }
}
