/*
 * Keeps the server session in UserStorage. It adds the stored Cookie header to each request and
 * overwrites the stored value from the Set-Cookie headers of any response that has them.
 */
package com.sysanor.hanhua.components.okhttp;

import android.text.TextUtils;

import com.sysanor.hanhua.components.storage.UserStorage;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the server's session cookie: sends the stored cookie with each request and stores the one
 * a response sets.
 */
public class CookieInterceptor implements Interceptor {
    private final UserStorage mUserStorage;

    public CookieInterceptor(UserStorage userStorage) {
        this.mUserStorage = userStorage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = mUserStorage.getCookie();
        // With no stored cookie, the request goes out unchanged.
        if (!TextUtils.isEmpty(cookie)) {
            request = request.newBuilder().header("Cookie", cookie).build();
        }
        Response response = chain.proceed(request);
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String c : cookies) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                // Keeps only name=value and drops attributes. For example, "a=1; Path=/" and "b=2;
                // HttpOnly" are saved as "a=1; b=2".
                sb.append(c.split(";")[0]);
            }
            // Replaces the stored string whole with this response's cookies.
            mUserStorage.saveCookie(sb.toString());
        }
        return response;
    }
}
