/*
 * Sets FusedLocationSource.locationStore from the component's scoped CachedLocationStore provider,
 * so every injected source shares one store.
 */
package com.zalratra.walc.location;

public final class FusedLocationSourceMembersInjector implements dagger.MembersInjector<FusedLocationSource> {
  private final javax.inject.Provider<CachedLocationStore> locationStoreProvider;

  public FusedLocationSourceMembersInjector(javax.inject.Provider<CachedLocationStore> locationStoreProvider) {
    assert locationStoreProvider != null;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public void injectMembers(FusedLocationSource instance) {
    // A null instance fails fast, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first get() may construct the SharedPreferencesLocationStore, which injects its own
    // preferences through the component.
    instance.locationStore = locationStoreProvider.get();
  }

  public static dagger.MembersInjector<FusedLocationSource> create(javax.inject.Provider<CachedLocationStore> locationStoreProvider) {
      return new FusedLocationSourceMembersInjector(locationStoreProvider);
  }
}
