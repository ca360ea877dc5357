/*
 * Shows a product's versions with a swipeable version selector, the chosen version's content list
 * and a table comparing functions across versions, all loaded through the view model. init asks
 * for the overview, and the observer passes a successful result to applyProductService. That
 * method fills versions, picks the selected version, builds TableData and then the TableItem list
 * for the dictionary adapter and the sticky header. A mask view takes every touch: horizontal
 * swipes, or taps on the left and right areas, move selectedIndex by one, while vertical drags are
 * replayed onto the scroll view under the finger. Page scrolling toggles the sticky header and
 * shadow and fades in the title bar.
 */
package com.valrevan.immediateposition.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.data.entity.me.ProductChild
import com.valrevan.immediateposition.data.entity.me.ProductService
import com.valrevan.immediateposition.data.entity.me.TableData
import com.valrevan.immediateposition.data.entity.me.TableItem
import com.valrevan.immediateposition.data.entity.me.TableRow
import com.valrevan.immediateposition.data.entity.me.VersionInfo
import com.valrevan.immediateposition.databinding.ActivityProductServiceBinding
import com.valrevan.immediateposition.ui.adapter.ProductContentAdapter
import com.valrevan.immediateposition.ui.adapter.ProductTableAdapter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ProductServiceActivity : BaseVMActivity<ActivityProductServiceBinding>() {

    /**
     * Scroll distance clamped to the title bar height; it is the numerator of the fade ratio.
     */
    private var scrollOffset: Int = 0

    /** 字典表格 */
    private var dictionaryAdapter: ProductTableAdapter? = null

    /**内容*/
    private var contentAdapter: ProductContentAdapter? = null

    /**
     * Items held by dictionaryAdapter; each applyProductService call replaces the whole list.
     */
    private var tableItems = mutableListOf<TableItem>()

    /**
     * Versions in server order; selectedIndex indexes into this list, and applyProductService
     * clears and refills it.
     */
    private var versions = mutableListOf<VersionInfo>()

    private var cachedVersions = mutableListOf<VersionInfo>()

    /**
     * initSelectedVersion and selectVersion keep these two in step, so selectedVersion is
     * versions[selectedIndex].
     */
    private var selectedVersion: VersionInfo? = null
    private var selectedIndex = 0

    /**
     * Raw screen coordinates, time and meta state of the press, reused by every synthetic event so
     * the scroll view sees them as one gesture.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var metaState = 0
    /**
     * tracking runs from ACTION_DOWN until reset; scrollTriggered means the synthetic DOWN was
     * already sent; switchingVersion allows at most one version change per gesture.
     */
    private var tracking = false
    private var scrollTriggered = false
    private var switchingVersion = false
    /**
     * startTarget is the left or right click area under the press, if any; scrollTarget is the
     * view that forwarded events go to.
     */
    private var startTarget: View? = null
    private var scrollTarget: View? = null
    private val touchSlop by lazy { computeTouchSlop(this) }
    private val swipeThreshold by lazy { computeSwipeThreshold(this) }
    /**
     * Stays NONE until movement passes the touch slop, then holds one value for the rest of the
     * gesture.
     */
    private var swipeDirection = SwipeDirection.NONE

    /**
     * Only starts the request; the result arrives through the observer set up in initObserver.
     */
    override fun init() {
        mViewModel.fetchVersionOverview()
    }

    override fun initObserver() {
        // Failed results and null data are ignored, so whatever was shown before stays on screen.
        mViewModel.versionOverview.observe(this) { result ->
            if (result.isOk()) {
                result.data?.let { applyProductService(it) }
            }
        }
    }

    override fun initView() {

        // Does two jobs on each scroll: it shows or hides the sticky header, and it fades the
        // title bar.
        mBinding.nvScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private var lastScrollY = 0
            private var titleHeight = SizeUtils.dp2px(73f)

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                // Both positions are taken in screen coordinates, so the comparison holds no
                // matter how the views are nested.
                val loc1 = IntArray(2)
                mBinding.rvProductDictionary.getLocationOnScreen(loc1)
                val topBar = IntArray(2)
                mBinding.vTitleBackground.getLocationOnScreen(topBar)
                val topBarBottom = topBar[1] + mBinding.vTitleBackground.height
                // RecyclerView 上边缘是否碰到或超过顶部栏底部
                val recyclerViewTouchingTop = loc1[1] <= topBarBottom
                if (recyclerViewTouchingTop) {
                    // 触顶：展示 表头+阴影
                    mBinding.htLayout.visibility = View.VISIBLE
                    mBinding.vShadow.visibility = View.VISIBLE
                } else {
                    // 离开顶：隐藏 表头+阴影
                    mBinding.htLayout.visibility = View.GONE
                    mBinding.vShadow.visibility = View.GONE
                }


                // Re-read on each event because the initial dp2px(73) value is only a guess until
                // layout has run.
                titleHeight = mBinding.vTitleBackground.height
                // Gated on the previous position, so a fling from 150 to 400 with a height of 200
                // still gets one update: min(200, 400) = 200 gives ratio 1, and the bar is fully
                // shown. At scrollY 50 the ratio is 0.25, giving background alpha 63 and text gray
                // 191.
                if (lastScrollY < titleHeight) {
                    scrollOffset = min(titleHeight, scrollY)
                    if (scrollOffset > titleHeight) scrollOffset = titleHeight
                    val ratio: Float =
                        scrollOffset.toFloat() / titleHeight

                    updateTitleBackgroundAlpha(ratio)

                    updateTitleTextAlpha(scrollOffset.toFloat() / titleHeight)

                    updateBackIconAlpha(scrollOffset.toFloat() / titleHeight)
                }
                // Saved after the update so the next event is judged against this position.
                lastScrollY = scrollY
            }
        })

        dictionaryAdapter = ProductTableAdapter()
        mBinding.rvProductDictionary.layoutManager = LinearLayoutManager(this)
        mBinding.rvProductDictionary.adapter = dictionaryAdapter
        /***内容***/
        contentAdapter = ProductContentAdapter()
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        // Lets the inner svView take part in nested scrolling with the outer nvScroll.
        mBinding.svView.isNestedScrollingEnabled = true
        mBinding.rvContent.adapter = contentAdapter
        initListener()
    }

    private fun initListener() {
        // Reached both by real clicks and by clickTargetAt from the swipe mask; the bounds check
        // keeps the index inside versions.
        mBinding.vLeftClick.setOnClickListener {
            if (selectedIndex > 0) {
                selectVersion(selectedIndex - 1)
            }
        }

        mBinding.vRightClick.setOnClickListener {
            if (selectedIndex < versions.size - 1) {
                selectVersion(selectedIndex + 1)
            }
        }

        // The handler always returns true, so views under the mask get input only through
        // performClick or synthetic events.
        mBinding.vSwipeMask.setOnTouchListener { _, event -> handleSwipeTouch(event) }

        mBinding.ivBack.setOnClickListener { finish() }
    }

    @JvmName("swipeThresholdOf")
    private fun getSwipeThreshold(): Float = swipeThreshold

    /**
     * A swipe counts only when the direction is HORIZONTAL, horizontal motion is more than 1.2
     * times the vertical, and it reaches the threshold. For example, dx -150 and dy 100 pass the
     * ratio test (150 > 120). With a threshold of 144, as at a density of 3, they also pass the
     * distance test, so the next version opens.
     */
    private fun tryHorizontalSwipe(dx: Float, dy: Float): Boolean {
        if (swipeDirection != SwipeDirection.HORIZONTAL) return false
        val absX = abs(dx)
        val absY = abs(dy)
        if (absX <= absY * 1.2f) return false
        if (absX < getSwipeThreshold()) return false
        return moveToAdjacentVersion(dx)
    }


    private fun moveToAdjacentVersion(dx: Float): Boolean {
        if (switchingVersion) return false
        // A finger moving right (positive dx) goes to the previous version; moving left goes to
        // the next one.
        val target = if (dx > 0) selectedIndex - 1 else selectedIndex + 1
        // At either end of the list nothing changes, and false lets the UP handler fall back to a
        // click.
        if (target !in versions.indices) return false
        switchingVersion = true
        selectVersion(target)
        return true
    }


    private fun handleSwipeTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = true
                scrollTriggered = false
                // Stops the parent from intercepting before the direction is known, so the mask
                // keeps getting moves.
                mBinding.vSwipeMask.parent?.requestDisallowInterceptTouchEvent(true)
                downX = event.rawX
                downY = event.rawY
                downTime = event.downTime
                metaState = event.metaState
                swipeDirection = SwipeDirection.NONE
                switchingVersion = false
                startTarget = findClickViewAt(event.rawX, event.rawY)
                scrollTarget = findScrollViewAt(event.rawX, event.rawY)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!tracking) return true

                if (swipeDirection == SwipeDirection.NONE) {
                    val totalDx = event.rawX - downX
                    val totalDy = event.rawY - downY
                    LogUtils.e(totalDx,totalDy)
                    // The direction is chosen once, on the first move past the slop on either
                    // axis, and ties go vertical. For example, dx 20 and dy 20 with a slop of 16
                    // give VERTICAL.
                    if (abs(totalDx) > touchSlop || abs(totalDy) > touchSlop) {
                        swipeDirection = when {
                            abs(totalDx) > abs(totalDy) -> SwipeDirection.HORIZONTAL
                            else -> SwipeDirection.VERTICAL
                        }
                        LogUtils.e("swipeDirection",swipeDirection)
                    }
                }

                when (swipeDirection) {
                    SwipeDirection.HORIZONTAL -> {
                        mBinding.vSwipeMask.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    // On the first vertical move a synthetic DOWN is sent at the press point;
                    // after that, each move is forwarded in the target's own coordinates.
                    SwipeDirection.VERTICAL -> {
                        mBinding.vSwipeMask.parent?.requestDisallowInterceptTouchEvent(true)
                        dispatchCancelEvent()
                        dispatchSyntheticTouch(event)
                    }
                    else -> {}
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!tracking) {
                    resetSwipeState()
                    return true
                }

                mBinding.vSwipeMask.parent?.requestDisallowInterceptTouchEvent(true)
                val totalDx = event.rawX - downX
                val totalDy = event.rawY - downY
                // A horizontal or undecided gesture that was never forwarded tries a swipe on UP
                // and otherwise clicks the press target; CANCEL triggers neither.
                if (swipeDirection != SwipeDirection.VERTICAL && !scrollTriggered) {
                    if (event.actionMasked == MotionEvent.ACTION_UP && !tryHorizontalSwipe(totalDx, totalDy)) {
                        clickTargetAt(event.rawX, event.rawY)
                    }
                } else {
                    // Once forwarding has started, the UP or CANCEL is forwarded too, so the
                    // scroll view sees its gesture end.
                    dispatchCancelEvent()
                    dispatchSyntheticTouch(event)
                }

                // Releases the interception lock and clears state so the next ACTION_DOWN starts
                // fresh.
                if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    mBinding.vSwipeMask.parent?.requestDisallowInterceptTouchEvent(false)
                    resetSwipeState()
                }

                return true
            }
        }
        return true
    }

    /**
     * Fires only if the finger lifts inside the same area it pressed; lifting anywhere else drops
     * the tap.
     */
    private fun clickTargetAt(rawX: Float, rawY: Float): Boolean {
        val target = startTarget ?: return false
        if (!isPointInView(rawX, rawY, target)) return false
        target.performClick()
        return true
    }

    private fun findClickViewAt(rawX: Float, rawY: Float): View? {
        if (isPointInView(rawX, rawY, mBinding.vLeftClick)) return mBinding.vLeftClick
        if (isPointInView(rawX, rawY, mBinding.vRightClick)) return mBinding.vRightClick
        return null
    }

    /**
     * Picks svView when the press lands inside it, and falls back to the outer nvScroll otherwise.
     */
    private fun findScrollViewAt(rawX: Float, rawY: Float): View {
        if (isPointInView(rawX, rawY, mBinding.svView)) return mBinding.svView
        return mBinding.nvScroll
    }

    // 首次进入滚动时，向滚动视图补发一次按下位置的 ACTION_DOWN
    private fun dispatchCancelEvent() {
        if (scrollTriggered) return
        scrollTriggered = true
        dispatchSyntheticTouch(
            originalEvent = null,
            action = MotionEvent.ACTION_DOWN,
            rawX = downX,
            rawY = downY,
            eventTime = downTime,
        )
    }

    /**
     * Values not passed in come from originalEvent. With a null event and no action given, it
     * sends CANCEL at the press point. Raw coordinates become local ones by subtracting the
     * target's screen origin: a target at (0,300) and raw (540,900) give (540,600). onTouchEvent
     * is called directly, so the target's children do not see the event, and the obtained event is
     * recycled afterwards.
     */
    private fun dispatchSyntheticTouch(
        originalEvent: MotionEvent?,
        action: Int = originalEvent?.actionMasked ?: MotionEvent.ACTION_CANCEL,
        rawX: Float = originalEvent?.rawX ?: downX,
        rawY: Float = originalEvent?.rawY ?: downY,
        eventTime: Long = originalEvent?.eventTime ?: System.currentTimeMillis(),
    ) {
        val target = scrollTarget ?: mBinding.nvScroll
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val localX = rawX - location[0]
        val localY = rawY - location[1]

        val mapped = MotionEvent.obtain(
            downTime,
            eventTime,
            action,
            localX,
            localY,
            metaState,
        )
        target.onTouchEvent(mapped)
        mapped.recycle()
    }

    /**
     * The press coordinates are not cleared here; the next ACTION_DOWN overwrites them.
     */
    private fun resetSwipeState() {
        tracking = false
        scrollTriggered = false
        swipeDirection = SwipeDirection.NONE
        switchingVersion = false
        startTarget = null
        scrollTarget = null
    }

    /**
     * Edges are inclusive, so a point exactly on the right or bottom edge counts as inside.
     */
    private fun isPointInView(rawX: Float, rawY: Float, target: View): Boolean {
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        val right = left + target.width
        val bottom = top + target.height
        return rawX in left..right && rawY in top..bottom
    }


    /**
     * Shows the selected name in the center and its neighbours at the sides. For example, with 3
     * versions and index 2, the left shows versions[1], the right is blank, and the selector uses
     * the right-end image.
     */
    fun refreshVersionViews() {
        if (versions.isEmpty()) return
        mBinding.tvTitleLeft.text = ""
        mBinding.tvTitleCenter.text = ""
        mBinding.tvTitleRight.text = ""
        selectedVersion?.let { mBinding.tvTitleCenter.text = it.versionName }
        if (selectedIndex > 0) mBinding.tvTitleLeft.text =
            versions[selectedIndex - 1].versionName
        if (selectedIndex < versions.size - 1) mBinding.tvTitleRight.text =
            versions[selectedIndex + 1].versionName
        if (versions.size == 1) {
            mBinding.ivSelector.setImageResource(R.mipmap.selector_product_single)
        } else {
            when (selectedIndex) {
                0 -> mBinding.ivSelector.setImageResource(R.mipmap.selector_product_left)
                versions.size - 1 -> mBinding.ivSelector.setImageResource(R.mipmap.selector_product_right)
                else -> mBinding.ivSelector.setImageResource(R.mipmap.selector_product_center)
            }
        }
        if (selectedIndex < versions.size) {
            val deepColor = versions[selectedIndex].deepColor
            // Any deepColor other than 0 or 1 leaves the previous background in place.
            if (deepColor == 0) {
                mBinding.ivBg.setImageResource(R.mipmap.bg_base_version)
            } else if (deepColor == 1) {
                mBinding.ivBg.setImageResource(R.mipmap.bg_normal_version)
            }
        }

        mBinding.tvProductName.text = selectedVersion?.versionName
        mBinding.tvSubTitle.text = selectedVersion?.versionTitle
        // The cast is to a nullable type, so a null versionContent passes the cast without
        // failing.
        contentAdapter?.setNewInstance(selectedVersion?.versionContent as MutableList<String>?)
    }

    private fun initSelectedVersion() {
        if (versions.isEmpty()) return
        // Every version with defaultDisplay 1 gets isSelect set, and the last one becomes the
        // selected version.
        versions.forEachIndexed { index, item ->
            if (item.defaultDisplay == 1) {
                item.isSelect = true
                selectedIndex = index
                selectedVersion = item
            }
        }
        //默认没有显示则第一个
        if (selectedVersion == null) {
            selectedVersion = versions[0]
            selectedVersion?.let { it.isSelect = true }
            selectedIndex = 0
        }
        refreshVersionViews()
    }

    private fun selectVersion(newIndex: Int) {
        if (newIndex !in versions.indices) return
        // Clears the flag on the old version first, so a change leaves only the new version
        // flagged.
        selectedVersion?.isSelect = false
        selectedIndex = newIndex
        selectedVersion = versions[selectedIndex]
        selectedVersion?.let { it.isSelect = true }
        refreshVersionViews()
    }

    /**
     * Column 0 is a placeholder VersionInfo carrying the function type title, followed by one
     * column per version in order. Each root function gives a group row with a blank ProductChild
     * per version, then one row per child. Each child cell looks up markVoMap by versionId and
     * defaults to includeFlag 0 and an empty remark. For example, 2 versions and one root with 3
     * children give 3 columns and 4 rows.
     */
    fun buildTableData(apiResult: ProductService): TableData {
        // 关键判断：versionList 为空 or null，直接返回空 TableData
        if (CollectionUtils.isEmpty(apiResult.versionList)) {
            return TableData(emptyList(), emptyList())
        }
        //版本表格头
        val versionHeaderList = apiResult.versionList
        // 2. 构建列标题
        val columnTitles = mutableListOf<VersionInfo>()
        val title = StringUtils.getString(R.string.function_type)
        columnTitles.add(
            VersionInfo("", title, "", 0, emptyList(), 0, "", "", 0, 0)
        )
        for (item in versionHeaderList) {
            columnTitles.add(item)
        }

        // 3. 构建行数据
        val allRows = mutableListOf<TableRow>()
        // With no functions the table has only its header columns.
        if (CollectionUtils.isEmpty(apiResult.functionTreeList)) return TableData(columnTitles, allRows)
        for (rootNode in apiResult.functionTreeList) {
            // 分组行

            val rootChildList = mutableListOf<ProductChild>()
            // 分组行在每一列都有默认值
            for (versionVo in versionHeaderList) {
                val deepColor = versionVo.deepColor
                rootChildList.add(
                    ProductChild(
                        0,
                        "",
                        deepColor,
                        true
                    )
                )
            }
            val groupRow = TableRow(rootNode.funcName, rootChildList, true)
            allRows.add(groupRow)

            // 子功能项
            if (!CollectionUtils.isEmpty(rootNode.children)) {
                for (childNode in rootNode.children) {
                    val childRowData = mutableListOf<ProductChild>()
                    for (versionVo in versionHeaderList) {
                        // A version missing from the child's map still gets a cell, so every row
                        // has one cell per version.
                        val markVo = childNode.markVoMap[versionVo.versionId]
                        // 判断标记是否存在
                        val selectedFlag = if (markVo != null) markVo.includeFlag else 0
                        val remark = markVo?.remark ?: ""
                        val deepColor = versionVo.deepColor
                        childRowData.add(
                            ProductChild(
                                selectedFlag,
                                remark, deepColor
                            )
                        )
                    }
                    val childRow =
                        TableRow(childNode.funcName, childRowData, false)
                    allRows.add(childRow)
                }
            }
        }
        return TableData(columnTitles, allRows)
    }

    /**
     * Items are one header (type 0) followed by the rows in order, with group rows as type 2 and
     * child rows as type 1. The 4-row example above yields 5 items, and an empty TableData still
     * yields the header item.
     */
    fun buildTableItems(tableData: TableData): MutableList<TableItem> {
        val items = mutableListOf<TableItem>()
        // 第一个是表头
        items.add(TableItem(itemType = 0, headerTitles = tableData.columnTitles))
        // 后续是 TableRow 对应的项
        for (row in tableData.rows) {
            if (row.isGroup) {
                items.add(TableItem(itemType = 2, rowData = row))
            } else {
                items.add(TableItem(itemType = 1, rowData = row))
            }
        }
        return items
    }


    /**
     * versions must be filled before initSelectedVersion reads them. The sticky header gets the
     * same column list as the table's header item.
     */
    fun applyProductService(data: ProductService) {
        versions.clear()
        versions.addAll(data.versionList)
        initSelectedVersion()
        val tableData = buildTableData(data)
        tableItems = buildTableItems(tableData)
        dictionaryAdapter?.setNewInstance(tableItems)
        mBinding.htLayout.setTabs(tableData.columnTitles)
    }

    /**
     * Uses the platform's density-scaled slop, in pixels.
     */
    private fun computeTouchSlop(activity: Context): Float {
        return ViewConfiguration.get(activity).scaledTouchSlop.toFloat()
    }
    private fun computeSwipeThreshold(activity: Context): Float {
        // The larger of SizeUtils.dp2px(48f) and twice the touch slop. For example, with a slop of 16 px the
        // second term is 32.
        return max(SizeUtils.dp2px(48f).toFloat(), touchSlop * 2)
    }

    /**
     * 调整标题背景色的透明度
     * @param fraction 透明度值，范围 0.0 ~ 1.0（0 完全透明，1 完全不透明）
     */
    fun updateTitleBackgroundAlpha(fraction: Float) {
        // For example, fraction 0.5 gives alpha 127, so the color is 0x7FFFFFFF, white at about
        // half opacity.
        val alpha = (fraction * 255).toInt().coerceIn(0, 255)
        val baseColor = 0xFFFFFF  // 原颜色的 RGB 部分（忽略原 alpha）
        val newColor = (alpha shl 24) or baseColor  // 组合透明度和颜色
        mBinding.vTitleBackground.setBackgroundColor(newColor)
    }

    /**
     * 调整标题文本颜色灰度
     * @param fraction 0.0 ~ 1.0（0 白色，1 黑色，始终不透明）
     */
    fun updateTitleTextAlpha(fraction: Float) {
        // The fraction is clamped first; 0.25 gives gray 191.
        val gray = (255 * (1 - fraction.coerceIn(0f, 1f))).toInt().coerceIn(0, 255)
        val alpha  = 255
        val color = Color.argb(alpha, gray, gray, gray)
        mBinding.tvTitle.setTextColor(color)
    }

    /**
     * 调整返回键图标颜色灰度
     * @param fraction 0.0 ~ 1.0（0 白色，1 黑色）
     */
    fun updateBackIconAlpha(fraction: Float) {
        val colorValue = (255 * (1 - fraction.coerceIn(0f, 1f))).toInt().coerceIn(0, 255)
        val color = Color.rgb(colorValue, colorValue, colorValue)
        // SRC_IN paints the gray over the icon's own pixels, keeping its shape and changing only
        // its color.
        mBinding.ivBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Axis of the current gesture, fixed once movement passes the touch slop.
     */
    private enum class SwipeDirection {
        NONE,
        HORIZONTAL,
        VERTICAL,
    }

}
