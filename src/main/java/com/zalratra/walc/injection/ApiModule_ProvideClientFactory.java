package com.zalratra.walc.injection;

import com.d.a.af;

/**
 * Supplies the af from ReleaseApiModule.createApiClient and rejects a null result.
 */
public final class ApiModule_ProvideClientFactory implements a.a.a_2 {
  private final ReleaseApiModule module;

  @SuppressWarnings("unchecked")
  public ApiModule_ProvideClientFactory(ReleaseApiModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Object-typed entry point that delegates to get().
   */
  @Override
  public Object b() {
    return get();
  }

  public af get() {
    af result = module.createApiClient();
    // Null from the module stops here with NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static a.a.a_2<af> create(ReleaseApiModule module) {
    return new ApiModule_ProvideClientFactory(module);
  }
}
