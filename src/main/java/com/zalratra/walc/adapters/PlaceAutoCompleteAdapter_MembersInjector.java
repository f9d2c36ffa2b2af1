package com.zalratra.walc.adapters;

import android.support.v7.widget.RecyclerView;

import com.zalratra.walc.location.LocationSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlaceAutoCompleteAdapter_MembersInjector implements MembersInjector<PlaceAutoCompleteAdapter> {
  private final MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector;
  private final Provider<LocationSource> sourceProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider fails later, when injectMembers()
   * is called.
   */
  public PlaceAutoCompleteAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector, Provider<LocationSource> sourceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * A null instance fails at once. Superclass members are injected before locationSource, and locationSource
   * takes a new value from sourceProvider on every call.
   */
  @Override
  public void injectMembers(PlaceAutoCompleteAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.locationSource = sourceProvider.get();
  }

  public static MembersInjector<PlaceAutoCompleteAdapter> create(
      MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector, Provider<LocationSource> sourceProvider) {  
    return new PlaceAutoCompleteAdapter_MembersInjector(supertypeInjector, sourceProvider);
  }
}
