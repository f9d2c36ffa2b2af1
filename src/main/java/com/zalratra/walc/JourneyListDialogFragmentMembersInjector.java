/*
 * Dagger members injector for JourneyListDialogFragment. It runs the AppCompatDialogFragment
 * injector first so the superclass members are in place. It then sets the items builder and the
 * Journey from their providers. Each injection calls each provider's get once, so provider scoping
 * decides whether fragments share these objects.
 */
package com.zalratra.walc;

import android.support.v7.app.AppCompatDialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JourneyListDialogFragmentMembersInjector implements MembersInjector<JourneyListDialogFragment> {
  private final MembersInjector<AppCompatDialogFragment> baseInjector;
  private final Provider<JourneyItemsBuilder> itemsBuilderProvider;
  private final Provider<Journey> appStateProvider;

  public JourneyListDialogFragmentMembersInjector(MembersInjector<AppCompatDialogFragment> baseInjector,
      Provider<JourneyItemsBuilder> itemsBuilderProvider,
      Provider<Journey> appStateProvider) {
    // The asserts act only when assertions are enabled; without them, nulls are stored and show up
    // as failures inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert itemsBuilderProvider != null;
    this.itemsBuilderProvider = itemsBuilderProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public void injectMembers(JourneyListDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection comes first, so superclass fields are set before this fragment's own.
    baseInjector.injectMembers(instance);
    instance.itemsBuilder = itemsBuilderProvider.get();
    instance.journey = appStateProvider.get();
  }

  public static MembersInjector<JourneyListDialogFragment> create(MembersInjector<AppCompatDialogFragment> baseInjector, Provider<JourneyItemsBuilder> itemsBuilderProvider, Provider<Journey> appStateProvider) {
      return new JourneyListDialogFragmentMembersInjector(baseInjector, itemsBuilderProvider, appStateProvider);
  }
}
