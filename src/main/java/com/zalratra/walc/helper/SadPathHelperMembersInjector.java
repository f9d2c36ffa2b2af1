/*
 * Dagger calls injectMembers on a SadPathHelper that already exists, which is why the helper's
 * constructor runs injection before anything reads eventBus.
 */
package com.zalratra.walc.helper;

import com.zalratra.walc.bus.EventBus;

/**
 * Sets eventBus on an existing SadPathHelper from the provider.
 */
public final class SadPathHelperMembersInjector implements dagger.MembersInjector<SadPathHelper> {
  private final javax.inject.Provider<EventBus> provider;

  public SadPathHelperMembersInjector(javax.inject.Provider<EventBus> provider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls get.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(SadPathHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = provider.get();
  }

  public static dagger.MembersInjector<SadPathHelper> create(javax.inject.Provider<EventBus> provider) {  
    return new SadPathHelperMembersInjector(provider);
  }
}
