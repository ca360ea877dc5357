/*
 * Lets the user drill down through province, city and district lists fetched from the server, then
 * posts the chosen area on the default EventBus. Each tap in the list arrives in onAreaSelected,
 * which records the choice, flags its tab and calls requestAreaData for the next level; the
 * response handler fills the list, reveals the matching tab and highlights it. The three tab
 * labels carry Integer tags, 1 when that level has a selection and 0 otherwise, and
 * onConfirmClicked reads them to build a hyphen-joined name and pick the deepest adcode. Cached
 * level lists let a tab tap re-show a list without a new request.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.RegionCache;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.map.AdministrativeRegionBean;
import com.valrevan.immediateposition.data.event.AreaSelectEvent;
import com.valrevan.immediateposition.databinding.ActivityAreaListBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.fence.AreaListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 区域选择
 */
public class AreaListActivity extends BaseVMActivity<ActivityAreaListBinding> implements AreaListAdapter.AreaSelectListener {
    private LinearLayoutManager layoutManager;
    private AreaListAdapter adapter;
    /**
     * Each list holds the last non-empty result for its level and is replaced as a whole, never
     * merged, when a new response arrives.
     */
    private List<AdministrativeRegionBean> provinceList;//省
    private List<AdministrativeRegionBean> cityList;//市
    private List<AdministrativeRegionBean> districtList;//区县
    private AdministrativeRegionBean selectedProvince = null;//选中的省
    private AdministrativeRegionBean selectedCity = null;//选中的市
    private AdministrativeRegionBean selectedDistrict = null;//选中的区县
    /**
     * Parent adcodes sent with the city and district requests; they are set when a province or
     * city is picked and are not cleared when a selection is undone.
     */
    private String provinceCode = "";
    private String cityCode = "";
    /**
     * Read from the "type" intent extra, defaulting to 1, and passed back unchanged in the
     * AreaSelectEvent.
     */
    private int areaType = 1;

