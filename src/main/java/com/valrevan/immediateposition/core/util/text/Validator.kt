package com.valrevan.immediateposition.core.util.text

import java.util.regex.Pattern

/**
 * The method matches() as its name suggests, is a regular expression matcher. Return whether the String matches the given regular expression.
 * matches()方法顾名思义，是一个正则表达式匹配器。返回 String 是否与给定的正则表达式匹配。
 *
 */
object Validator {

    @JvmStatic
    fun isEmailValid(email: String): Boolean {
        return Pattern.matches("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+", email)
    }

    /**
     * 简易 Sim 卡验证
     */
    @JvmStatic
    fun isSimValid(sim: String): Boolean {
        return Pattern.matches("\\+?\\d+", sim)
    }

    /**
     * 检测密码可用性定义：
     * 长度为8-16， 且不能包含空白字符，且不能有中文，且必须由以下条件至少两项组合而成：
     * （1） 大小写字母
     * （2） 数字
     * （3） 特殊字符
     *
     * @param password 密码
     * @return 密码是否可用
     */
    @JvmStatic
    fun isPasswordValid(password: String): Boolean {
        var containsCount = 0
        if (password.length !in 8..16) return false
        if (StringBlankUtils.containsWhitespace(password)) return false
        if (ChineseCharFilter.containsChinese(password)) return false

        if (password.toCharArray().any { it.isLetter() }) containsCount++
        if (password.toCharArray().any { it.isDigit() }) containsCount++
        if (password.toCharArray().any { !it.isLetterOrDigit() }) containsCount++

        return containsCount >= 2
    }

}
