/*
 * Builds random strings by picking characters independently, with repetition, from a given pool.
 */
package com.cyriro.utils;

import android.text.TextUtils;

import java.util.Random;

/**
 * 随机工具类
 */
public class RandomUtils {

    public static String randomFromString(String str, int length) {
        if (TextUtils.isEmpty(str)) return null;
        return randomFromChars(str.toCharArray(), length);
    }

    public static String randomFromChars(char[] chars, int length) {
        // A null or empty pool or a negative length gives null, and a length of 0 gives an empty
        // string; for example, pool "ab" with length 3 can give "aba", each pick uniform over the
        // 2 characters.
        if (chars == null || chars.length == 0 || length < 0) return null;

        StringBuilder sb = new StringBuilder(length);
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            sb.append(chars[random.nextInt(chars.length)]);
        }
        return sb.toString();
    }
}
