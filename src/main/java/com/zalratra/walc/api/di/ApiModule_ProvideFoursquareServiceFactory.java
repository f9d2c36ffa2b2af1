package com.zalratra.walc.api.di;

import com.d.a.af;
import com.zalratra.walc.api.service.FoursquareService;

public final class ApiModule_ProvideFoursquareServiceFactory implements a.a.a_2 {
  private final ApiModule module;
  private final c.a.a_2<af> clientProvider;

  
  /**
   * Untyped entry point that delegates to get(), which adds the null check.
   */
  @Override
  public Object b() {  
    return get();
  }

  public ApiModule_ProvideFoursquareServiceFactory(ApiModule module, c.a.a_2<af> clientProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  /**
   * Every call builds a new Retrofit instance and service. A null from the module throws instead
   * of being returned.
   */
  public FoursquareService get() {  
    FoursquareService provided = module.provideFoursquareService(clientProvider.b());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a.a.a_2<FoursquareService> create(ApiModule module, c.a.a_2<af> clientProvider) {  
    return new ApiModule_ProvideFoursquareServiceFactory(module, clientProvider);
  }
}
