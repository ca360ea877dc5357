/*
 * An InputFilter that strips CJK ideographs from text typed or pasted into an EditText; attachTo
 * appends it after the field's existing filters. containsChinese and filter both walk the text by
 * Unicode code point, so a supplementary ideograph stored as a surrogate pair is matched whole.
 * Both use isChineseCodePoint as the single range test.
 */
package com.valrevan.immediateposition.core.util.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class ChineseCharFilter implements InputFilter {

    public static void attachTo(EditText editText) {
        if (editText == null) {
            return;
        }

        // The existing filters are copied into an array one longer so they keep running. Calling
        // attachTo twice adds a second instance.
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];

        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);

        ChineseCharFilter newFilter = new ChineseCharFilter();
        newFilters[newFilters.length - 1] = newFilter;

        editText.setFilters(newFilters);
    }

    public static boolean containsChinese(CharSequence text) {
        if (text == null || text.length() == 0) {
            return false;
        }

        for (int offset = 0; offset < text.length(); ) {
            int codePoint = Character.codePointAt(text, offset);
            if (isChineseCodePoint(codePoint)) {
                return true;
            }

            offset += Character.charCount(codePoint);
        }

        return false;
    }

    private static boolean isChineseCodePoint(int codePoint) {
        // The accepted ranges are 0x3400–0x4DBF, 0x4E00–0x9FFF, 0xF900–0xFAFF, 0x20000–0x2EBEF and
        // 0x2F800–0x2FA1F, each inclusive. Each check here rejects one gap below, between or above
        // them.
        if (codePoint < 0x3400) { // 13312
            return false;
        }

        if (codePoint > 0x4DBF && codePoint < 0x4E00) { // 19903 -- 19968
            return false;
        }

        if (codePoint > 0x9FFF && codePoint < 0xF900) { // 40959 -- 63744
            return false;
        }

        if (codePoint > 0xFAFF && codePoint < 0x20000) { // 64255 -- 131072
            return false;
        }

        if (codePoint > 0x2EBEF && codePoint < 0x2F800) { // 191471 -- 194560
            return false;
        }

        if (codePoint > 0x2FA1F) { // 195103
            return false;
        }

        return true;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the incoming source as it is. That happens for null or empty input
        // and for input with no matching code point.
        if (source == null || start >= end) {
            return null;
        }

        // sb stays null until the first match. At that point the non-matching prefix from start is
        // copied once, and later non-matching code points are appended. For "a中b" with start 0 and
        // end 3, '中' at offset 1 creates sb with "a", then "b" is appended, giving "ab".
        StringBuilder sb = null;
        int offset = start;
        while (offset < end) {
            int codePoint = Character.codePointAt(source, offset);
            int charCount = Character.charCount(codePoint);
            if (isChineseCodePoint(codePoint)) {
                if (sb == null) {
                    sb = new StringBuilder();
                    sb.append(source, start, offset);
                }
            } else {
                if (sb != null) {
                    sb.append(source, offset, offset + charCount);
                }
            }

            offset += charCount;
        }

        if (sb == null) {
            return null;
        }

        // The replacement is a plain String, so spans in source are not carried over.
        return sb.toString();
    }
}
