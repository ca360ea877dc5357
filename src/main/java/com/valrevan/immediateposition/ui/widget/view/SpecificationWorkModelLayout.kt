/*
 * Builds one work-mode list row with a title and a content line by inflating its layout into
 * itself and caching the views once. Callers set both texts and may reach the trailing image,
 * whose setter stays private.
 */
package com.valrevan.immediateposition.ui.widget.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gljdw.R

class SpecificationWorkModelLayout(cxt: Context) : ConstraintLayout(cxt) {
    private var titleView: TextView
    private var contentView: TextView

    var  endImageView: ImageView
        private set

    private var separatorView: View

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.item_work_model_specification, this, true)

        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        endImageView = findViewById(R.id.iv_right)
        separatorView = findViewById(R.id.v_middle_separator)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Replaces only the content text, and the title and image are left untouched.
     */
    fun setContent(content: String) {
        contentView.text = content
    }

}
