/*
 * Dagger members injector for LandmarkActivity. It runs the AppCompatActivity injector on the
 * instance and then sets its journey field from the Journey provider, calling get once per
 * injection.
 */
package com.zalratra.walc;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LandmarkActivityMembersInjector implements MembersInjector<LandmarkActivity> {
  private final MembersInjector<AppCompatActivity> baseInjector;
  private final Provider<Journey> appStateProvider;

  public LandmarkActivityMembersInjector(MembersInjector<AppCompatActivity> baseInjector,
      Provider<Journey> appStateProvider) {
    // The asserts check constructor arguments only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public void injectMembers(LandmarkActivity instance) {
    // A null activity fails fast with NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.journey = appStateProvider.get();
  }

  public static MembersInjector<LandmarkActivity> create(MembersInjector<AppCompatActivity> baseInjector, Provider<Journey> appStateProvider) {
      return new LandmarkActivityMembersInjector(baseInjector, appStateProvider);
  }
}
