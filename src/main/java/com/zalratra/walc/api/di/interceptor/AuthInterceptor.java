/*
 * OkHttp interceptor that copies each outgoing request, sets the Authorization header to "Token "
 * plus the stored token and the JSON Content-Type, and sends the copy on.
 */
package com.zalratra.walc.api.di.interceptor;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {

    private final String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any existing value for these names instead of adding a second one.
        builder.header("Authorization", "Token " + token)
               .header("Content-Type","application/json");

        return chain.proceed(
            builder.build()
        );
    }
}
