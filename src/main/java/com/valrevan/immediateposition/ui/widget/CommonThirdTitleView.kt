/*
 * A title bar built from a view-binding layout. It has a back area that finishes the host
 * Activity, left, center and right image buttons, and a clickable title. When XML attributes are
 * given, the constructor applies the title text, colour, size and style, the container background
 * and the back icon. Listeners live in nullable fields that the click handlers read only at click
 * time, so a listener set after construction takes effect on the next click, and a click with no
 * listener does nothing.
 */
package com.valrevan.immediateposition.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.R.styleable
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.databinding.LayoutCommonThirdTitleBinding

class CommonThirdTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the layout is added under this RelativeLayout. Because binding is a
     * property initializer, it is ready before the init block runs.
     */
    private val binding = LayoutCommonThirdTitleBinding.inflate(LayoutInflater.from(context), this, true)
    private var leftClickListener: OnLeftClickListener? = null
    private var centerClickListener: OnCenterClickListener? = null
    private var titleClickListener: OnTitleClickListener? = null
    private var rightClickListener: OnRightClickListener? = null

    /**
     * The integer read from cttv_titleStyle is compared with these three values. Any other value
     * leaves the title's typeface as the layout set it.
     */
    private var styleNormal = 0
    private val styleBold = 1
    private val styleItalic = 2


    /**
     * The handlers look up listeners only when clicked, so wiring them before any listener is set
     * is fine.
     */
    init {
        initClickListeners()
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attrs, for example when the view is created from code, nothing here runs and the
        // layout's own defaults stay.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, styleable.CommonThirdTitleView)

            // 设置标题
            binding.tvTitle.text= ta.getString(styleable.CommonThirdTitleView_cttv_title)

            // 颜色
            binding.tvTitle.setTextColor(ta.getColor(styleable.CommonThirdTitleView_cttv_titleColor, ColorUtils.getColor(R.color.color_333333)))

            // 设置标题大小
            val textSize = ta.getDimension(styleable.CommonThirdTitleView_cttv_titleSize, DensityUtils.sp2px(context, 16f))
            // getDimension returns pixels, and the fallback of 16 is passed through
            // DensityUtils.sp2px. The result goes back through px2sp so that it can be set with
            // COMPLEX_UNIT_SP.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtils.px2sp(context, textSize))


            // 设置标题样式
            val textStyle = ta.getInt(styleable.CommonThirdTitleView_cttv_titleStyle, styleNormal)
            if (textStyle == styleNormal) {
                binding.tvTitle.typeface= Typeface.defaultFromStyle(Typeface.NORMAL)
            } else if (textStyle == styleBold) {
                binding.tvTitle.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
            } else if (textStyle == styleItalic) {
                binding.tvTitle.typeface= Typeface.defaultFromStyle(Typeface.ITALIC)
            }

            //容器的背景颜色
            if (ta.getDrawable(styleable.CommonThirdTitleView_cttv_background) != null) {
                binding.flContainer.background= ta.getDrawable(styleable.CommonThirdTitleView_cttv_background)
            }
            if (ta.getDrawable(styleable.CommonThirdTitleView_cttv_backIcon) != null) {
                // The back icon is set as ivBack's background, not as its image source.
                binding.ivBack.background= ta.getDrawable(styleable.CommonThirdTitleView_cttv_backIcon)
            }
            // Must come after the last read, because the TypedArray cannot be used once it is
            // recycled.
            ta.recycle()
        }
    }


    /**
     * The back area casts context to Activity. If the view is inflated with a context that is not
     * an Activity, a click throws ClassCastException.
     */
    private fun initClickListeners() {
        // 返回
        binding.flStart.setOnClickListener { (context as Activity).finish() }

        // 左
        binding.ivLeft.setOnClickListener {
            // The listener is read when the click happens, so any listener registered later
            // through either setter is the one that gets called.
            if (this.leftClickListener != null) {
                leftClickListener!!.onLeftClick()
            }
        }

        // 中
        binding.ivCenter.setOnClickListener {
            if (this.centerClickListener != null) {
                centerClickListener!!.onCenterClick()
            }
        }

        // 右
        binding.ivRight.setOnClickListener {
            if (this.rightClickListener != null) {
                rightClickListener!!.onRightClick()
            }
        }

        // 标题
        binding.tvTitle.setOnClickListener {
            if (this.titleClickListener != null) {
                titleClickListener!!.onTitleClick()
            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so they are set to its
     * minimum size first. The drawable goes in the end slot, and the start, top and bottom slots
     * are cleared to null.
     */
    fun setTitleDrawableEnd(drawableRes: Drawable) {
        drawableRes.setBounds(
            0,
            0,
            drawableRes.minimumWidth,
            drawableRes.minimumHeight
        )
        binding.tvTitle.setCompoundDrawables(null, null, drawableRes, null)
    }

    fun setLeftImage(res: Int) {
        binding.ivLeft.setImageResource(res)
    }

    fun setCenterImage(res: Int) {
        binding.ivCenter.setImageResource(res)
    }

    fun setRightImage(res: Int) {
        binding.ivRight.setImageResource(res)
    }

    /**
     * getText keeps any styling spans from the string resource. An unknown id throws
     * Resources.NotFoundException.
     */
    fun setTitle(strId: Int) {
        binding.tvTitle.text= resources.getText(strId)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text= title
    }

    /**
     * 左边点击事件
     */
    fun setLeftClickListener(leftClickListener: OnLeftClickListener) {
        // This setter takes only non-null listeners. The setM variants below also accept null.
        this.leftClickListener = leftClickListener
    }

    /**
     * 中间点击事件
     */
    fun setCenterClickListener(centerClickListener: OnCenterClickListener) {
        this.centerClickListener = centerClickListener
    }

    /**
     * 标题点击事件
     */
    fun setTitleClickListener(tickClickListener: OnTitleClickListener) {
        this.titleClickListener = tickClickListener
    }

    /**
     * 右边点击事件
     */
    fun setRightClickListener(rightListener: OnRightClickListener) {
        this.rightClickListener = rightListener
    }

    /**
     * Returns the listener the left button currently calls, or null if none is set.
     */
    fun getMOnLeftClickListener(): OnLeftClickListener? {
        return leftClickListener
    }

    /**
     * Passing null clears the listener, so left clicks then do nothing.
     */
    fun setMOnLeftClickListener(leftClickListener: OnLeftClickListener?) {
        this.leftClickListener = leftClickListener
    }

    fun getMOnCenterClickListener(): OnCenterClickListener? {
        return centerClickListener
    }

    fun setMOnCenterClickListener(centerClickListener: OnCenterClickListener?) {
        this.centerClickListener = centerClickListener
    }

    fun getMOnTitleClickListener(): OnTitleClickListener? {
        return titleClickListener
    }

    fun setMOnTitleClickListener(titleClickListener: OnTitleClickListener?) {
        this.titleClickListener = titleClickListener
    }

    fun getMOnRightClickListener(): OnRightClickListener? {
        return rightClickListener
    }

    fun setMOnRightClickListener(rightClickListener: OnRightClickListener?) {
        this.rightClickListener = rightClickListener
    }

    /**
     * 左边点击事件
     */
    interface OnLeftClickListener {
        /**
         * Called from ivLeft's click handler, and only while a listener is registered.
         */
        fun onLeftClick()
    }

    /**
     * 中间点击事件
     */
    interface OnCenterClickListener {
        fun onCenterClick()
    }

    /**
     * 标题点击事件
     */
    interface OnTitleClickListener {
        fun onTitleClick()
    }

    /**
     * 右边点击事件
     */
    interface OnRightClickListener {
        fun onRightClick()
    }
}
