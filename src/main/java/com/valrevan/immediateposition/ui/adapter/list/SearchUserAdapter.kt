/*
 * Binds UserInformation search results to rows that show the user's name and an account line.
 * Items come from the base adapter's data list, and each is cast to UserInformation when bound. A
 * tap on a row passes that item to mOnClickItemListener, which must be assigned first.
 */
package com.valrevan.immediateposition.ui.adapter.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.user.UserInformation
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

/**
 * Describe: 搜索用户适配器
 */
class SearchUserAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    /**
     * This is read only inside the row click handler. Clicking before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnClickItemListener: OnUserClickListener

    interface OnUserClickListener {
        fun onClick(data: UserInformation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_search_user, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as UserViewHolder) {
            val data = data[position] as UserInformation
            nameView.text = data.name
            // The label comes from string resources, so the prefix follows the app's locale. The
            // account name follows a colon and a space.
            accountView.text = "${mContext.resources.getString(R.string.account)}: ${data.userName}"
            itemView.setOnClickListener {
                mOnClickItemListener.onClick(data)
            }
        }
    }

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.tv_user_name)
        val accountView = itemView.findViewById<TextView>(R.id.tv_user_account_number)
    }

}
