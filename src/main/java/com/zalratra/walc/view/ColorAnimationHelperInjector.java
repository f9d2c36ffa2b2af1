package com.zalratra.walc.view;

import com.zalratra.walc.Journey;

public final class ColorAnimationHelperInjector
    implements a.a_2<ColorAnimationHelper> {
  private final c.a.a_2<Journey> journeyProvider;

  public ColorAnimationHelperInjector(c.a.a_2<Journey> journeyProvider) {
    // Java asserts run only with assertions enabled, so this check may be skipped.
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
  }

  @Override
  public void a(ColorAnimationHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.journey = journeyProvider.b();
  }

  public static a.a_2<ColorAnimationHelper> create(c.a.a_2<Journey> journeyProvider) {
    return new ColorAnimationHelperInjector(journeyProvider);
  }
}
