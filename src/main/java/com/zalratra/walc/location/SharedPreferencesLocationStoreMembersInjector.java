/*
 * Assigns SharedPreferencesLocationStore.preferences from the component's scoped provider. The
 * store's constructor runs this before edit(), so the field must be set here or construction
 * fails.
 */
package com.zalratra.walc.location;

import android.content.SharedPreferences;

public final class SharedPreferencesLocationStoreMembersInjector implements dagger.MembersInjector<SharedPreferencesLocationStore> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesLocationStoreMembersInjector(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(SharedPreferencesLocationStore instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every store receives the same scoped walc_preferences instance, so separate stores read and
    // write one shared key.
    instance.preferences = preferencesProvider.get();
  }

  public static dagger.MembersInjector<SharedPreferencesLocationStore> create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
      return new SharedPreferencesLocationStoreMembersInjector(preferencesProvider);
  }
}
