package com.zalratra.walc.helper;

import com.zalratra.walc.location.LocationSource;

/**
 * Sets locationApi from the provider on every injection. A null instance throws
 * NullPointerException.
 */
public final class LocationRequesterMembersInjector implements a.a_2<LocationRequester> {
  private final c.a.a_2<LocationSource> locationApiProvider;

  public LocationRequesterMembersInjector(c.a.a_2<LocationSource> locationApiProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // injection.
    assert locationApiProvider != null;
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public void a(LocationRequester instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationApi = locationApiProvider.b();
  }

  public static a.a_2<LocationRequester> create(
      c.a.a_2<LocationSource> locationApiProvider) {
    return new LocationRequesterMembersInjector(locationApiProvider);
  }
}
