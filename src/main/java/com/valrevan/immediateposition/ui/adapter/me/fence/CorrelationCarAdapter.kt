/*
 * Shows owners, each with a count and a name, whose bound cars expand into a nested list drawn by
 * CarAdapter. Which cars are unchecked lives in the activity's selectedCarIds. Every bind copies
 * that set into the cars' isCorrelation flags, and every tap on a nested car writes back into it
 * and redraws the owner's check. Loading cars and changing a whole owner's selection are left to
 * OnCorrelationListener; the adapter only redraws what that listener leaves in the bean.
 */
package com.valrevan.immediateposition.ui.adapter.me.fence

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ui.TouchAreaExpander
import com.valrevan.immediateposition.data.entity.car.CorrelationCarBean
import com.valrevan.immediateposition.ui.activity.me.fence.CorrelationCarActivity
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class CorrelationCarAdapter(context: Context) : BaseRvAdapter(context) {

    /**
     * Position of the last row bound with loaded cars; it is -1 until one is bound.
     */
    private var expandedPosition = -1
    /**
     * The adapter only works inside CorrelationCarActivity; any other Context makes this cast
     * throw.
     */
    val activity: CorrelationCarActivity = context as CorrelationCarActivity

    lateinit var mOnClickItemListener: OnCorrelationListener

    interface OnCorrelationListener {
        fun onLoadBoundCars(bean: CorrelationCarBean)
        fun onCorrelationChanged(bean: CorrelationCarBean, isChecked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return CorrelationCarViewHolder(
            inflater.inflate(
                R.layout.item_correlation_equipment,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        val viewHolder = holder as CorrelationCarViewHolder
        val bean = mData[position] as CorrelationCarBean

        // Runs first so that the check icon and the nested rows below reflect the activity's
        // current set.
        syncCorrelationState(bean)
        viewHolder.number.text = "(${bean.carNum})"
        viewHolder.name.text = mContext.resources.getString(R.string.owner_user) + "：" + bean.name

        updateSelectIcon(viewHolder.checkIcon, bean)
        // A null boundCars means the cars are not loaded yet, so the row is drawn collapsed. A
        // loaded list is always drawn expanded on bind.
        if (bean.boundCars == null) {
            viewHolder.expandIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_list_arrow_close))
            viewHolder.carList.visibility = View.GONE
            viewHolder.lineParent.visibility = View.VISIBLE
        } else {
            viewHolder.expandIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_list_arrow_open))
            bindCarList(viewHolder, bean)
            viewHolder.carList.visibility = View.VISIBLE
            viewHolder.lineParent.visibility = View.INVISIBLE
            expandedPosition = position
        }

        viewHolder.checkIcon.setOnClickListener {
            // If every car is checked, the listener is asked to uncheck all; otherwise it is asked
            // to check all. An owner with no loaded cars counts as all checked, so it gets false.
            mOnClickItemListener.onCorrelationChanged(bean, !isAllCorrelated(bean))
            bean.boundCars?.let {
                updateSelectIcon(viewHolder.checkIcon, bean)
                viewHolder.carList.adapter?.notifyDataSetChanged()
            }
        }

        TouchAreaExpander.expandHitArea(viewHolder.checkIcon, 13, 13)

        viewHolder.itemView.setOnClickListener {
            // While searching with a keyword, a tap only shows or hides the nested list and leaves
            // the arrow and divider as they are.
            if (activity.isSearchFocused && activity.searchKeyword.isNotEmpty()) {
                if (viewHolder.carList.visibility == View.VISIBLE) {
                    viewHolder.carList.visibility = View.GONE
                } else {
                    viewHolder.carList.visibility = View.VISIBLE
                }
                return@setOnClickListener
            }
            // An unloaded owner hands loading to the listener instead of expanding, and nothing
            // changes in the view here.
            if (expandedPosition != position && bean.boundCars == null) {
                mOnClickItemListener.onLoadBoundCars(bean)
                return@setOnClickListener
            }
            if (viewHolder.carList.visibility == View.VISIBLE) {
                viewHolder.carList.visibility = View.GONE
                viewHolder.lineParent.visibility = View.VISIBLE
                viewHolder.expandIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_list_arrow_close))
            } else {
                viewHolder.carList.visibility = View.VISIBLE
                viewHolder.lineParent.visibility = View.INVISIBLE
                viewHolder.expandIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_list_arrow_open))
            }
        }
    }

    // Cars whose ids the activity keeps in its list are the unchecked ones
    private fun syncCorrelationState(bean: CorrelationCarBean) {
        bean.boundCars?.forEach {
            it.isCorrelation = !activity.selectedCarIds.contains(it.carId)
        }
    }

    private fun isAllCorrelated(bean: CorrelationCarBean): Boolean {
        // Both a null list and an empty list give true.
        return bean.boundCars?.all { it.isCorrelation } ?: true
    }

    private fun updateSelectIcon(icon: ImageView, bean: CorrelationCarBean) {
        val allCorrelated = isAllCorrelated(bean)
        val resId = if (allCorrelated) R.drawable.svg_round_check else R.drawable.svg_round_uncheck
        icon.setImageResource(resId)
        // The description names the action a tap would take: deselect when all are checked, select
        // all otherwise.
        icon.contentDescription = mContext.getString(
            if (allCorrelated) R.string.voice_select_no else R.string.voice_select_all
        )
    }

    private fun bindCarList(holder: CorrelationCarViewHolder, bean: CorrelationCarBean) {
        bean.boundCars ?: return
        // A fresh CarAdapter is made on every bind, and its listener is set before any row can be
        // tapped.
        val carAdapter = CarAdapter(mContext)
        holder.carList.layoutManager = LinearLayoutManager(mContext)
        holder.carList.adapter = carAdapter
        carAdapter.mOnClickItemListener = object : CarAdapter.OnClickItemListener {
            override fun onItemClick(item: CorrelationCarBean.BoundCarsBean) {
                // CarAdapter has already flipped item.isCorrelation, so a checked car leaves the
                // unchecked set and an unchecked one joins it. The contains checks keep an id from
                // being added twice.
                if (item.isCorrelation) {
                    if (activity.selectedCarIds.contains(item.carId)) {
                        activity.selectedCarIds.remove(item.carId)
                    }
                } else {
                    if (!activity.selectedCarIds.contains(item.carId)) {
                        activity.selectedCarIds.add(item.carId)
                    }
                }
                updateSelectIcon(holder.checkIcon, bean)
            }
        }
        carAdapter.setData(bean.boundCars!!)
    }

    class CorrelationCarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkIcon: ImageView = itemView.findViewById(R.id.iv_check)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val number: TextView = itemView.findViewById(R.id.tv_number)
        val expandIcon: ImageView = itemView.findViewById(R.id.iv_expand)
        val carList: RecyclerView = itemView.findViewById(R.id.rv_car)
        val lineParent: View = itemView.findViewById(R.id.line_parent)
    }
}
