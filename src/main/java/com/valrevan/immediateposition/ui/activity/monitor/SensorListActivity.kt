/*
 * Shows a searchable, draggable checklist of sensor entries passed in as JSON, lets the user tick
 * entries, and saves their ids through the view model. init parses the "json" extra into list,
 * which stays the master copy: the adapter shows either that list or a filtered view of the same
 * DictInfo objects, so ticks made while filtering still land in list. Typing or pressing the
 * search key refilters and toggles the clear button. The save action builds CommonParams from
 * list, and a successful commonResult refreshes dictionary config and closes the screen with an OK
 * result.
 */
package com.valrevan.immediateposition.ui.activity.monitor

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.config.DictInfo
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivitySensorListBinding
import com.valrevan.immediateposition.databinding.FooterNoMoreDataBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.me.statistics.ListDividerDecoration
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.pop.TipsQMUIPopup

class SensorListActivity : BaseVMActivity<ActivitySensorListBinding>(),
    OnItemClickListener, View.OnClickListener, OnItemDragListener, OnItemChildClickListener, TextWatcher {

    /**
     * Created in initView; every use is null-safe, so calls made before that do nothing.
     */
    private var mAdapter: MyAdapter? = null
    /**
     * Kept so removeFooterView can detach the same footer view that addFooterView attached.
     */
    private var mFooterBinding: FooterNoMoreDataBinding? = null
    /**
     * Read from the "moduleType" extra with a default of 1, sent with the save request, and when 1
     * it caps ticked entries at ten.
     */
    private var moduleType = 1

    /**
     * Full parsed list; search filters it and saveConfig reads it, so it is never replaced by a
     * filtered result.
     */
    var list: MutableList<DictInfo>? = null

    /**
     * The hasFooterLayout check keeps repeated clears of the search box from stacking several
     * footers.
     */
    private fun addFooterView() {
        mAdapter?.apply {
            if (!hasFooterLayout()) {
                mFooterBinding = FooterNoMoreDataBinding.inflate(LayoutInflater.from(this@SensorListActivity))
                mFooterBinding?.let {
                    addFooterView(it.root)
                }
            }
        }
    }

    /**
     * The empty listener makes taps do nothing while the button is invisible, since INVISIBLE
     * still keeps its layout space.
     */
    private fun disableCloseSearch() {
        mBinding.ivCloseSearch.visibility = View.INVISIBLE
        mBinding.ivCloseSearch.setOnClickListener {
        }
    }

    /**
     * Setting empty text fires onTextChanged, which restores the full list and footer.
     */
    private fun enableCloseSearch() {
        mBinding.ivCloseSearch.visibility = View.VISIBLE
        mBinding.ivCloseSearch.setOnClickListener {
            mBinding.etSearch.setText("")
            mBinding.etSearch.clearFocus()
            KeyboardUtils.hideSoftInput(it)
        }
    }

    private fun removeFooterView() {
        mAdapter?.apply {
            mFooterBinding?.let {
                removeFooterView(it.root)
            }
        }
    }

    /**
     * Empty text restores list with its footer; otherwise rows whose fieldName contains the text,
     * ignoring case, are shown without a footer. For example "temp" keeps "Temperature"; a null
     * fieldName never matches.
     */
    private fun searchData(text: String) {
        if (text.isEmpty()) {
            mAdapter?.setNewInstance(list)
            addFooterView()
            return
        }

        // The filter builds a new list, but its elements are the same objects held in list.
        val tempList = list?.filter {
            it.fieldName?.contains(text, true) == true
        }

        mAdapter?.setNewInstance(tempList?.toMutableList())
        removeFooterView()
    }

    /**
     * Anchors a tip popup to the tapped view, shifted 10dp away from it whether it opens above or
     * below.
     */
    private fun showPopup(view: View, hint: String) {
        val tipsQMUIPopup: TipsQMUIPopup = TipsQMUIPopup(this, 2)
        tipsQMUIPopup.setTipContent(hint)
        tipsQMUIPopup.preferredDirection(1)
        tipsQMUIPopup.offsetYIfTop(SizeUtils.dp2px(10f))
        tipsQMUIPopup.offsetYIfBottom(SizeUtils.dp2px(-10f))
        tipsQMUIPopup.show(view)
    }

    /**
     * Reads the EditText itself rather than s; the clear button is active only while there is
     * text.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!TextUtils.isEmpty(mBinding.etSearch.text.toString())) {
            enableCloseSearch()
        } else {
            disableCloseSearch()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun init() {
        val json = intent.getStringExtra("json")

        moduleType = intent.getIntExtra("moduleType", 1)

        // isSpace is true for null, empty or blank strings, so a missing extra leaves list null
        // and saveConfig returns early.
        if (!StringUtils.isSpace(json)) {
            val tempList = DeviceAppUtils.parseJsonList(json, DictInfo::class.java)
            list = tempList

            mAdapter?.setNewInstance(tempList)
            addFooterView()
        }
    }

    /**
     * Progress is hidden on any result, but only a successful one refreshes config and finishes.
     */
    override fun initObserver() {
        mViewModel.commonResult.observe(this) {
            hideProgress()
            if (it.isOk) {
                ApiClient.fetchDictConfig()

                okAndFinish()
            }
        }
    }

    override fun initView() {
        mBinding.titleView.showRightText()
        mBinding.titleView.setRightText(StringUtils.getString(R.string.save))
        mBinding.titleView.setRightTextSize(16f)
        mBinding.titleView.setRightTextColor(ColorUtils.getColor(R.color.color_406CFF))
        mBinding.titleView.setRightClickListener(object : CommonTitleView.OnRightClickListener {
            override fun onRightClick() {
                saveConfig()
                EventTracker.trackClick("monitor_devicecard_sensors_save_set")
            }
        })

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this@SensorListActivity)

        val decoration = ListDividerDecoration()
        decoration.setDivider(
            ResourceUtils.getDrawable(R.drawable.bg_custom_line),
            1f,
            44f,
            0f,
        )
        mBinding.recyclerView.addItemDecoration(decoration)

        mAdapter = MyAdapter()
        mAdapter?.setOnItemClickListener(this)
        mAdapter?.setOnItemChildClickListener(this)
        mAdapter?.draggableModule?.isDragEnabled = true
        mAdapter?.draggableModule?.setOnItemDragListener(this)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.setEmptyView(R.layout.layout_no_data)

        // The search key runs the same trimmed filter as typing; returning true consumes the
        // action, other actions fall through.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                searchData(v.text.toString().trim())

                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.etSearch.addTextChangedListener(this)
    }

    override fun onClick(v: View) {

    }

    /**
     * Only iv_hint is registered as a child click view, so this fires from the hint icon and shows
     * that row's fieldDesc.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter?.getItem(position)?.run {
            showPopup(view, this.fieldDesc)
        }
    }

    /**
     * position indexes the rows currently shown, which may be a filtered subset, but the ten-entry
     * cap counts ticks across the whole list. Example: with ten ticked, tapping an unticked row
     * toasts and changes nothing; unticking is always allowed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter?.let { adapter ->
            adapter.getItem(position)?.run {
                if (1 == moduleType && !this.isChecked) {
                    list?.filter {
                        it.isChecked
                    }?.run {
                        if (this.size >= 10) {
                            ToastUtils.showShort(getString(R.string.more_is_ten))
                            // Returns from onItemClick itself, since filter and run are inline, so
                            // the toggle below is skipped.
                            return
                        }

                    }
                }

                this.isChecked = !this.isChecked
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Fades the dropped row from light grey back to white over 300 ms, undoing the highlight set
     * in onItemDragStart.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        val startColor: Int = Color.rgb(245, 245, 245)
        val toColor: Int = Color.WHITE
        val animator = ValueAnimator.ofArgb(startColor, toColor)
        animator.addUpdateListener {
            holder.itemView.setBackgroundColor(
                it.animatedValue as Int,
            )
        }
        animator.duration = 300L
        animator.start()
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
    }

    /**
     * Highlights the lifted row by fading it from white to light grey.
     */
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        val holder = viewHolder as BaseViewHolder
        //获取初始颜色值
        val startColor: Int = Color.WHITE
        //定义一个渐变的目标色
        val toColor: Int = Color.rgb(245, 245, 245)
        //创建颜色变换的动画
        val animator = ValueAnimator.ofArgb(startColor, toColor)
        //为动画添加渐变更新事件
        animator.addUpdateListener { animation -> holder.itemView.setBackgroundColor(animation.animatedValue as Int) }
        //动画的执行时间
        animator.duration = 300
        //一定要执行动画
        animator.start()
    }

    /**
     * Refilters on every change; trimming makes whitespace-only input show the full list.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        searchData(s.toString().trim())
    }

    /**
     * Sends every id in list order as sensor and the ticked ids as openSensor, both joined by ";".
     * Example: ids 3, 7, 9 with 7 ticked give "3;7;9" and "7". An empty or null list sends
     * nothing.
     */
    fun saveConfig() {
        val data = list

        if (CollectionUtils.isEmpty(data)) {
            return
        }

        val openList: List<DictInfo>? = data?.filter { it.isChecked }
        val commonParams = CommonParams()
        commonParams.moduleType = moduleType
        data?.map {
            it.id
        }?.joinToString(";")?.run {
            commonParams.sensor = this
        }

        openList?.map {
            it.id
        }?.joinToString(";")?.run {
            commonParams.openSensor = this
        }

        // Stays visible until the commonResult observer hides it.
        showProgress()

        mViewModel.saveCommonParams(commonParams)
    }

    /**
     * DraggableModule supplies the draggableModule that initView enables for reordering.
     */
    class MyAdapter() : BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_sensor_list), DraggableModule {
        init {
            addChildClickViewIds(R.id.iv_hint)
        }

        /**
         * The checkbox image follows isChecked, so notifyItemChanged after a toggle redraws it;
         * the logo is loaded only when iconUrl is not blank.
         */
        override fun convert(holder: BaseViewHolder, item: DictInfo) {
            holder.setText(R.id.tv_title, item.fieldName)
            if (item.isChecked) {
                holder.setImageResource(R.id.iv_select, R.drawable.svg_checkbox_checked)
            } else {
                holder.setImageResource(R.id.iv_select, R.drawable.svg_checkbox_unchecked)
            }

            val iv = holder.getView<ImageView>(R.id.iv_logo)

            if (!StringUtils.isSpace(item.iconUrl)) {
                Glide.with(context).load(item.iconUrl).into(iv)
            }
        }
    }
}
