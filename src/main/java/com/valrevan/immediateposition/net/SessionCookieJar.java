package com.valrevan.immediateposition.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Sends only the cookies saved from the login endpoint, to every URL alike.
 */
public class SessionCookieJar implements CookieJar {

    private final HashMap<HttpUrl, List<Cookie>> cookieStore;
    private List<Cookie> loginCookies;

    public SessionCookieJar() {
        this.cookieStore = new HashMap<>();
        this.loginCookies = null;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        if (loginCookies != null) return loginCookies;
        else return new ArrayList<>();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The latest list stored for a URL replaces the earlier one, so a later login at the same
        // URL uses its new cookies.
        cookieStore.put(url, cookies);

        // 只有登录接口返回的 cookie 会用于后续请求
        if (TextUtils.equals(url.toString(), (ApiClient.BASE_URL + "user-service/user/login")))
            loginCookies = cookieStore.get(url);
    }


}
