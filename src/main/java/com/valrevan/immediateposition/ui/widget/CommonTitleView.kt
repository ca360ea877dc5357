/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout, then on construction
 * looks up the child views, wires their clicks and applies the XML attributes. The back area
 * finishes the hosting Activity unless setBack replaces its listener. The title, right text and
 * tick icon forward clicks to optional listener fields, which callers may set at any time. The
 * right side shows either a text item or a tick icon, and applyRightText chooses between them by
 * whether the Chinese region is selected.
 */
package com.valrevan.immediateposition.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.R.styleable
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils

/**
 * 通用标题控件
 *
 */
class CommonTitleView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    private lateinit var titleView: TextView
    /**
     * Inflating with this view as parent attaches the layout's children here. This property
     * initializer runs before the init block below, so findViews can search rootView.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_common_title, this)
    private lateinit var backIcon: ImageView
    private lateinit var containerLayout: FrameLayout
    private lateinit var startLayout: FrameLayout
    private lateinit var rightView: TextView
    private lateinit var tickIcon: ImageView
    var mOnRightClickListener: OnRightClickListener? = null
    /**
     * These are the numeric values of ctv_titleStyle matched in applyAttributes, and normalStyle
     * is also the default when the attribute is absent.
     */
    private var normalStyle = 0
    private val boldStyle = 1
    private val italicStyle = 2




    var mOnTitleClickListener: OnTitleClickListener? = null

    var mOnTickClickListener: OnTickClickListener? = null

    /**
     * The order matters: findViews must assign the lateinit children before listeners or
     * attributes touch them, or an UninitializedPropertyAccessException is thrown.
     */
    init {
        findViews()
        bindClickListeners()
        applyAttributes(attributeSet)
    }

    private fun applyAttributes(attributeSet: AttributeSet) {
        // attribute indices follow the order of the styleable declaration
        val a = context.obtainStyledAttributes(attributeSet, styleable.CommonTitleView)
        // getString returns null when ctv_title is absent, which leaves the title empty.
        titleView.text = a.getString(styleable.CommonTitleView_ctv_title)
        titleView.setTextColor(
            a.getColor(
                styleable.CommonTitleView_ctv_titleColor,
                ColorUtils.getColor(R.color.color_333333)
            )
        )
        // The right text reads the same ctv_titleColor attribute, so the title and the right item
        // always share one color.
        rightView.setTextColor(
            a.getColor(
                styleable.CommonTitleView_ctv_titleColor,
                ColorUtils.getColor(R.color.color_333333)
            )
        )
        // getDimension yields pixels, so the value goes through DensityUtils.px2sp before it is
        // applied with the SP unit.
        val titleTextSize = a.getDimension(
            styleable.CommonTitleView_ctv_titleSize,
            DensityUtils.sp2px(context, 16f)
        )
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            DensityUtils.px2sp(context, titleTextSize)
        )
        // Any value other than 0, 1 or 2 matches no branch and keeps the typeface from the layout.
        when (a.getInt(styleable.CommonTitleView_ctv_titleStyle, normalStyle)) {
            normalStyle -> titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            boldStyle -> titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            italicStyle -> titleView.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
        }
        // Each drawable is applied as a background only when its attribute is present, so the
        // layout's own background stays otherwise.
        if (a.getDrawable(styleable.CommonTitleView_ctv_background) != null) {
            containerLayout.background = a.getDrawable(styleable.CommonTitleView_ctv_background)
        }

        if (a.getDrawable(styleable.CommonTitleView_ctv_backIcon) != null) {
            backIcon.background = a.getDrawable(styleable.CommonTitleView_ctv_backIcon)
        }

        if (a.getDrawable(styleable.CommonTitleView_ctv_tickIcon) != null) {
            tickIcon.background = a.getDrawable(styleable.CommonTitleView_ctv_tickIcon)
        }
        // The TypedArray must be recycled after its last read, so every attribute read has to come
        // before this line.
        a.recycle()
    }

    private fun bindClickListeners() {
        startLayout.setOnClickListener {
            onStartClick(this, it)
        }
        rightView.setOnClickListener {
            onRightClick(this, it)
        }
        tickIcon.setOnClickListener {
            onTickClick(this, it)
        }
        titleView.setOnClickListener {
            onTitleClick(this, it)
        }

    }

    /**
     * The cast throws ClassCastException if this view was created with a context that is not an
     * Activity.
     */
    private fun onStartClick(view: CommonTitleView, v: View) {
        (view.context as Activity).finish()
    }

    /**
     * The listener field is read at click time, so a listener set after construction still takes
     * effect, and with none set the click does nothing.
     */
    private fun onRightClick(view: CommonTitleView, v: View) {
        view.mOnRightClickListener?.onRightClick()
    }

    private fun onTickClick(view: CommonTitleView, v: View) {
        view.mOnTickClickListener?.onTickClick()
    }

    private fun onTitleClick(view: CommonTitleView, v: View) {
        view.mOnTitleClickListener?.onTitleClick()
    }

    private fun findViews() {
        containerLayout = rootView.findViewById(R.id.fl_container)
        backIcon = rootView.findViewById(R.id.iv_back)
        titleView = rootView.findViewById(R.id.tv_title)
        startLayout = rootView.findViewById(R.id.fl_start)
        rightView = rootView.findViewById(R.id.tv_right)
        tickIcon = rootView.findViewById(R.id.iv_tick)
    }

    private fun invokeCallback(callback: () -> Unit, v: View?) {
        callback.invoke()
    }

    /**
     * The text is always set, but it is shown only when the Chinese region is selected; otherwise
     * the tick icon replaces it.
     */
    fun applyRightText(rightText: String) {
        rightView.setText(rightText)
        if (LanguageUtils.isChineseRegionSelected()) {
            rightView.visibility = VISIBLE
            tickIcon.visibility = GONE
        } else {
            rightView.visibility = GONE
            tickIcon.visibility = VISIBLE
        }
    }

    //隐藏右侧
    fun hideRightItems() {
        rightView.visibility = GONE
        tickIcon.visibility = GONE
    }

    //显示右侧文字
    fun showRightText() {
        rightView.visibility = VISIBLE
        tickIcon.visibility = GONE
    }

    //显示右侧图片
    fun showRightTick() {
        rightView.visibility = GONE
        tickIcon.visibility = VISIBLE
    }


    /**
     * This replaces the default finish-Activity listener that bindClickListeners put on the back
     * area.
     */
    fun setBack(callback: () -> Unit) {
        startLayout.setOnClickListener {
            invokeCallback(callback, it)
        }
    }

    fun setRightClickListener(rightListener: OnRightClickListener) {
        this.mOnRightClickListener = rightListener
    }

    /**
     * Clearing clickable as well stops taps from reaching the right-click listener.
     */
    fun setRightEnabled(enabled: Boolean) {
        rightView.isEnabled = enabled
        rightView.isClickable = enabled
    }

    /**
     * The image is set as the background, the same way ctv_tickIcon is applied.
     */
    fun setRightImage(resId: Int) {
        tickIcon.setBackgroundResource(resId)
    }

    fun setRightImageClickListener(onTickClickListener: OnTickClickListener) {
        this.mOnTickClickListener = onTickClickListener
    }

    fun setRightText(resId: Int) {
        rightView.text = resources.getText(resId)
    }

    fun setRightText(text: String) {
        rightView.text = text
    }

    fun setRightTextColor(color: Int) {
        rightView.setTextColor(color)
    }

    /**
     * textSize is taken as sp.
     */
    fun setRightTextSize(textSize: Float) {
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setTitle(resId: Int) {
        titleView.text = resources.getText(resId)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitleClickListener(onTitleClickListener: OnTitleClickListener) {
        this.mOnTitleClickListener = onTitleClickListener
    }

    /**
     * setCompoundDrawables needs bounds, which come from the drawable's minimum size, plus a 3dp
     * gap from the text. A null drawable clears all compound drawables, but the padding stays.
     */
    fun setTitleDrawableEnd(drawable: Drawable?) {
        if (drawable != null) {
            titleView.compoundDrawablePadding = SizeUtils.dp2px(3f)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            titleView.setCompoundDrawables(null, null, drawable, null)
        } else {
            titleView.setCompoundDrawables(null, null, null, null)
        }
    }

    interface OnRightClickListener {
        fun onRightClick()
    }

    interface OnTickClickListener {
        fun onTickClick()
    }

    interface OnTitleClickListener {
        fun onTitleClick()
    }
}
