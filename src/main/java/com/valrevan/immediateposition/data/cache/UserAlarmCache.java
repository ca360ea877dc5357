/*
 * Stores the alarm log list as one Gson JSON string under the fixed key user_alarm_cache and reads
 * it back as ArrayList<UserAlarmLog>. Saving removes the key first, so passing null just clears
 * it, and write errors are only logged. Loading returns null for an absent, empty or unparseable
 * value.
 */
package com.valrevan.immediateposition.data.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.user.UserAlarmLog;

import java.util.ArrayList;

public class UserAlarmCache {
    private static final UserAlarmCache instance = new UserAlarmCache();

    public static UserAlarmCache getInstance() {
        return instance;
    }

    //存储用户报警信息
    public void saveUserAlarmLogs(ArrayList<UserAlarmLog> logs) {
        SpUtils.remove("user_alarm_cache");

        if (logs == null) {
            return;
        }
        Gson gson = new Gson();

        String caCHE = gson.toJson(logs);

        try {
            SpUtils.putString("user_alarm_cache", caCHE);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public ArrayList<UserAlarmLog> loadUserAlarmLogs() {
        try {
            String caCHE = SpUtils.getString("user_alarm_cache");
            if (TextUtils.isEmpty(caCHE)) {
                return null;
            }
            Gson gson = new Gson();
            // TypeToken keeps the generic element type, so each JSON object becomes a UserAlarmLog
            // rather than a generic map.
            return gson.fromJson(caCHE, new TypeToken<ArrayList<UserAlarmLog>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }
}
