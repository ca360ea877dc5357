/*
 * Debounces taps by comparing the current time with one static timestamp that all three methods
 * read and overwrite, so a call to any of them counts against the others, and every call, rapid or
 * not, moves the timestamp forward.
 */
package com.valrevan.immediateposition.core.util;

/**
 * 点击防抖工具。
 */
public class ClickGuard {

    private static long lastClickTime;

    /**
     * 根据当前时间, 500ms内重复调用将返回true。
     */
    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        // Example: calls at 1000 ms and 1400 ms leave a gap of 400, so the second returns true;
        // the very first call compares against the initial 0 and returns false.
        boolean isRapidClick = (currentTime - lastClickTime) <= 500;
        lastClickTime = currentTime;
        return isRapidClick;
    }

    /**
     * 根据当前时间, 500ms内重复调用将返回true。
     */
    public static boolean isRapidTap() {
        long timeD = System.currentTimeMillis();
        boolean isTouch = (timeD - lastClickTime) <= 500;
        lastClickTime = timeD;
        return isTouch;
    }

    /**
     * 根据当前时间, 1000ms内重复调用将返回true(较宽松的间隔)。
     */
    public static boolean isSlowRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isRapidClick = (currentTime - lastClickTime) <= 1000;
        lastClickTime = currentTime;
        return isRapidClick;
    }
}
