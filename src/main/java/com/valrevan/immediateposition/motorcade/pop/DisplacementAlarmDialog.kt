/*
 * Shows a centered dialog with a transparent window background that inflates its layout through
 * view binding in onCreate and dismisses itself when the submit view is clicked. Clicks can only
 * reach onClick after setupContent has run, because that is where binding is assigned and the
 * dialog registers as the submit listener.
 */
package com.valrevan.immediateposition.motorcade.pop

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.DialogDisplacementAlarmBinding

class DisplacementAlarmDialog(context: Context) : Dialog(context), View.OnClickListener {

    /**
     * Assigned in setupContent, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogDisplacementAlarmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        binding = DialogDisplacementAlarmBinding.inflate(LayoutInflater.from(context))
        binding.submit.setOnClickListener(this)

        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.CENTER)
            // The width set here is then overridden below, e.g. a 1080px screen at density 3 gives
            // 1080 - 126 = 954px.
            it.setLayout(MATCH_PARENT, WRAP_CONTENT)
            // 屏幕宽度减去 42dp 的左右边距
            it.attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42f)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onClick(view: View?) {
        // Dismissing is the only action; any other view id falls through untouched.
        if (R.id.submit == view!!.id) {
            dismiss()
        }
    }
}
