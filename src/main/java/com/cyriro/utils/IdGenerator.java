<<<<<<< ours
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
||||||| base
=======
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
>>>>>>> theirs
