package com.zalratra.walc.api.di.interceptor;

import com.d.a.ac;
import com.d.a.ai;
import com.d.a.ao;

import java.io.IOException;

public class AuthInterceptor implements ac {

    private final String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public ao a(ac.a_2 chain) throws IOException {

        ai.a_2 builder = chain.a().g();
        // Each request gets "Authorization: Token " plus the token, and a JSON content type.
        builder.b("Authorization", "Token " + token)
               .b("Content-Type","application/json");

        return chain.a(
            builder.a()
        );
    }
}
