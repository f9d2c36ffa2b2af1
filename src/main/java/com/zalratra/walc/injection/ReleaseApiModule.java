package com.zalratra.walc.injection;

import com.squareup.okhttp.OkHttpClient;

public class ReleaseApiModule {

    /**
     * Package-private so ApiModule_ProvideClientFactory in this package can call it. Returns a new
     * OkHttpClient on every call.
     */
    OkHttpClient createApiClient() {
        return new OkHttpClient();
    }
}
