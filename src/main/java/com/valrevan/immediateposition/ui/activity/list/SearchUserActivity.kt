package com.valrevan.immediateposition.ui.activity.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.FocusUtil
import com.valrevan.immediateposition.data.cache.ListCache
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer
import com.valrevan.immediateposition.data.entity.user.UserInformation
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.ActivitySearchUserBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.list.SearchUserAdapter

import org.greenrobot.eventbus.EventBus

/**
 * Bottom-sheet style screen that searches users by keyword, keeps a per-account history of picked
 * users, and, after a pick, loads that user's structure and tree before posting a selection event
 * and closing.
 */
class SearchUserActivity : BaseVMActivity<ActivitySearchUserBinding>() {
    /**
     * Recently picked users, newest first, held to at most 10 by the item click handler;
     * initHistory assigns it from ListCache, and the cache key is ApiClient.getUserIdString() +
     * "_" + className, so each logged-in account has its own history.
     */
    private lateinit var mHistoryList: ArrayList<UserInformation>
    private val tvBack by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val etSearch by lazy { findViewById<EditText>(R.id.et_search) }
    private val clHistorySearch by lazy { findViewById<ConstraintLayout>(R.id.cl_history_search) }
    private val ivDelete by lazy { findViewById<ImageView>(com.lzf.easyfloat.R.id.iv_delete) }
    private val llSearchHistory by lazy { findViewById<LinearLayout>(R.id.ll_search_history) }
    private val rvSearchUser by lazy { findViewById<RecyclerView>(R.id.rv_search_user) }
    private val rlNoData by lazy { findViewById<RelativeLayout>(R.id.rl_no_data) }
    private val refreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private val tvNoData by lazy { findViewById<TextView>(R.id.tv_no_data) }
    private val viewTop by lazy { findViewById<View>(R.id.view_top) }
    /**
     * The page number of the current search; showSearchResults replaces the list when it is 1 and
     * appends otherwise.
     */
    private var page = 1
    /**
     * The last searched condition, reused by pull-to-refresh and load-more.
     */
    private var keyword = ""
    private val className = SearchUserActivity::class.java.simpleName

    private val adapter: SearchUserAdapter by lazy {
        SearchUserAdapter(this)
    }
    /**
     * Read from the "type" extra set by start(); "monitor_page" makes onChildSaveResult update
     * MonitorDataManager, and a null value is posted as "".
     */
    private val type: String? by lazy {
        intent.getStringExtra("type")
    }

