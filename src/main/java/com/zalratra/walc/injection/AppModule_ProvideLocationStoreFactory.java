/*
 * Dagger Factory for CachedLocationStore backed by AppModule.provideLocationStore. That method
 * constructs a SharedPreferencesLocationStore, which injects its preferences from the application
 * component during construction.
 */
package com.zalratra.walc.injection;

import com.zalratra.walc.location.CachedLocationStore;

public final class AppModule_ProvideLocationStoreFactory implements dagger.internal.Factory<CachedLocationStore> {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvideLocationStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CachedLocationStore get() {
    // Each call builds a new store with its own editor; the ScopedProvider keeps only the first.
    CachedLocationStore result = module.provideLocationStore();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<CachedLocationStore> create(AppModule module) {
    return new AppModule_ProvideLocationStoreFactory(module);
  }
}
