/*
 * Lists customers from a dealer search, showing each DealerSearchCustomer's name and user name,
 * and reports a tapped row to the hosting context. The context passed to the constructor doubles
 * as the CustomerSelectListener, so there is no setter and no null check. onBindViewHolder binds
 * the two texts and sets a click handler that calls the listener with the customer and its
 * position.
 */
package com.valrevan.immediateposition.ui.adapter.me.customermanager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class CustomerManagerAdapter(cxt: Context) : BaseRvAdapter(cxt) {
    // The hosting context must implement the listener
    private val listener: CustomerSelectListener = cxt as CustomerSelectListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A non-DealerSearchCustomer item in mData makes this cast throw while binding.
        val customer = mData[position] as DealerSearchCustomer
        val vh = holder as CustomerManagerHolder
        vh.nameView.text = customer.name
        vh.accountView.text = customer.userName
        vh.itemView.setOnClickListener {
            // The index is the position captured when the row was bound, not one re-read at tap
            // time.
            listener.onCustomerSelected(customer, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dealer_search_customer, parent, false)
        return CustomerManagerHolder(itemView)
    }

    class CustomerManagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val accountView: TextView

        init {
            nameView = itemView.findViewById(R.id.NameTv)
            accountView = itemView.findViewById(R.id.accountTv)
        }
    }

    interface CustomerSelectListener {
        fun onCustomerSelected(bean: DealerSearchCustomer, index: Int)
    }

}
