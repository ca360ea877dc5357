/*
 * Shows a popup list of places that match the given city text near the user's last saved position,
 * filled by one of two search paths. The constructor builds the list and reads the saved position.
 * It then starts either a nearby search through the map SDK, whose answer arrives in
 * onGetPoiResult, or an HTTP request whose answer arrives in the inline Retrofit callback. Both
 * paths turn results into SearchLocation rows, mark the first row checked and report its
 * coordinates through onMove. The listener gets onStart when a search begins and onResult when it
 * ends. Tapping a row selects it, reports its coordinates and closes the popup.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.SearchLocation;
import com.valrevan.immediateposition.data.entity.map.gsearch.GSearchResult;
import com.valrevan.immediateposition.data.entity.map.gsearch.GSearchResults;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.SearchLocationAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchLocationPop extends BaseWindow implements OnGetPoiSearchResultListener {

    private ListView listview;
    private SearchLocationAdapter adapter;
    /**
     * Created only in the map-type-1 branch and stays null on the other path.
     */
    private PoiSearch searcher;
    /**
     * The onMove and onResult calls check this listener for null before using it.
     */
    private OnMoveListener listener;

    public SearchLocationPop(Activity context, String city, OnMoveListener listener) {
        super(context);
        this.setLayout(R.layout.location_list);
        // Fixed height of 380 dp, converted to pixels for the current screen density.
        this.setHeight(DensityUtils.dpToPx(context, 380));
        // A ColorDrawable of 0x0000 has zero alpha, so the popup window itself draws no
        // background.
        this.setBackgroundDrawable(new ColorDrawable(0x0000));
        this.listener = listener;

        listview = mainView.findViewById(R.id.listview);
        adapter = new SearchLocationAdapter(context);
        listview.setAdapter(adapter);
        // Walks every row so that only the tapped one ends with check true. For example, tapping
        // position 1 of three rows gives false, true, false, and onMove receives row 1's
        // coordinates. The popup refreshes and closes only when the adapter has a non-null list.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter != null && adapter.getLocations() != null) {
                for (int i = 0; i < adapter.getLocations().size(); i++) {
                    if (i == position) {
                        adapter.getLocations().get(i).check = true;
                        if (listener != null) {
                            listener.onMove(adapter.getLocations().get(i).latitude, adapter.getLocations().get(i).longitude);
                        }
                    } else {
                        adapter.getLocations().get(i).check = false;
                    }
                }
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
        LatLng mLL = null;
        // The last position is stored as JSON under this key. When it is empty or fails to parse,
        // mLL stays null.
        String sr = SpUtils.getString("SP_MY_LAST_POSITION");
        if (!TextUtils.isEmpty(sr)) {
            try {
                mLL = GsonUtils.fromJson(sr, LatLng.class);
            } catch (Exception me) {
                LogUtils.e(me.getMessage());
            }
        }
        // Without a saved position no search starts and no listener callback fires, so the list
        // stays empty.
        if (mLL != null) {
            // map type 1: nearby search through the Baidu SDK
            if (MapTypeResolver.getConfiguredMapType() == 1) {
                searcher = PoiSearch.newInstance();
                searcher.setOnGetPoiSearchResultListener(this);
                // Results come sorted nearest first, ten per page, within a radius of 100000
                // around the converted position.
                searcher.searchNearby(new PoiNearbySearchOption()
                        .keyword(city)
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(MapUtils2.toBaiduLatLng(mLL))
                        .pageCapacity(10)
                        .radius(100000));
                // onStart is reported after the SDK request has been issued.
                listener.onStart();
            } else {
                String key = DeviceAppUtils.getMetaData("GOOGLE_POI_KEY");
                listener.onStart();
                // The position is converted and sent as "lat,lng" text, with the radius as the
                // string "100000". enqueue runs the call asynchronously, and either onResponse or
                // onFailure follows.
                ApiClient.getApiService().googlePoiSearch(city, MapUtils2.toGoogleLatLng(mLL).latitude + "," + MapUtils2.toGoogleLatLng(mLL).longitude, "100000", key).enqueue(new Callback<GSearchResults>() {
                    @Override
                    public void onResponse(Call<GSearchResults> call, Response<GSearchResults> response) {
                        // A missing body or results array sends onResult and dismisses, as on
                        // failure.
                        if (response == null || response.body() == null || response.body().results == null) {
                            notifyResult();
                            dismiss();
                            return;
                        }
                        // Each result becomes a row whose detail joins vicinity and name with a
                        // space. For example, vicinity "Main St" and name "Cafe" give "Main St
                        // Cafe".
                        List<SearchLocation> locations = new ArrayList<>();
                        for (int i = 0; i < response.body().results.length; i++) {
                            GSearchResult result = response.body().results[i];
                            SearchLocation location = new SearchLocation();
                            location.title = result.name;
                            location.detail = result.vicinity + " " + result.name;
                            location.latitude = result.geometry.location.lat;
                            location.longitude = result.geometry.location.lng;
                            // The first result starts checked and the map is moved to it, so the
                            // list opens with row 0 selected.
                            if (i == 0) {
                                location.check = true;
                                if (listener != null) {
                                    listener.onMove(location.latitude, location.longitude);
                                }
                            } else {
                                location.check = false;
                            }
                            locations.add(location);
                        }
                        // An empty results array closes the popup instead of showing an empty
                        // list, but onResult is still sent below.
                        if (CollectionUtils.isNotEmpty(locations)) {
                            adapter.setLocations(locations);
                        } else {
                            dismiss();
                        }
                        notifyResult();
                    }

                    @Override
                    public void onFailure(Call<GSearchResults> call, Throwable t) {
                        // Network or parse failure: the search is reported as finished and the
                        // popup closes.
                        notifyResult();
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Sends the end-of-search signal, which every completed search path calls exactly once.
     */
    private void notifyResult() {
        if (listener != null) {
            listener.onResult();
        }
    }

    /**
     * SDK callback for the nearby search. Each POI's name, address and location fill a row, with
     * the same first-row-checked rule as the HTTP path.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or a null POI list sends onResult and returns. An empty list is still set on
        // the adapter, and the popup stays open.
        if (poiResult == null || poiResult.getAllPoi() == null) {
            notifyResult();
            return;
        }
        List<SearchLocation> locations = new ArrayList<>();
        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
            SearchLocation location = new SearchLocation();
            location.title = poiResult.getAllPoi().get(i).name;
            location.detail = poiResult.getAllPoi().get(i).address;
            location.latitude = poiResult.getAllPoi().get(i).location.latitude;
            location.longitude = poiResult.getAllPoi().get(i).location.longitude;
            if (i == 0) {
                location.check = true;
                if (listener != null) {
                    listener.onMove(location.latitude, location.longitude);
                }
            } else {
                location.check = false;
            }
            locations.add(location);
        }
        adapter.setLocations(locations);
        notifyResult();
    }

    /**
     * Required by the listener interface. Only nearby searches are issued, so this callback and
     * the two below do nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }


    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    /**
     * Callbacks: onStart when a search is issued, onMove with the coordinates of the first or
     * tapped row, and onResult when a search finishes.
     */
    public interface OnMoveListener {
        void onMove(double latitude, double longitude);

        void onStart();

        void onResult();
    }
}
