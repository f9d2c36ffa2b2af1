package com.zalratra.walc.adapters;

import android.support.v7.widget.RecyclerView;

import com.zalratra.walc.location.LocationSource;

public final class PlaceAutoCompleteAdapter_MembersInjector implements a.a_2<PlaceAutoCompleteAdapter> {
  private final a.a_2<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector;
  private final c.a.a_2<LocationSource> sourceProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider fails later, when a()
   * is called.
   */
  public PlaceAutoCompleteAdapter_MembersInjector(
      a.a_2<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector, c.a.a_2<LocationSource> sourceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * A null instance fails at once. Superclass members are injected before component, and component
   * takes a new value from sourceProvider on every call.
   */
  @Override
  public void a(PlaceAutoCompleteAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.component = sourceProvider.b();
  }

  public static a.a_2<PlaceAutoCompleteAdapter> create(
      a.a_2<RecyclerView.Adapter<RecyclerView.ViewHolder>> supertypeInjector, c.a.a_2<LocationSource> sourceProvider) {  
    return new PlaceAutoCompleteAdapter_MembersInjector(supertypeInjector, sourceProvider);
  }
}
