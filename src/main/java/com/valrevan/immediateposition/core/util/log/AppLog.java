/*
 * Logging hooks for debug and info; both methods discard their input.
 */
package com.valrevan.immediateposition.core.util.log;

/**
 * 系统跟踪/调试信息
 */
public class AppLog {

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }
}
