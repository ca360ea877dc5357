/*
 * Builds one work-mode list row by inflating its layout into itself and caching the title,
 * trailing image and separator views. Only the title can be set, and the trailing image is exposed
 * so callers can change it or listen to it.
 */
package com.valrevan.immediateposition.ui.widget.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gljdw.R

class NormalWorkModelLayout(cxt: Context) : ConstraintLayout(cxt) {
    private var titleView: TextView

    var  endImageView: ImageView
        private set

    private var separatorView: View

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.item_work_model_normal, this, true)

        titleView = findViewById(R.id.tv_title)
        endImageView = findViewById(R.id.iv_right)
        separatorView = findViewById(R.id.v_middle_separator)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

}
