/*
 * Dagger members injector for WalcMapBinderImpl. It holds three providers, and on each
 * injectMembers call it asks each one for a value and assigns the value to a field of the
 * instance. create is a static factory that passes the providers to the constructor.
 */
package com.zalratra.walc.map;

import com.zalratra.walc.Journey;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.lookup.ResponseService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills journeyManager from appProvider, voteService from repositoryProvider and locationCache
 * from preferencesProvider, despite what the provider names suggest.
 */
public final class WalcMapBinderImpl_MembersInjector implements MembersInjector<WalcMapBinderImpl> {
  private final Provider<Journey> appProvider;

  private final Provider<ResponseService> repositoryProvider;

  private final Provider<LocationSource> preferencesProvider;

  public WalcMapBinderImpl_MembersInjector(
      Provider<Journey> appProvider,
      Provider<ResponseService> repositoryProvider,
      Provider<LocationSource> preferencesProvider) {
    // These null checks run only when Java assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(WalcMapBinderImpl instance) {
    // A null instance fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the same objects come back depends on their
    // bindings.
    instance.journeyManager = appProvider.get();
    instance.voteService = repositoryProvider.get();
    instance.locationCache = preferencesProvider.get();
  }

  public static MembersInjector<WalcMapBinderImpl> create(
      Provider<Journey> appProvider,
      Provider<ResponseService> repositoryProvider,
      Provider<LocationSource> preferencesProvider) {
    return new WalcMapBinderImpl_MembersInjector(appProvider, repositoryProvider, preferencesProvider);
  }
}
