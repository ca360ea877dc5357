/*
 * Shows help questions for one title in three tabs and opens an article when a question is tapped.
 * The view model's questions result fills allQuestions, which refreshList splits by type into
 * three lists. currentType records the selected tab: it picks which list the adapter shows, and it
 * decides whether rows show a cover image. A row tap asks the view model for the article detail.
 * When that result comes back through the observer, the activity opens the detail screen for the
 * current type.
 */
package com.valrevan.immediateposition.ui.activity.me.helpfeedback

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.message.ArticleDetail
import com.valrevan.immediateposition.data.entity.message.HotQuestionBean
import com.valrevan.immediateposition.databinding.ActivityArticleTitleBinding
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView

class ArticleTitleActivity : BaseVMActivity<ActivityArticleTitleBinding>() {

    companion object Launcher {
        /**
         * Puts the question's titleId and title into the intent as extras. initView reads them
         * back under the same keys and uses an empty string when either is missing.
         */
        fun start(context: Context, item: HotQuestionBean) {
            val intent = Intent(context, ArticleTitleActivity::class.java)
            intent.putExtra("titleId", item.titleId)
            intent.putExtra("title", item.title)
            context.startActivity(intent)
        }
    }


    /**
     * This is an inner class, so convert reads the activity's currentType each time it binds a
     * row. setNewInstance rebinds every row when the tab changes, so each row's icon is shown or
     * hidden to match the new tab.
     */
    inner class HotQuestionAdapter : BaseQuickAdapter<HotQuestionBean, BaseViewHolder>(R.layout.item_hot_question) {

        override fun convert(holder: BaseViewHolder, item: HotQuestionBean) {
            // Only the FEATURES type shows the cover image, with a placeholder while Glide loads
            // it. Other types hide the icon view.
            if (currentType == HotQuestionBean.FEATURES) {
                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                holder.setGone(R.id.iv_icon, false)
                Glide.with(this.context).load(item.coverUrl).placeholder(R.mipmap.ic_article_defalut).into(ivIcon)
            } else {
                holder.setGone(R.id.iv_icon, true)
            }
            holder.setText(R.id.tv_title, item.articleTitle)
        }
    }


    // ========== 属性 ==========
    private val adapter = HotQuestionAdapter()
    private var titleId = ""
    private var title = ""

    /**
     * These lists are cleared and refilled in place and are never replaced. The adapter can
     * therefore hold one of them directly.
     */
    private var allQuestions = mutableListOf<HotQuestionBean>()
    private var commonIssues = mutableListOf<HotQuestionBean>()
    private var manualQuestions = mutableListOf<HotQuestionBean>()
    private var featureQuestions = mutableListOf<HotQuestionBean>()

    /**
     * The order of these labels matches positions 0, 1 and 2 in onTabSelected.
     */
    private val tabTitles = listOf(
        StringUtils.getString(R.string.question_title),
        StringUtils.getString(R.string.guide_title),
        StringUtils.getString(R.string.features_title)
    )

    private var currentType = "1"


    /***************************************
     * *
     *                 初始化相关                 *
     * *
     * **************************************/

    override fun init() {
        mViewModel.loadQuestions(titleId, null)
    }

    override fun initObserver() {
        mViewModel.questionsResult.observe(this) { handleQuestionsResult(it) }
        mViewModel.articleDetail.observe(this) { handleArticleResult(it) }
    }

    override fun initView() {
        mBinding.smartRefresh.setOnRefreshListener { onRefreshRequested(it) }
        titleId = intent.getStringExtra("titleId") ?: ""
        title = intent.getStringExtra("title") ?: ""
        mBinding.title.setTitle(title)

        tabTitles.forEach { label ->
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(label))
        }
        mBinding.recycleview.layoutManager = LinearLayoutManager(this)
        mBinding.recycleview.adapter = adapter
        adapter.setEmptyView(R.layout.layout_no_data)

