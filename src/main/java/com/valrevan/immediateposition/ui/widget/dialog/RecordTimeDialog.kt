/*
 * Shows a bottom-anchored dialog that lists selectable voice recording durations, where the
 * constructor's type decides which entries appear. initView positions the root layout and the
 * window, initData fills the list through VoiceTimeAdapter, and initListener wires the cancel
 * button. A tap on a row reports a value to the OnTimeSelectListener and then closes the dialog,
 * while cancel only closes it.
 */
package com.valrevan.immediateposition.ui.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.ui.dialog.BaseDialog
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ShapeDrawables
import com.valrevan.immediateposition.ui.adapter.message.VoiceTimeAdapter
import com.valrevan.immediateposition.ui.widget.view.LineItemDecoration

/**
 * 消息录音时长选中弹框
 *
 * @param context [Context]
 * @param type Int，决定可选的录音时长列表
 */
class RecordTimeDialog(context: Context, private val type: Int) :
    BaseDialog(context, R.style.CustomDialog) {
    /**
     * Both views are looked up on first access instead of when the dialog object is built.
     */
    private val btnCancel by lazy { findViewById<Button>(R.id.btn_dialog_message_operate_cancel) }
    private val rlTime by lazy { findViewById<RecyclerView>(R.id.rl_time) }

    /**
     * Assigned only in initData, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: VoiceTimeAdapter

    /**
     * Stays null until setOnTimeSelectListener is called; taps made without a listener are
     * dropped, but the dialog still dismisses.
     */
    private var listener: OnTimeSelectListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_record_time
    }

    override fun initData() {
        adapter = VoiceTimeAdapter(context)
        rlTime.adapter = adapter
        rlTime.layoutManager = LinearLayoutManager(mContext)
        // Draws a divider between rows, and the drawable is applied only when the resource
        // resolves to a non-null value.
        LineItemDecoration(mContext, RecyclerView.VERTICAL, false).apply {
            ContextCompat.getDrawable(mContext, R.drawable.shape_recycler_line)
                ?.let { setDrawable(it) }
            rlTime.addItemDecoration(this)
        }
        // The option count depends on type: 200 gives one entry, 231 gives two, 102, 300 and 301
        // give none, and any other value gives all six.
        val stringArray = when (type) {
            200 -> {
                arrayOf(
                    context.getString(R.string.voice_set_030),
                )
            }
            231 -> {
                arrayOf(
                    context.getString(R.string.voice_set_030),
                    context.getString(R.string.voice_set_060)
                )
            }
            102 -> {
                arrayOf<String>()
            }
            300, 301 -> {
                arrayOf<String>()
            }
            else -> {
                arrayOf(
                    context.getString(R.string.voice_set_030),
                    context.getString(R.string.voice_set_060),
                    context.getString(R.string.voice_set_120),
                    context.getString(R.string.voice_set_180),
                    context.getString(R.string.voice_set_240),
                    context.getString(R.string.voice_set_300),
                )
            }
        }
        adapter.setData(stringArray.asList())
        // The callback gets the tapped row's position, so with type 231 a tap on the second row
        // reports 1. For type 300 or 301, the type value itself is reported in its place.
        adapter.setOnItemClickListener { pos ->
            if (type == 300 || type == 301) {
                listener?.onTimeSelect(type)
            } else {
                listener?.onTimeSelect(pos)

            }
            // Runs after every item tap, whether or not a listener received the value.
            dismiss()
        }
    }

    override fun initListener() {
        btnCancel.setOnClickListener { onCancelClick(it) }
    }

    override fun initView() {
        initRootLayout()
        initWindowAndBackgrounds()
    }

    private fun initRootLayout() {
        val cl = findViewById<ConstraintLayout>(R.id.cl_dialog_root)
        // The cast requires the root's parent to be a FrameLayout; any other parent type throws
        // ClassCastException.
        val lp = cl.layoutParams as FrameLayout.LayoutParams
        // The bottom margin is 15/375 of ScreenUtils.getScreenWidth() with integer division. For example, 750 gives 30.
        lp.bottomMargin = ScreenUtils.getScreenWidth() * 15 / 375
        cl.layoutParams = lp
    }

    private fun initWindowAndBackgrounds() {
        val wl = window?.attributes
        // Pins the window to the bottom at full width with a wrapping height; each step does
        // nothing when window is null.
        wl?.gravity = Gravity.BOTTOM
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wl
        rlTime.background =
            ShapeDrawables.createRoundRectDrawable(Color.parseColor("#EFEFEF"), 10)
        btnCancel.background =
            ShapeDrawables.createRoundRectDrawable(Color.parseColor("#FFFFFF"), 13)
    }

    /**
     * 设置监听
     * @param onClickListener [OnTimeSelectListener]
     */
    fun setOnTimeSelectListener(onClickListener: OnTimeSelectListener?): RecordTimeDialog {
        // Returns the dialog itself so the call can be chained before showing it, and passing null
        // clears any earlier listener.
        this.listener = onClickListener
        return this
    }

    /**
     * 取消点击
     * @param view [View]
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    interface OnTimeSelectListener {
        /**
         * index is a row position, except for types 300 and 301, where it carries the type value.
         */
        fun onTimeSelect(index: Int)
    }
}
