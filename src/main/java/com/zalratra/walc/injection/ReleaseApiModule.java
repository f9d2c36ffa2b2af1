package com.zalratra.walc.injection;

import com.d.a.af;

public class ReleaseApiModule {

    /**
     * Package-private so ApiModule_ProvideClientFactory in this package can call it. Returns a new
     * af on every call.
     */
    af createApiClient() {
        return new af();
    }
}
