/*
 * Dagger Factory around ReleaseApiModule.createApiClient. DaggerAppComponent caches its first
 * result in a ScopedProvider, so the WalcService and FoursquareService providers share one
 * OkHttpClient.
 */
package com.zalratra.walc.injection;

import com.squareup.okhttp.OkHttpClient;

/**
 * Supplies the OkHttpClient from ReleaseApiModule.createApiClient and rejects a null result.
 */
public final class ApiModule_ProvideClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final ReleaseApiModule module;

  @SuppressWarnings("unchecked")
  public ApiModule_ProvideClientFactory(ReleaseApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // createApiClient builds a new client on every call, so any sharing comes from the caching
    // wrapper.
    OkHttpClient result = module.createApiClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<OkHttpClient> create(ReleaseApiModule module) {
    return new ApiModule_ProvideClientFactory(module);
  }
}
