/*
 * Dagger injector for JourneyListAdapter whose base injector is typed on RecyclerView.Adapter of
 * JourneyViewHolder. Each provider's get is called once per injectMembers call, so provider
 * scoping decides whether the builder and the Journey are shared.
 */
package com.zalratra.walc.adapters;

import android.support.v7.widget.RecyclerView;

import com.zalratra.walc.Journey;
import com.zalratra.walc.JourneyItemsBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for JourneyListAdapter. It runs the base adapter injector, then sets
 * builder and journey.
 */
public final class JourneyListAdapterMembersInjector implements MembersInjector<JourneyListAdapter> {
  private final MembersInjector<RecyclerView.Adapter<JourneyListAdapter.JourneyViewHolder>> baseInjector;
  private final Provider<JourneyItemsBuilder> builderProvider;
  private final Provider<Journey> appStateProvider;

  public JourneyListAdapterMembersInjector(MembersInjector<RecyclerView.Adapter<JourneyListAdapter.JourneyViewHolder>> baseInjector,
      Provider<JourneyItemsBuilder> builderProvider,
      Provider<Journey> appStateProvider) {
    // The asserts catch null arguments only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public void injectMembers(JourneyListAdapter instance) {
    // Rejecting null up front means neither the base injector nor any provider is called for a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before the adapter's own, so superclass members exist first.
    baseInjector.injectMembers(instance);
    instance.builder = builderProvider.get();
    instance.journey = appStateProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<JourneyListAdapter> create(MembersInjector<RecyclerView.Adapter<JourneyListAdapter.JourneyViewHolder>> baseInjector, Provider<JourneyItemsBuilder> builderProvider, Provider<Journey> appStateProvider) {
      return new JourneyListAdapterMembersInjector(baseInjector, builderProvider, appStateProvider);
  }
}