    /**
     * Cleared and refilled for every non-empty response before its list is read.
     */
    private RegionCache regionCache;

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        regionCache = new RegionCache();
        adapter = new AreaListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mBinding.rvArea.setLayoutManager(layoutManager);
        mBinding.rvArea.setAdapter(adapter);
        // All three tags start at 0 because onConfirmClicked casts them to int, and a label with
        // no tag would fail that unboxing.
        mBinding.tvFirstArea.setTag(0);
        mBinding.tvSecondArea.setTag(0);
        mBinding.tvThirdlyArea.setTag(0);
        mBinding.tvFirstArea.setTextColor(getResources().getColor(R.color.color_3884FE));
        // Provinces load at once; areaType is read afterwards but is only needed at confirm time.
        requestAreaData(1, null);
        areaType = getIntent().getIntExtra("type", 1);
        initListener();
    }

    /**
     * 根据行政级别和adcode获取区域列表
     *
     * @param level 行政级别
     * @param adcode adcode
     */
    private void requestAreaData(Integer level, String adcode) {
        // Only the province request sends a level; for levels 2 and 3 the level argument is null
        // and the lookup goes by parent adcode alone.
        ApiClient.getApiService().getAreaData(level==1?level:null, adcode).enqueue(new Callback<UResponse<List<AdministrativeRegionBean>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AdministrativeRegionBean>>> call, Response<UResponse<List<AdministrativeRegionBean>>> response) {
                // A missing response, a missing body or a failed isResponseOk check changes
                // nothing on screen.
                if (response != null && response.body() != null && DeviceAppUtils.isResponseOk(response)) {
                    List<AdministrativeRegionBean> list = response.body().getData();
                    if (CollectionUtils.isNotEmpty(list)) {
                        regionCache.clear();
                        regionCache.reset();
                        for (AdministrativeRegionBean bean : list) {
                            regionCache.addRegion(bean);
                        }
                        List<AdministrativeRegionBean> regionBeanList = regionCache.getRegionList();
                        // Province results leave the tabs alone; city and district results also
                        // reveal and highlight their tab.
                        if (level == 1) {
                            provinceList = regionBeanList;
                        } else if (level == 2) {
                            cityList = regionBeanList;
                            // The tab is chosen from the first item's level. If a province's
                            // children come back at level 3, they are shown under the third tab
                            // while still being stored in cityList.
                            if (cityList.get(0).getLevel() == 2) {
                                updateTabView(mBinding.llSecondArea, mBinding.tvSecondArea, R.string.area_choose_tip2, R.string.area_choose_tip4);
                                setTextColors(R.color.color_333333, R.color.color_3884FE, R.color.color_333333);
                            } else {
                                updateTabView(mBinding.llThirdlyArea, mBinding.tvThirdlyArea, R.string.area_choose_tip3, R.string.area_choose_tip5);
                                setTextColors(R.color.color_333333, R.color.color_333333, R.color.color_3884FE);
                            }
                        } else if (level == 3) {
                            updateTabView(mBinding.llThirdlyArea, mBinding.tvThirdlyArea, R.string.area_choose_tip3, R.string.area_choose_tip5);
                            setTextColors(R.color.color_333333, R.color.color_333333, R.color.color_3884FE);
                            // A level-3 row with adcode "000000" and the no_choose label is
                            // appended last; picking it in onAreaSelected clears the district
                            // selection instead of choosing one.
                            regionBeanList.add(new AdministrativeRegionBean("000000", "", 3, getString(R.string.no_choose)));
                            districtList = regionBeanList;
                        }
                        // The adapter shows the new list and it scrolls back to the first row, so
                        // the previous level's scroll position is not kept.
                        adapter.setData(regionBeanList);
                        scrollToPosition(0);
                    } else {
                        // An empty result hides the tab for that level and resets its label and
                        // tag to 0, so confirm stops at the level above. An empty province result
                        // changes nothing.
                        List<AdministrativeRegionBean> emptyList = new ArrayList<>();
                        if (level == 2) {
                            cityList = emptyList;
                            mBinding.llSecondArea.setVisibility(View.GONE);
                            mBinding.tvSecondArea.setText(getString(R.string.area_choose_tip2));
                            mBinding.tvSecondArea.setTag(0);
                        } else if (level == 3) {
                            districtList = emptyList;
                            mBinding.llThirdlyArea.setVisibility(View.GONE);
                            mBinding.tvThirdlyArea.setText(getString(R.string.area_choose_tip3));
                            mBinding.tvThirdlyArea.setTag(0);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<AdministrativeRegionBean>>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void initObserver() {

    }

    private void initListener() {
        mBinding.ivBack.setOnClickListener(this::onBackClicked);
        mBinding.llFirstArea.setOnClickListener(this::onFirstAreaClicked);
        mBinding.llSecondArea.setOnClickListener(this::onSecondAreaClicked);
        mBinding.llThirdlyArea.setOnClickListener(this::onThirdAreaClicked);
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onFirstAreaClicked(View v) {
        setTextColors(R.color.color_3884FE, R.color.color_333333, R.color.color_333333);
        mBinding.tvChooseTip.setText(getString(R.string.area_choose_data));
        // When the selected province is not found in the cached list, provinces are requested
        // again; otherwise the cached list is shown and the chosen province snaps to the top.
        if (!provinceList.contains(this.selectedProvince)) {
            requestAreaData(1, null);
        } else {
            adapter.setData(provinceList);
            scrollToPosition(provinceList.indexOf(this.selectedProvince));
        }
    }

    private void onSecondAreaClicked(View v) {
        setTextColors(R.color.color_333333, R.color.color_3884FE, R.color.color_333333);
        mBinding.tvChooseTip.setText(getString(R.string.area_choose_tip4));
        // Same rule for cities, fetched by provinceCode. This cache check uses contains, which
        // relies on equals, while applyRegionList compares by identity.
        if (!cityList.contains(this.selectedCity)) {
            requestAreaData(2, provinceCode);
        } else {
            adapter.setData(cityList);
            scrollToPosition(cityList.indexOf(this.selectedCity));
        }
    }

    private void onThirdAreaClicked(View v) {
        setTextColors(R.color.color_333333, R.color.color_333333, R.color.color_3884FE);
        mBinding.tvChooseTip.setText(getString(R.string.area_choose_tip5));
        // Districts are re-requested by cityCode when the chosen district is not among them; a
        // fresh list again gets the no-choose row appended.
        if (!districtList.contains(this.selectedDistrict)) {
            requestAreaData(3, cityCode);
        } else {
            adapter.setData(districtList);
            scrollToPosition(districtList.indexOf(this.selectedDistrict));
        }
    }

    /**
     * The result is built from the tab tags, not from the selected fields, so a level whose tag
     * was reset to 0 is left out even if its field still holds an old region.
     */
    private void onConfirmClicked(View v) {
        int level = 0;
        String name = mBinding.tvFirstArea.getText().toString().trim();
        String adcode = null;
        // A province is required; without one a toast asks for it and nothing is posted.
        if ((int) mBinding.tvFirstArea.getTag() == 1) {
            level++;
            adcode = selectedProvince.getAdcode();
        } else {
            Toast.makeText(this, getResources().getString(R.string.area_choose_data), Toast.LENGTH_LONG).show();
            return;
        }
        // Each deeper selected level overwrites adcode, so the event carries the most specific
        // code. With province "A" and city "B" selected but no district, name becomes "A-B", level
        // is 2 and adcode is the city's.
        if ((int) mBinding.tvSecondArea.getTag() == 1) {
            level++;
            adcode = selectedCity.getAdcode();
            name += "-" + mBinding.tvSecondArea.getText().toString().trim();
        }
        if ((int) mBinding.tvThirdlyArea.getTag() == 1) {
            level++;
            adcode = selectedDistrict.getAdcode();
            name += "-" + mBinding.tvThirdlyArea.getText().toString().trim();
        }

        if (level < 1) {
            if (mBinding.llFirstArea.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, getResources().getString(R.string.area_choose_data), Toast.LENGTH_LONG).show();
            } else if (mBinding.llSecondArea.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, getResources().getString(R.string.area_choose_tip2), Toast.LENGTH_LONG).show();
            } else if (mBinding.llThirdlyArea.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, getResources().getString(R.string.area_choose_tip3), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // Posted before finishing, so the listener receives areaType, the joined name and the
        // deepest adcode.
        EventBus.getDefault().post(new AreaSelectEvent(areaType, name, adcode));
        finish();
    }

    @Override
    public void onAreaSelected(AdministrativeRegionBean regionBean) {
        // The tapped row's own level decides which tab it updates. A level-3 row shown from
        // cityList is therefore stored as selectedDistrict, and confirm then yields
        // "province-district".
        int level = regionBean.getLevel();
        String areaName = regionBean.getName();
        if (level == 1) {
            // Tapping the already chosen province while its cities are cached just re-shows those
            // cities and keeps every later selection.
            if (applyRegionList(regionBean, selectedProvince, cityList)) {
                return;
            }
            mBinding.tvFirstArea.setText(areaName);
            selectedProvince = regionBean;
            provinceCode = regionBean.getAdcode();
            // Both lower tabs are hidden so that updateTabView, which only resets a label when its
            // tab was hidden, gives the next tab its placeholder text once the cities arrive.
            mBinding.llSecondArea.setVisibility(View.GONE);
            mBinding.tvThirdlyArea.setText(getString(R.string.area_choose_tip2));
            mBinding.llThirdlyArea.setVisibility(View.GONE);
            mBinding.tvThirdlyArea.setText(getString(R.string.area_choose_tip3));
            mBinding.tvFirstArea.setTag(1);
            mBinding.tvSecondArea.setTag(0);
            mBinding.tvThirdlyArea.setTag(0);
            // The tags are reset before the city request is sent, so a confirm while it is pending
            // reports only the province.
            requestAreaData(2, provinceCode);
        } else if (level == 2) {
            // A city row with adcode "000000" undoes the city choice. The city and district tags
            // return to 0 and the district tab is hidden, while selectedCity and cityCode keep
            // their old values.
            if (regionBean.getAdcode().equals("000000")) {
                mBinding.tvSecondArea.setText(getString(R.string.area_choose_tip2));
                mBinding.llThirdlyArea.setVisibility(View.GONE);
                mBinding.tvThirdlyArea.setText(getString(R.string.area_choose_tip3));
                mBinding.tvSecondArea.setTag(0);
                mBinding.tvThirdlyArea.setTag(0);
                return;
            }
            setTextColors(R.color.color_333333, R.color.color_3884FE, R.color.color_333333);
            mBinding.tvChooseTip.setText(getString(R.string.area_choose_tip4));
            // Reselecting the current city while its districts are cached re-shows those districts
            // without a new request.
            if (applyRegionList(regionBean, selectedCity, districtList)) {
                return;
            }
            mBinding.tvSecondArea.setText(areaName);
            selectedCity = regionBean;
            cityCode = regionBean.getAdcode();
            mBinding.tvSecondArea.setTag(1);
            mBinding.tvThirdlyArea.setTag(0);
            // The label reset below runs at once, while the response arrives later and reveals the
            // third tab through updateTabView.
            requestAreaData(3, cityCode);
            mBinding.tvThirdlyArea.setText(getString(R.string.area_choose_tip3));

        } else if (level == 3) {
            // The appended no-choose row lands here. It clears only the district tag and label, so
            // province and city stay in the result.
            if (regionBean.getAdcode().equals("000000")) {
                mBinding.tvThirdlyArea.setText(getString(R.string.area_choose_tip3));
                mBinding.tvThirdlyArea.setTag(0);
                return;
            }
            setTextColors(R.color.color_333333, R.color.color_333333, R.color.color_3884FE);
            mBinding.tvChooseTip.setText(getString(R.string.area_choose_tip5));
            // Compared by identity, so tapping the same district again only updates the highlight
            // and tip above.
            if (selectedDistrict == regionBean) {
                return;
            }
            mBinding.tvThirdlyArea.setText(areaName);
            selectedDistrict = regionBean;
            mBinding.tvThirdlyArea.setTag(1);

        }
    }

    // Re-shows the cached next-level list when the already selected region is picked again
    private boolean applyRegionList(AdministrativeRegionBean regionBean, AdministrativeRegionBean selectedRegionBean, List<AdministrativeRegionBean> regionBeanList) {
        // An empty cache never short-cuts, so a reselection with no loaded child list falls
        // through and fetches that list again.
        if (regionBeanList.size() <= 0) return false;
        if (selectedRegionBean == regionBean) {
            adapter.setData(regionBeanList);
            return true;
        }
        return false;
    }

    private void updateTabView(LinearLayout layout, TextView textView, int strId, int tipStrId) {
        // Placeholder text is written only when the tab was hidden, so a visible tab keeps the
        // name it already shows; the tip line is updated either way.
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
            textView.setText(getString(strId));
        }
        mBinding.tvChooseTip.setText(getString(tipStrId));
    }

    /**
     * Arguments map to the first, second and third labels. Every call in this class passes
     * color_3884FE for the active tab and color_333333 for the other two.
     */
    private void setTextColors(int firstAreaColorId, int secondAreaColorId, int thirdlyAreaColorId) {
        mBinding.tvFirstArea.setTextColor(getResources().getColor(firstAreaColorId));
        mBinding.tvSecondArea.setTextColor(getResources().getColor(secondAreaColorId));
        mBinding.tvThirdlyArea.setTextColor(getResources().getColor(thirdlyAreaColorId));
    }

    /**
     * A new scroller is built for each call because a SmoothScroller is given a single target
     * position; the layout manager then animates to it.
     */
    private void scrollToPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnapScroller(this);
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Snaps the target row to the start of the list, so the selected region ends up as the top row
     * rather than just scrolled into view.
     */
    public static class TopSnapScroller extends LinearSmoothScroller {

        TopSnapScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
