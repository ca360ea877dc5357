package com.valrevan.immediateposition.core.util.env;

import java.nio.charset.StandardCharsets;

/**
 * 指令文本编码: a device command travels to the server as the hex of its UTF-8 bytes, so its
 * separators (, * # < > :) reach the command log untouched.
 */
public class EnvHelper3 {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * "SOS," gives "534F532C"; null gives "".
     */
    public static String encode(String command) {
        if (command == null) {
            return "";
        }
        byte[] bytes = command.getBytes(StandardCharsets.UTF_8);
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
