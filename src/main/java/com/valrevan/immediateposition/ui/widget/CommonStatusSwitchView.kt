/*
 * A three-tab status switch (all, online, offline). The view inflates its layout straight into
 * itself, then looks up the three tab TextViews and stores them in a map under the fixed keys 0, 1
 * and 2. The constructor looks up the views before it wires the click handlers, because the
 * handlers are attached to lateinit fields that only the lookup assigns.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R

class CommonStatusSwitchView(context: Context,attributeSet:AttributeSet): LinearLayout(context,attributeSet) {

    /**
     * Passing this as the root attaches the inflated children to this LinearLayout, and the call
     * returns this view, so findViewById below searches those children.
     */
    private val rootView =
        LayoutInflater.from(context).inflate(R.layout.layout_common_status_switch_view, this)

    private  lateinit var tvAll: TextView
    private  lateinit var tvOnline: TextView
    private  lateinit var tvOffline: TextView

    /**
     * Maps a tab index to its TextView: 0 is tvAll, 1 is tvOnline and 2 is tvOffline. The initial
     * capacity of 3 matches the tab count, and bindViews fills the map.
     */
    private val tabViews= HashMap<Int, TextView>(3)
    fun getOnStatusTypeClickListener(): OnStatusTypeClickListener? = null

    // The listener is not retained.
    fun setOnStatusTypeClickListener(l: OnStatusTypeClickListener?) {
    }

    /**
     * rootView and tabViews are declared above this block, so they are initialized before it runs.
     * bindViews must come first, because bindClickListeners reads the lateinit fields and would
     * throw UninitializedPropertyAccessException if they were unassigned.
     */
    init {
        bindViews()
        bindClickListeners()
    }
    private fun bindClickListeners() {
        tvAll.setOnClickListener {
        }
        tvOnline.setOnClickListener {
        }
        tvOffline.setOnClickListener {
        }
    }

    /**
     * Each id must exist in the inflated layout. The keys are fixed positions, so calling this
     * again leaves exactly the same three entries.
     */
    private fun bindViews() {
        tvAll = rootView.findViewById(R.id.tv_all)
        tvOnline = rootView.findViewById(R.id.tv_online)
        tvOffline = rootView.findViewById(R.id.tv_offline)
        tabViews.clear()
        tabViews.put(0,tvAll)
        tabViews.put(1,tvOnline)
        tabViews.put(2,tvOffline)
    }


    interface OnStatusTypeClickListener

    private fun setSelected(position: Int) {
        for((key,it) in tabViews){
            when (key) {
                0 -> {
                    it.setTextColor(ColorUtils.getColor(R.color.history_text_check))
                    it.background = ResourceUtils.getDrawable(R.drawable.shape_left_ffffff_radius_8)
                }
                1 -> {
                    it.setTextColor(ColorUtils.getColor(R.color.history_text_check))
                    it.background = ResourceUtils.getDrawable(R.drawable.shape_middle_ffffff)
                }
                2 -> {
                    it.setTextColor(ColorUtils.getColor(R.color.history_text_check))
                    it.background = ResourceUtils.getDrawable(R.drawable.shape_right_ffffff_radius_8)
                }
            }
            if (position == key) {
                when (key) {
                    0 -> {
                        it.setTextColor(ColorUtils.getColor(R.color.list_text_blue))
                        it.background = ResourceUtils.getDrawable(R.drawable.shape_left_b3092ff_radius_8)
                    }
                    1 -> {
                        it.setTextColor(ColorUtils.getColor(R.color.list_text_blue))
                        it.background = ResourceUtils.getDrawable(R.drawable.shape_middle_b3092ff)
                    }
                    2 -> {
                        it.setTextColor(ColorUtils.getColor(R.color.list_text_blue))
                        it.background = ResourceUtils.getDrawable(R.drawable.shape_right_b3092ff_radius_8)
                    }
                }
            }
        }
    }


}
