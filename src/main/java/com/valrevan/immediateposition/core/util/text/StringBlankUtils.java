/*
 * Detects whitespace in strings, either anywhere or only at the first or last character. It also
 * tells whether an edit changed a value whose edges were blank. Null and empty strings count as
 * having no whitespace.
 */
package com.valrevan.immediateposition.core.util.text;

public final class StringBlankUtils {

    public static boolean containsWhitespace(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }

        for (int i = 0; i < text.length(); i++) {
            if (isWhitespaceChar(text.charAt(i))) {
                return true;
            }
        }

        return false;
    }



    /**
     * Checks only the first and last char, so "a b" gives false even though containsWhitespace
     * gives true.
     */
    public static boolean hasBlankEdge(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }

        if (isWhitespaceChar(text.charAt(0))) {
            return true;
        }

        if (isWhitespaceChar(text.charAt(text.length() - 1))) {
            return true;
        }

        return false;
    }

    /**
     * A char counts when Character.isWhitespace or Character.isSpaceChar is true. This includes
     * the no-break space U+00A0, which isWhitespace alone rejects.
     */
    public static boolean isWhitespaceChar(char c) {
        if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
            return true;
        }
        return false;
    }

    /**
     * Only the old value's edges matter. Old " ab" changed to "ab" gives true, while old "ab"
     * changed to " ab" gives false.
     */
    public static boolean isBlankEdgeChanged(String oldValue, String newValue) {
        if (oldValue == null) { // 旧值为null时返回false、无论新值如何；
            return false;
        }

        if (newValue == null) { // 新值为null时，直接判断旧值是否含有两边空格字符串（前置与后置空格）；
            return hasBlankEdge(oldValue);
        }

        if (oldValue.equals(newValue)) { // 两边均相同、返回false，表示没有发生变化；
            return false;
        }

        // Old value and new value are all not null, and is different. So check old value only and check if it has edge blank.
        if (oldValue != null && hasBlankEdge(oldValue)) {
            return true;
        }

        return false;
    }
}
