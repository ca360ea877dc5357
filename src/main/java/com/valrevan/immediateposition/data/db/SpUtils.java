/*
 * Reads and writes single values in the app's default SharedPreferences, taking the context from
 * PosApp.getInstance() on every call so callers pass only a key. Reads fall back to fixed defaults
 * (null, false, -1) or a caller default, and the int and enum readers catch exceptions rather than
 * throwing. Writes go through apply(), so later reads see the new value at once while the disk
 * write happens in the background.
 */
package com.valrevan.immediateposition.data.db;

import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.immediateposition.PosApp;

public class SpUtils {
    public static void remove(String key) {
        PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().remove(key).apply();
    }

    /**
     * Returns null when the key is absent, which getEnum relies on to choose its default.
     */
    public static String getString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getBoolean(key, false);
    }

    public static boolean getBooleanOr(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getBoolean(key, defaultValue);
    }

    /**
     * Enums are stored by constant name. A missing key yields defaultValue, and so does a stored
     * name that is not a constant of clazz, because valueOf then throws and the exception is
     * caught.
     */
    public static <T extends Enum<T>> T getEnum(String key, Class<T> clazz, T defaultValue) {
        try {
            String name = getString(key);
            return name != null ? Enum.valueOf(clazz, name) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns -1 both for a missing key and when the read throws, for example when the key holds a
     * non-int value, so a stored -1 cannot be told apart from either case.
     */
    public static int getInt(String key) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getInt(key, -1);
        } catch (Exception e) {
            LogUtils.e("key-->:" + key + "--msg-->:" + e.getMessage());
            return -1;
        }

    }

    /**
     * On a read failure this returns -1, not defaultValue.
     */
    public static int getIntOr(String key, int defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getInt(key, defaultValue);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return -1;
        }
    }

    public static void putInt(String key, int value) {
        try {
            PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().putInt(key, value).apply();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void putString(String key, String value) {
        try {
            PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().putString(key, value).apply();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void putBoolean(String key, boolean value) {
        try {
            PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

}
