/*
 * Feeds an ExpandableListView with point-card records grouped into sections, one bean per group
 * and one list of beans per group's children. Data enters through setGroups and setChildren, which
 * only replace the contents of two parallel lists and do not notify the view, so childList[i] must
 * always hold the children of groupList[i]. getChildView switches on the record's operaType to
 * choose an icon and a text builder. The builders compare the operator id with userId to pick
 * between a sentence ending in the target enterprise name and one led by the operator's name.
 * getHeaderState reads the expansion state of the same listView to tell the docking header what to
 * draw.
 */
package com.valrevan.immediateposition.ui.adapter.me.assetmanager

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.data.entity.me.PointCardRecordGroupCompareBean
import com.valrevan.immediateposition.ui.widget.view.dockingexpandablelistview.HeaderStateProvider

/**
 * listView is kept only for getHeaderState's expansion check, and userId only for the
 * isOperatorSelf comparisons in the generation and transfer builders.
 */
class PointCardRecordAdapter(
    private val context: Context,
    private val listView: ExpandableListView,
    private val userId: Long
) : BaseExpandableListAdapter(), HeaderStateProvider {

    /**
     * Group rows in display order; getGroupList hands out this same instance, so changes made
     * through it show on the next redraw.
     */
    private val groupList = ArrayList<PointCardRecordGroupCompareBean>()
    /**
     * Parallel to groupList: index i holds group i's children. It must have at least as many
     * entries as groupList, or getChildrenCount throws for the missing groups.
     */
    private val childList = ArrayList<ArrayList<PointCardRecordGroupCompareBean>>()

    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    /**
     * Ids are plain positions, and child ids repeat across groups; this matches hasStableIds
     * returning false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled row is reused, but its views are looked up again with findViewById on every
        // bind because no holder is stored.
        var view = convertView
        if (view == null) {
            view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_point_card_record_group_parent, parent, false)
        }
        val compareBean = groupList[groupPosition]
        val tvGroupName = view!!.findViewById<TextView>(R.id.tv_group_name)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
        tvGroupName.text = compareBean.localMonthString
        // The arrow follows the bean's isExpand flag, not the isExpanded argument, so whatever
        // expands or collapses a group must also update that flag through getGroupList.
        if (compareBean.isExpand) {
            ivArrow.setBackgroundResource(R.drawable.svg_point_card_record_arrow_down)
        } else {
            ivArrow.setBackgroundResource(R.drawable.svg_point_card_record_arrow_end)
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_point_card_record_group_child, parent, false)
        }
        // Child rows show the record held in the compare bean's bean field, not the compare bean
        // itself.
        val model = childList[groupPosition][childPosition].bean
        val tvTime = view!!.findViewById<TextView>(R.id.tv_time)
        val tvNumber = view.findViewById<TextView>(R.id.tv_number)
        val tvBalance = view.findViewById<TextView>(R.id.tv_balance)
        val ivType = view.findViewById<ImageView>(R.id.iv_type)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvTime.text = model.createTime
        // Only type 0 counts as a decrease; any other type is shown as an increase. For example,
        // type 1 with changePointCardCount 5 shows "+5" in color_3092FF, and type 0 shows "-5" in
        // color_333333.
        if (model.type == 0) {
            // 减
            tvNumber.text = "-" + model.changePointCardCount
            tvNumber.setTextColor(ColorUtils.getColor(R.color.color_333333))
        } else {
            // 加
            tvNumber.text = "+" + model.changePointCardCount
            tvNumber.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
        }
        // The balance line fills the point_card_record_tip5 format with the card count after the
        // change.
        tvBalance.text =
            String.format(
                StringUtils.getString(R.string.point_card_record_tip5),
                model.newPointCardCount
            )
        // operaType 1 to 4 map to icon codes 1, 2 or 3, 4 and 5. Any other value sets neither icon
        // nor text, so a reused row keeps what it showed before.
        when (model.operaType) {
            1 -> {
                setCardIcon(ivType, 1)
                setGenerationText(
                    tvContent,
                    model.pointCardType,
                    model.operaEmployeeId,
                    model.operaEmployeeName,
                    model.targetEntName
                )
            }

            // pointCardType 1 and 2 get the import icon and import tips. Every other value gets
            // the renew icon, but only 3 and 4 set text, so pointCardType 5 shows the renew icon
            // beside whatever text the row already had.
            2 -> {
                if (model.pointCardType == 1 || model.pointCardType == 2) {
                    setCardIcon(ivType, 2)
                    if (model.pointCardType == 1) {
                        val value =
                            context.resources.getString(R.string.point_operator_import_tip1)
                        setTargetText(tvContent, value, model.targetEntName)
                    } else if (model.pointCardType == 2) {
                        val value =
                            context.resources.getString(R.string.point_operator_import_tip2)
                        setTargetText(tvContent, value, model.targetEntName)
                    }
                } else {
                    setCardIcon(ivType, 3)
                    if (model.pointCardType == 3) {
                        val value = context.resources.getString(R.string.point_operator_renew_tip1)
                        setTargetText(tvContent, value, model.targetEntName)
                    } else if (model.pointCardType == 4) {
                        val value = context.resources.getString(R.string.point_operator_renew_tip2)
                        setTargetText(tvContent, value, model.targetEntName)
                    }
                }
            }

            // Transfer records pass both operator id and name so setTransferText can choose
            // between the self and other-operator wording.
            3 -> {
                setCardIcon(ivType, 4)
                setTransferText(
                    tvContent,
                    model.pointCardType,
                    model.operaEmployeeId,
                    model.operaEmployeeName,
                    model.targetEntName
                )
            }

            // Recycle records pass only the operator name; there is no userId comparison on this
            // path.
            4 -> {
                setCardIcon(ivType, 5)
                setRecycleText(tvContent, model.pointCardType, model.operaEmployeeName)
            }
        }
        return view
    }

    /**
     * Children cannot be selected, so taps on record rows are not treated as selections.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return childList[groupPosition].size
    }


    /**
     * Copies the given beans into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    fun setGroups(groups: ArrayList<PointCardRecordGroupCompareBean>) {
        groupList.clear()
        groupList.addAll(groups)
    }

    /**
     * Replaces the children as a whole; the outer list must stay index-aligned with the groups set
     * by setGroups.
     */
    fun setChildren(children: ArrayList<ArrayList<PointCardRecordGroupCompareBean>>) {
        childList.clear()
        childList.addAll(children)
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getGroupList(): ArrayList<PointCardRecordGroupCompareBean> {
        return groupList
    }

    /**
     * Codes follow the Chinese labels: 1 generate, 2 import, 3 renew, 4 transfer, 5 recycle. Any
     * other code leaves the current background untouched.
     */
    private fun setCardIcon(iv: ImageView, type: Int) {
        when (type) {
            1 -> {//生成点卡
                iv.background = context.getDrawable(R.drawable.svg_point_card_generate)
            }
            2 -> {//导入点卡
                iv.background = context.getDrawable(R.drawable.svg_point_card_import)
            }
            3 -> {//续费点卡
                iv.background = context.getDrawable(R.drawable.svg_point_card_renew)
            }
            4 -> {//转移点卡
                iv.background = context.getDrawable(R.drawable.svg_point_card_transfer)
            }
            5 -> {//回收点卡
                iv.background = context.getDrawable(R.drawable.point_card_rcycle)
            }
        }
    }

    /**
     * Builds the operator name in 11 grey (color_999999), a space, then a 14 dark (color_333333)
     * tip chosen by pointCardType. The four branches differ only in which recycle tip string they
     * use. SpanUtils.create writes the result straight into tvContent. A pointCardType outside 1
     * to 4 leaves the text unchanged. The sizes here go through setFontSize(..., true), while
     * setTargetText and setOperatorText convert dp with dp2px.
     */
    private fun setRecycleText(tvContent: TextView, pointCardType: Int, targetName: String) {
        when (pointCardType) {
            1 -> {
                SpanUtils.with(tvContent)
                    .append(targetName)
                    .setFontSize(11, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                    .append(" ")
                    .append(StringUtils.getString(R.string.point_operator_recycle_tip1))
                    .setFontSize(14, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .create()
            }
            2 -> {
                SpanUtils.with(tvContent)
                    .append(targetName)
                    .setFontSize(11, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                    .append(" ")
                    .append(StringUtils.getString(R.string.point_operator_recycle_tip2))
                    .setFontSize(14, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .create()
            }
            3 -> {
                SpanUtils.with(tvContent)
                    .append(targetName)
                    .setFontSize(11, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                    .append(" ")
                    .append(StringUtils.getString(R.string.point_operator_recycle_tip3))
                    .setFontSize(14, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .create()
            }
            4 -> {
                SpanUtils.with(tvContent)
                    .append(targetName)
                    .setFontSize(11, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                    .append(" ")
                    .append(StringUtils.getString(R.string.point_operator_recycle_tip4))
                    .setFontSize(14, true)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .create()
            }
        }

    }

    /**
     * Lays out content, a space, then targetName. The first part is 14 dp in color_333333 and the
     * rest is 11 dp in color_999999. For example, content "ABC" and target "XY" give "ABC XY" of
     * length 6, with the large dark span over [0,3) and the small grey span over [3,6). The
     * separating space therefore takes the small grey style.
     */
    private fun setTargetText(tv: TextView, content: String, targetName: String) {
        val str = StringBuilder()
        str.append(content)
        str.append(" ")
        str.append(targetName)
        // 1. 先实例化SpannableStringBuilder，输入最终效果str
        val ssb = SpannableStringBuilder(str)
        // 2. 之后再通过setSpan()复写str对应的位置字体的颜色和大小
        ssb.setSpan(
            AbsoluteSizeSpan(DensityUtils.dp2px(context, 14)),
            0,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Both spans end at str.length, which counts the space, so the second span always covers
        // the space plus the whole target name.
        ssb.setSpan(
            AbsoluteSizeSpan(DensityUtils.dp2px(context, 11)),
            content.length,
            str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_333333)),
            0,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_999999)),
            content.length,
            str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = ssb
    }

    /**
     * pointCardType 1 to 4 select a tip pair. When the current user did the transfer, tips 1 to 4
     * are followed by the target name; otherwise the operator's name leads, followed by tips 5 to
     * 8. Other pointCardType values set no text.
     */
    private fun setTransferText(
        tvContent: TextView,
        pointCardType: Int,
        operaEmployeeId: Long,
        operaEmployeeName: String,
        targetName: String
    ) {
        // The record belongs to the current user only when the ids are exactly equal; no other
        // user field is checked.
        val isOperatorSelf = operaEmployeeId == userId
        when (pointCardType) {
            1 -> {
                if (isOperatorSelf) {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip1)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip5)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }
            2 -> {
                if (isOperatorSelf) {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip2)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip6)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }
            3 -> {
                if (isOperatorSelf) {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip3)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip7)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }

            4 -> {
                if (isOperatorSelf) {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip4)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value = context.resources.getString(R.string.point_operator_transfer_tip8)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }
        }
    }

    /**
     * Uses the same shape as setTransferText with the new_generation tips. Tips 1 to 4 name the
     * target when the user generated the cards, and tips 5 to 8 follow the operator name
     * otherwise. Other pointCardType values set no text.
     */
    private fun setGenerationText(
        tvContent: TextView,
        pointCardType: Int,
        operaEmployeeId: Long,
        operaEmployeeName: String,
        targetName: String
    ) {
        val isOperatorSelf = operaEmployeeId == userId
        when (pointCardType) {
            1 -> {
                if (isOperatorSelf) {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip1)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip5)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }

            2 -> {
                if (isOperatorSelf) {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip2)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip6)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }
            3 -> {
                if (isOperatorSelf) {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip3)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip7)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }
            4 -> {
                if (isOperatorSelf) {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip4)
                    setTargetText(tvContent, value, targetName)
                } else {
                    val value =
                        context.resources.getString(R.string.point_operator_new_generation_tip8)
                    setOperatorText(tvContent, operaEmployeeName, value)
                }
            }
        }
    }

    /**
     * Mirrors setTargetText with the order and styles swapped: the operator name comes first at 11
     * dp in color_999999, and the space plus contentStr follow at 14 dp in color_333333. For
     * example, name "AB" and content "XYZ" give "AB XYZ", with spans [0,2) and [2,6), so here the
     * space takes the large dark style.
     */
    private fun setOperatorText(tv: TextView, operatorName: String, contentStr: String) {
        val str = StringBuilder()
        str.append(operatorName)
        str.append(" ")
        str.append(contentStr)
        // 1. 先实例化SpannableStringBuilder，输入最终效果str
        val ssb = SpannableStringBuilder(str)
        // 2. 之后再通过setSpan()复写str对应的位置字体的颜色和大小
        ssb.setSpan(
            AbsoluteSizeSpan(DensityUtils.dp2px(context, 11)),
            0,
            operatorName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            AbsoluteSizeSpan(DensityUtils.dp2px(context, 14)),
            operatorName.length,
            str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_999999)),
            0,
            operatorName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_333333)),
            operatorName.length,
            str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = ssb
    }


    // Header state for the docking list: 1 for a collapsed group header, 2 at a group's last child, else 3
    override fun getHeaderState(groupPosition: Int, childPosition: Int): Int {
        // childPosition -1 stands for the group row itself. For a group with 3 children, child 2
        // returns 2, an expanded group row returns 3 because -1 differs from 2, and a collapsed
        // group row returns 1. An expanded group with no children returns 2 for its group row,
        // since -1 equals 0 - 1.
        return if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            1
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            2
        } else {
            3
        }
    }
}
