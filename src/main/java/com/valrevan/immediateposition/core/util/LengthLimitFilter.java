/*
 * An InputFilter that caps text by weighted units, counting a character in the common CJK range as
 * two and any other character as one, and trimming typed or pasted input to the part that still
 * fits.
 */
package com.valrevan.immediateposition.core.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class LengthLimitFilter implements InputFilter {
    private final int maxLength;

    public LengthLimitFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    // 计算字符串长度（汉字算2个单位）
    private int countLength(String str) {
        int count = 0;
        char[] chars = str.toCharArray();
        for (char c : chars) {
            count += isChineseChar(c) ? 2 : 1;
        }
        return count;
    }

    // 判断是否为汉字
    private boolean isChineseChar(char c) {
        String charStr = String.valueOf(c);
        return charStr.matches("[\\u4e00-\\u9fa5]");
    }

    /**
     * 设置 EditText 最大长度限制。
     * 汉字按 2 个单位计算。
     *
     * @param maxLength 最大长度（中文算2个单位）
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        // setFilters replaces every filter already on the EditText, including one created from a
        // maxLength set in the layout.
        editText.setFilters(new InputFilter[]{new LengthLimitFilter(maxLength)});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 计算原字符串除被替换部分外的长度
        int destLength = countLength(dest.toString()) - countLength(dest.subSequence(dstart, dend).toString());
        // 计算输入字符串的长度
        int sourceLength = countLength(source.toString());
        // 检查总长度是否超过限制
        if (destLength + sourceLength > maxLength) {
            // 剩余可用长度
            int remaining = maxLength - destLength;
            // Example: maxLength 10, existing text "abcd" (4 units), and typed "你好世界" (8 units) go
            // 2 over the limit. That leaves 6 units remaining, so the loop keeps three characters
            // and returns "你好世".
            if (remaining <= 0) {
                return "";
            }
            // 截取输入内容中按剩余长度可放下的部分
            int keep = start;
            while (keep < end) {
                int w = isChineseChar(source.charAt(keep)) ? 2 : 1;
                // Trimming stops at the first character that does not fit, even if narrower ones
                // follow: with 1 unit left, "你a" yields an empty result.
                if (w > remaining) {
                    break;
                }
                remaining -= w;
                keep++;
            }
            return source.subSequence(start, keep);
        }
        // Returning null tells Android to accept the input unchanged, whereas the empty string
        // above rejects it entirely.
        return null;
    }
}
