/*
 * Dagger members injector that fills the three injected fields of a HomeActivity. It first runs
 * the AppCompatActivity injector so the superclass members are set. It then takes the directions
 * service, the Journey and the location source from their providers and writes them into
 * package-visible fields. Each provider's get is called once per injectMembers call, so provider
 * scoping decides whether these instances are shared with other objects.
 */
package com.zalratra.walc;

import android.support.v7.app.AppCompatActivity;

import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.lookup.DirectionsService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<AppCompatActivity> baseInjector;
  private final Provider<DirectionsService> journeyServiceProvider;
  private final Provider<Journey> appStateProvider;
  private final Provider<LocationSource> appComponentProvider;

  public HomeActivityMembersInjector(MembersInjector<AppCompatActivity> baseInjector,
      Provider<DirectionsService> journeyServiceProvider,
      Provider<Journey> appStateProvider,
      Provider<LocationSource> appComponentProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert journeyServiceProvider != null;
    this.journeyServiceProvider = journeyServiceProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.directionsService = journeyServiceProvider.get();
    instance.journeyManager = appStateProvider.get();
    instance.locationProvider = appComponentProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<AppCompatActivity> baseInjector, Provider<DirectionsService> journeyServiceProvider, Provider<Journey> appStateProvider, Provider<LocationSource> appComponentProvider) {
      return new HomeActivityMembersInjector(baseInjector, journeyServiceProvider, appStateProvider, appComponentProvider);
  }
}
