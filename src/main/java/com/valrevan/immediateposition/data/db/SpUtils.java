package com.valrevan.immediateposition.data.db;

import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.immediateposition.PosApp;

public class SpUtils {
    public static void remove2(String key) {
        PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().remove(key).apply();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString2(String str) {
        return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getString(str, null);
    }

    public static boolean getBoolean2(String str) {
        return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getBoolean(str, false);
    }

    public static boolean getBooleanOr(String str, boolean b) {
        return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getBoolean(str, b);
    }

    /**
     * An absent key yields defaultValue. Any failure, such as a stored name that matches no
     * constant of clazz, also yields defaultValue.
     */
    public static <T extends Enum<T>> T getEnum(String str, Class<T> clazz, T defaultValue) {
        try {
            String name = getString2(str);
            return name != null ? Enum.valueOf(clazz, name) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * -1 stands both for an absent key and for a read failure, such as the key holding a non-int
     * value.
     */
    public static int getInt2(String key) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getInt(key, -1);
        } catch (Exception e) {
            LogUtils.e("key-->:" + key + "--msg-->:" + e.getMessage());
            return -1;
        }

    }

    /**
     * On a read failure this returns -1, not i.
     */
    public static int getIntOr(String str, int i) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).getInt(str, i);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return -1;
        }
    }

    /**
     * apply() updates memory at once and writes to disk asynchronously, so a read right after
     * already sees the new value.
     */
    public static void putInt2(String str, int i) {
        try {
            PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().putInt(str, i).apply();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void putString2(String str, String str2) {
        try {
            PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().putString(str, str2).apply();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void putBoolean2(String str, boolean z) {
        try {
            PreferenceManager.getDefaultSharedPreferences(PosApp.getInstance()).edit().putBoolean(str, z).apply();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

}
