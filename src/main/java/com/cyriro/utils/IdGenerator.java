package com.cyriro.utils;

/**
 * Random request ids (account lookups, password reset sessions).
 */
public class IdGenerator {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    public static String generate() {
        return RandomUtils.randomFromString(CHARS, 32);
    }
}
