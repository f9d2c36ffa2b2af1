package com.zalratra.walc.injection;

import com.zalratra.walc.bus.EventBus;

/**
 * Exposes AppModule.provideSettings, which returns an EventBus, and rejects null.
 */
public final class AppModule_ProvideSettingsFactory implements a.a.a_2 {
  private final AppModule module;

  @SuppressWarnings("unchecked")
  public AppModule_ProvideSettingsFactory(AppModule module) {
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

  public EventBus get() {
    EventBus result = module.provideSettings();
    // Null from the module stops here with NullPointerException.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static a.a.a_2<EventBus> create(AppModule module) {
    return new AppModule_ProvideSettingsFactory(module);
  }
}
