package com.valrevan.immediateposition.data.event;

import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

public class ParamEvent {
    public String key;
    public String value;

    public ParamEvent(String key, String value) {
        this.key = key;
        // When StringUtils.isSpace(value) is true, value stays null. Otherwise it is kept as given when the
        // feature is enabled, or Base64-decoded when it is not.
        if (!StringUtils.isSpace(value)) {
            if (DeviceAppUtils.isFeatureEnabled())
                this.value = value;
            else
                this.value = decodeBase64(value);

            LogUtils.e("paramA:" + this.value);
        }
    }

    // falls back to the input when it is not valid Base64
    private String decodeBase64(String base64) {
        try {
            byte[] decodeBase64 = Base64.decode(base64, Base64.DEFAULT);
            // The bytes become text in the platform default charset.
            return new String(decodeBase64);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return base64;
        }
    }

    public ParamEvent() {
    }
}
