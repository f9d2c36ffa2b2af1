/*
 * Wires the application's object graph. initialize turns every module method into a Provider
 * wrapped in a ScopedProvider, so each yields one instance per component, then builds a
 * MembersInjector per injectable class from those providers. Each Injector method hands its
 * argument to the matching MembersInjector, which sets that class's package-visible fields.
 * Providers are lazy, so no module method runs until some injection first needs it.
 * FusedLocationSource and SharedPreferencesLocationStore inject themselves from their constructors
 * through WalcApplication's component. Their providers may therefore be read only after build()
 * has returned and the component is reachable there.
 */
package com.zalratra.walc.injection;

import android.content.SharedPreferences;

import com.squareup.okhttp.OkHttpClient;
import com.zalratra.walc.GuidePagerAdapter;
import com.zalratra.walc.GuidePagerAdapterMembersInjector;
import com.zalratra.walc.HomeActivity;
import com.zalratra.walc.HomeActivityMembersInjector;
import com.zalratra.walc.Journey;
import com.zalratra.walc.JourneyItemsBuilder;
import com.zalratra.walc.JourneyItemsBuilderMembersInjector;
import com.zalratra.walc.JourneyListDialogFragment;
import com.zalratra.walc.JourneyListDialogFragmentMembersInjector;
import com.zalratra.walc.LandmarkActivity;
import com.zalratra.walc.LandmarkActivityMembersInjector;
import com.zalratra.walc.adapters.JourneyListAdapter;
import com.zalratra.walc.adapters.JourneyListAdapterMembersInjector;
import com.zalratra.walc.adapters.PlaceAutoCompleteAdapter;
import com.zalratra.walc.adapters.PlaceAutoCompleteAdapter_MembersInjector;
import com.zalratra.walc.api.service.WalcService;
import com.zalratra.walc.api.di.ApiModule;
import com.zalratra.walc.api.di.ApiModule_ProvideWalcServiceFactory;
import com.zalratra.walc.api.di.ApiModule_ProvideFoursquareServiceFactory;
import com.zalratra.walc.bus.EventBus;
import com.zalratra.walc.helper.LocationRequester;
import com.zalratra.walc.helper.LocationRequesterMembersInjector;
import com.zalratra.walc.helper.SadPathHelper;
import com.zalratra.walc.helper.SadPathHelperMembersInjector;
import com.zalratra.walc.location.CachedLocationStore;
import com.zalratra.walc.location.FusedLocationSource;
import com.zalratra.walc.location.FusedLocationSourceMembersInjector;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.location.SharedPreferencesLocationStore;
import com.zalratra.walc.location.SharedPreferencesLocationStoreMembersInjector;
import com.zalratra.walc.logic.ProvideDirectionsServiceFactory;
import com.zalratra.walc.logic.ProvideFoursquareSearchFactory;
import com.zalratra.walc.logic.ProvideWebServiceFactory;
import com.zalratra.walc.logic.ServiceFactory;
import com.zalratra.walc.logic.lookup.FoursquareService;
import com.zalratra.walc.logic.lookup.DirectionsService;
import com.zalratra.walc.logic.lookup.DirectionsServiceMembersInjector;
import com.zalratra.walc.logic.lookup.PlacesSearch;
import com.zalratra.walc.logic.lookup.PlacesSearchMembersInjector;
import com.zalratra.walc.logic.lookup.ResponseService;
import com.zalratra.walc.map.WalcMapBinderImpl;
import com.zalratra.walc.map.WalcMapBinderImpl_MembersInjector;
import com.zalratra.walc.receiver.ConnectivityReceiver;
import com.zalratra.walc.receiver.ConnectivityReceiver_MembersInjector;
import com.zalratra.walc.view.ColorAnimationHelper;
import com.zalratra.walc.view.ColorAnimationHelperInjector;
import com.zalratra.walc.view.FoursquareResultBinder;
import com.zalratra.walc.view.FoursquareResultBinderInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed to both directionsApiProvider and foursquareApiProvider, so both API services use the
   * one OkHttpClient created on its first get().
   */
  private Provider<OkHttpClient> clientProvider;
  /**
   * The WalcService instance feeds both directionsServiceProvider and responseServiceProvider.
   */
  private Provider<WalcService> directionsApiProvider;
  private Provider<DirectionsService> directionsServiceProvider;
  /**
   * The single Journey per component, injected into most of the UI, adapter and map classes below.
   */
  private Provider<Journey> journeyProvider;
  /**
   * Resolving this constructs a FusedLocationSource, which calls back into the component through
   * the application to get its CachedLocationStore.
   */
  private Provider<LocationSource> locationSourceProvider;
  private MembersInjector<HomeActivity> homeActivityMembersInjector;
  private Provider<JourneyItemsBuilder> journeyItemsBuilderProvider;
  private MembersInjector<JourneyListDialogFragment> journeyListDialogFragmentMembersInjector;
  private MembersInjector<JourneyListAdapter> journeyListAdapterMembersInjector;
  private Provider<EventBus> eventBusProvider;
  private MembersInjector<ConnectivityReceiver> connectivityReceiverMembersInjector;
  private MembersInjector<SadPathHelper> sadPathHelperMembersInjector;
  private Provider<ResponseService> responseServiceProvider;
  private MembersInjector<WalcMapBinderImpl> walcMapBinderImplMembersInjector;
  private MembersInjector<LandmarkActivity> landmarkActivityMembersInjector;
  private MembersInjector<JourneyItemsBuilder> journeyItemsBuilderMembersInjector;
  private MembersInjector<ColorAnimationHelper> colorAnimationHelperMembersInjector;
  private MembersInjector<GuidePagerAdapter> guidePagerAdapterMembersInjector;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private MembersInjector<SharedPreferencesLocationStore> sharedPreferencesLocationStoreMembersInjector;
  private MembersInjector<LocationRequester> locationRequesterMembersInjector;
  /**
   * First read when a FusedLocationSource is injected; the SharedPreferencesLocationStore it
   * builds then pulls sharedPreferencesProvider.
   */
  private Provider<CachedLocationStore> cachedLocationStoreProvider;
  private MembersInjector<FusedLocationSource> fusedLocationSourceMembersInjector;
  private MembersInjector<PlacesSearch> placesSearchMembersInjector;
  private MembersInjector<PlaceAutoCompleteAdapter> placeAutoCompleteAdapterMembersInjector;
  private MembersInjector<DirectionsService> directionsServiceMembersInjector;
  /**
   * Fully qualified because the imported short name FoursquareService refers to the logic.lookup
   * type that wraps this API service.
   */
  private Provider<com.zalratra.walc.api.service.FoursquareService> foursquareApiProvider;
  private Provider<FoursquareService> foursquareServiceProvider;
  private MembersInjector<FoursquareResultBinder> foursquareResultBinderMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked or defaulted
   * every module.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives provider objects, so a provider field must be assigned before any
   * later line passes it on; otherwise the dependent would receive null. Nothing is resolved here:
   * module methods first run inside some get().
   */
  private void initialize(final Builder builder) {
    this.clientProvider = ScopedProvider.create(ApiModule_ProvideClientFactory.create(builder.releaseApiModule));
    this.directionsApiProvider = ScopedProvider.create(ApiModule_ProvideWalcServiceFactory.create(builder.baseApiModule, clientProvider));
    this.directionsServiceProvider = ScopedProvider.create(ProvideDirectionsServiceFactory.create(builder.serviceModule, directionsApiProvider));
    this.journeyProvider = ScopedProvider.create(AppModule_ProvideAppFactory.create(builder.appModule));
    this.locationSourceProvider = ScopedProvider.create(AppModule_ProvideLocationSourceFactory.create(builder.appModule));
    // MembersInjectors.noOp() is the supertype injector, so only the fields HomeActivity's own
    // injector handles are set, with nothing from superclasses.
    this.homeActivityMembersInjector =
        HomeActivityMembersInjector.create(MembersInjectors.noOp(), directionsServiceProvider, journeyProvider, locationSourceProvider);
    // Scoped, so the dialog fragment and the list adapter receive the same JourneyItemsBuilder
    // object.
    this.journeyItemsBuilderProvider = ScopedProvider.create(AppModule_ProvideBusFactory.create(builder.appModule));
    this.journeyListDialogFragmentMembersInjector =
        JourneyListDialogFragmentMembersInjector.create(MembersInjectors.noOp(), journeyItemsBuilderProvider, journeyProvider);
    this.journeyListAdapterMembersInjector =
        JourneyListAdapterMembersInjector.create(MembersInjectors.noOp(), journeyItemsBuilderProvider, journeyProvider);
    this.eventBusProvider = ScopedProvider.create(AppModule_ProvideSettingsFactory.create(builder.appModule));
    this.connectivityReceiverMembersInjector =
        ConnectivityReceiver_MembersInjector.create(MembersInjectors.noOp(), eventBusProvider);
    // Unlike the activity and adapter injectors, this one takes no supertype injector argument.
    this.sadPathHelperMembersInjector =
        SadPathHelperMembersInjector.create(eventBusProvider);
    // Built from the same WalcService as directionsServiceProvider, so both services wrap one API
    // instance.
    this.responseServiceProvider = ScopedProvider.create(ProvideWebServiceFactory.create(builder.serviceModule, directionsApiProvider));
    this.walcMapBinderImplMembersInjector =
        WalcMapBinderImpl_MembersInjector.create(journeyProvider, responseServiceProvider, locationSourceProvider);
    this.landmarkActivityMembersInjector =
        LandmarkActivityMembersInjector.create(MembersInjectors.noOp(), journeyProvider);
    this.journeyItemsBuilderMembersInjector =
        JourneyItemsBuilderMembersInjector.create(journeyProvider);
    this.colorAnimationHelperMembersInjector =
        ColorAnimationHelperInjector.create(journeyProvider);
    this.guidePagerAdapterMembersInjector =
        GuidePagerAdapterMembersInjector.create(MembersInjectors.noOp(), journeyProvider);
    // First read only when a SharedPreferencesLocationStore is constructed and injects itself,
    // after this method has finished.
    this.sharedPreferencesProvider = ScopedProvider.create(AppModule_ProvidePreferencesFactory.create(builder.appModule));
    this.sharedPreferencesLocationStoreMembersInjector =
        SharedPreferencesLocationStoreMembersInjector.create(sharedPreferencesProvider);
    this.locationRequesterMembersInjector =
        LocationRequesterMembersInjector.create(locationSourceProvider);
    this.cachedLocationStoreProvider = ScopedProvider.create(AppModule_ProvideLocationStoreFactory.create(builder.appModule));
    this.fusedLocationSourceMembersInjector =
        FusedLocationSourceMembersInjector.create(cachedLocationStoreProvider);
    this.placesSearchMembersInjector =
        PlacesSearchMembersInjector.create(locationSourceProvider);
    this.placeAutoCompleteAdapterMembersInjector =
        PlaceAutoCompleteAdapter_MembersInjector.create(MembersInjectors.noOp(), locationSourceProvider);
    this.directionsServiceMembersInjector =
        DirectionsServiceMembersInjector.create(MembersInjectors.noOp(), locationSourceProvider);
    // Reuses clientProvider, so the Foursquare API service and the WalcService share one HTTP
    // client.
    this.foursquareApiProvider = ScopedProvider.create(ApiModule_ProvideFoursquareServiceFactory.create(builder.baseApiModule, clientProvider));
    this.foursquareServiceProvider = ScopedProvider.create(ProvideFoursquareSearchFactory.create(builder.serviceModule, foursquareApiProvider));
    this.foursquareResultBinderMembersInjector =
        FoursquareResultBinderInjector.create(foursquareServiceProvider, locationSourceProvider);
  }

  /**
   * Each method below passes its argument straight to one prebuilt injector. Repeated calls on the
   * same object reassign the same scoped instances, so injecting twice is harmless.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void injectJourneyListDialogFragment(JourneyListDialogFragment journeyListDialogFragment) {
    journeyListDialogFragmentMembersInjector.injectMembers(journeyListDialogFragment);
  }

  @Override
  public void inject(JourneyListAdapter journeyListAdapter) {
    journeyListAdapterMembersInjector.injectMembers(journeyListAdapter);
  }

  @Override
  public void inject(WalcMapBinderImpl walcMapBinder) {
    walcMapBinderImplMembersInjector.injectMembers(walcMapBinder);
  }

  @Override
  public void injectLandmarkActivity(LandmarkActivity landmarkActivity) {
    landmarkActivityMembersInjector.injectMembers(landmarkActivity);
  }

  @Override
  public void inject(PlaceAutoCompleteAdapter adapter) {
    placeAutoCompleteAdapterMembersInjector.injectMembers(adapter);
  }

  /**
   * Reached from FusedLocationSource's own constructor, so the object is injected while it is
   * still being constructed.
   */
  @Override
  public void injectFusedLocationSource(FusedLocationSource fusedLocationSource) {
    fusedLocationSourceMembersInjector.injectMembers(fusedLocationSource);
  }

  @Override
  public void injectGuidePagerAdapter(GuidePagerAdapter guidePagerAdapter) {
    guidePagerAdapterMembersInjector.injectMembers(guidePagerAdapter);
  }

  @Override
  public void inject(ConnectivityReceiver connectivityReceiver) {
    connectivityReceiverMembersInjector.injectMembers(connectivityReceiver);
  }

  /**
   * Also reached from a constructor; SharedPreferencesLocationStore relies on preferences being
   * set here before it calls edit().
   */
  @Override
  public void injectSharedPreferencesLocationStore(SharedPreferencesLocationStore sharedPreferencesLocationStore) {
    sharedPreferencesLocationStoreMembersInjector.injectMembers(sharedPreferencesLocationStore);
  }

  @Override
  public void inject(SadPathHelper sadPathHelper) {
    sadPathHelperMembersInjector.injectMembers(sadPathHelper);
  }

  @Override
  public void inject(LocationRequester locationRequester) {
    locationRequesterMembersInjector.injectMembers(locationRequester);
  }

  @Override
  public void inject(PlacesSearch placesSearch) {
    placesSearchMembersInjector.injectMembers(placesSearch);
  }

  @Override
  public void inject(DirectionsService directionsService) {
    directionsServiceMembersInjector.injectMembers(directionsService);
  }

  @Override
  public void inject(JourneyItemsBuilder journeyItemsBuilder) {
    journeyItemsBuilderMembersInjector.injectMembers(journeyItemsBuilder);
  }

  @Override
  public void inject(ColorAnimationHelper helper) {
    colorAnimationHelperMembersInjector.injectMembers(helper);
  }

  @Override
  public void inject(FoursquareResultBinder binder) {
    foursquareResultBinderMembersInjector.injectMembers(binder);
  }

  /**
   * Collects modules: baseApiModule and appModule are mandatory, and the other two are created in
   * build() when absent.
   */
  public static final class Builder {
    private ApiModule baseApiModule;
    private AppModule appModule;
    private ReleaseApiModule releaseApiModule;
    private ServiceFactory serviceModule;

    private Builder() {
    }

    /**
     * Validation happens here rather than in the setters, so setters can be called in any order.
     * Example: builder().appModule(m).build() throws IllegalStateException naming baseApiModule,
     * while omitting only releaseApiModule yields a fresh ReleaseApiModule.
     */
    public AppComponent build() {
      if (baseApiModule == null) {
        throw new IllegalStateException("baseApiModule must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // Defaults are written back into the builder, so a second build() on the same builder reuses
      // these module instances.
      if (releaseApiModule == null) {
        this.releaseApiModule = new ReleaseApiModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceFactory();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, unlike the IllegalStateException build()
     * throws for a required module that was never set.
     */
    public Builder baseApiModule(ApiModule baseApiModule) {
      if (baseApiModule == null) {
        throw new NullPointerException("baseApiModule");
      }
      this.baseApiModule = baseApiModule;
      return this;
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder releaseApiModule(ReleaseApiModule releaseApiModule) {
      if (releaseApiModule == null) {
        throw new NullPointerException("releaseApiModule");
      }
      this.releaseApiModule = releaseApiModule;
      return this;
    }

    public Builder serviceModule(ServiceFactory serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }
  }
}
