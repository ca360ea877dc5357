/*
 * Offers a choice of three navigation apps for one fixed destination and hands that destination to
 * the chosen app. The constructor inflates the layout and registers itself as the click listener
 * for the three app rows and the cancel row. onClick sends each id either to one launch method or
 * to dismiss. Each launch method first asks ApiClient.isPackageInstalled whether its app's package
 * is present. If it is, the method builds an app-specific URI from sourceLatLng, starts it and
 * closes the window; otherwise it shows a toast and leaves the window open so another app can be
 * picked.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.net.ApiClient

/**
 * 跳转到导航APP
 */
class NavigatorMapWindow(private val mContext: Activity, private val sourceLatLng: LatLng) :
    BaseWindow(mContext), View.OnClickListener {

    /**
     * The four rows are looked up in mainView, so setLayout has to run before any findViewById
     * call here.
     */
    init {
        setLayout(R.layout.layout_navigation_map_list_window)
        mainView.findViewById<TextView>(R.id.baidu_map_tv).setOnClickListener(this)
        mainView.findViewById<TextView>(R.id.google_map_tv).setOnClickListener(this)
        mainView.findViewById<TextView>(R.id.gaode_map_tv).setOnClickListener(this)
        mainView.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
    }

    /**
     * 跳转百度地图
     */
    private fun gotoBaiduMap() {
        if (ApiClient.isPackageInstalled(mContext, "com.baidu.BaiduMap")) {
            val url =
                "baidumap://map/navi?location=${sourceLatLng.latitude},${sourceLatLng.longitude}"
            // Unlike the other two launches, this intent sets no package, so the handler is chosen
            // from the URI scheme alone.
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            mContext.startActivity(intent)
            dismiss()
        } else {
            //没有安装百度地图
            Toast.makeText(
                mContext,
                mContext.getString(R.string.tip_baidu_map_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 跳转高德地图
     */
    private fun gotoGaudMap() {
        if (ApiClient.isPackageInstalled(mContext, "com.autonavi.minimap")) {
            val uri = Uri.parse(
                "androidamap://navi?sourceApplication=appname&lat=${sourceLatLng.latitude}&lon=${
                    sourceLatLng.longitude
                }&dev=0&style=2"
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package stops any other app that handles the same URI from being chosen
            // instead.
            intent.setPackage("com.autonavi.minimap")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
            dismiss()
        } else {
            //没有安装高德地图
            Toast.makeText(
                mContext,
                mContext.getString(R.string.tip_gaode_map_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun gotoGoogleMap() {
        if (ApiClient.isPackageInstalled(mContext, "com.google.android.apps.maps")) {
            // For latitude 39.9 and longitude 116.4 this yields google.navigation:q=39.9,116.4.
            val uri = Uri.parse(
                "google.navigation:q=${sourceLatLng.latitude},${sourceLatLng.longitude}"
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
            dismiss()
        } else {
            //没有安装谷歌地图
            Toast.makeText(
                mContext,
                mContext.getString(R.string.tip_google_map_not_installed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    override fun onClick(view: View?) {
        // A null view, or an id not listed below, is ignored and leaves the window open.
        if (view == null) return
        when (view.id) {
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

}
