// Stand-in for TinyDB (not served here): keeps integer lists in the app's default SharedPreferences.
package com.mukesh.tinydb;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;

public class TinyDB {
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ArrayList<Integer> getListInt(String key) {
        ArrayList<Integer> list = new ArrayList<>();
        String stored = preferences.getString(key, "");
        if (!stored.isEmpty()) {
            // Splits on commas, unlike TinyDB's own separator, so lists stored by TinyDB fail to
            // parse.
            for (String item : stored.split(",")) {
                list.add(Integer.parseInt(item));
            }
        }
        return list;
    }

    public void putListInt(String key, ArrayList<Integer> list) {
        preferences.edit().putString(key, TextUtils.join(",", list)).apply();
    }
}
