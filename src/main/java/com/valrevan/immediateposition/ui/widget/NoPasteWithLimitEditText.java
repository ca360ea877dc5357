/*
 * EditText that refuses a context-menu paste when it would take the text past 130 characters,
 * showing a toast instead; every other menu action, and any paste that fits, goes to the normal
 * handling.
 */
package com.valrevan.immediateposition.ui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

public class NoPasteWithLimitEditText extends AppCompatEditText {
    public NoPasteWithLimitEditText(Context context) {
        super(context);
    }

    public NoPasteWithLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPasteWithLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the first clip item is measured; with no clipboard or an empty clip the paste
            // goes ahead, and a null item text counts as zero characters.
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    CharSequence clipText = clip.getItemAt(0).getText();
                    // The whole current text is counted, including any selection the paste would
                    // replace: with 120 characters present, an 11-character clip gives 131 and is
                    // refused, while a 10-character clip gives exactly 130 and is pasted.
                    String clipboardContent = clipText == null ? "" : clipText.toString();
                    // 检查粘贴的内容是否会导致输入内容超过130个字符
                    if (getText().toString().length() + clipboardContent.length() > 130) {
                        // 如果会超过限制，Toast提示
                        Toast.makeText(getContext(), "输入内容长度超过限制，无法粘贴", Toast.LENGTH_SHORT).show();
                        // Skipping super leaves the text unchanged and reports the action as not
                        // handled.
                        return false;
                    }
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
