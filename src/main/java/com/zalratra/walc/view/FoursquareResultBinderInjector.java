package com.zalratra.walc.view;

import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.lookup.FoursquareService;

public final class FoursquareResultBinderInjector
    implements a.a_2<FoursquareResultBinder> {
  private final c.a.a_2<FoursquareService> venueProvider;
  private final c.a.a_2<LocationSource> locationProvider;

  public FoursquareResultBinderInjector(c.a.a_2<FoursquareService> venueProvider,
                                        c.a.a_2<LocationSource> locationProvider) {
    // Java asserts run only with assertions enabled, so null providers may pass unchecked.
    assert venueProvider != null;
    this.venueProvider = venueProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  @Override
  public void a(FoursquareResultBinder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foursquareService = venueProvider.b();
    instance.locationSource = locationProvider.b();
  }

  public static a.a_2<FoursquareResultBinder> create(c.a.a_2<FoursquareService> venueProvider,
      c.a.a_2<LocationSource> locationProvider) {
    return new FoursquareResultBinderInjector(venueProvider, locationProvider);
  }
}
