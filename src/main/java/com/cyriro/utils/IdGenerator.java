package com.cyriro.utils;

import java.util.UUID;

/**
 * A fresh random id for one request or one reset flow (32 hex digits).
 */
public class IdGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
