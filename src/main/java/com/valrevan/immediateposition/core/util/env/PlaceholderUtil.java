/*
 * Holds a static init method whose body is empty, so calling it has no effect.
 */
package com.valrevan.immediateposition.core.util.env;

public final class PlaceholderUtil {
    // 空实现
    public static void init() { }
}
