/*
 * Shows the maintenance items of one car as a paged list under a header with its total mileage and
 * total run time. The header values can be edited through number-input popups. init reads the car
 * id, name and IMEI from the intent, and initView sets up the fading top bar, the list adapter and
 * the click handlers. Each onResume, pull-to-refresh and successful save, update, delete or edit
 * sets mPageIndex back to 1 and calls loadData, which requests the list page and the mileage
 * totals together. The ViewModel observers then fill the adapter and header. The nested adapter
 * turns each item into a status card whose small two-column grid shows mileage, run time and
 * due-date metrics.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseBindingAdapter
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.base.BindingViewHolder
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.addItemSpacing
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean
import com.valrevan.immediateposition.data.entity.monitor.MileageResponseBean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityMaintenanceV2Binding
import com.valrevan.immediateposition.databinding.ItemMaintenanceMetricBinding
import com.valrevan.immediateposition.databinding.ItemMaintenanceReminderBinding
import com.valrevan.immediateposition.ui.widget.pop.PopMoreMaintenance
import com.valrevan.immediateposition.ui.widget.pop.PopSubTagsEdit
import com.valrevan.immediateposition.ui.widget.pop.PopTips
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * mPageIndex is the shared paging state: load-more raises it before loading, every other reload
 * sets it to 1, and the list observer reads it to choose between replacing and appending rows.
 */
class MileageMaintenanceV2Activity : BaseVMActivity<ActivityMaintenanceV2Binding>() {
    /**
     * Car id from the "carId" extra, empty when absent; loadData sends it as text for the list and
     * parses it to Long for the mileage request, using 0 when it is not numeric.
     */
    private var mCarId: String = ""
    private var machineName: String = ""

    /**
     * Used only to build the per-item PopMoreMaintenance popup.
     */
    private var mImei: String = ""

    /**
     * 1-based page number; a failed response for a later page steps it back so the next load-more
     * asks for the same page again.
     */
    private var mPageIndex = 1

    private lateinit var mAdapter: MileageMaintenanceV2Adapter

    /**
     * Holds whichever edit popup (total mileage or total run time) was built last; editResult
     * dismisses it only while it is showing.
     */
    private var popEdit: PopSubTagsEdit? = null

    /**
     * Scroll offset in pixels at which the top bar background starts to fade in; assigned once the
     * layout has been measured.
     */
    private var mTitleBarTransitionStart = 0
    /**
     * Scroll span in pixels over which the background alpha goes from 0 to 255; starts at 1 so a
     * call before measurement cannot divide by zero.
     */
    private var mTitleBarTransitionDistance = 1
    /**
     * Mutated copy of the header image, so changing its alpha does not affect other users of the
     * same resource.
     */
    private var mTopBarBackground: Drawable? = null

    /**
     * Rebuilt for every more-button click; deleteResult only toasts and dismisses it when it is
     * currently shown.
     */
    private var pop: PopMoreMaintenance? = null

    /**
     * Last successful mileage response; the edit popups prefill from it and use 0 when it has not
     * arrived yet.
     */
    private var mMileage: MileageResponseBean? = null

    private companion object {
        /**
         * Upper bound on typed input in the unit shown to the user; also printed into the range
         * prompt.
         */
        private const val MAX_TOTAL_MILEAGE_INPUT = 9_999_999.0
        private const val MAX_TOTAL_RUNTIME_INPUT = 9_999_999.0
    }

    override fun init() {
        mCarId = intent.getStringExtra("carId") ?: ""
        machineName = intent.getStringExtra("car_name") ?: ""
        mImei = intent.getStringExtra("imei") ?: ""
        mBinding.tvDeviceName.setText(machineName)
    }

    override fun initObserver() {
        // Both the refresh and the load-more indicators are finished whichever one started the
        // request, including on failure.
        mViewModel.maintenanceListResult.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            val data = it.data as MutableList<MileageMaintenanceV2Bean>?
            if (it.isOk) {
                if (mPageIndex == 1) {
                    // Page 1 replaces the whole list, so a reload after an edit or delete drops
                    // stale rows; later pages are appended.
                    mAdapter.setNewInstance(data)
                } else {
                    mAdapter.addData(data!!)
                }
            } else {
                // Rolls the page back so a failed load-more does not skip a page.
                if (mPageIndex > 1) mPageIndex--
                it.showMsg()
            }
        }

