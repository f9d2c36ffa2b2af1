/*
 * Dagger Factory that turns AppModule.provideSettings into a Provider of EventBus. After scoping,
 * ConnectivityReceiver and SadPathHelper receive the same bus.
 */
package com.zalratra.walc.injection;

import com.zalratra.walc.bus.EventBus;

public final class AppModule_ProvideSettingsFactory implements dagger.internal.Factory<EventBus> {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvideSettingsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // provideSettings constructs a new EventBus on each call.
    EventBus result = module.provideSettings();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static dagger.internal.Factory<EventBus> create(AppModule module) {
    return new AppModule_ProvideSettingsFactory(module);
  }
}
