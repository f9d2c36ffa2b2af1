package com.zalratra.walc.injection;

import android.content.SharedPreferences;

import com.d.a.af;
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
import com.zalratra.walc.api.endpoints.DirectionsApi;
import com.zalratra.walc.api.endpoints.FoursquareApi;
import com.zalratra.walc.api.modules.BaseApiModule;
import com.zalratra.walc.api.modules.DirectionsApiFactory;
import com.zalratra.walc.api.modules.FoursquareApiFactory;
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
import com.zalratra.walc.logic.services.ApiService;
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

/**
 * Builds every provider and members injector once in initialize, then routes each Injector method
 * to its members injector.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field below is assigned exactly once, in initialize.
   */
  private c.a.a_2<af> clientProvider;
  private c.a.a_2<DirectionsApi> directionsApiProvider;
  private c.a.a_2<DirectionsService> directionsServiceProvider;
  private c.a.a_2<Journey> journeyProvider;
  private c.a.a_2<LocationSource> locationSourceProvider;
  private a.a_2<HomeActivity> homeActivityMembersInjector;
  private c.a.a_2<JourneyItemsBuilder> journeyItemsBuilderProvider;
  private a.a_2<JourneyListDialogFragment> journeyListDialogFragmentMembersInjector;
  private a.a_2<JourneyListAdapter> journeyListAdapterMembersInjector;
  private c.a.a_2<EventBus> eventBusProvider;
  private a.a_2<ConnectivityReceiver> connectivityReceiverMembersInjector;
  private a.a_2<SadPathHelper> sadPathHelperMembersInjector;
  private c.a.a_2<ResponseService> responseServiceProvider;
  private a.a_2<WalcMapBinderImpl> walcMapBinderImplMembersInjector;
  private a.a_2<LandmarkActivity> landmarkActivityMembersInjector;
  private a.a_2<JourneyItemsBuilder> journeyItemsBuilderMembersInjector;
  private a.a_2<ColorAnimationHelper> colorAnimationHelperMembersInjector;
  private a.a_2<GuidePagerAdapter> guidePagerAdapterMembersInjector;
  private c.a.a_2<SharedPreferences> sharedPreferencesProvider;
  private a.a_2<SharedPreferencesLocationStore> sharedPreferencesLocationStoreMembersInjector;
  private a.a_2<LocationRequester> locationRequesterMembersInjector;
  private c.a.a_2<CachedLocationStore> cachedLocationStoreProvider;
  private a.a_2<FusedLocationSource> fusedLocationSourceMembersInjector;
  private a.a_2<PlacesSearch> placesSearchMembersInjector;
  private a.a_2<PlaceAutoCompleteAdapter> placeAutoCompleteAdapterMembersInjector;
  private a.a_2<DirectionsService> directionsServiceMembersInjector;
  private c.a.a_2<FoursquareApi> foursquareApiProvider;
  private c.a.a_2<ApiService> foursquareServiceProvider;
  private a.a_2<FoursquareResultBinder> foursquareResultBinderMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * modules.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each field is read when a later line creates its dependents, so a dependency
   * assigned further down would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.clientProvider = a.a.c_2.a(ApiModule_ProvideClientFactory.create(builder.releaseApiModule));
    // Needs clientProvider from the line above; foursquareApiProvider later uses the same
    // clientProvider.
    this.directionsApiProvider = a.a.c_2.a(DirectionsApiFactory.create(builder.baseApiModule, clientProvider));
    // directionsApiProvider also feeds responseServiceProvider below.
    this.directionsServiceProvider = a.a.c_2.a(ProvideDirectionsServiceFactory.create(builder.serviceModule, directionsApiProvider));
    // journeyProvider is passed to most of the members injectors that follow.
    this.journeyProvider = a.a.c_2.a(AppModule_ProvideAppFactory.create(builder.appModule));
    // The source built here is a FusedLocationSource, whose constructor calls back into this
    // component through WalcApplication.
    this.locationSourceProvider = a.a.c_2.a(AppModule_ProvideLocationSourceFactory.create(builder.appModule));
    // directionsServiceProvider, journeyProvider and locationSourceProvider must all be assigned
    // before this line.
    this.homeActivityMembersInjector =
        HomeActivityMembersInjector.create(a.a.b_2.a(), directionsServiceProvider, journeyProvider, locationSourceProvider);
    this.journeyItemsBuilderProvider = a.a.c_2.a(AppModule_ProvideBusFactory.create(builder.appModule));
    this.journeyListDialogFragmentMembersInjector =
        JourneyListDialogFragmentMembersInjector.create(a.a.b_2.a(), journeyItemsBuilderProvider, journeyProvider);
    this.journeyListAdapterMembersInjector =
        JourneyListAdapterMembersInjector.create(a.a.b_2.a(), journeyItemsBuilderProvider, journeyProvider);
    this.eventBusProvider = a.a.c_2.a(AppModule_ProvideSettingsFactory.create(builder.appModule));
    this.connectivityReceiverMembersInjector =
        ConnectivityReceiver_MembersInjector.create(a.a.b_2.a(), eventBusProvider);
    // Takes only eventBusProvider, with no leading argument unlike most injectors here.
    this.sadPathHelperMembersInjector =
        SadPathHelperMembersInjector.create(eventBusProvider);
    // Built from directionsApiProvider, so it must follow that field.
    this.responseServiceProvider = a.a.c_2.a(ProvideWebServiceFactory.create(builder.serviceModule, directionsApiProvider));
    // Needs responseServiceProvider from the line directly above.
    this.walcMapBinderImplMembersInjector =
        WalcMapBinderImpl_MembersInjector.create(journeyProvider, responseServiceProvider, locationSourceProvider);
    this.landmarkActivityMembersInjector =
        LandmarkActivityMembersInjector.create(a.a.b_2.a(), journeyProvider);
    this.journeyItemsBuilderMembersInjector =
        JourneyItemsBuilderMembersInjector.create(journeyProvider);
    this.colorAnimationHelperMembersInjector =
        ColorAnimationHelperInjector.create(journeyProvider);
    this.guidePagerAdapterMembersInjector =
        GuidePagerAdapterMembersInjector.create(a.a.b_2.a(), journeyProvider);
    // Must precede the store's members injector, which captures this provider.
    this.sharedPreferencesProvider = a.a.c_2.a(AppModule_ProvidePreferencesFactory.create(builder.appModule));
    this.sharedPreferencesLocationStoreMembersInjector =
        SharedPreferencesLocationStoreMembersInjector.create(sharedPreferencesProvider);
    // LocationRequester, PlacesSearch, both adapters, DirectionsService and FoursquareResultBinder
    // all share locationSourceProvider.
    this.locationRequesterMembersInjector =
        LocationRequesterMembersInjector.create(locationSourceProvider);
    // The store provider must exist before fusedLocationSourceMembersInjector captures it on the
    // next line.
    this.cachedLocationStoreProvider = a.a.c_2.a(AppModule_ProvideLocationStoreFactory.create(builder.appModule));
    this.fusedLocationSourceMembersInjector =
        FusedLocationSourceMembersInjector.create(cachedLocationStoreProvider);
    this.placesSearchMembersInjector =
        PlacesSearchMembersInjector.create(locationSourceProvider);
    this.placeAutoCompleteAdapterMembersInjector =
        PlaceAutoCompleteAdapter_MembersInjector.create(a.a.b_2.a(), locationSourceProvider);
    this.directionsServiceMembersInjector =
        DirectionsServiceMembersInjector.create(a.a.b_2.a(), locationSourceProvider);
    // Reuses clientProvider, so both API endpoints draw on the same ReleaseApiModule factory.
    this.foursquareApiProvider = a.a.c_2.a(FoursquareApiFactory.create(builder.baseApiModule, clientProvider));
    this.foursquareServiceProvider = a.a.c_2.a(ProvideFoursquareSearchFactory.create(builder.serviceModule, foursquareApiProvider));
    // Needs foursquareServiceProvider from the line above.
    this.foursquareResultBinderMembersInjector =
        FoursquareResultBinderInjector.create(foursquareServiceProvider, locationSourceProvider);
  }

  @Override
  public void injectHomeActivity(HomeActivity app) {
    homeActivityMembersInjector.a(app);
  }

  @Override
  public void injectJourneyListDialogFragment(JourneyListDialogFragment journeyListDialogFragment) {
    journeyListDialogFragmentMembersInjector.a(journeyListDialogFragment);
  }

  @Override
  public void injectAdapter(JourneyListAdapter journeyListAdapter) {
    journeyListAdapterMembersInjector.a(journeyListAdapter);
  }

  @Override
  public void injectMapBinder(WalcMapBinderImpl walcMapBinder) {
    walcMapBinderImplMembersInjector.a(walcMapBinder);
  }

  @Override
  public void injectLandmarkActivity(LandmarkActivity landmarkActivity) {
    landmarkActivityMembersInjector.a(landmarkActivity);
  }

  @Override
  public void injectPlaceAutoCompleteAdapter(PlaceAutoCompleteAdapter adapter) {
    placeAutoCompleteAdapterMembersInjector.a(adapter);
  }

  @Override
  public void injectFusedLocationSource(FusedLocationSource fusedLocationSource) {
    // Reached from FusedLocationSource's constructor. A call before initialize assigns this
    // injector throws NullPointerException.
    fusedLocationSourceMembersInjector.a(fusedLocationSource);
  }

  @Override
  public void injectMainPresenter(GuidePagerAdapter mainPresenter) {
    guidePagerAdapterMembersInjector.a(mainPresenter);
  }

  @Override
  public void injectBinder(ConnectivityReceiver connectivityReceiver) {
    connectivityReceiverMembersInjector.a(connectivityReceiver);
  }

  @Override
  public void injectHelper(SharedPreferencesLocationStore sharedPreferencesLocationStore) {
    // Reached from SharedPreferencesLocationStore's constructor. The same rule applies: the
    // injector must already be assigned.
    sharedPreferencesLocationStoreMembersInjector.a(sharedPreferencesLocationStore);
  }

  @Override
  public void injectTrackingHelper(SadPathHelper googleMapTrackingHelper) {
    sadPathHelperMembersInjector.a(googleMapTrackingHelper);
  }

  @Override
  public void injectLocationRequester(LocationRequester locationRequester) {
    locationRequesterMembersInjector.a(locationRequester);
  }

  @Override
  public void injectPlacesSearch(PlacesSearch placesSearch) {
    placesSearchMembersInjector.a(placesSearch);
  }

  @Override
  public void injectDirectionsService(DirectionsService directionsService) {
    directionsServiceMembersInjector.a(directionsService);
  }

  @Override
  public void injectPresenter(JourneyItemsBuilder presenter) {
    journeyItemsBuilderMembersInjector.a(presenter);
  }

  @Override
  public void injectColorAnimationHelper(ColorAnimationHelper helper) {
    colorAnimationHelperMembersInjector.a(helper);
  }

  @Override
  public void injectFoursquareResultBinder(FoursquareResultBinder binder) {
    foursquareResultBinderMembersInjector.a(binder);
  }

  /**
   * baseApiModule and appModule are required; releaseApiModule and serviceModule default to new
   * instances.
   */
  public static final class Builder {
    private BaseApiModule baseApiModule;
    private AppModule appModule;
    private ReleaseApiModule releaseApiModule;
    private ServiceFactory serviceModule;

    private Builder() {
    }

    /**
     * Checks run only here, so the setters may be called in any order.
     */
    public AppComponent build() {
      if (baseApiModule == null) {
        throw new IllegalStateException("baseApiModule must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (releaseApiModule == null) {
        // The default applies only when the setter was never called.
        this.releaseApiModule = new ReleaseApiModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceFactory();
      }
      // The builder is handed over whole, and initialize reads its module fields.
      return new DaggerAppComponent(this);
    }

    public Builder baseApiModule(BaseApiModule baseApiModule) {
      // Setters reject null at once rather than leaving it for build() to catch.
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
