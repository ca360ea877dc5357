/*
 * Takes the coordinates picked in SearchLocationPop, rounds each to six decimals, and passes them
 * to whichever fence fragment the activity currently shows. The circle fragment recentres on the
 * point, the polygon fragment clears its shape and moves there, and the area fragment moves there.
 * The onStart and onResult callbacks show and hide the activity's progress indicator around the
 * search.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.ui.fragment.fence.GeoFenceCircleFragment;
import com.valrevan.immediateposition.ui.fragment.fence.FenceAreaFragment;
import com.valrevan.immediateposition.ui.fragment.fence.FenceEditFragment;
import com.valrevan.immediateposition.ui.widget.pop.SearchLocationPop;

class LocationMoveListener implements SearchLocationPop.OnMoveListener {
    private final FenceNewActivity activity;

    LocationMoveListener(FenceNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMove(double lat, double lng) {
        LatLng latLng = new LatLng();
        latLng.latitude = StringFormatUtils.roundTo6Decimals(lat);
        latLng.longitude = StringFormatUtils.roundTo6Decimals(lng);
        // When currentFragment is null or of another type, the point is dropped and nothing moves.
        if (activity.getCurrentFragment() instanceof GeoFenceCircleFragment) {
            GeoFenceCircleFragment fenceCircleFragment = (GeoFenceCircleFragment) activity.getCurrentFragment();
            fenceCircleFragment.setCenter(latLng);
        } else if (activity.getCurrentFragment() instanceof FenceEditFragment) {
            FenceEditFragment fenceFragment = (FenceEditFragment) activity.getCurrentFragment();
            fenceFragment.clearAndMoveTo(latLng);
        } else if (activity.getCurrentFragment() instanceof FenceAreaFragment) {
            FenceAreaFragment fenceFragment = (FenceAreaFragment) activity.getCurrentFragment();
            fenceFragment.moveTo(latLng);
        }
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onResult() {
        activity.hideProgress();
    }
}
