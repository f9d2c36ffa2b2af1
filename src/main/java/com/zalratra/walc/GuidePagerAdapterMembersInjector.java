/*
 * Dagger members injector for GuidePagerAdapter. It runs the injector for the PagerAdapter
 * superclass first, then sets journey from the provider; create builds one from those two
 * collaborators.
 */
package com.zalratra.walc;

import android.support.v4.view.PagerAdapter;

public final class GuidePagerAdapterMembersInjector implements dagger.MembersInjector<GuidePagerAdapter> {
  private final dagger.MembersInjector<PagerAdapter> superInjector;
  private final javax.inject.Provider<Journey> journeyProvider;

  public GuidePagerAdapterMembersInjector(dagger.MembersInjector<PagerAdapter> superInjector, javax.inject.Provider<Journey> journeyProvider) {  
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
  }

  @Override
  public void injectMembers(GuidePagerAdapter instance) {
    if (instance == null) {
      // A null instance fails at once, before the superclass injector runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.journey = journeyProvider.get();
  }

  public static dagger.MembersInjector<GuidePagerAdapter> create(dagger.MembersInjector<PagerAdapter> superInjector, javax.inject.Provider<Journey> journeyProvider) {  
    return new GuidePagerAdapterMembersInjector(superInjector, journeyProvider);
  }
}
