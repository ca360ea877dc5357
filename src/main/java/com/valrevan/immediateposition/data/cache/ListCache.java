/*
 * Persists a list of strings or of UserInformation as Gson JSON text under a key the caller
 * chooses, storing it through SpUtils, and rebuilds the list on load. Each save deletes the key
 * first and then writes fresh JSON, so a null list clears the stored value and returns false.
 * Loads return null when nothing is stored or the text fails to parse, so callers must check for
 * null. One shared instance is reached through getInstance.
 */
package com.valrevan.immediateposition.data.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.user.UserInformation;

import java.util.ArrayList;

public class ListCache {
    private static final ListCache instance = new ListCache();

    public static final ListCache getInstance() {
        return instance;
    }

    /**
     * Returns true only when the JSON was written. Because the key is removed first, a failed
     * write leaves the key empty rather than keeping the old list.
     */
    public boolean saveStringList(String tag, ArrayList<String> data) {
        SpUtils.remove(tag);

        if (data != null) {
            Gson gson = new Gson();

            String caCHE = gson.toJson(data);

            try {
                SpUtils.putString(tag, caCHE);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return false;
    }

    public boolean saveUserInformationList(String tag, ArrayList<UserInformation> data) {
        SpUtils.remove(tag);

        if (data != null) {
            Gson gson = new Gson();

            String caCHE = gson.toJson(data);

            try {
                SpUtils.putString(tag, caCHE);
                return true;
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * The anonymous TypeToken subclass carries the full ArrayList<String> type, so Gson builds
     * String elements. A missing or empty value returns null before any parsing.
     */
    public ArrayList<String> loadStringList(String tag) {
        try {
            String caCHE = SpUtils.getString(tag);
            if (TextUtils.isEmpty(caCHE)) {
                return null;
            }
            Gson gson = new Gson();
            return gson.fromJson(caCHE, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<UserInformation> loadUserInformationList(String tag) {
        try {
            String caCHE = SpUtils.getString(tag);
            if (TextUtils.isEmpty(caCHE)) {
                return null;
            }
            Gson gson = new Gson();
            return gson.fromJson(caCHE, new TypeToken<ArrayList<UserInformation>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }
}
