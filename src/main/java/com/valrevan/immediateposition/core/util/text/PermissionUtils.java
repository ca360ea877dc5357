/*
 * Answers permission checks from a static set filled lazily from the stored "user_permission"
 * string. clearPermissions empties the set so the next check reloads it.
 */
package com.valrevan.immediateposition.core.util.text;

import android.text.TextUtils;

import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PermissionUtils {

    private static Set<String> permissions = new HashSet<>();

    public static void clearPermissions() {
        permissions.clear();
    }

    /**
     * Loading happens only while the set is empty, so an empty stored string is re-read on each
     * call.
     */
    public static boolean hasPermission(String permission) {
        if (permissions.isEmpty()) {
            String permissionAll = SpUtils.getString("user_permission");
            if (!TextUtils.isEmpty(permissionAll)){
                StringBuilder temp = new StringBuilder(permissionAll);
                // Drops the first and last characters and splits on commas without unquoting. A
                // stored ["view","edit"] yields the entries "view" and "edit" with their quotes
                // kept, which is why the lookup below wraps the name in double quotes.
                permissionAll = temp.substring(1,temp.length()-1);
                permissions.addAll(Arrays.asList(permissionAll.split(",")));
            }
        }

        // A test user passes every check, after the set has been loaded.
        if (ApiClient.isTestUser())
            return true;

        String permissionJson = '\"' + permission + '\"';
        return permissions.contains(permissionJson);
    }
}
