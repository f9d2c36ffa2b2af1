/*
 * Dagger Factory for LocationSource backed by AppModule.provideLocationSource. The
 * FusedLocationSource it builds injects itself through the application component, so get() may run
 * only after the component exists.
 */
package com.zalratra.walc.injection;

import com.zalratra.walc.location.LocationSource;

public final class AppModule_ProvideLocationSourceFactory implements dagger.internal.Factory<LocationSource> {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvideLocationSourceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationSource get() {
    // This runs FusedLocationSource's constructor, which in turn resolves the cached location
    // store.
    LocationSource result = module.provideLocationSource();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<LocationSource> create(AppModule module) {
    return new AppModule_ProvideLocationSourceFactory(module);
  }
}
