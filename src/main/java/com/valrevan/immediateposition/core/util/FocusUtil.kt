package com.valrevan.immediateposition.core.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Gives a search field the focus and opens the soft keyboard on it. */
object FocusUtil {

    fun showKeyboardOnFocus(activity: Activity, editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // The keyboard opens only once the view is attached to the focused window.
        editText.post {
            if (activity.isFinishing) return@post
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
