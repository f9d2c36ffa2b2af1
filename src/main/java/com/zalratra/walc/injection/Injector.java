/*
 * Declares one injection entry point per class that receives fields from the component;
 * DaggerAppComponent implements each by delegating to a prebuilt MembersInjector. Most entries are
 * overloads of inject, and a few carry distinct names.
 */
package com.zalratra.walc.injection;

import com.zalratra.walc.GuidePagerAdapter;
import com.zalratra.walc.HomeActivity;
import com.zalratra.walc.JourneyItemsBuilder;
import com.zalratra.walc.JourneyListDialogFragment;
import com.zalratra.walc.LandmarkActivity;
import com.zalratra.walc.adapters.JourneyListAdapter;
import com.zalratra.walc.adapters.PlaceAutoCompleteAdapter;
import com.zalratra.walc.helper.LocationRequester;
import com.zalratra.walc.helper.SadPathHelper;
import com.zalratra.walc.location.FusedLocationSource;
import com.zalratra.walc.location.SharedPreferencesLocationStore;
import com.zalratra.walc.logic.lookup.DirectionsService;
import com.zalratra.walc.logic.lookup.PlacesSearch;
import com.zalratra.walc.map.WalcMapBinderImpl;
import com.zalratra.walc.receiver.ConnectivityReceiver;
import com.zalratra.walc.view.ColorAnimationHelper;
import com.zalratra.walc.view.FoursquareResultBinder;

public interface Injector {
    /**
     * Overloads are chosen by the argument's static type at compile time. A subclass of one of
     * these classes with no overload of its own therefore resolves to its declared parent type and
     * gets only that type's fields.
     */
    void inject(HomeActivity homeActivity);
    void injectJourneyListDialogFragment(JourneyListDialogFragment journeyListDialogFragment);
    void inject(JourneyListAdapter journeyListAdapter);
    void inject(ConnectivityReceiver connectivityReceiver);
    void inject(WalcMapBinderImpl walcMapBinder);
    void injectLandmarkActivity(LandmarkActivity landmarkActivity);
    void inject(PlaceAutoCompleteAdapter adapter);
    /**
     * Called by FusedLocationSource from its own constructor rather than by outside code.
     */
    void injectFusedLocationSource(FusedLocationSource fusedLocationSource);
    void injectGuidePagerAdapter(GuidePagerAdapter guidePagerAdapter);
    /**
     * Likewise called by SharedPreferencesLocationStore's constructor before it creates its
     * editor.
     */
    void injectSharedPreferencesLocationStore(SharedPreferencesLocationStore sharedPreferencesLocationStore);
    void inject(SadPathHelper sadPathHelper);
    void inject(LocationRequester locationRequester);
    void inject(PlacesSearch placesSearch);
    void inject(DirectionsService directionsService);
    void inject(JourneyItemsBuilder journeyItemsBuilder);
    void inject(ColorAnimationHelper helper);
    void inject(FoursquareResultBinder binder);
}
