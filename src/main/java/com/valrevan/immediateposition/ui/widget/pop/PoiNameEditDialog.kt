/*
 * A dialog fragment that asks for a point-of-interest name and hands non-empty input to an
 * OnResultListener. onCreateView inflates the layout and calls initView, which binds the text
 * views and wires the cancel and confirm buttons. contentEt only exists after that, so
 * setDefaultValue must come later.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.valrevan.gljdw.R

class PoiNameEditDialog : DialogFragment() {
    private lateinit var titleTv: TextView
    private lateinit var contentEt: EditText
    var listener: OnResultListener? = null

    interface OnResultListener {
        fun onSure(name: String)
    }

    private fun initView(view: View) {
        titleTv = view.findViewById(R.id.tv_title)
        contentEt = view.findViewById(R.id.add_groupEt)
        titleTv.text = getString(R.string.poi_name)
        contentEt.setHint(R.string.please_enter_name)

        val cancelButton = view.findViewById<TextView>(R.id.cancelBtn)
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once state
        // has been saved.
        cancelButton.setOnClickListener { dismissAllowingStateLoss() }

        val confirmButton = view.findViewById<TextView>(R.id.okBtn)
        confirmButton.setOnClickListener {
            // With no listener set, tapping confirm does nothing: no message appears and the
            // dialog stays open.
            if (listener != null) {
                val content = contentEt.text.toString()
                // Only zero-length text is rejected; whitespace such as " " is passed on.
                if (!TextUtils.isEmpty(content)) {
                    listener?.onSure(content)
                    dismissAllowingStateLoss()
                } else {
                    Toast.makeText(context, getString(R.string.please_enter_name), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Throws if called before onCreateView, because contentEt is still uninitialized.
     */
    fun setDefaultValue(defaultName: String) {
        contentEt.setText(defaultName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the default title bar and clears the window background, so only the inflated
        // layout is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = inflater.inflate(R.layout.add_poi_group, container, false)
        initView(view)

        return view
    }
}
