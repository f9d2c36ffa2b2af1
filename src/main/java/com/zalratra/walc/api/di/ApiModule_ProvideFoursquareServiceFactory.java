/*
 * Dagger factory that builds a FoursquareService on every get() call by passing the client from
 * clientProvider to ApiModule.provideFoursquareService, and throws NullPointerException if the
 * module returns null.
 */
package com.zalratra.walc.api.di;

import com.squareup.okhttp.OkHttpClient;
import com.zalratra.walc.api.service.FoursquareService;

public final class ApiModule_ProvideFoursquareServiceFactory implements dagger.internal.Factory<FoursquareService> {
  private final ApiModule module;
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  

  public ApiModule_ProvideFoursquareServiceFactory(ApiModule module, javax.inject.Provider<OkHttpClient> clientProvider) {  
    // These asserts run only with assertions enabled; otherwise a null argument surfaces later,
    // inside get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public FoursquareService get() {  
    // Each call asks the provider for a client and builds a new Retrofit service; nothing is
    // cached in this factory.
    FoursquareService provided = module.provideFoursquareService(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<FoursquareService> create(ApiModule module, javax.inject.Provider<OkHttpClient> clientProvider) {  
    return new ApiModule_ProvideFoursquareServiceFactory(module, clientProvider);
  }
}