        // Only tabs without a custom view get the text layout. The tab's label is copied into it,
        // and tab 0 starts with the selected stroke.
        for (i in 0 until mBinding.tabLayout.tabCount) {
            val tab = mBinding.tabLayout.getTabAt(i) ?: continue
            if (tab.customView == null) {
                tab.setCustomView(R.layout.tab_article_text)
                tab.customView?.findViewById<MediumBoldTextView>(R.id.tv_tab_title)?.text = tab.text
                applyTabStyle(tab, selected = i == 0)
            }
        }
        // Posting applies the selected style to tab 0 again after work already queued on the view
        // runs.
        mBinding.tabLayout.post { selectFirstTab() }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    applyTabStyle(it, selected = true)
                    // A position outside 0 to 2 only restyles the tab. It leaves currentType and
                    // the list unchanged.
                    when (it.position) {
                        0 -> {
                            currentType = HotQuestionBean.COMMON_ISSUE
                            adapter.setNewInstance(commonIssues)
                            EventTracker.trackClick("profile_helpandfeedback_faq_tap")

                        }
                        1 -> {
                            currentType = HotQuestionBean.MANUAL
                            adapter.setNewInstance(manualQuestions)
                            EventTracker.trackClick("profile_helpandfeedback_usermanual_tap")
                        }
                        2 -> {
                            currentType = HotQuestionBean.FEATURES
                            adapter.setNewInstance(featureQuestions)
                            EventTracker.trackClick("profile_helpandfeedback_featureintroduction_tap")
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                applyTabStyle(tab, selected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }


    /***************************************
     * *
     *                 内部方法                 *
     * *
     * **************************************/

    private fun onRefreshRequested(layout: RefreshLayout) {
        mViewModel.loadQuestions(titleId, null)
    }

    /**
     * On success the refresh spinner stops and allQuestions is replaced. On ERROR_CODE the message
     * is shown and the screen closes without calling finishRefresh. Any other failure stops the
     * spinner and shows the message.
     */
    private fun handleQuestionsResult(result: Result<*>) {
        if (result.isOk()) {
            mBinding.smartRefresh.finishRefresh()
            allQuestions.clear()
            // The cast only checks that data is a Collection. Its elements are taken to be
            // HotQuestionBean without a check.
            @Suppress("UNCHECKED_CAST")
            allQuestions.addAll(result.data as Collection<HotQuestionBean>)
            refreshList()
        } else if (result.errorCode == HotQuestionBean.ERROR_CODE) {
            result.showMsg()
            finish()
        } else {
            mBinding.smartRefresh.finishRefresh()
            result.showMsg()
        }
    }

    /**
     * Suppose allQuestions holds 3 COMMON_ISSUE items and 2 MANUAL items. Then commonIssues gets
     * 3, manualQuestions gets 2 and featureQuestions ends up empty. The adapter receives the list
     * that matches currentType.
     */
    private fun refreshList() {
        commonIssues.clear()
        manualQuestions.clear()
        featureQuestions.clear()
        commonIssues.addAll(allQuestions.filter { it.type == HotQuestionBean.COMMON_ISSUE })
        manualQuestions.addAll(allQuestions.filter { it.type == HotQuestionBean.MANUAL })
        featureQuestions.addAll(allQuestions.filter { it.type == HotQuestionBean.FEATURES })
        when (currentType) {
            HotQuestionBean.COMMON_ISSUE -> adapter.setNewInstance(commonIssues)
            HotQuestionBean.MANUAL -> adapter.setNewInstance(manualQuestions)
            HotQuestionBean.FEATURES -> adapter.setNewInstance(featureQuestions)
        }
        // This runs even when currentType matches none of the three cases. In that case the
        // adapter's existing data is redrawn.
        adapter.notifyDataSetChanged()
    }

    private fun selectFirstTab() {
        applyTabStyle(mBinding.tabLayout.getTabAt(0), selected = true)
    }

    /**
     * Selected tabs get a stroke width of 1 and others 0.2. The method returns without change if
     * the tab or its custom title view is missing.
     */
    private fun applyTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        tab ?: return
        val tv = tab.customView?.findViewById<MediumBoldTextView>(R.id.tv_tab_title) ?: return
        tv.setStrokeWidth(if (selected) 1f else 0.2f)
    }

    private fun onItemClick(position: Int) {
        // The position indexes adapter.data, which is the list for the tab currently shown. The
        // detail arrives later through the articleDetail observer.
        val articleId = adapter.data[position].articleId
        mViewModel.loadArticleDetail(articleId)
    }

    private fun handleArticleResult(result: Result<*>) {
        if (result.isOk()) {
            // currentType is passed along and tracked with the opened article.
            ArticleDetailActivity.open(this, result.data as ArticleDetail, currentType)
            EventTracker.trackHelpArticle(currentType)
        } else {
            // For ERROR_CODE the message is shown and the question list is reloaded. Other
            // failures are not handled here.
            if (result.errorCode == HotQuestionBean.ERROR_CODE) {
                result.showMsg()
                mViewModel.loadQuestions(titleId, null)
            }
        }
    }

}
