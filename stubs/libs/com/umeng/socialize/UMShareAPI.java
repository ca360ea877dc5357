// Stand-in for the Umeng share SDK (not served here): one instance per app that shares nothing, so it has no results to hand back.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