        // No progress dialog is shown for the save call, so none is hidden here; a successful save
        // reloads from page 1.
        mViewModel.saveResult.observe(this) {
            if (it.isOk) {
                mPageIndex = 1
                loadData()
            }
        }

        mViewModel.updateResult.observe(this) {
            hideProgress()
            if (it.isOk) {
                ToastUtils.showShort(R.string.update_successfully)
                mPageIndex = 1
                loadData()
            }
        }

        mViewModel.deleteResult.observe(this) {
            hideProgress()
            if (it.isOk) {
                // The success toast appears only while the more popup is open; the reload happens
                // either way.
                if (pop != null && pop!!.isShow) {
                    ToastUtils.showShort(R.string.delete_success)
                    pop?.dismiss()
                }
                mPageIndex = 1
                loadData()
            }
        }

        // On success the header shows the formatted total mileage and, when present, the run time
        // converted from seconds to hours, e.g. 5400 → "1.5". A null run time leaves the previous
        // text in place.
        mViewModel.mileageResult.observe(this) {
            if (it.isOk) {
                mMileage = it.data as MileageResponseBean
                mBinding.tvTotalMileageValue.text = formatTotalMileageValue(mMileage!!.totalMileages.toDouble())
                mBinding.tvTotalMileageUnit.text = DeviceAppUtils.getSpeedUnit(false)
                mMileage!!.totalRuntimes?.let {
                    mBinding.tvTotalRunTimeValue.text = formatTwoDecimal(it / 3600.0)
                }
            }
        }

