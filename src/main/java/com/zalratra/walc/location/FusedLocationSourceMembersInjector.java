package com.zalratra.walc.location;

/**
 * Fills FusedLocationSource.locationStore, reading locationStoreProvider each time an instance is
 * injected rather than once at creation.
 */
public final class FusedLocationSourceMembersInjector implements a.a_2<FusedLocationSource> {
  private final c.a.a_2<CachedLocationStore> locationStoreProvider;

  public FusedLocationSourceMembersInjector(c.a.a_2<CachedLocationStore> locationStoreProvider) {
    assert locationStoreProvider != null;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public void a(FusedLocationSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Requires locationStore to stay non-private.
    instance.locationStore = locationStoreProvider.b();
  }

  public static a.a_2<FusedLocationSource> create(c.a.a_2<CachedLocationStore> locationStoreProvider) {
      return new FusedLocationSourceMembersInjector(locationStoreProvider);
  }
}
