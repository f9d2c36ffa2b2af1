package com.zalratra.walc.api.di;

import com.d.a.af;
import com.zalratra.walc.api.service.WalcService;

public final class ApiModule_ProvideWalcServiceFactory implements a.a.a_2 {
  private final ApiModule module;
  private final c.a.a_2<af> clientProvider;

  
  /**
   * Untyped entry point that delegates to get().
   */
  @Override
  public Object b() {  
    return get();
  }

  public ApiModule_ProvideWalcServiceFactory(ApiModule module, c.a.a_2<af> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  /**
   * Builds a new service on every call. A null result is rejected because the provider method is
   * not marked nullable.
   */
  public WalcService get() {  
    WalcService provided = module.provideWalcService(clientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a.a.a_2<WalcService> create(ApiModule module, c.a.a_2<af> clientProvider) {  
    return new ApiModule_ProvideWalcServiceFactory(module, clientProvider);
  }
}
