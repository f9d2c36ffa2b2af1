/*
 * Dagger injector that gives a JourneyItemsBuilder its Journey, calling the provider's get once
 * per injection.
 */
package com.zalratra.walc;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for JourneyItemsBuilder. It sets only journey, with no base injector
 * run first.
 */
public final class JourneyItemsBuilderMembersInjector implements MembersInjector<JourneyItemsBuilder> {
  private final Provider<Journey> appStateProvider;

  public JourneyItemsBuilderMembersInjector(Provider<Journey> appStateProvider) {
    // The assert only checks when assertions are enabled, so a null provider otherwise fails
    // later, at injection.
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public void injectMembers(JourneyItemsBuilder instance) {
    // Null targets are rejected before the provider is asked for a Journey.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.journey = appStateProvider.get();
  }

  public static MembersInjector<JourneyItemsBuilder> create(Provider<Journey> appStateProvider) {
      return new JourneyItemsBuilderMembersInjector(appStateProvider);
  }
}
