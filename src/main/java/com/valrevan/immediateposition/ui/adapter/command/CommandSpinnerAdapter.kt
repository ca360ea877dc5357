/*
 * Supplies spinner rows for a list of command strings. The row at selectedPosition shows its icon
 * and colored text.
 */
package com.valrevan.immediateposition.ui.adapter.command

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import java.util.ArrayList

class CommandSpinnerAdapter(private val mContext: Context, private val data: ArrayList<String>) : BaseAdapter() {

    private var selectedPosition = 0

    /**
     * Only stores the index; rows reflect it the next time getView runs.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh view is inflated on every call and convertView is not reused. Unselected rows
        // therefore keep the layout's default icon visibility and text color without being reset.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner_command, null)
        val textView = view.findViewById<TextView>(R.id.optionTv)
        val imageView = view.findViewById<ImageView>(R.id.optionIv)
        textView.text = data[position]
        if(this.selectedPosition == position){
            imageView.visibility = View.VISIBLE
            textView.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
        }
        return view
    }
}
