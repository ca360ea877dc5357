/*
 * Opens a coordinate in an external map app, either Google Maps through a geo: URI or Amap's
 * traffic view, after checking that the target package is installed. When the package is missing,
 * a long toast built from a string resource is shown instead. Each intent is pinned to its package
 * with setPackage, so no chooser appears and no other app handles it.
 */
package com.valrevan.immediateposition.core.util.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.valrevan.gljdw.R

object MapAppLauncher {

    fun openGoogleMaps(ctx: Context, lat: Double, lon: Double) {
        if (isPackageInstalled(ctx, "com.google.android.apps.maps")) {
            // The geo: scheme expects latitude before longitude, matching the parameter order.
            val gmmIntentUri = Uri.parse("geo:$lat,$lon")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                setPackage("com.google.android.apps.maps")
            }
            ctx.startActivity(mapIntent)
        } else {
            Toast.makeText(ctx, ctx.getString(R.string.tip_google_map_not_installed), Toast.LENGTH_LONG).show()
        }
    }

    fun openAmapTraffic(ctx: Context, lat: Double, lon: Double) {
        if (isPackageInstalled(ctx, "com.autonavi.minimap")) {
            val amapUri =
                "androidamap://showTraffic?sourceApplication=softname&amp;poiid=BGVIS1&amp;lat=$lat&amp;lon=$lon&amp;level=10&amp;dev=0"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(amapUri)).apply {
                setPackage("com.autonavi.minimap")
            }
            ctx.startActivity(intent)
        } else {
            Toast.makeText(ctx, ctx.getString(R.string.tip_gaode_map_not_installed), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Scans the whole installed-package list and compares names; flag 0 asks for no extra package
     * details.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getInstalledPackages(0)
        return packageInfo.map { it.packageName }.contains(packageName)
    }
}
