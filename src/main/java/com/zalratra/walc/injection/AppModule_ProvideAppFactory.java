/*
 * Dagger Factory that asks AppModule.provideAppContext for a Journey on every get().
 * DaggerAppComponent caches the first one through the ScopedProvider that wraps this factory.
 */
package com.zalratra.walc.injection;

import com.zalratra.walc.Journey;

public final class AppModule_ProvideAppFactory implements dagger.internal.Factory<Journey> {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvideAppFactory(AppModule module) {
    // Java assertions run only when enabled, so a null module can pass here and fail on the first
    // get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public Journey get() {
    Journey result = module.provideAppContext();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<Journey> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
