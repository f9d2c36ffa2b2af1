package com.zalratra.walc.location;

import android.content.SharedPreferences;

/**
 * Assigns SharedPreferencesLocationStore.preferences directly, so that field must stay
 * package-visible.
 */
public final class SharedPreferencesLocationStoreMembersInjector implements a.a_2<SharedPreferencesLocationStore> {
  private final c.a.a_2<SharedPreferences> preferencesProvider;

  public SharedPreferencesLocationStoreMembersInjector(c.a.a_2<SharedPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void a(SharedPreferencesLocationStore instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs from inside the store's constructor, before the editor is created from this value.
    instance.preferences = preferencesProvider.b();
  }

  public static a.a_2<SharedPreferencesLocationStore> create(c.a.a_2<SharedPreferences> preferencesProvider) {
      return new SharedPreferencesLocationStoreMembersInjector(preferencesProvider);
  }
}
