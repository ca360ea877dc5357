/*
 * Shows a paged list of command records fetched ten at a time, with a keyword search,
 * pull-to-refresh, pull-to-load-more, and two popups that pass a type and a status filter to the
 * adapter. Every fetch goes through loadData, which runs a plain listing or a keyword search
 * depending on whether keyword is empty. Both result handlers then clear or append according to
 * loadingMore, and set hasMore from the page size. The refresh callbacks, the search field and the
 * result handlers all share pageIndex, keyword, loadingMore and hasMore, so each entry point sets
 * these before it calls loadData. Tapping a row opens the detail screen with that Record.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.data.entity.command.Record;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.message.RecordAdapter;
import com.valrevan.immediateposition.ui.widget.pop.TypeAndStatusPop;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Registered under the route name "record" so the router can open this screen by that name.
 */
@Route(value = {"record"})
public class RecordActivity extends BaseActivity {

    // Each @BindView field is filled by ButterKnife.bind in onCreate, and its id must exist in
    // activity_record or binding fails.
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.type_ly)
    RelativeLayout typeLy;
    @BindView(R.id.status_ly)
    RelativeLayout statusLy;
    @BindView(R.id.type_iv)
    ImageView typeIv;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    // Label under the list that the result handlers switch between the pull-for-more text and the
    // finished text.
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;

    // One popup for type and one for status; their dismiss listeners turn the arrows back and
    // reapply both filters.
    TypeAndStatusPop typePop, statusPop;
    String[] typeNames, statusNames;
    TypeAndStatusPop.Item selectedItem;

    // -1 goes with the first entry of each names array, which is also the startup label; the other
    // values are the picked item's position minus one and are passed to adapter.filter.
    int typeFilter = -1, statusFilter = -1;
    // Current search text; null or empty makes loadData fetch the plain list, and loadAllRecords
    // resets it to empty.
    String keyword;
    // One-based page number sent to the server; refresh and new searches reset it to 1, load-more
    // advances it, and a failed request steps it back.
    private int pageIndex = 1;

    private Boolean loadingMore = false;// 为 true 时追加下一页，为 false 时先清空列表
    private boolean hasMore = true; // 服务返回是否还有下页数据

    RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Binding must follow setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);

        // The two arrays supply both the popup entries and the header labels; the selection
        // handlers index up to 2 for types and 6 for statuses, so the arrays need at least 3 and 7
        // entries.
        typeNames = getResources().getStringArray(R.array.record_types);
        statusNames = getResources().getStringArray(R.array.command_status);

        typePop = new TypeAndStatusPop(this, typeNames, 0);
        // Dismissing a popup by any route resets its arrow and reapplies both filters.
        typePop.setOnDismissListener(this::resetTypeArrow);
        statusPop = new TypeAndStatusPop(this, statusNames, 1);
        statusPop.setOnDismissListener(this::resetStatusArrow);

        typeTv.setText(typeNames[0]);
        statusTv.setText(statusNames[0]);

        adapter = new RecordAdapter(this);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener((parent, view, position, id) -> openDetail(parent, view, position, id));

        // On the first load keyword is still null and loadingMore is false, so this fetches page 1
        // of the full list into an empty adapter.
        loadData();
        // The watcher is added after the first load and reacts only when the field is emptied.
        setupSearchWatcher();
        initRefreshLayout();
    }

    // Paired with onResume to report this screen's visible time to MobclickAgent.
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // Runs on the keyboard's send action or a hardware Enter key-down; any other editor action
    // returns false so default handling continues. Starting again from page 1 with a cleared list
    // keeps the new results from mixing with the previous keyword's rows, and an empty field falls
    // back to the full list through loadData.
    @OnEditorAction(R.id.search_et)
    public boolean onSearch(TextView view, int actionId, KeyEvent event) {
        // Checking ACTION_DOWN keeps one Enter press from searching twice, once for the down event
        // and once for the up event.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
            keyword = view.getText().toString();
            pageIndex = 1;
            adapter.clear();
            loadData();

            return true;
        }

        return false;
    }

    // The ClassicsHeader and ClassicsFooter text fields are static, so these assignments apply
    // across the process, not just to this screen; they are set before the new header and footer
    // are created below.
    private void initRefreshLayout() {
        ClassicsHeader.REFRESH_HEADER_PULLING = getResources().getString(R.string.pull_to_load);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.refresh);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.release_to_refresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.success_refresh);
        ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.failed_refresh);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";

        ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.pull_to_load_data);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.release_to_loading_data);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.loading_data);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.load_success);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.load_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getResources().getString(R.string.load_finished);
        // Hides the last-refresh time on the header bound from the layout; the header built next
        // gets the same setting and is the one installed as the refresh header.
        header.setEnableLastTime(false);
        ClassicsHeader refreshHeader = new ClassicsHeader(this);
        refreshHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down goes to onRefresh and pull-up goes to onLoadMore; each lambda parameter
        // shadows the field of the same name.
        refreshLayout.setOnRefreshListener(refreshLayout -> RecordActivity.this.onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> RecordActivity.this.onLoadMore(refreshLayout));
    }

    // Restarts at page 1 with loadingMore false so the result handler clears the list before
    // adding. finishRefresh(800) is called before the request and closes the header after 800 ms,
    // without waiting for the response.
    private void onRefresh(RefreshLayout refreshLayout) {
        loadingMore = false;
        pageIndex = 1;
        refreshLayout.finishRefresh(800);
        loadData();
    }

    // Sets loadingMore so the next result is appended. With hasMore, page 2 becomes 3 and that
    // page is requested, and if the request fails the error callback steps it back to 2. Without
    // hasMore nothing is requested and the footer just closes after 800 ms.
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore = true;

        if (hasMore) {
            pageIndex++;
            loadData();
            refreshLayout.finishLoadMore(800);
        } else {
            // 没有下页数据时不增加 pageIndex
            refreshLayout.finishLoadMore(800);
        }
    }

    // Applies one page of search results: a fresh load (loadingMore false) clears the list first,
    // then any rows are appended. The page size from recordQuery is 10, so a full page of 10
    // leaves hasMore true, while 7 rows or an empty or null list marks the end and shows the
    // finished label.
    private void handleSearchResult(List searched) throws Exception {
        if (!loadingMore) {
            adapter.clear();
        }

        if (searched != null && searched.size() > 0) {
            adapter.addAll(searched);

            hasMore = true;

            // A short page means nothing follows it; exactly 10 rows keeps hasMore true even if
            // the next page comes back empty, and that empty page then lands in the else branch.
            if (searched.size() < 10) {
                onLoadmore.setText(getResources().getString(R.string.load_finished));
                hasMore = false;
            } else {
                onLoadmore.setText(getResources().getString(R.string.pull_to_load_data));
            }
        } else {
            onLoadmore.setText(getResources().getString(R.string.load_finished));
            hasMore = false;
        }
    }

    // Same rules as handleSearchResult. In both, pageIndex is left to the refresh and load-more
    // paths.
    private void handleListResult(List searched) throws Exception {
        if (!loadingMore) {
            adapter.clear();
        }

        if (searched != null && searched.size() > 0) {
            adapter.addAll(searched);

            hasMore = true;

            if (searched.size() < 10) {
                onLoadmore.setText(getResources().getString(R.string.load_finished));
                hasMore = false;
            } else {
                onLoadmore.setText(getResources().getString(R.string.pull_to_load_data));
            }
        } else {
            onLoadmore.setText(getResources().getString(R.string.load_finished));
            hasMore = false;
        }
    }

    // Dismiss listener for the type popup: turns the arrow back from 180 degrees and reapplies the
    // current type and status filters, which is one of the two places a type chosen in
    // onTypeSelected reaches the adapter.
    private void resetTypeArrow() {
        typeIv.animate().rotation(0).start();
        adapter.filter(typeFilter, statusFilter);
    }

    // Does the same as resetTypeArrow for the status popup; onStatusSelected has already applied
    // the filter, so this passes the same values again.
    private void resetStatusArrow() {
        statusIv.animate().rotation(0).start();
        adapter.filter(typeFilter, statusFilter);
    }

    // Ignores rapid repeat taps via ClickGuard, then sends the tapped row to RecordDetailActivity
    // under the extra key "record". The item is cast to Record, so every adapter item must be a
    // Record, and Record must be Parcelable or Serializable for putExtra to accept it.
    private void openDetail(AdapterView<?> parent, View view, int position, long id) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        Intent intent = new Intent(this, RecordDetailActivity.class);
        Object adapterItem = parent.getAdapter().getItem(position);
        intent.putExtra("record", (Record) adapterItem);
        startActivity(intent);
    }

    // Handles the back button and the two filter headers after a ClickGuard check. Each header
    // toggles its popup: opening shows the popup under the header and rotates the arrow to 180,
    // and closing dismisses it, turns the arrow back and reapplies the filters.
    @OnClick({R.id.back, R.id.type_ly, R.id.status_ly})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type_ly:
                if (!typePop.isShowing()) {
                    // The selection callback is installed on every open, just before showing, so a
                    // pick always reaches onTypeSelected.
                    typePop.setOnClick(this::onTypeSelected);
                    typePop.showPop(typeLy);
                    typeIv.animate().rotation(180).start();
                } else {
                    typePop.dismiss();
                    typeIv.animate().rotation(0).start();
                    adapter.filter(typeFilter, statusFilter);
                }
                break;
            case R.id.status_ly:
                if (!statusPop.isShowing()) {
                    statusPop.setOnClick(this::onStatusSelected);
                    statusPop.showPop(statusLy);
                    statusIv.animate().rotation(180).start();
                } else {
                    statusPop.dismiss();
                    statusIv.animate().rotation(0).start();
                    adapter.filter(typeFilter, statusFilter);
                }
                break;
        }
    }

    // Maps the picked item to a filter and a label: ITEM1 gives -1 and typeNames[0], ITEM2 gives 0
    // and typeNames[1], ITEM3 gives 1 and typeNames[2], and any other item falls back to -1. The
    // filter is only stored here and reaches the adapter when the popup is dismissed or toggled
    // closed.
    private void onTypeSelected(TypeAndStatusPop.Item item, int which) {
        this.selectedItem = item;
        if (item == TypeAndStatusPop.Item.ITEM1) {
            typeFilter = -1;
            typeTv.setText(typeNames[0]);
        } else if (item == TypeAndStatusPop.Item.ITEM2) {
            typeFilter = 0;
            typeTv.setText(typeNames[1]);
        } else if (item == TypeAndStatusPop.Item.ITEM3) {
            typeFilter = 1;
            typeTv.setText(typeNames[2]);
        } else {
            typeFilter = -1;
            typeTv.setText(typeNames[0]);
        }
    }

    // Follows the same pattern over seven items: ITEMn gives statusFilter n-2 and label
    // statusNames[n-1], so ITEM4 gives 2 and statusNames[3], and unmatched items fall back to -1.
    // Unlike the type handler, it applies both filters right away.
    private void onStatusSelected(TypeAndStatusPop.Item item, int which) {
        this.selectedItem = item;
        if (item == TypeAndStatusPop.Item.ITEM1) {
            statusFilter = -1;
            statusTv.setText(statusNames[0]);
        } else if (item == TypeAndStatusPop.Item.ITEM2) {
            statusFilter = 0;
            statusTv.setText(statusNames[1]);
        } else if (item == TypeAndStatusPop.Item.ITEM3) {
            statusFilter = 1;
            statusTv.setText(statusNames[2]);
        } else if (item == TypeAndStatusPop.Item.ITEM4) {
            statusFilter = 2;
            statusTv.setText(statusNames[3]);
        } else if (item == TypeAndStatusPop.Item.ITEM5) {
            statusFilter = 3;
            statusTv.setText(statusNames[4]);
        } else if (item == TypeAndStatusPop.Item.ITEM6) {
            statusFilter = 4;
            statusTv.setText(statusNames[5]);
        } else if (item == TypeAndStatusPop.Item.ITEM7) {
            statusFilter = 5;
            statusTv.setText(statusNames[6]);
        } else {
            statusFilter = -1;
            statusTv.setText(statusNames[0]);
        }

        adapter.filter(typeFilter, statusFilter);
    }

    // TextUtils.isEmpty treats null and empty alike, so both the initial null keyword and a
    // cleared field lead to the full list.
    private void loadData() {
        if (TextUtils.isEmpty(keyword)) {
            loadAllRecords();
        } else {
            searchRecords(keyword);
        }
    }

    // Requests page pageIndex with page size 10. Errors go to commonProcessException(false), which
    // first steps a load-more page back so the next load-more asks for it again.
    @SuppressLint("CheckResult")
    private void searchRecords(String keyword) {
        commonRequest(ApiClient.getApiService().getRecordList(recordQuery(keyword)).toObservable())
                .subscribe(this::handleSearchResult, commonProcessException(false, code -> {
                    if (pageIndex > 1) pageIndex--;
                    return kotlin.Unit.INSTANCE;
                }));
    }

    // Page pageIndex of 10 records, narrowed to those matching search when it is given.
    private CarOrderQueryBody recordQuery(String search) {
        CarOrderQueryBody body = new CarOrderQueryBody();
        body.setPageIndex(pageIndex);
        body.setPageSize(10);
        // A null search leaves the body's search unset; loadAllRecords passes null here.
        if (search != null) {
            body.setSearch(search);
        }
        return body;
    }

    // Fetches page pageIndex of the unfiltered list. Resetting keyword to empty keeps later
    // refresh and load-more calls through loadData on this path until a new search is submitted. A
    // failed request steps a load-more page back, as in searchRecords.
    @SuppressLint("CheckResult")
    private void loadAllRecords() {
        keyword = "";
        commonRequest(ApiClient.getApiService().getRecordList(recordQuery(null)).toObservable())
                .subscribe(this::handleListResult, commonProcessException(false, code -> {
                    if (pageIndex > 1) pageIndex--;
                    return kotlin.Unit.INSTANCE;
                }));
    }

    // Only clearing the field triggers anything: the list resets to page 1 of all records. Typing
    // text does not search; that waits for onSearch.
    private void setupSearchWatcher() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    keyword = "";
                    pageIndex = 1;
                    adapter.clear();
                    loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
