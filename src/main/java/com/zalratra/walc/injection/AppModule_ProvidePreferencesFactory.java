package com.zalratra.walc.injection;

import android.content.SharedPreferences;

/**
 * Exposes AppModule.provideSharedPreferences to the component and rejects null.
 */
public final class AppModule_ProvidePreferencesFactory implements a.a.a_2 {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvidePreferencesFactory(AppModule module) {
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

  public SharedPreferences get() {
    SharedPreferences result = module.provideSharedPreferences();
    // Null from the module stops here with NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static a.a.a_2<SharedPreferences> create(AppModule module) {
    return new AppModule_ProvidePreferencesFactory(module);
  }
}
