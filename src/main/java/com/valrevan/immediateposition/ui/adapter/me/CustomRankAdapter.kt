/*
 * Lists CustomRankBean entries by name, and its holders implement Highlightable. Binding sets only
 * the name text. Highlighting is applied by code that holds a RankViewHolder and calls select or
 * unselect on it.
 */
package com.valrevan.immediateposition.ui.adapter.me

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.me.CustomRankBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class CustomRankAdapter(cxt: Context) : BaseRvAdapter(cxt) {

    lateinit var listener: OnRankClickListener

    interface Highlightable {
        /**
         * Unselect item
         */
        fun unselect()

        /**
         * Select item
         */
        fun select()

    }

    interface OnRankClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Assumes every item in data is a CustomRankBean; any other type throws
        // ClassCastException.
        val data = data[position] as CustomRankBean

        (holder as RankViewHolder).nameView.text = data.name

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankViewHolder(
            mContext,
            LayoutInflater.from(mContext).inflate(R.layout.item_custom_rank, parent, false)
        )
    }

    class RankViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView), Highlightable {
        val nameView = itemView.findViewById<TextView>(R.id.tv_name)


        /**
         * Drops the elevation to zero and sets a background color of 0, which is fully
         * transparent.
         */
        override fun unselect() {
            itemView.elevation = 0f
            itemView.setBackgroundColor(0)
        }

        /**
         * Lifts the row with a 30f elevation and the color_4DE2E2E2 background. Unselect restores
         * both.
         */
        override fun select() {
            itemView.elevation = 30f
            itemView.setBackgroundColor(ColorUtils.getColor(R.color.color_4DE2E2E2))
        }
    }

}
