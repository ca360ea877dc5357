package com.valrevan.immediateposition.data.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.user.UserInformation;

import java.util.ArrayList;

/**
 * Recently picked accounts of the account search, stored oldest first as JSON under
 * "recent_user_cache". Every instance reads and writes the same stored list.
 */
public class RecentUserCache {
    private static final String KEY = "recent_user_cache";
    private static final RecentUserCache instance = new RecentUserCache();

    public static RecentUserCache getInstance() {
        return instance;
    }

    /** A new list read from storage each call; null when nothing (readable) is stored. */
    public ArrayList<UserInformation> getUsers() {
        String json = SpUtils.getString(KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<ArrayList<UserInformation>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    public void saveUsers(ArrayList<UserInformation> users) {
        if (users == null) {
            SpUtils.remove(KEY);
            return;
        }
        SpUtils.putString(KEY, new Gson().toJson(users));
    }
}
