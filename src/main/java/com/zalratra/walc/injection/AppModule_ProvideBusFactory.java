/*
 * Dagger Factory that takes a JourneyItemsBuilder from AppModule.provideBus, which constructs a
 * new one per call. DaggerAppComponent keeps the first through a ScopedProvider.
 */
package com.zalratra.walc.injection;

import com.zalratra.walc.JourneyItemsBuilder;

public final class AppModule_ProvideBusFactory implements dagger.internal.Factory<JourneyItemsBuilder> {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvideBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JourneyItemsBuilder get() {
    JourneyItemsBuilder result = module.provideBus();
    // A null result becomes an immediate NullPointerException with a fixed message instead of a
    // null injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<JourneyItemsBuilder> create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }
}
