/*
 * Shows a help-and-feedback screen with a pull-to-refresh list of hot questions, a keyword search
 * box and a per-user search history. Requests go out through the view model's loadHotQuestions,
 * loadQuestions and loadArticleDetail. Results come back through three LiveData observers, which
 * fill the shared HotQuestionAdapter or open another screen. Focus on the search field swaps the
 * list for the history panel and back. The keyWord field decides whether rows highlight a term,
 * whether question results replace the list, and whether onResume reloads hot questions.
 * selectedQuestion is set on a row tap, read by whichever observer answers, and then cleared.
 */
package com.valrevan.immediateposition.ui.activity.me.helpfeedback

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.data.cache.ListCache
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.message.HotQuestionBean
import com.valrevan.immediateposition.databinding.ActivityHelpFeedbackBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.helpfeedback.ArticleDetailActivity
import com.valrevan.immediateposition.ui.activity.me.helpfeedback.ArticleTitleActivity
import com.valrevan.immediateposition.ui.adapter.list.HistoryTextAdapter
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import java.util.ArrayList

class HelpFeedbackActivity : BaseVMActivity<ActivityHelpFeedbackBinding>() {

    /**
     * Row tapped last. It is set in the item click listener and read by the questionsResult and
     * articleDetail observers. When it is non-null, a question result opens a title list instead
     * of replacing the list.
     */
    private var selectedQuestion: HotQuestionBean? = null
    /**
     * Footer holding the clear-history button; it is hidden when the history is empty or cleared.
     */
    private var historyFooter: View? = null
    /**
     * Suffix of the storage key. The full key is user id + "_" + this value, so user "42" reads
     * and writes "42_SearchHelp" and each user keeps a separate history.
     */
    private val historyKey: String = "SearchHelp"

    /**
     * Active search term; blank means the hot-question list is showing. It is set only by
     * submitSearch and reset when the field becomes blank or the close icon is tapped.
     */
    private var keyWord: String = ""

    private var hotQuestionAdapter: HotQuestionAdapter = HotQuestionAdapter()
    private val historyAdapter: HistoryTextAdapter = HistoryTextAdapter()
    /**
     * Newest-first history, held to 10 entries by saveHistoryText. initHistory hands this list to
     * historyAdapter.
     */
    private var historyList: ArrayList<String> = arrayListOf()
    /**
     * Last successful hot-question data, kept so closing a search can restore the list without a
     * request.
     */
    private var hotQuestionList: ArrayList<HotQuestionBean> = arrayListOf()

    /**
     * Binds one question row. The icon is shown and loaded with a placeholder only when coverUrl
     * has non-blank text; otherwise the icon view is gone.
     */
    inner class HotQuestionAdapter : BaseQuickAdapter<HotQuestionBean, BaseViewHolder>(R.layout.item_hot_question) {
        override fun convert(holder: BaseViewHolder, item: HotQuestionBean) {

            if (!StringUtils.isSpace(item.coverUrl)) {
                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                holder.setGone(R.id.iv_icon, false)
                Glide.with(context)
                    .load(item.coverUrl)
                    .placeholder(R.mipmap.image_default)
                    .into(ivIcon)
            } else {
                holder.setGone(R.id.iv_icon, true)
            }

            // With no active keyword the row shows title. During a search it shows articleTitle
            // with keyWord highlighted in R.color.color_3370FF.
            if (StringUtils.isSpace(keyWord)) {
                holder.setText(R.id.tv_title, item.title)
            } else {
                holder.setText(
                    R.id.tv_title,
                    DeviceAppUtils.highlightKeyword(
                        this@HelpFeedbackActivity,
                        item.articleTitle,
                        keyWord,
                        R.color.color_3370FF
                    )
                )
            }
        }
    }

    // 显示搜索历史
    private fun showSearchHistory() {
        // The adapter and its listeners are rebuilt on every focus gain, before the stored history
        // is loaded into it.
        setupHistoryView()
        initHistory()
        EventTracker.trackClick(
            "profile_helpandfeedback_searchquestion_tap"
        )
    }

    // 隐藏搜索历史
    private fun hideSearchHistory() {
        mBinding.smartRefresh.visibility = View.VISIBLE
        mBinding.llSearchHistory.visibility = View.GONE
        val inputManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 close the keyboard unconditionally, unlike submitSearch's HIDE_NOT_ALWAYS.
        inputManager
            .hideSoftInputFromWindow(mBinding.etSearch.windowToken, 0)
    }

    // 搜索内容
    private fun searchKeyword(keyWord: String) {
        // A blank term sends no request, so the progress shown by submitSearch is dismissed here
        // because no result will arrive to hide it.
        if (keyWord.trim().isEmpty()) {
            hideProgress()
            return
        }
        // A null title id with a keyword means a text search; its answer arrives in the
        // questionsResult observer.
        mViewModel.loadQuestions(null, keyWord)
    }

