package com.zalratra.walc;

import android.support.v4.view.ag;

/**
 * Sets journey on a GuidePagerAdapter after the superclass injector has run.
 */
public final class GuidePagerAdapterMembersInjector implements a.a_2<GuidePagerAdapter> {
  private final a.a_2<ag> superInjector;
  private final c.a.a_2<Journey> journeyProvider;

  public GuidePagerAdapterMembersInjector(a.a_2<ag> superInjector, c.a.a_2<Journey> journeyProvider) {  
    // Asserts run only with -ea enabled. Otherwise nulls are accepted here and fail later, at
    // injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
  }

  @Override
  public void a(GuidePagerAdapter instance) {
    // A null target fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.a(instance);
    instance.journey = journeyProvider.b();
  }

  public static a.a_2<GuidePagerAdapter> create(a.a_2<ag> superInjector, c.a.a_2<Journey> journeyProvider) {  
    return new GuidePagerAdapterMembersInjector(superInjector, journeyProvider);
  }
}