        mViewModel.editResult.observe(this) {
            hideProgress()
            if (it.isOk) {
                ToastUtils.showShort(R.string.modify_succeed)
                // 关闭编辑弹窗
                if (popEdit != null && popEdit!!.isShow) {
                    popEdit?.dismiss()
                }
                // 重新加载列表数据
                mPageIndex = 1
                loadData()
            }
        }
    }

    /**
     * mAdapter must be assigned before initListener, because the listeners attach to it and
     * reading an uninitialised lateinit property throws.
     */
    override fun initView() {
        mBinding.clTopBar.setTitle(R.string.device_maintenance)
        initTopBarScrollTransition()
        mAdapter = MileageMaintenanceV2Adapter(arrayListOf())
        mBinding.rvMaintenanceList.layoutManager = LinearLayoutManager(this)
        mBinding.rvMaintenanceList.adapter = mAdapter

        // Sets the unit before any mileage response arrives; the mileage observer sets it again.
        mBinding.tvTotalMileageUnit.text = DeviceAppUtils.getSpeedUnit(false)

        initListener()
    }

    private fun initListener() {
        mBinding.btnAddMaintenanceItem.setOnClickListener {
            // Opens the add screen with the car id only; an item click below also passes the
            // tapped bean and 1.
            AddMaintenanceItemActivity.startActivity(this, mCarId)
        }
        mBinding.tvTabRecords.setOnClickListener {
            MaintenanceRecordActivity.startActivity(this, mCarId)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            AddMaintenanceItemActivity.startActivity(
                this,
                mCarId,
                mAdapter.data[position],
                1
            )
        }
        // A new popup is built for the tapped item each time, so its save and delete callbacks act
        // on that item. It is shown only for iv_more, the only child view the adapter registers.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapter.data[position]
            pop = PopMoreMaintenance(this, bean, mCarId, mImei).apply {
                setCallBack { params ->
                    // 保存编辑后的维保信息
                    mViewModel.saveMaintenance(params)
                }
                setDelete { id ->
                    if (StringUtils.isSpace(id)) return@setDelete
                    showProgress()
                    mViewModel.deleteMaintenance(id)
                }
            }
            when (view.id) {
                R.id.iv_more -> {
                    XPopup.Builder(this).asCustom(pop).show()
                }
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mPageIndex = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPageIndex++
            loadData()
        }
        // 总里程编辑按钮：复用 PopSubTagsEdit，支持小数输入
        mBinding.ivEditMileage.setOnClickListener {
            // The range prompt is computed once, before the popup opens, and is returned by the
            // callback whenever the input is rejected.
            val prompt = mileageInputPrompt()
            popEdit = PopSubTagsEdit.Builder(this)
                .setTitle(StringUtils.getString(R.string.label_total_mileage))
                // 用用户单位初始化：如果当前是 km，里程存储还是米，需要转换一下再传进去
                .setContent(DeviceAppUtils.formatKmToMilesRaw((mMileage?.totalMileages ?: 0f).toDouble()))
                .setIsAllowEmpty(false)
                .setIsName(false)
                .setIsTemperatureAlarm(true)
                .setInputRange(0.0, MAX_TOTAL_MILEAGE_INPUT)
                .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER) // 数字 + 小数
                .setUnit(DeviceAppUtils.getSpeedUnit(false))
                .build()
                ?.apply {
                    setCallBack { value ->
                        val editValue = value.toDoubleOrNull()
                        // Rejects non-numeric, negative or too-large input, e.g. "abc" or
                        // "10000000" returns the prompt, while "12.5" passes; an empty string is
                        // returned once the update has been sent.
                        if (editValue == null || editValue < 0 || editValue > MAX_TOTAL_MILEAGE_INPUT) return@setCallBack prompt
                        EventTracker.trackClick("mileagemaintenance_settotalmileage_tap")
                        // 再统一转换为接口使用的单位（m）
                        val aim = DeviceAppUtils.parseDistanceToMeters(value)
                        mViewModel.updateTotalMileage(mCarId, aim.toString())
                        ""
                    }
                }

            XPopup.Builder(this)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popEdit)
                .show()
        }
        // 总运行时间编辑按钮：同样复用 PopSubTagsEdit，支持小数输入
        mBinding.ivEditRunTime.setOnClickListener {
            // Same flow as the mileage editor, with hours as the unit and the run-time bound.
            val prompt = runtimeInputPrompt()
            popEdit = PopSubTagsEdit.Builder(this)
                .setTitle(StringUtils.getString(R.string.label_total_run_time))
                // 接口单位为秒，这里用小时展示
                .setContent(formatTwoDecimal((mMileage?.totalRuntimes ?: 0f) / 3600.0))
                .setIsAllowEmpty(false)
                .setIsName(false)
                .setIsTemperatureAlarm(true)
                .setInputRange(0.0, MAX_TOTAL_RUNTIME_INPUT)
                .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER) // 数字 + 小数
                .setUnit("h") // 固定单位：小时
                .build()
                ?.apply {
                    setCallBack { value ->
                        val hours = value.toDoubleOrNull()
                        if (hours == null || hours < 0 || hours > MAX_TOTAL_RUNTIME_INPUT) return@setCallBack prompt
                        EventTracker.trackClick("mileagemaintenance_settotalruntime_tap")
                        // 小时 → 秒，0小时直接传0
                        val seconds = if (hours == 0.0) 0L else DeviceAppUtils.parseHoursToSeconds(value)
                        mViewModel.updateTotalRuntime(mCarId, seconds.toString())
                        ""
                    }
                }

            XPopup.Builder(this)
                .autoFocusEditText(true)
                .autoOpenSoftInput(true)
                .asCustom(popEdit)
                .show()
        }

        // 信息提示按钮
        mBinding.ivHelpIcon.setOnClickListener {
            val title = StringUtils.getString(R.string.maintenance_tips_title)
            val content = StringUtils.getString(R.string.maintenance_tips)
            XPopup.Builder(this).asCustom(PopTips(this, title, content)).show()
        }
    }

    /**
     * The bound is inserted through its Double string form, so the prompt reads "9999999.0".
     */
    private fun mileageInputPrompt(): String =
        StringUtils.getString(
            R.string.maintenance_input_range_prompt,
            "$MAX_TOTAL_MILEAGE_INPUT",
        )

    private fun runtimeInputPrompt(): String =
        StringUtils.getString(
            R.string.maintenance_input_range_prompt,
            "$MAX_TOTAL_RUNTIME_INPUT"
        )

    /**
     * The background starts fully transparent. The offset listener turns the AppBarLayout's
     * negative vertical offset into a positive scroll distance.
     */
    private fun initTopBarScrollTransition() {
        mTopBarBackground = AppCompatResources.getDrawable(this, R.mipmap.bg_maintenance_v2)
            ?.mutate()
            ?.apply { alpha = 0 }

        mBinding.clTopBar.background = mTopBarBackground

        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateTopBarTransition(-verticalOffset)
        })

        // Sizes are read in post because views have no height before layout; a zero top bar height
        // falls back to 1.
        mBinding.appBarLayout.post {
            val topBarHeight = mBinding.clTopBar.height.takeIf { it > 0 } ?: 1
            val minTransitionDistance = SizeUtils.dp2px(48f)
            // The transition ends where the header card's bottom passes under the top bar, less a
            // margin of SizeUtils.dp2px(24f).
            val transitionStop = mBinding.clHeaderCard.bottom - topBarHeight - SizeUtils.dp2px(24f)
            // The stop point is the smaller of the header-based stop and the scroll range less the
            // margin, raised to at least the minimum. For example, 300 px and 250 px give 250,
            // which stays 250 when the minimum is 144 px.
            val safeStop =
                min(transitionStop, mBinding.appBarLayout.totalScrollRange - SizeUtils.dp2px(24f))
                    .coerceAtLeast(minTransitionDistance)

            mTitleBarTransitionStart = SizeUtils.dp2px(24f)
            // The distance is kept at least SizeUtils.dp2px(48f), so it is never zero and the division in
            // updateTopBarTransition cannot blow up.
            mTitleBarTransitionDistance = max(minTransitionDistance, safeStop)

            // Applies the initial state: progress is clamped to 0, so the background stays
            // invisible until scrolling passes the start offset.
            updateTopBarTransition(0)
        }
    }

    private fun updateTopBarTransition(scrollDistance: Int) {
        // Linear fade clamped to 0..1, e.g. start 72, distance 250 and scroll 197 give (197 − 72)
        // / 250 = 0.5, so alpha is 127.
        val progress =
            ((scrollDistance - mTitleBarTransitionStart).toFloat() / mTitleBarTransitionDistance).coerceIn(
                0f,
                1f
            )
        mTopBarBackground?.alpha = (255 * progress).toInt()
    }

    /**
     * Reloads from page 1 on every resume, so changes made on the add or records screens appear on
     * return.
     */
    override fun onResume() {
        super.onResume()
        mPageIndex = 1
        loadData()
    }

    /**
     * Every call, load-more included, requests both the list page and the mileage totals.
     */
    private fun loadData() {
        val params = CommonParams()
        params.setPageSize()
        params.setPageIndex(mPageIndex)
        params.setCarId(mCarId)
        params.subFlag = 1
        params.setTargetEntId()
        mViewModel.requestMaintenanceList(params)

        // A car id that is not numeric is sent as 0.
        mViewModel.requestMileage(mCarId.toLongOrNull() ?: 0L)
    }

    private fun buildUpdateTimeText(statusUpdateTime: String?): String {
        val formattedTime = statusUpdateTime
            ?.takeIf { it.isNotBlank() }
            ?.let {
                DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", it)
            }
            ?.takeIf { it.isNotBlank() }

        return formattedTime?.let { "${getString(R.string.update_time)}: $it" } ?: ""
    }

    /**
     * Converts through the same helper as the prefill, then trims to two decimals; a non-numeric
     * result shows "0".
     */
    private fun formatTotalMileageValue(meter: Double): String {
        return DeviceAppUtils.formatKmToMilesRaw(meter).toDoubleOrNull()?.let {
            formatTwoDecimal(it)
        } ?: formatTwoDecimal(0.0)
    }

    /**
     * "0.##" keeps at most two decimals and drops trailing zeros, e.g. 2.0 → "2" and 1.239 →
     * "1.24"; the default locale's symbols decide the decimal separator.
     */
    private fun formatTwoDecimal(value: Double): String {
        val format = DecimalFormat("0.##", DecimalFormatSymbols(Locale.getDefault()))
        return format.format(value)
    }


    /**
     * Binds one status card per maintenance item, each with a nested grid of metrics.
     */
    class MileageMaintenanceV2Adapter(list: MutableList<MileageMaintenanceV2Bean>?) :
        BaseBindingAdapter<ItemMaintenanceReminderBinding, MileageMaintenanceV2Bean>(list) {

        companion object {
            /**
             * Metric grid columns; an odd last metric spans both.
             */
            private const val METRIC_SPAN_COUNT = 2
        }

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemMaintenanceReminderBinding {
            return ItemMaintenanceReminderBinding.inflate(inflater, parent, false)
        }

        init {
            // Registers iv_more so the activity's child click listener receives taps on it.
            addChildClickViewIds(R.id.iv_more)
        }

        override fun convert(
            holder: BindingViewHolder<ItemMaintenanceReminderBinding>,
            item: MileageMaintenanceV2Bean
        ) {
            val binding = holder.binding
            val context = binding.root.context
            binding.tvTitle.text = item.maintenanceItem.orEmpty()
            // A null status counts as 0 and is compared as text: "2" selects the expired style,
            // "1" the expiring-soon style and any other value the normal style, each with its own
            // color and background.
            val processStatus = item.maintenanceProcessRealStatus ?: 0
            val displayStatus = processStatus.toString()
            val cycleContent = StringUtils.getString(R.string.normal1)
            val progressValue = item.maintenanceProcessPercentage ?: 0
            val statusText: String
            val statusColorRes: Int
            val backgroundRes: Int

            when (displayStatus) {
                "2" -> {
                    statusText = "(${StringUtils.getString(R.string.status_expired)})"
                    statusColorRes = R.color.color_FF7576
                    backgroundRes = R.mipmap.bg_mileage_expire

                }

                "1" -> {
                    statusText = "(${StringUtils.getString(R.string.quick_expiration_reminder)})"
                    statusColorRes = R.color.color_FFA235
                    backgroundRes = R.mipmap.bg_mileage_expire_soon
                }

                else -> {
                    statusText = "($cycleContent)"
                    statusColorRes = R.color.color_04D1A1
                    backgroundRes = R.mipmap.bg_mileage_normal
                }
            }

            val statusColor = ContextCompat.getColor(context, statusColorRes)
            binding.tvProgressValue.setTextColor(statusColor)
            binding.tvProgressStatus.setTextColor(statusColor)
            binding.tvProgressStatus.text = statusText
            binding.tvProgressValue.text = "${progressValue}%"
            binding.ivMileageBackground.setImageResource(backgroundRes)
            // The drawable is mutated before tinting so one row's color does not change other
            // progress bars that share the resource. If it is not a LayerDrawable, it is applied
            // untinted.
            val progressDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.bg_custom_progress
            )?.mutate()
            (progressDrawable as? LayerDrawable)
                ?.findDrawableByLayerId(android.R.id.progress)
                ?.mutate()
                ?.let { DrawableCompat.setTint(it, statusColor) }
            binding.pbProgress.progressDrawable = progressDrawable
            binding.pbProgress.progress = progressValue

            bindMetricList(binding, buildMetricItems(item))
        }

        private fun bindMetricList(
            binding: ItemMaintenanceReminderBinding,
            metricItems: List<MaintenanceMetricItem>
        ) {
            // With no metrics the grid is hidden and left as is; the early return skips building
            // its adapter.
            binding.rvMetricList.isVisible = metricItems.isNotEmpty()
            if (metricItems.isEmpty()) return

            // A recycled row reuses its existing metric adapter, so the layout manager and spacing
            // decoration are set up only once per RecyclerView and are not added again on each
            // bind.
            val metricAdapter = binding.rvMetricList.adapter as? MaintenanceMetricAdapter
                ?: MaintenanceMetricAdapter().also { adapter ->
                    binding.rvMetricList.apply {
                        layoutManager = GridLayoutManager(
                            binding.root.context,
                            METRIC_SPAN_COUNT
                        ).apply {
                            // Span sizes come from the adapter's current items, so the grid
                            // follows each submitted list.
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int =
                                    adapter.getSpanSize(position)
                            }
                        }
                        this.adapter = adapter
                        itemAnimator = null
                        isNestedScrollingEnabled = false
                        addItemSpacing(2f, 2f, 0f, 0f)
                    }
                }
            metricAdapter.submitItems(metricItems)
        }

        private fun buildMetricItems(item: MileageMaintenanceV2Bean): List<MaintenanceMetricItem> {
            // Mileage and run-time metrics appear only when their cycle is above 0 (null counts as
            // 0); the date metric appears only when nextTime is not blank.
            val baseItems = buildList {
                if ((item.mileageCycle ?: 0L) > 0L) {
                    val currentMileage = formatMetricMileage(
                        meter = (item.mileages ?: 0L).toDouble(),
                        needUnit = false
                    )
                    val targetMileage = formatMetricMileage(
                        meter = (item.nextMileage ?: 0L).toDouble(),
                        needUnit = true
                    )
                    add(
                        MaintenanceMetricItem(
                            label = StringUtils.getString(R.string.label_mileage_item),
                            value = buildMetricValueSpan(currentMileage, " / $targetMileage")
                        )
                    )
                }
                if ((item.runtimeCycle ?: 0L) > 0L) {
                    val currentRunTime = formatMetricRuntime(
                        second = (item.runtimes ?: 0L).toDouble(),
                        needUnit = false
                    )
                    val targetRunTime = formatMetricRuntime(
                        second = (item.nextRuntime ?: 0L).toDouble(),
                        needUnit = true
                    )
                    add(
                        MaintenanceMetricItem(
                            label = StringUtils.getString(R.string.label_run_time_item),
                            value = buildMetricValueSpan(currentRunTime, " / $targetRunTime")
                        )
                    )
                }
                if (!StringUtils.isSpace(item.nextTime)) {
                    add(
                        MaintenanceMetricItem(
                            label = StringUtils.getString(R.string.label_maintain_date_item),
                            value = DateUtils.convertUtcWithPattern(
                                item.nextTime,
                                "yyyy-MM-dd"
                            ).toString()
                        )
                    )
                }
            }

            // With an odd count the last metric spans both columns: three items give spans 1, 1, 2
            // and one item gives 2.
            return baseItems.mapIndexed { index, metric ->
                val isLastOddItem = baseItems.size % 2 != 0 && index == baseItems.lastIndex
                metric.copy(spanSize = if (isLastOddItem) 2 else 1)
            }
        }

        /**
         * The target part is grayed while the current part keeps the view's color, e.g. "1200" + "
         * / 5000km" grays everything from index 4 to the end.
         */
        private fun buildMetricValueSpan(
            currentValue: String,
            targetValue: String
        ): CharSequence {
            val grayColor = ColorUtils.getColor(R.color.color_AAAAB1)
            return SpannableStringBuilder().apply {
                append(currentValue)
                val targetStart = length
                append(targetValue)
                setSpan(
                    ForegroundColorSpan(grayColor),
                    targetStart,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }


        /**
         * A non-numeric conversion result becomes 0; only the target value carries the distance
         * unit.
         */
        private fun formatMetricMileage(meter: Double, needUnit: Boolean): String {
            val value = DeviceAppUtils.formatKmToMilesRaw(meter).toDoubleOrNull() ?: 0.0
            return if (needUnit) {
                "${formatUpToTwoDecimal(value)}${DeviceAppUtils.getSpeedUnit(false)}"
            } else {
                formatUpToTwoDecimal(value)
            }
        }

        /**
         * Seconds go through formatHoursNoPlus and are then trimmed to two decimals; a non-numeric
         * result becomes 0, and only the target gets the "h" suffix.
         */
        private fun formatMetricRuntime(second: Double, needUnit: Boolean): String {
            val value = DeviceAppUtils.formatHoursNoPlus(second).toDoubleOrNull() ?: 0.0
            return if (needUnit) {
                "${formatUpToTwoDecimal(value)}h"
            } else {
                formatUpToTwoDecimal(value)
            }
        }

        private fun formatUpToTwoDecimal(value: Double): String {
            val format = DecimalFormat("0.##", DecimalFormatSymbols(Locale.getDefault()))
            return format.format(value)
        }

        /**
         * spanSize defaults to 1 and is set through copy in buildMetricItems.
         */
        private data class MaintenanceMetricItem(
            val label: String,
            val value: CharSequence,
            val spanSize: Int = 1
        )

        private class MaintenanceMetricAdapter(
            data: MutableList<MaintenanceMetricItem> = arrayListOf()
        ) : BaseBindingAdapter<ItemMaintenanceMetricBinding, MaintenanceMetricItem>(data) {

            override fun createBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ItemMaintenanceMetricBinding {
                return ItemMaintenanceMetricBinding.inflate(inflater, parent, false)
            }

            override fun convert(
                holder: BindingViewHolder<ItemMaintenanceMetricBinding>,
                item: MaintenanceMetricItem
            ) {
                holder.binding.apply {
                    tvMetricLabel.text = item.label
                    tvMetricValue.text = item.value
                }
            }

            /**
             * Positions outside the current data fall back to a single column.
             */
            fun getSpanSize(position: Int): Int {
                return data.getOrNull(position)?.spanSize ?: 1
            }

            /**
             * Replaces all metrics at once, so a rebound row never keeps the previous item's
             * entries.
             */
            fun submitItems(newItems: List<MaintenanceMetricItem>) {
                setList(newItems)
            }
        }
    }
}
