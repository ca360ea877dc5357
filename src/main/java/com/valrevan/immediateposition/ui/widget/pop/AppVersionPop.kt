/*
 * Fills the pop_app_version layout with the given text in its content view. The cancel and OK
 * buttons both only dismiss the window and take no other action.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.valrevan.gljdw.R

class AppVersionPop(cxt: FragmentActivity, content: String) : BaseWindow(cxt) {
    private var tvContent: TextView

    init {
        setLayout(R.layout.pop_app_version)
        tvContent = mainView.findViewById(R.id.tv_content)

        tvContent.text = content
        mainView.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            this@AppVersionPop.dismiss()
        }
        mainView.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            this@AppVersionPop.dismiss()
        }
    }
}
