/*
 * Dagger members injector for LocationRequester that sets its locationApi field, taking a fresh
 * value from the provider on each injection. injectMembers rejects a null target with a
 * NullPointerException, and create wraps a provider in a new injector.
 */
package com.zalratra.walc.helper;

import com.zalratra.walc.location.LocationSource;

public final class LocationRequesterMembersInjector implements dagger.MembersInjector<LocationRequester> {
  private final javax.inject.Provider<LocationSource> locationApiProvider;

  public LocationRequesterMembersInjector(javax.inject.Provider<LocationSource> locationApiProvider) {
    // Checked only when assertions are enabled.
    assert locationApiProvider != null;
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public void injectMembers(LocationRequester instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationApi = locationApiProvider.get();
  }

  public static dagger.MembersInjector<LocationRequester> create(
      javax.inject.Provider<LocationSource> locationApiProvider) {
    return new LocationRequesterMembersInjector(locationApiProvider);
  }
}
