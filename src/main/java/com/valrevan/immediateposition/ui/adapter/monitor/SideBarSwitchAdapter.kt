/*
 * Renders the map setting switches, each with an icon, a name, and a check mark with highlighted
 * text when switchChose is true. While binding, it reads the configured map type from
 * MapTypeResolver. For entries whose switchType is 1, the check and highlight are hidden unless
 * that map type is 1 or 4, whatever switchChose says. A click hands the bound bean and its
 * bind-time position to the listener. The adapter never changes switchChose itself, so for the
 * check to move the caller must update the beans and rebind the list.
 */
package com.valrevan.immediateposition.ui.adapter.monitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.data.entity.monitor.MapSettingBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class SideBarSwitchAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    private var listener: OnSwitchClickListener? = null

    fun setOnSwitchClickListener(listener: OnSwitchClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_side_bar_monitor_map_setting_switch, parent, false)
        return SwitchViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SwitchViewHolder
        val bean = data[position] as MapSettingBean

        vh.iconView.setImageResource(bean.switchId)
        vh.nameView.text = bean.switchName

        // The check mark gets an offset of the dp_m_8 dimension only while a right-to-left layout
        // is active.
        if (LanguageUtils.isRtlActive()) vh.choseIcon.translationX =
            context.resources.getDimension(R.dimen.dp_m_8)



        // Both branches set visibility and color explicitly, because recycled holders keep what
        // their previous bean left.
        if (bean.switchChose) {
            vh.choseIcon.visibility = View.VISIBLE
            vh.nameView.setTextColor(ColorUtils.getColor(R.color.color_3385F8))
        } else {
            vh.choseIcon.visibility = View.GONE
            vh.nameView.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
        // This overrides the block above. For example, with configured map type 2, a bean with
        // switchType 1 and switchChose true ends up with the check hidden and grey text. Any other
        // switchType keeps the switchChose result.
        if (MapTypeResolver.getConfiguredMapType() != 1
            && MapTypeResolver.getConfiguredMapType() != 4
            && bean.switchType == 1
        ) {
            vh.choseIcon.visibility = View.GONE
            vh.nameView.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }

        vh.container.setOnClickListener {
            listener?.onSwitchClick(bean, position)
        }
    }

    interface OnSwitchClickListener {
        fun onSwitchClick(bean: MapSettingBean, position: Int)
    }

    class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.switch_container)
        val iconView: ImageView = itemView.findViewById(R.id.iv_type_icon)
        val choseIcon: ImageView = itemView.findViewById(R.id.iv_type_chose)
        val nameView: TextView = itemView.findViewById(R.id.tv_type_name)
    }
}
