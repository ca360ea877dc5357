/*
 * Shows a list of time periods, each row a picker bound to one StartAndEnd of the list given to
 * setData. The list is kept by reference, so rows added or removed here, and times picked here,
 * change the caller's list. Every change rebinds all rows, which moves the add button to the new
 * last row.
 */
package com.valrevan.immediateposition.ui.adapter.command

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.immediateposition.data.entity.command.StartAndEnd
import com.valrevan.immediateposition.databinding.LayoutPeriodListItemBinding

/**
 * Rows of start/end time pickers. The last row offers "add" (a blank period after it), the others
 * "remove". Each time picked in a row is written into its period, where the dialog reads it.
 */
class PeriodAdapter : RecyclerView.Adapter<PeriodAdapter.ViewHolder>() {

    private var fragmentManager: FragmentManager? = null
    private var context: Context? = null
    private var data: ArrayList<StartAndEnd> = arrayListOf()
    private var onAddedListener: OnAddedListener? = null

    fun setFragmentManager(manager: FragmentManager?) {
        this.fragmentManager = manager
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setData(list: ArrayList<StartAndEnd>) {
        this.data = list
    }

    fun setOnAddedListener(listener: OnAddedListener) {
        this.onAddedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The context from setContext wins; without one, the parent's context is used.
        val inflater = LayoutInflater.from(context ?: parent.context)
        return ViewHolder(LayoutPeriodListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding
        fragmentManager?.let { binding.customView.setFragmentManager(it) }
        // The callback writes into the period bound at this moment, and rebinding replaces it, so
        // a reused row never writes into its old period.
        binding.customView.onTimePicked = { start, end -> item.startTime = start; item.endTime = end }
        binding.customView.setStartTime(item.startTime)
        binding.customView.setEndTime(item.endTime)
        // For example, with 3 periods, rows 0 and 1 show remove and row 2 shows add.
        val last = position == data.size - 1
        binding.flAddContainer.visibility = if (last) View.VISIBLE else View.GONE
        binding.flRemoveContainer.visibility = if (last) View.GONE else View.VISIBLE
        binding.flAddContainer.setOnClickListener {
            // A new period starts with empty start and end times.
            data.add(StartAndEnd("", ""))
            notifyDataSetChanged()
            // The listener gets the new count, not the new row's index. For example, adding to 2
            // periods passes 3.
            onAddedListener?.onAdded(data.size)
        }
        binding.flRemoveContainer.setOnClickListener {
            // The position is read at click time, because a row's position shifts after earlier
            // removals. NO_POSITION is skipped.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                data.removeAt(index)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: LayoutPeriodListItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnAddedListener {
        fun onAdded(position: Int)
    }
}
