/*
 * Builds the application-wide objects the component hands out. Each provide method constructs a
 * fresh object per call; the factories and ScopedProviders in DaggerAppComponent turn that into
 * one instance per component.
 */
package com.zalratra.walc.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalratra.walc.Journey;
import com.zalratra.walc.JourneyImpl;
import com.zalratra.walc.JourneyItemsBuilder;
import com.zalratra.walc.bus.EventBus;
import com.zalratra.walc.location.CachedLocationStore;
import com.zalratra.walc.location.FusedLocationSource;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.location.SharedPreferencesLocationStore;

public class AppModule {
  /**
   * Held for the component's lifetime; it serves as the Context for preferences and is passed to
   * JourneyImpl.
   */
  private Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  public JourneyItemsBuilder provideBus() {
    return new JourneyItemsBuilder();
  }

  public Journey provideAppContext() {
    return new JourneyImpl(application);
  }

  public EventBus provideSettings() {
    return new EventBus();
  }

  public SharedPreferences provideSharedPreferences() {
    // SharedPreferencesLocationStore keeps its location string in this private-mode file through
    // the injected preferences.
    return application.getSharedPreferences("walc_preferences", Context.MODE_PRIVATE);
  }

  public LocationSource provideLocationSource() {
    return new FusedLocationSource();
  }

  public CachedLocationStore provideLocationStore() {
    return new SharedPreferencesLocationStore();
  }

}
