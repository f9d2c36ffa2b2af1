/*
 * Injects the Journey dependency into a ColorAnimationHelper's journeyStore field, taking a value
 * from the provider on each injectMembers call.
 */
package com.zalratra.walc.view;

import com.zalratra.walc.Journey;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ColorAnimationHelperInjector
    implements MembersInjector<ColorAnimationHelper> {
  private final Provider<Journey> journeyProvider;

  public ColorAnimationHelperInjector(Provider<Journey> journeyProvider) {
    // This is checked only when Java assertions are on; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
  }

  @Override
  public void injectMembers(ColorAnimationHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.journeyStore = journeyProvider.get();
  }

  public static MembersInjector<ColorAnimationHelper> create(Provider<Journey> journeyProvider) {
    return new ColorAnimationHelperInjector(journeyProvider);
  }
}
