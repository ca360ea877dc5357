/*
 * Application base that pins the font scale to 1.0 and sets up the shared OkGo HTTP client at
 * startup. getResources resets any non-default fontScale in place, and onConfigurationChanged
 * calls it before passing the change on, so a system font size change is undone before the
 * framework handles it. onCreate initialises AppHolder first, because its debug flag and
 * interceptor decide how the client builder is configured.
 */
package com.cyriro.base;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.cyriro.AppHolder;
import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class BaseApplication extends Application {

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res == null) return res;
        Configuration config = res.getConfiguration();
        // Returns early when the scale is already 1.0, so updateConfiguration runs only on a
        // change; for example, a user scale of 1.15 is overwritten with 1.0 and applied with the
        // current display metrics.
        if (config == null || config.fontScale == 1.0f) return res;
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 字体缩放不是默认值时，通过getResources()重新固定为1.0
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0f) {  // 非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppHolder.init(this);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);

        // The interceptor and the subclass hook configureOkHttp are applied only when
        // AppHolder.debug is set, and the hook runs after the interceptor is added.
        if (AppHolder.debug) {
            builder.addInterceptor(AppHolder.interceptor);
            configureOkHttp(builder);
        }

        // The built client has 60-second connect, read and write timeouts, and OkGo is set to
        // retry a failed request once.
        OkGo.getInstance().init(this)//
                .setOkHttpClient(builder.build())//
                .setRetryCount(1);//
    }

    /**
     * okHttp配置
     */
    protected abstract void configureOkHttp(OkHttpClient.Builder builder);
}
