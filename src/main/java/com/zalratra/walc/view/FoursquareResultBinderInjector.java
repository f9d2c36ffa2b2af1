/*
 * Fills a FoursquareResultBinder's venueService and locationProvider fields from two Dagger
 * providers, calling get on each provider once per injectMembers call, venue service first.
 */
package com.zalratra.walc.view;

import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.lookup.FoursquareService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FoursquareResultBinderInjector
    implements MembersInjector<FoursquareResultBinder> {
  private final Provider<FoursquareService> venueProvider;
  private final Provider<LocationSource> locationProvider;

  public FoursquareResultBinderInjector(Provider<FoursquareService> venueProvider,
                                        Provider<LocationSource> locationProvider) {
    // These asserts run only with Java assertions enabled; without them a null provider is
    // accepted and fails on the first injection.
    assert venueProvider != null;
    this.venueProvider = venueProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public void injectMembers(FoursquareResultBinder instance) {
    // Injecting into null fails at once with a NullPointerException, before either provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.venueService = venueProvider.get();
    instance.locationProvider = locationProvider.get();
  }

  public static MembersInjector<FoursquareResultBinder> create(Provider<FoursquareService> venueProvider,
      Provider<LocationSource> locationProvider) {
    return new FoursquareResultBinderInjector(venueProvider, locationProvider);
  }
}
