/*
 * Dagger Factory that exposes the walc_preferences SharedPreferences from AppModule.
 * SharedPreferencesLocationStore receives it through its members injector to read and write the
 * cached location.
 */
package com.zalratra.walc.injection;

import android.content.SharedPreferences;

public final class AppModule_ProvidePreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvidePreferencesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences result = module.provideSharedPreferences();
    // Rejects a null preferences object before it can reach an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_ProvidePreferencesFactory(module);
  }
}
