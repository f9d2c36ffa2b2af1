package com.zalratra.walc.helper;

import com.zalratra.walc.bus.EventBus;

/**
 * Sets appComponent on an existing SadPathHelper from the provider.
 */
public final class SadPathHelperMembersInjector implements a.a_2<SadPathHelper> {
  private final c.a.a_2<EventBus> provider;

  public SadPathHelperMembersInjector(c.a.a_2<EventBus> provider) {  
    // This check only runs when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void a(SadPathHelper instance) {
    // A null target fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = provider.b();
  }

  public static a.a_2<SadPathHelper> create(c.a.a_2<EventBus> provider) {  
    return new SadPathHelperMembersInjector(provider);
  }
}
