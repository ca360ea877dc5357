/*
 * Searches users by keyword with paged results and keeps a per-account history of up to five
 * picked users. Picking a user loads that user's child structure, posts it on EventBus and closes
 * the screen. Text edits and history taps go through searchUsers, which records the keyword and
 * asks the view model. searchUserResult feeds showResults, which replaces or appends list data
 * depending on page. Tapping a result reorders and saves the history, then calls loadChildStruc,
 * and childStrucResult leads to postSelectedAndFinish.
 */
package com.valrevan.immediateposition.ui.activity.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.FocusUtil
import com.valrevan.immediateposition.data.cache.ListCache
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.user.UserInformation
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.ActivitySearchUserCarBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.list.SearchUserAdapter

import org.greenrobot.eventbus.EventBus

class CarSearchUserActivity : BaseVMActivity<ActivitySearchUserCarBinding>() {

    private val simpleName = CarSearchUserActivity::class.java.simpleName
    /**
     * Assigned only in initHistory, which init calls; the delete and item-click handlers read it,
     * so they must not fire before init has run.
     */
    private lateinit var historyList: ArrayList<UserInformation>
    /**
     * Last searched text, reused by pull-to-refresh and load-more so they repeat the same query.
     */
    private var keyword = ""
    /**
     * 1 means the first page; showResults uses it to decide between replacing and appending
     * results.
     */
    private var page = 1
    private val adapter by lazy { SearchUserAdapter(this) }
    /**
     * The value passed to start(); if the extra is missing it is null and an empty string is
     * posted instead.
     */
    private val type by lazy { intent.getStringExtra("type") }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        setStatusBarFontDark(true)
        initSmartRefreshLayout()
        mBinding.noData.rlNoData.visibility = View.GONE
        addSearchWatcher()
        mBinding.ivDelete.setOnClickListener {
            if (historyList.isNotEmpty()) {
                historyList.clear()
                mBinding.llSearchHistory.removeAllViews()
                // Removes the stored history under the same key format that init saves to and
                // initHistory loads from.
                SpUtils.remove(ApiClient.getUserIdString() + "_" + simpleName)
            }
        }
        mBinding.ivBack.setOnClickListener { finish() }
        mViewModel.childStrucResult.observe(this) {
            if (it.isOk()) {
                postSelectedAndFinish(it.data)
            }
        }
        mViewModel.searchUserResult.observe(this) {
            if (it.isOk()) {
                showResults(it.data!!)
            } else {
                // A failed search is treated as an empty result, so page 1 shows the no-data view
                // and later pages mark no more data.
                showResults(ArrayList())
            }
        }
    }

    override fun init() {
        mBinding.rvSearchUser.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearchUser.adapter = adapter
        adapter.mOnClickItemListener = object : SearchUserAdapter.OnUserClickListener {
            override fun onClick(data: UserInformation) {
                // Removes any existing entry with the same id so a re-picked user moves to the
                // front instead of appearing twice.
                val res = historyList.firstOrNull { information ->
                    information.id == data.id
                }
                if (res != null) {
                    historyList.remove(res)
                }
                // keep at most five history entries
                if (historyList.size == 5) {
                    // Example: five entries and a new id drops index 4 before inserting at 0,
                    // leaving five; a re-picked id was already removed, leaving four, so nothing
                    // is dropped.
                    historyList.removeAt(4)
                }
                historyList.add(0, data)
                ListCache.getInstance()
                    .saveUserInformationList(ApiClient.getUserIdString() + "_" + simpleName, historyList)
                // The screen closes only after childStrucResult reports success.
                searchByUserId(data.id)
            }
        }
        initHistory()
    }

    override fun initObserver() {
    }

    private fun initSmartRefreshLayout() {
        val header = ClassicsHeader(this)
        header.setEnableLastTime(false)
        mBinding.refreshLayout.setRefreshHeader(header)
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Refresh restarts at page 1 with the stored keyword; finishRefresh(800) ends the
        // animation after a fixed delay, whether or not the response has arrived.
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            searchUsers(keyword, page)
            it.finishRefresh(800)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so showResults appends rather than replaces.
            page++
            searchUsers(keyword, page)
            mBinding.refreshLayout.finishLoadMore(800)
        }
        mBinding.refreshLayout.isEnabled = false
    }


    private fun addSearchWatcher() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text starts no search, so clearing the field leaves the previous results
                // on screen.
                if (StringTextUtils.isNotEmpty(s.toString())) {
                    page = 1
                    // Every non-empty edit fires a new first-page request.
                    searchUsers(s.toString(), page)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     *  搜索历史
     */
    private fun initHistory() {
        // A null load, meaning nothing stored for this account, becomes an empty list.
        historyList =
            ListCache.getInstance()
                .loadUserInformationList(ApiClient.getUserIdString() + "_" + simpleName)
                ?: ArrayList()
        if (historyList.isEmpty()) {
            mBinding.llSearchHistory.visibility = View.GONE
            mBinding.rvSearchUser.visibility = View.GONE
            mBinding.noData.rlNoData.visibility = View.VISIBLE
            mBinding.noData.tvNoData.text = resources.getString(R.string.no_history_search_yet)
        } else {
            // With history present, the result area stays hidden until the first search makes it
            // visible.
            mBinding.refreshLayout.visibility = View.GONE
            mBinding.noData.rlNoData.visibility = View.GONE
            mBinding.llSearchHistory.removeAllViews()
            for (information in historyList) {
                val view = View.inflate(this, R.layout.item_search_user, null)
                val nameView = view.findViewById<TextView>(R.id.tv_user_name)
                val userNameView = view.findViewById<TextView>(R.id.tv_user_account_number)
                val arrowView = view.findViewById<ImageView>(R.id.iv_arrow)
                arrowView.visibility = View.GONE
                nameView.text = information.name
                userNameView.text =
                    resources.getString(R.string.account) + ": " + information.userName
                view.setOnClickListener {
                    page = 1
                    searchUsers(information.userName, page)
                    // Setting the text also triggers the watcher, which issues a first-page search
                    // for the same text.
                    mBinding.etSearch.setText(information.userName)
                    mBinding.etSearch.setSelection(mBinding.etSearch.text.toString().trim().length)
                }
                mBinding.llSearchHistory.addView(view)
            }
        }
    }

    /**
     * 根据用户名搜索用户
     */
    private fun searchUsers(condition: String, page: Int) {
        // The result area is hidden while history is shown, so any search reveals it.
        if (mBinding.refreshLayout.visibility == View.GONE) {
            mBinding.refreshLayout.visibility = View.VISIBLE
        }
        keyword = condition
        mViewModel.searchUser(condition, page)
    }

    private fun searchByUserId(userId: String) {
        mViewModel.loadChildStruc(userId)
    }

    /**
     * Copies selected fields into a new ChildStruc and sends objectType as the event position; the
     * screen finishes even when bean is null.
     */
    private fun postSelectedAndFinish(bean: ChildStruc?) {
        if (bean != null) {
            val childStruc = ChildStruc()
            childStruc.name = bean.name
            childStruc.allDeviceCount = bean.allDeviceCount
            childStruc.deviceCount = bean.deviceCount
            childStruc.id = bean.id
            EventBus.getDefault().post(SelectedUserTypeEvent(childStruc, type ?: "").apply {
                position = bean.objectType
            })
        }
        finish()
    }

    /**
     * Load-more stays enabled only when a page returns exactly 20 items: 20 keeps it on, 13 turns
     * it off. An empty first page shows the no-data view and returns, while an empty later page
     * sets no more data.
     */
    private fun showResults(beans: List<UserInformation>) {
        if (CollectionUtils.isNotEmpty(beans)) {
            if (page == 1) {
                mBinding.clHistorySearch.visibility = View.GONE
                mBinding.noData.rlNoData.visibility = View.GONE
                mBinding.rvSearchUser.visibility = View.VISIBLE
                adapter.setData(beans)
            } else {
                adapter.addAll(beans)
            }
            mBinding.refreshLayout.setEnableLoadMore(20 == beans.size)
        } else {
            if (page == 1) {
                mBinding.noData.rlNoData.visibility = View.VISIBLE
                mBinding.rvSearchUser.visibility = View.GONE
                return
            }
            mBinding.refreshLayout.setNoMoreData(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the keyboard once the search field gains focus.
        FocusUtil.showKeyboardOnFocus(this, mBinding.etSearch)
        // Opens the screen without an enter animation.
        overridePendingTransition(0, 0)
    }

    companion object {
        /**
         * The type extra is read lazily by the type field and posted back with the selected user.
         */
        fun start(ctx: Context, type: String) {
            val intent = Intent(ctx, CarSearchUserActivity::class.java)
            intent.putExtra("type", type)
            ctx.startActivity(intent)
        }
    }
}