    // 点击键盘搜索按钮
    private fun submitSearch(view: View): Boolean {
        val inputManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager
            .hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        val text = mBinding.etSearch.text.toString()
        // Returning false tells the editor listener the action was not consumed.
        if (text.trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.pls_input_name_or_plate_num))
            return false
        }
        // The raw text is stored, so "gps " keeps its trailing space even though the emptiness
        // check trims.
        saveHistoryText(text)
        showProgress()
        // Losing focus fires hideSearchHistory through the focus listener, which brings back the
        // list that will show the results.
        mBinding.etSearch.clearFocus()
        // keyWord is set before the request so the observer replaces the list and the rows
        // highlight the term.
        keyWord = text
        searchKeyword(text)
        return true
    }

    // 初始化历史搜索内容
    private fun initHistory() {
        val list = ListCache.getInstance().loadStringList(ApiClient.getUserIdString() + "_" + historyKey)
        if (list == null) {
            historyList = ArrayList()
        } else {
            historyList = list
        }
        // Both branches show the history panel. An empty history only hides the clear footer,
        // leaving the adapter's empty view as the message.
        if (historyList.isEmpty()) {
            mBinding.llSearchHistory.visibility = View.VISIBLE
            historyFooter?.visibility = View.GONE
        } else {
            mBinding.llSearchHistory.visibility = View.VISIBLE
            historyAdapter.setNewInstance(historyList)
        }

        mBinding.smartRefresh.visibility = View.GONE
    }

    /**
     * Moves a term to the front without duplicates. An equal entry is removed first. If the list
     * is full, index 9 is dropped: ten entries plus a new term stay at ten, while re-entering an
     * existing term shrinks the list to nine before the insert.
     */
    private fun saveHistoryText(data: String) {
        if (data.isEmpty()) return
        historyList.find { it == data }?.let { historyList.remove(it) }
        if (historyList.size == 10) {
            historyList.removeAt(9)
        }
        historyList.add(0,data)

        // A separate copy is handed to storage.
        val save: ArrayList<String> = ArrayList(historyList)
        ListCache.getInstance().saveStringList(ApiClient.getUserIdString() + "_" + historyKey, save)
    }

    /**
     * Called on every focus gain, so each listener and the footer are replaced rather than
     * stacked.
     */
    fun setupHistoryView() {
        mBinding.rvHistoryRecord.layoutManager = LinearLayoutManager(this)

        mBinding.rvHistoryRecord.adapter = historyAdapter

        val emptyView: View = View.inflate(this, R.layout.layout_no_data, null)
        emptyView.findViewById<TextView>(R.id.tv_no_data).text = getString(R.string.no_history_search_yet)
        historyAdapter.setEmptyView(emptyView)

       // A tap only fills the field and puts the cursor at the end; the search runs only on
       // submit.
       historyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            mBinding.etSearch.setText(item)
            mBinding.etSearch.setSelection(item.length)
        }
        // Tapping iv_arrow deletes that entry. historyList is saved right after, on the basis that
        // it is the list the adapter removed from.
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_arrow) {
                adapter.removeAt(position)
                ListCache.getInstance().saveStringList(ApiClient.getUserIdString() + "_" + historyKey, historyList)
            }
        }

        // Without this, each focus gain would add another footer.
        historyAdapter.removeAllFooterView()
        historyFooter = View.inflate(this, R.layout.item_history_footer, null)
        historyFooter?.findViewById<TextView>(R.id.tv_clear_history)
            ?.setOnClickListener {
                if (historyList.isNotEmpty()) {
                    historyList.clear()
                    // Clearing removes the stored key through SpUtils instead of saving an empty
                    // list through ListCache.
                    SpUtils.remove(ApiClient.getUserIdString() + "_" + historyKey)
                    historyAdapter.setNewInstance(null)
                    historyFooter?.visibility = View.GONE
                }
            }
        historyFooter?.let {
            historyAdapter.addFooterView(it)
        }
    }

    /**
     * The first back press while searching only drops focus, which closes the history panel. The
     * next press leaves the screen.
     */
    override fun handleSystemBack() {
        if (mBinding.etSearch.isFocused) {
            mBinding.etSearch.clearFocus()
            return
        }
        super.handleSystemBack()
    }

    override fun init() {
    }

    override fun initObserver() {
        // On success the refresh spinner stops. The cached copy is updated only when data is
        // non-null, but the adapter receives the data either way.
        mViewModel.hotQuestions.observe(this) {
            if (it.isOk()) {
                mBinding.smartRefresh.finishRefresh()
                if (it.data != null) {
                    hotQuestionList.clear()
                    hotQuestionList.addAll(it.data)
                }
                hotQuestionAdapter.setNewInstance(it.data)
            }
        }

        // This result answers two kinds of request. With selectedQuestion set, it is a title
        // lookup and opens ArticleTitleActivity. Otherwise, during a search, it replaces the list
        // and disables pull-to-refresh so a refresh cannot overwrite the results.
        mViewModel.questionsResult.observe(this) {
            hideProgress()
            if (it.isOk()) {
                if (null != selectedQuestion) {
                    ArticleTitleActivity.start(this, selectedQuestion!!)
                    selectedQuestion = null
                } else if (keyWord != "") {
                    // 直接搜索文章之后返回的数据直接展示
                    hotQuestionAdapter.setNewInstance(it.data)
                    mBinding.smartRefresh.setEnableRefresh(false)
                }
            } else if (it.errorCode == HotQuestionBean.ERROR_CODE) {
                it.showMsg()
            }
        }

        // Opens the article with the question's type as text; a missing type becomes "null".
        mViewModel.articleDetail.observe(this) {
            if (it.isOk()) {
                it.data?.let { articleDetail ->
                    ArticleDetailActivity.open(
                        this,
                        articleDetail,
                        selectedQuestion?.type.toString()
                    )
                }
            } else if (it.errorCode == HotQuestionBean.ERROR_CODE) {
                it.showMsg()
                // After a failed detail load with this error code, the current search is rerun.
                // With a blank keyWord, searchKeyword only hides progress.
                searchKeyword(keyWord)
            }
            // Cleared on every outcome so the next questionsResult is not taken for a title
            // lookup.
            selectedQuestion = null
        }
    }

    override fun initView() {
        // The customer-service button appears only in the domestic region when the permission
        // cache holds menu item "2103".
        if (PosApp.getInstance().isDomesticRegion && PermissionCache.hasMenuItem("2103")) {
            mBinding.title.setRightImage(R.mipmap.mine_service)
            mBinding.title.showRightTick()
            mBinding.title.setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
                override fun onTickClick() {
                    DeviceNavigator.openCustomerService(
                        this@HelpFeedbackActivity
                    )
                    EventTracker.trackClick(
                        "profile_helpandfeedback_smartcustomerservice_tap"
                    )
                }
            })
        }
        // Same two-step behaviour as handleSystemBack for the title bar's back button.
        mBinding.title.setBack {
            if (mBinding.etSearch.isFocused) {
                mBinding.etSearch.clearFocus()
                return@setBack
            }
            finish()
        }

        mBinding.recycleview.layoutManager = LinearLayoutManager(this)
        mBinding.recycleview.adapter = hotQuestionAdapter
        hotQuestionAdapter.setEmptyView(R.layout.layout_no_data)


        // A row with an articleId loads its detail directly. Otherwise the titleId's questions are
        // requested, and the questionsResult observer then opens ArticleTitleActivity.
        hotQuestionAdapter.setOnItemClickListener { _, _, position ->
            selectedQuestion = hotQuestionAdapter.data[position]
            if (null != selectedQuestion?.articleId) {
                mViewModel.loadArticleDetail(selectedQuestion!!.articleId.toString())
            } else {
                mViewModel.loadQuestions(selectedQuestion?.titleId.toString(), null)
            }
            EventTracker.trackClick(
                "profile_helpandfeedback_title_tap"
            )
        }
        mBinding.smartRefresh.setEnableLoadMore(false)
        // A refresh drops any pending row selection before reloading hot questions.
        mBinding.smartRefresh.setOnRefreshListener {
            selectedQuestion = null
            mViewModel.loadHotQuestions()

        }

        // Search, done, send and go actions, or an Enter key-down, all submit. Other actions
        // return false so default handling still runs.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) && (event.action == KeyEvent.ACTION_DOWN)) ||
                (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEND)
                || (actionId == EditorInfo.IME_ACTION_GO)
            ) {
                submitSearch(v)
            } else {
                false
            }
        }

        mBinding.etSearch
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Blank text resets keyWord and re-enables refresh, but the shown rows stay until
                // a refresh or the close icon.
                override fun afterTextChanged(s: Editable) {
                    if (!StringUtils.isSpace(s.toString())) {
                        mBinding.ivCloseSearch.visibility = View.VISIBLE
                    } else {
                        mBinding.ivCloseSearch.visibility = View.GONE
                        keyWord = ""
                        mBinding.smartRefresh.setEnableRefresh(true)
                    }
                }
            })

        mBinding.etSearch
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showSearchHistory()
                } else {
                    hideSearchHistory()
                }
            }
        // The cached hot list is restored locally; no request is made.
        mBinding.ivCloseSearch.setOnClickListener {
            mBinding.etSearch.setText("")
            mBinding.etSearch.clearFocus()
            keyWord = ""
            mBinding.ivCloseSearch.visibility = View.GONE
            hotQuestionAdapter.setNewInstance(hotQuestionList)
            mBinding.smartRefresh.setEnableRefresh(true)
        }

        mBinding.tvSearch.setOnClickListener {
            // The Boolean result is ignored here; the toast covers blank input.
            submitSearch(mBinding.etSearch)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hot questions reload only when no search is active, so returning from an article keeps
        // the search results.
        if (StringUtils.isSpace(keyWord)) {
            mViewModel.loadHotQuestions()
        }
    }
}
