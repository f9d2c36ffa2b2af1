/*
 * Dagger factory that turns the client from clientProvider into a WalcService through
 * ApiModule.provideWalcService on each get(), throwing NullPointerException if the module returns
 * null.
 */
package com.zalratra.walc.api.di;

import com.squareup.okhttp.OkHttpClient;
import com.zalratra.walc.api.service.WalcService;

public final class ApiModule_ProvideWalcServiceFactory implements dagger.internal.Factory<WalcService> {
  private final ApiModule module;
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  

  public ApiModule_ProvideWalcServiceFactory(ApiModule module, javax.inject.Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public WalcService get() {  
    // Inside provideWalcService the provided client is cloned and a fresh AuthInterceptor is added
    // to the clone, so repeated get() calls give separate services.
    WalcService provided = module.provideWalcService(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<WalcService> create(ApiModule module, javax.inject.Provider<OkHttpClient> clientProvider) {  
    return new ApiModule_ProvideWalcServiceFactory(module, clientProvider);
  }
}