    // ------------------ 进 / 出动画 ------------------
    override fun finish() {
        super.finish()
        // overridePendingTransition is called after super.finish() so these animations are used
        // for the exit.
        overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out)
    }

    /**
     * Two chains are wired here: customers drives the search list, while childStrucResult leads to
     * saveChildStruc, which fetches the user tree, whose result arrives on userTree and ends in
     * onChildSaveResult.
     */
    override fun initObserver() {
        mViewModel.customers.observe(this) {
            onSearchResult(it)
        }
        mViewModel.childStrucResult.observe(this) {
            onChildStrucResult(it)
        }
        mViewModel.userTree.observe(this) {
            onChildSaveResult(it)
        }
    }

    // ------------------ 搜索 ------------------
    private fun onSearchResult(result: Result<*>) {
        // A result that is not ok is ignored and leaves the current list as it is; ok data that is
        // null becomes an empty list, so page 1 shows the no-data view.
        if (result.isOk) {
            val list = arrayListOf<UserInformation>()
            (result.data as List<DealerSearchCustomer>?)?.forEach {
                val child = DeviceAppUtils.getUserInformationEntity(it)
                list.add(child)
            }
            showSearchResults(list)
        }
    }

    // ------------------ 选中用户 ------------------
    private var selectedChild: ChildStruc? = null
    private fun onChildStrucResult(result: Result<*>) {
        if (result.isOk) {
            val child = result.data as ChildStruc?
            saveChildStruc(child)
        }
    }

    /**
     * selectedChild is null if no ChildStruc has arrived, and then only finish() runs; when the
     * tree call is not ok, hasChild keeps whatever a fresh ChildStruc holds, yet the event is
     * still posted.
     */
    private fun onChildSaveResult(result: Result<*>) {
        selectedChild?.let {
            if (result.isOk) {
                it.apply {
                    // hasChild is true only when the returned collection holds at least one
                    // element.
                    hasChild = CollectionUtils.isNotEmpty(result.data as Collection<*>?)
                }
            }
            if (type == "monitor_page") {
                MonitorDataManager.getInstance().setSelectedId(it.id)
                MonitorDataManager.getInstance().loadUserTree()
            }
            // The event carries the copied child and the type, and its position is set from the
            // child's objectType.
            EventBus.getDefault().post(SelectedUserTypeEvent(it, type ?: "").apply {
                position = it.objectType
            })
        }
        finish()
    }

    // ------------------ 生命周期 ------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        DeviceAppUtils.fixOrientationOreo(this)
        super.onCreate(savedInstanceState)
        FocusUtil.showKeyboardOnFocus(this, etSearch)
        overridePendingTransition(0, 0)
        // The window is pinned to the bottom, made transparent and stretched to full size;
        // viewTop's click listener then finishes the screen.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun initView() {
        initSmartRefreshLayout()
        rlNoData.visibility = View.GONE
    }

    /**
     * Listeners are attached before initData; the ivDelete handler reads mHistoryList only when
     * clicked, after initHistory has assigned it.
     */
    override fun init() {
        initListener()
        initData()
    }

    // ------------------ 数据 / 监听 ------------------
    fun initData() {
        // 搜索结果列表
        rvSearchUser.layoutManager = LinearLayoutManager(this)
        rvSearchUser.adapter = adapter
        adapter.mOnClickItemListener = object : SearchUserAdapter.OnUserClickListener {
            override fun onClick(data: UserInformation) {
                // Example: with 10 entries A..J, picking a new K removes J at index 9 and puts K
                // first, keeping 10; picking C removes C and puts it back at the front.
                mHistoryList.firstOrNull { it.id == data.id }?.let { mHistoryList.remove(it) }
                if (mHistoryList.size == 10) mHistoryList.removeAt(9)
                mHistoryList.add(0, data)
                // The history is saved before the detail request, so the pick is kept even if that
                // request fails.
                ListCache.getInstance().saveUserInformationList(
                    ApiClient.getUserIdString() + "_" + className, mHistoryList
                )
                loadUserDetail(data.id)
            }
        }
        // 历史记录
        initHistory()
    }

    fun initListener() {
        viewTop.setOnClickListener { finish() }
        tvBack.setOnClickListener { finish() }

        addSearchTextWatcher()
        // Clearing empties the list, clears the rows, shows the no-data layout in the history
        // container and removes the stored entry; an empty history does nothing.
        ivDelete.setOnClickListener {
            if (mHistoryList.isNotEmpty()) {
                mHistoryList.clear()
                llSearchHistory.removeAllViews()
                val llNoData =
                    View.inflate(this, R.layout.layout_no_data, null)
                llSearchHistory.addView(llNoData)
                SpUtils.remove(ApiClient.getUserIdString() + "_" + className)
            }
        }
    }

    private fun addSearchTextWatcher() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when {
                    // Whitespace-only input returns at once; a single character matches neither
                    // branch, so a search starts only from two characters, with the page reset to
                    // 1.
                    s.toString().isBlank() && s.isNotEmpty() -> return
                    s.isNotEmpty() && s.length > 1 -> {
                        page = 1
                        searchUser(s.toString(), page)
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    // ------------------ 私有工具 ------------------
    private fun loadUserDetail(userId: String) {
        mViewModel.loadChildStruc(userId)
    }

    /**
     * A missing cache entry becomes an empty list; when the list is empty, the refresh area is
     * shown with the "no history" message, and otherwise the rows are built into llSearchHistory.
     */
    private fun initHistory() {
        mHistoryList = ListCache.getInstance()
            .loadUserInformationList(ApiClient.getUserIdString() + "_" + className)
                ?: arrayListOf()
        if (mHistoryList.isEmpty()) {
            refreshLayout.visibility = View.VISIBLE
            llSearchHistory.visibility = View.GONE
            rvSearchUser.visibility = View.GONE
            rlNoData.visibility = View.VISIBLE
            tvNoData.text = resources.getString(R.string.no_history_search_yet)
        } else {
            refreshLayout.visibility = View.GONE
            rlNoData.visibility = View.GONE
            // Old rows are cleared first so that rebuilding after a removal does not duplicate
            // entries.
            llSearchHistory.removeAllViews()
            for (item in mHistoryList) {
                val tvMonitor =
                    View.inflate(this, R.layout.item_search_user, null)
                val tvUserName = tvMonitor.findViewById<TextView>(R.id.tv_user_name)
                val tvUserAccountNumber =
                    tvMonitor.findViewById<TextView>(R.id.tv_user_account_number)
                // This local ivDelete is the row's arrow icon, swapped to a delete image; it is
                // not the clear-all field.
                val ivDelete = tvMonitor.findViewById<ImageView>(R.id.iv_arrow)
                ivDelete.setImageResource(R.drawable.img_delete)
                ivDelete.setOnClickListener { removeHistoryItem(item) }

                tvUserName.text = item.name
                // The row shows the account label followed by the user's userName, which is also
                // the text searched when the row is tapped.
                tvUserAccountNumber.text =
                    resources.getString(R.string.account) + ": " + item.userName
                tvMonitor.setOnClickListener { onHistoryItemClick(item) }
                llSearchHistory.addView(tvMonitor)
            }
        }
    }

    private fun initSmartRefreshLayout() {
        refreshLayout.setRefreshHeader(ClassicsHeader(this).apply {
            setEnableLastTime(false)
        })
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        refreshLayout.setEnabled(false)
    }

    private fun searchUser(condition: String, page: Int) {
        // The result area is shown on every search, even when the history is still visible.
        if (refreshLayout.visibility == View.GONE) {
            refreshLayout.visibility = View.VISIBLE
        }
        // The condition is stored so that refresh and load-more repeat the same query.
        keyword = condition
        mViewModel.fetchCustomersByCondition(condition)
    }

    /**
     * A page-1 hit hides the history and replaces the adapter data; later pages append; an empty
     * page 1 shows no-data, while an empty later page marks the end.
     */
    fun showSearchResults(beans: List<UserInformation>) {
        if (beans.isNotEmpty()) {
            if (page == 1) {
                clHistorySearch.visibility = View.GONE
                rlNoData.visibility = View.GONE
                rvSearchUser.visibility = View.VISIBLE
                adapter.setData(beans)
            } else {
                adapter.addAll(beans)
            }
            // A page smaller than 20 ends loading: 7 items set no-more-data, while 20 items leave
            // load-more available.
            refreshLayout.setNoMoreData(beans.size < 20)
        } else {
            if (page == 1) {
                rlNoData.visibility = View.VISIBLE
                rvSearchUser.visibility = View.GONE
            } else {
                refreshLayout.setNoMoreData(true)
            }
        }
    }

    /**
     * The item is removed by equality, the shortened list is saved, and initHistory rebuilds the
     * rows, showing the empty state if none are left.
     */
    private fun removeHistoryItem(information: UserInformation) {
        mHistoryList.remove(information)
        ListCache.getInstance()
            .saveUserInformationList(ApiClient.getUserIdString() + "_" + className, mHistoryList)
        initHistory()
    }

    private fun onHistoryItemClick(information: UserInformation) {
        page = 1
        // setText below also fires the text watcher, which searches again for names of two or more
        // characters.
        searchUser(information.userName, page)
        etSearch.setText(information.userName)
        // The cursor is placed at the length of the trimmed text.
        etSearch.setSelection(etSearch.text.toString().trim().length)
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        searchUser(keyword, page)
        // The refresh animation ends after 800 ms whether or not results have arrived.
        it.finishRefresh(800)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page is incremented before the call, so showSearchResults appends instead of
        // replacing.
        searchUser(keyword, ++page)
        refreshLayout.finishLoadMore(800)
    }

    /**
     * A null bean does nothing, so no tree request runs and the screen stays open; otherwise five
     * fields are copied into a new selectedChild before the tree is fetched by id.
     */
    fun saveChildStruc(bean: ChildStruc?) {
        bean?.let {
            selectedChild = ChildStruc().apply {
                name = bean.name
                allDeviceCount = bean.allDeviceCount
                deviceCount = bean.deviceCount
                id = bean.id
                entType = bean.entType
            }
            mViewModel.fetchUserTreeById(bean.id)
        }
    }


    // ------------------ 工具 ------------------
    companion object {
        /**
         * Launches the screen with the type extra that the lazy type property reads.
         */
        fun start(ctx: Context, type: String) {
            ctx.startActivity(Intent(ctx, SearchUserActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }
}
