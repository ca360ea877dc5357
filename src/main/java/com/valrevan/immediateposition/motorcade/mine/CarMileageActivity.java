/*
 * Shows a table of mileage per device over a date range, loaded page by page from the server's
 * mileage statistics call. At launch, init opens the time dialog. Picking a range, submitting a
 * search or pulling to refresh sets pageIndex to 1 and calls fetchMileageStatistics, while loading
 * more increments it. The response callback reads pageIndex to choose between setMileageData,
 * which rebuilds the table, and appendMileageData, which adds a page. Both fill the shared
 * tableData, timeTitles and totalMileages lists and hand them to the LockTableView, and
 * onConfigurationChanged redraws from those same lists.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.CarMileageStatisticsData;
import com.valrevan.immediateposition.databinding.ActivityMileageCarBinding;
import com.valrevan.immediateposition.motorcade.pop.CarReportMultiTimeDialog;
import com.valrevan.immediateposition.motorcade.pop.DownloadCarPopup;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.motorcade.view.locktableview.LockTableView;
import com.valrevan.immediateposition.motorcade.view.xrecyclerview.XRecyclerView;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.PosUrl;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarMileageActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    /**
     * Last orientation reported to onConfigurationChanged, which the landscape button flips away
     * from. It starts as portrait because onCreate locks portrait.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private CarReportMultiTimeDialog timeDialog;
    private ActivityMileageCarBinding binding;
    private LockTableView tableView;
    /**
     * Rows as shown in the table. After a first page, row 0 is the timeTitles list object itself,
     * and each further row is a device name followed by one cell per date.
     */
    private ArrayList<ArrayList<String>> tableData = new ArrayList<>();
    /**
     * Formatted total mileage per device, in the same order as the device rows, passed to the
     * table as its totals column.
     */
    private ArrayList<String> totalMileages = new ArrayList<>();
    /**
     * Date header cells taken from the device with the most statistics entries. The device-name
     * label is inserted at position 0 only after the rows are built.
     */
    private ArrayList<String> timeTitles = new ArrayList<>();
    private String startTime = "";
    private String endTime = "";
    /**
     * 1-based page to request. The response handler compares it with 1 to choose between replacing
     * and appending, and onFailure steps it back after a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Null until the table's first refresh or load-more callback stores the XRecyclerView it
     * passes.
     */
    private XRecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityMileageCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first because it creates tableView, which the fetch callback uses once
        // the dialog opened by init returns a range.
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Empties the lists in place instead of replacing them, so the same objects stay shared. The
     * header row in tableData is the timeTitles object itself.
     */
    private void clearData() {
        timeTitles.clear();
        tableData.clear();
        totalMileages.clear();
    }

    private void onDateRangeSelected(String startTime, String endTime) {
        // Page 1 sends the response through setMileageData, so a new range replaces the table
        // instead of appending to it.
        pageIndex = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        fetchMileageStatistics();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Closing the time dialog while StringUtils.isSpace holds for either bound ends the screen. init opens
        // the dialog at launch, so no query ever runs without a range.
        if (StringUtils.isSpace(startTime) || StringUtils.isSpace(endTime)) {
            finish();
        }
    }

    /**
     * Returns the index of the first car whose statistics list is strictly longest, or -1 when the
     * list is empty or every car has zero entries. For sizes [3, 5, 5] it returns 1, because the
     * later tie does not beat 5.
     */
    private int findLongestStatisticsIndex(ArrayList<CarMileageStatisticsData> carList) {
        int index = -1;
        int maxItems = 0;
        for (int i = 0; i < carList.size(); i++) {
            int itemCount = carList.get(i).getMileageStatistics().size();
            if (itemCount > maxItems) {
                maxItems = itemCount;
                index = i;
            }
        }

        return index != -1 ? index : -1;
    }

    /**
     * Compares by position: the result is true only when timeTitles at index equals statisTime.
     * With titles [d1, d2, d3] and a car holding [d1, d3], j=0 matches, but d3 at j=1 meets d2 and
     * that cell becomes "N/A". A car's entries are never looked up by date.
     */
    private boolean isTimeMatched(String statisTime, int index) {
        for (int j = 0; j < timeTitles.size(); j++) {
            if (timeTitles.get(j).equals(statisTime) && index == j) {  // 同时检查时间和索引
                return true;  // 如果找到匹配的时间且索引也相同，返回 true
            }
        }
        return false;  // 遍历完列表后没有找到匹配的时间或索引，返回 false
    }

    /**
     * Appends a further page of mileage rows to the table.
     *
     * @param mileageStatisticsData
     */
    private void appendMileageData(ArrayList<CarMileageStatisticsData> mileageStatisticsData) {
        if (mileageStatisticsData != null) {
            if (mileageStatisticsData.isEmpty()) {
                if (recyclerView != null) {
                    recyclerView.setNoMore(true);
                }
                return;
            }
            for (int i = 0; i < mileageStatisticsData.size(); i++) {
                CarMileageStatisticsData carMileageStatisticsData = mileageStatisticsData.get(i);
                totalMileages.add(DeviceAppUtils.formatMetersWithUnitCn(carMileageStatisticsData.getAllMileage().intValue(), false));
            }
            // The longest statistics list of this page defines the date columns for the rows built
            // below.
            int sameTimeIndex = findLongestStatisticsIndex(mileageStatisticsData);
            if (sameTimeIndex == -1) {
                recyclerView.setNoMore(true);
                return;
            }
            // Refilled from this page only. After setMileageData, the first row of tableData is
            // this same list, so the header row changes with it.
            timeTitles.clear();
            for (int i = 0; i < mileageStatisticsData.get(sameTimeIndex).getMileageStatistics().size(); i++) {
                timeTitles.add(mileageStatisticsData.get(sameTimeIndex).getMileageStatistics().get(i).getStatisticsTime());
            }
            // timeTitles must not hold the device-name label yet, because isTimeMatched compares
            // each position j against date titles only.
            for (int i = 0; i < mileageStatisticsData.size(); i++) {
                ArrayList<String> dataItem = new ArrayList<String>();
                CarMileageStatisticsData carMileageStatisticsData = mileageStatisticsData.get(i);
                dataItem.add(carMileageStatisticsData.getMachineName());
                for (int j = 0; j < carMileageStatisticsData.getMileageStatistics().size(); j++) {
                    if (isTimeMatched(carMileageStatisticsData.getMileageStatistics().get(j).getStatisticsTime(), j)) {
                        dataItem.add(DeviceAppUtils.formatMetersWithUnitCn(carMileageStatisticsData.getMileageStatistics().get(j).getMileage().intValue(), false));
                    } else {
                        dataItem.add("N/A");
                    }
                }
                tableData.add(dataItem);
            }
            // Shifts the dates one place right, so header column 0 sits above the device-name
            // column of each row.
            timeTitles.add(0, getResources().getString(R.string.device_name));
            // The whole accumulated tableData and totalMileages are passed, not only this page's
            // rows.
            tableView.appendData(tableData, totalMileages);
            // A page shorter than 20 rows is taken as the last one, which stops further load-more.
            if (recyclerView != null && mileageStatisticsData.size() < 20) {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * Fills the table with the first page of mileage rows.
     *
     * @param mileageStatisticsData
     */
    private void setMileageData(ArrayList<CarMileageStatisticsData> mileageStatisticsData) {
        clearData();
        // The no-data view stays hidden unless the result below proves empty.
        binding.noDataView.rlNoData.setVisibility(View.GONE);
        if (CollectionUtils.isNotEmpty(mileageStatisticsData)) {
            // A value of -1 means every car came back with no statistics entries, so there are no
            // date columns to draw.
            int statisticsLongestIndex = findLongestStatisticsIndex(mileageStatisticsData);
            if (statisticsLongestIndex == -1) {
                binding.noDataView.rlNoData.setVisibility(View.VISIBLE);
                return;
            }
            for (int i = 0; i < mileageStatisticsData.size(); i++) {
                CarMileageStatisticsData carMileageStatisticsData = mileageStatisticsData.get(i);
                totalMileages.add(DeviceAppUtils.formatMetersWithUnitCn(carMileageStatisticsData.getAllMileage().intValue(), false));
            }
            for (int i = 0; i < mileageStatisticsData.get(statisticsLongestIndex).getMileageStatistics().size(); i++) {
                timeTitles.add(mileageStatisticsData.get(statisticsLongestIndex).getMileageStatistics().get(i).getStatisticsTime());
            }
            // The header row is added by reference, so the label inserted into timeTitles below
            // also appears in this row.
            tableData.add(timeTitles);
            for (int i = 0; i < mileageStatisticsData.size(); i++) {
                ArrayList<String> dataItem = new ArrayList<String>();
                CarMileageStatisticsData carMileageStatisticsData = mileageStatisticsData.get(i);
                dataItem.add(carMileageStatisticsData.getMachineName());
                for (int j = 0; j < carMileageStatisticsData.getMileageStatistics().size(); j++) {
                    if (isTimeMatched(carMileageStatisticsData.getMileageStatistics().get(j).getStatisticsTime(), j)) {
                        dataItem.add(DeviceAppUtils.formatMetersWithUnitCn(carMileageStatisticsData.getMileageStatistics().get(j).getMileage().intValue(), false));
                    } else {
                        dataItem.add("N/A");
                    }
                }
                tableData.add(dataItem);
            }
            // Inserted after the rows so that isTimeMatched compared positions against dates only.
            // The header gains a leading cell above the device-name column.
            timeTitles.add(0, getResources().getString(R.string.device_name));
            tableView.showWithTotal(tableData, totalMileages, getString(R.string.total_millege));
            tableView.getTableRecyclerView().setRefreshProgressStyle(4);
        } else {
            // The response handler calls this only with pageIndex 1, so a null or empty result
            // shows the no-data view.
            if (pageIndex == 1) {
                binding.noDataView.rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the request from the search box, the chosen range and the current page, shows the
     * range in the title, and sends it asynchronously. The callback below receives the result.
     */
    private void fetchMileageStatistics() {
        CarListRequest carListRequest = new CarListRequest();
        String keywords = binding.etSearch.getText().toString();
        // Blank or whitespace-only search text leaves searchContent unset, so the query is not
        // filtered by text.
        if (!StringUtils.isSpace(keywords)) {
            carListRequest.setSearchContent(keywords);
        }
        carListRequest.setStartTime(startTime);
        carListRequest.setEndTime(endTime);
        carListRequest.setPageIndex(pageIndex);
        carListRequest.setPageSize(pageSize);
        String timeRange = startTime + " - " + endTime;
        binding.tvTime.setText(timeRange);

        ApiClient.getApiService().getMileageStatistics(carListRequest).enqueue(new Callback<UResponse<ArrayList<CarMileageStatisticsData>>>() {
            @Override
            public void onFailure(Call<UResponse<ArrayList<CarMileageStatisticsData>>> call, Throwable throwable) {
                // A failed load-more steps pageIndex back, so the next pull retries the same page.
                // A failed first page shows the no-data view only if nothing is displayed.
                if (pageIndex > 1) {
                    pageIndex--;
                } else if (tableData.isEmpty()) {
                    binding.noDataView.rlNoData.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(Call<UResponse<ArrayList<CarMileageStatisticsData>>> call, Response<UResponse<ArrayList<CarMileageStatisticsData>>> response) {
                // The body is dereferenced only after isResponseOk passes.
                UResponse<ArrayList<CarMileageStatisticsData>> responseMileageStatistics = response.body();
                if (DeviceAppUtils.isResponseOk(response)) {
                    // pageIndex is read when the response arrives, not when the request was sent.
                    if (pageIndex == 1) {
                        setMileageData(responseMileageStatistics.data);
                    } else {
                        appendMileageData(responseMileageStatistics.data);
                    }
                    if (tableView.getLoadMoreRecyclerView() != null) {
                        // Load-more stays enabled only while the server returns a full page of
                        // pageSize rows.
                        tableView.getLoadMoreRecyclerView().setLoadingMoreEnabled(responseMileageStatistics.getData() != null
                                && responseMileageStatistics.getData().size() == pageSize);
                    }
                } else {
                    DeviceAppUtils.showResponseError(response);
                    if (pageIndex == 1) {
                        binding.noDataView.rlNoData.setVisibility(View.VISIBLE);
                    }
                }
                // Stops the refresh and load-more spinners whichever branch ran.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Confirming a range triggers a page-1 fetch. The dialog is shown at once, so the first query
     * waits for the user's range.
     */
    private void init() {
        // Both times are still empty here, so the title shows only " - ".
        binding.tvTime.setText(startTime + " - " + endTime);
        timeDialog = new CarReportMultiTimeDialog(this);
        timeDialog.setListenerAndTitle((startTime, endTime) -> {
            onDateRangeSelected(startTime, endTime);
        }, getString(R.string.mileage_statistics));
        timeDialog.setOnDismissListener(dialog -> {
            onDialogDismissed(dialog);
        });
        timeDialog.show();
    }

    private void initView() {
        binding.ivDownLoad.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvTime.getPaint().setFakeBoldText(true);
        binding.landScreen.setOnClickListener(this);
        binding.ivTitleFilter.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The search action runs at once; an Enter key event must be ACTION_DOWN, so one key
            // press triggers one search, not one for down and another for up.
            if (i == EditorInfo.IME_ACTION_SEARCH
                    || (i == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null
                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                // A new search restarts at page 1, so its results replace the table.
                pageIndex = 1;
                fetchMileageStatistics();
                return true;
            }
            return false;
        });
        // The table is built into binding.content. Its first row and first column stay fixed while
        // scrolling, and empty cells show "N/A".
        tableView = new LockTableView(this, binding.content);
        // Converting 140 dp to px and back leaves about 140 as the maximum column width. The click
        // and long-click listeners do nothing.
        tableView.setLockFirstColumn(true).setLockFirstRow(true)
                .setMaxColumnWidth(DensityUtils.px2dp(this, DensityUtils.dp2px(this, 140.0F))).setMinColumnWidth(100).setMinRowHeight(45).setMaxRowHeight(60)
                .setTextViewSize(14).setCellPadding(0.0F).setFirstRowBackgroundColor(R.color.table_head).setTableHeadTextColor(R.color.beijin).setTableContentTextColor(R.color.beijin)
                .setNullableString("N/A").setOnItemClickListener((view, position) -> {
                }).setOnItemLongClickListener((view, position) -> {
                }).setOnPullLoadListener(new LockTableView.OnPullLoadListener() {
                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<String>> dataTree, ArrayList<String> dataKeyValue) {
                        // Restarts at page 1 and keeps the view so the callback can stop its
                        // spinner.
                        pageIndex = 1;
                        recyclerView = xRecyclerView;
                        recyclerView.previousTotal = 1;
                        fetchMileageStatistics();
                    }

                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<String>> dataTree, ArrayList<String> dataKeyValue) {
                        // Moves to the next page. onFailure undoes this if the request fails.
                        pageIndex++;
                        recyclerView = xRecyclerView;
                        recyclerView.previousTotal = dataKeyValue.size();
                        fetchMileageStatistics();
                    }
                }).setOnItemSelectorColor(R.color.horizontal_toutiao);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        // Redraws the table 200 ms later from the data already held in fields, without a new
        // request.
        binding.content.postDelayed(this::refreshTable, 200);
    }

    private void refreshTable() {
        // Nothing is redrawn until a first page has filled both lists.
        if (tableData == null || totalMileages == null || tableData.isEmpty() || totalMileages.isEmpty()) {
            return;
        }
        tableView.showWithTotal(tableData, totalMileages, getString(R.string.total_millege));
        tableView.getTableRecyclerView().setRefreshProgressStyle(4);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_down_load == id) {
            // The export listener ignores the chosen option.
            DownloadCarPopup mPopupSimple = new DownloadCarPopup(this, new DownloadCarPopup.PdfCsvExportListener() {
                @Override
                public void onClick(int i) {
                }
            });
            // The file name joins the title, start time and end time with "&".
            String fileName = getString(R.string.mileage_statistics) + "&" + startTime + "&" + endTime;
            mPopupSimple.setTimeRange(2);
            mPopupSimple.setUrlAndFileName(PosUrl.URL_GET_MILEAGE_STATISTICS_DOWNLOAD, fileName);
            mPopupSimple.setStartEndTime(startTime, endTime);
            // Search text is passed only when non-empty, so the export uses the same filter as the
            // query.
            if (!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                mPopupSimple.setSearchContent(binding.etSearch.getText().toString());
            }
            mPopupSimple.showAtBottom(getWindow().getDecorView());
        } else if (R.id.iv_back == id) {
            finish();
        } else if (R.id.land_screen == id) {
            // Decides from the last orientation reported to onConfigurationChanged. Before any
            // change it is portrait, so the first tap switches to landscape.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (R.id.iv_title_filter == id) {
            // Once both times are set, dismissing the reopened dialog no longer closes the screen.
            timeDialog.show();
        }
    }
}
