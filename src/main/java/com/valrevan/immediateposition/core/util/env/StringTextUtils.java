package com.valrevan.immediateposition.core.util.env;

public class StringTextUtils {

    /**
     * 去掉字符串中"%"及其后的内容
     *
     * @param value 字符串
     * @return 截取后的字符串
     */
    public static String trimAfterPercent(String value) {
        // Cuts at the first "%", so "12.5%" gives "12.5" and "a%b%c" gives "a"; text without "%"
        // is returned unchanged.
        if (value.contains("%")) {
            int index = value.indexOf("%");
            value = value.substring(0, index);
        }
        return value;
    }

    /**
     * 判空
     *
     * @param s 判断字符串
     * @return Boolean, 非空
     */
    public static boolean isNotEmpty(String s) {
        return !(s == null || s.length() == 0);
    }

    /**
     * 判空
     *
     * @param s 判断字符串
     * @return Boolean, 空
     */
    public static boolean isEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    /**
     * Digits only, so "12" passes and "", "-1" or "1.5" do not.
     */
    public static boolean isNumeric(String s) {
        return isNotEmpty(s) && s.matches("\\d+");
    }

}
