/*
 * Runs the home screen flow, from a single where button (START) to origin and destination inputs
 * (ENTER_LOCATION), a directions request, an optional landmark pick in LandmarkActivity, and
 * following the route (JOURNEY). The state field is changed only through setState and rendered by
 * refreshState. It decides which input panel is on screen and whether placeSearchView is active,
 * while journeyManager's state picks the toolbar. Directions come from DirectionsService as Rx
 * streams run on the IO scheduler and observed on the main thread. They are held in subscription
 * so that onPause and resetJourney can cancel them. The GoogleApiClient connected in onStart and
 * the asynchronously loaded GoogleMap both feed updateMapLocation, which waits until both exist.
 */
package com.zalratra.walc;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalratra.walc.databinding.ActivityHomeBinding;
import com.zalratra.walc.helper.DialogFactory;
import com.zalratra.walc.helper.SadPathHelper;
import com.zalratra.walc.helper.SettingsViewHelper;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UIPlace;
import com.zalratra.walc.logic.error.ErrorCodeException;
import com.zalratra.walc.logic.lookup.DirectionsService;
import com.zalratra.walc.map.MapScreen;
import com.zalratra.walc.map.WalcMapBinderImpl;
import com.zalratra.walc.util.KeyboardHelper;
import com.zalratra.walc.util.LocationUtils;
import com.zalratra.walc.util.ScreenUtils;
import com.zalratra.walc.util.SdkVersion;
import com.zalratra.walc.view.ClearEditTextLayout;
import com.zalratra.walc.view.ColorAnimationHelper;
import com.zalratra.walc.view.DualSearchController;
import com.zalratra.walc.view.JourneyStage;
import com.zalratra.walc.view.PlaceAutoComplete;
import com.zalratra.walc.widget.DismissDisableBottomSheetLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.walcinc.walc.R;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class HomeActivity extends android.support.v7.app.AppCompatActivity implements JourneyListDialogFragment.JourneyDialogCallback,
											   SadPathHelper.LocationListener,
											   MapScreen.MapScreenListener,
											   DualSearchController.SearchCallbacks,
											   GoogleApiClient.ConnectionCallbacks,
											   GoogleApiClient.OnConnectionFailedListener,
											   OnMapReadyCallback {

	private static final String TAG = HomeActivity.class.getSimpleName();
	@Bind(R.id.bottomsheet)
	DismissDisableBottomSheetLayout bottomsheet;
	@Bind(R.id.root_frame_layout)
	ViewGroup rootLayout;
	@Bind(R.id.home_where_container)
	ViewGroup whereContainer;
	@Bind(R.id.home_location_input_container)
	ViewGroup locationInputContainer;
	@Bind(R.id.home_where_to_edit_text)
	ClearEditTextLayout whereToEditTextLayout;
	@Bind(R.id.home_where_from_edit_text)
	ClearEditTextLayout whereFromEditTextLayout;
	@Bind(R.id.suggestions_recycler_view)
	RecyclerView suggestionsList;
	@Bind(R.id.route_button)
	View routeButton;
	@Bind(R.id.route_loader)
	View routeLoader;
	@Bind(R.id.home_toolbar_normal)
	Toolbar normalToolbar;
	@Bind(R.id.home_toolbar_journey)
	Toolbar journeyToolbar;
	@Bind(R.id.home_toolbar_journey_container)
	ViewGroup journeyToolbarContainer;
	@Bind(R.id.journey_button_container)
	ViewGroup journeyButtonContainer;
	@Bind(R.id.home_foursquare_button_container)
	ViewGroup foursquareButtonContainer;
	@Inject
	DirectionsService directionsService;
	/**
	 * Shared journey model: holds the fetched direction and the step index, and its state is what
	 * updateToolbars reads.
	 */
	@Inject
	Journey journeyManager;
	/**
	 * Supplies the fallback last location through the API client, and stores lastLocation in
	 * onDestroy.
	 */
	@Inject
	LocationSource locationProvider;
	/**
	 * Dialog opened by showHomeDialog; each new dialog replaces it after dismissing the old one.
	 */
	private Dialog dialog;
	/**
	 * Starts non-null so onPause and resetJourney can query or cancel it before the first
	 * directions request; each fetch replaces it.
	 */
	private Subscription subscription = Subscriptions.empty();
	/**
	 * Latest fix delivered through onLocationReceived; while null, updateMapLocation falls back to
	 * locationProvider and fillCurrentLocation does nothing.
	 */
	private Location lastLocation;
	private GoogleApiClient googleApiClient;
	private SadPathHelper sadPathHelper;
	private MapScreen mapBinder = new WalcMapBinderImpl();
	/**
	 * Null until onMapReady; updateMapLocation does nothing before then.
	 */
	private GoogleMap googleMap;
	private ColorAnimationHelper colorAnimationHelper;
	/**
	 * Current screen stage; null until setupComponents calls setState, so refreshState must not
	 * run before that.
	 */
	private JourneyStage state;
	private SettingsViewHelper settingsViewHelper;
	private DualSearchController placeSearchView;
	private ActivityHomeBinding binding;
	private SupportMapFragment mapFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

		// Injection must run before setupComponents, which calls sadPathHelper and
		// placeSearchView code that relies on the injected services.
		WalcApplication.getInstance().getComponent().inject(this);
		// Binding must come before mapBinder.onCreate and setupComponents, which pass rootLayout
		// and the other bound views on.
		ButterKnife.bind(this);

		// The client is built before setupComponents because DualSearchController receives it in
		// its constructor; building it later would hand the controller null.
		buildGoogleApiClient();
		mapBinder.onCreate(rootLayout, savedInstanceState);
		mapBinder.setListener(this);

		setupComponents(savedInstanceState);

		// Update checks are registered only when the resource flag is on; the same flag guards
		// crash reporting in onResume and unregistering in onPause.
		if (getResources().getBoolean(R.bool.enable_hockey_app_update)) {
			checkForUpdates();
		}
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy called");

		mapBinder.clear();
		mapBinder.release();

		placeSearchView.deactivate();

		// Only a fix actually received through onLocationReceived is stored; nothing is written
		// when none arrived.
		if (lastLocation != null) {
			locationProvider.saveLocation(lastLocation);
		}

		sadPathHelper.release();
		colorAnimationHelper.release();

		placeSearchView.release();

		settingsViewHelper.release();

		// The client is nulled after unregistering, which makes updateMapLocation's null check
		// skip any later call.
		if (googleApiClient != null) {
			googleApiClient.disconnect();
			googleApiClient.unregisterConnectionCallbacks(this);
			googleApiClient.unregisterConnectionFailedListener(this);
			googleApiClient = null;
		}
		super.onDestroy();
	}

	private void setupComponents(Bundle bundle) {
		placeSearchView = new DualSearchController(googleApiClient, suggestionsList, whereToEditTextLayout,
												   whereFromEditTextLayout, routeButton, this,
												   foursquareButtonContainer);
		// Both helpers are built before the first setState, which calls into placeSearchView and
		// sadPathHelper.
		sadPathHelper = new SadPathHelper(this, rootLayout, this, suggestionsList, state);
		colorAnimationHelper = new ColorAnimationHelper(this, rootLayout);
		settingsViewHelper = new SettingsViewHelper(this, bottomsheet, bundle);

		// A fresh launch starts at START. After recreation the search text is restored first, and
		// the stage is rebuilt from the int that onSaveInstanceState stored under
		// SAVED_WALC_STATE.
		if (bundle == null) {
			setState(JourneyStage.START);
		} else {
			placeSearchView.restoreState(bundle);
			setState(JourneyStage.fromValue(bundle.getInt("SAVED_WALC_STATE")));
		}

		setupEditorActions();

		// Without animation, so a restored ENTER_LOCATION screen appears already slid in rather
		// than replaying the slide.
		refreshState(false);
	}

	private void setupEditorActions() {
		whereFromEditTextLayout.getEditText().setOnEditorActionListener(new SearchEditorActionListener(this));
		whereToEditTextLayout.getEditText().setOnEditorActionListener(new DoneEditorActionListener(this));
	}

	/**
	 * Places the panels to match state, then swaps toolbars and refreshes the map. JOURNEY leaves
	 * the panels where they are, and any stage outside the three cases throws.
	 */
	private void refreshState(boolean animate) {
		switch (state) {
			case START:
				animateToWhereInput(animate);
				break;
			case ENTER_LOCATION:
				moveCursorsToEnd();
				animateToLocationInput(animate);
				break;
			case JOURNEY:
				break;
			default:
				throw new RuntimeException("Not a valid state");
		}
		updateToolbars();
		mapBinder.refresh();
	}

	/**
	 * placeSearchView is activated only for ENTER_LOCATION and deactivated for every other stage;
	 * the new stage is then stored and passed to sadPathHelper.
	 */
	private void setState(JourneyStage state) {
		if (state != JourneyStage.ENTER_LOCATION) {
			placeSearchView.deactivate();
		} else {
			placeSearchView.activate();
		}
		this.state = state;
		sadPathHelper.setState(state);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored as the stage's int value because setupComponents rebuilds it with
		// JourneyStage.fromValue.
		outState.putInt("SAVED_WALC_STATE", state.getValue());
		settingsViewHelper.saveState(outState);
		placeSearchView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The map is requested on each start. onMapReady and onConnected may arrive in either
		// order, which is why both call updateMapLocation.
		mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
		googleApiClient.connect();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume called");

		if (getResources().getBoolean(R.bool.enable_hockey_app_update)) {
			registerCrashReporting();
		}

		sadPathHelper.onResume();
		// Re-applies the stage without animation, so panel positions and toolbar match the current
		// state when the screen comes back.
		refreshState(false);
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause");

		dismissDialog();

		// Cancels an in-flight directions request so its result is not delivered to a paused
		// screen, and gives back the route button and the screen that the request held.
		if (!subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			setRouteEnabled(true);
			stopRouteLoading(false);
		}

		sadPathHelper.onPause();

		if (getResources().getBoolean(R.bool.enable_hockey_app_update)) {
			net.hockeyapp.android.UpdateManager.unregister();
		}

		super.onPause();
	}

	@Override
	protected void onStop() {
		if (googleApiClient.isConnected()) {
			googleApiClient.disconnect();
		}

		super.onStop();
	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.d(TAG, "google api connected");

		// The helpers receive the client only once it is connected; updateMapLocation then applies
		// a location if the map has already loaded.
		sadPathHelper.setGoogleApiClient(googleApiClient);
		placeSearchView.onApiConnected();

		updateMapLocation();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		sadPathHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onConnectionSuspended(int i) {
		// Reconnects at once, whatever suspension cause i reports.
		googleApiClient.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d(TAG, "connection failed: " + connectionResult.getErrorMessage());
	}

	@Override
	public void onLocationReceived(Location location) {
		lastLocation = location;
		placeSearchView.setLocationAvailable(true);
		mapBinder.setLocation(location);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		mapBinder.setMap(googleMap);
		updateMapLocation();
	}

	/**
	 * Runs only when both the map and the client exist. A received fix wins; otherwise the
	 * provider's last known location is used if there is one, and placeSearchView is told whether
	 * any location is available. Example: if onConnected arrives before onMapReady, this returns
	 * without effect, and the later onMapReady call applies the location.
	 */
	private void updateMapLocation() {
		if (googleMap != null && googleApiClient != null) {
			if (lastLocation == null) {
				Location loc = locationProvider.getLastLocation(googleApiClient);
				if (loc != null) {
					mapBinder.setLocation(loc);
					placeSearchView.setLocationAvailable(true);
				} else {
					placeSearchView.setLocationAvailable(false);
				}
			} else {
				mapBinder.setLocation(lastLocation);
				placeSearchView.setLocationAvailable(true);
			}
		}
	}

	private void buildGoogleApiClient() {
		googleApiClient = new GoogleApiClient.Builder(WalcApplication.getInstance())
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(com.google.android.gms.location.places.Places.GEO_DATA_API)
				.addApi(com.google.android.gms.location.LocationServices.API)
				.build();
	}

	/**
	 * Disables the route button and the search controller until handleDirections,
	 * handleDirectionsError, onPause or resetJourney enables them again. The request runs on the
	 * IO scheduler, its result is observed on the main thread, and the subscription is kept so it
	 * can be cancelled.
	 */
	void fetchDirections(String originString, String destinationString) {
		Log.d(TAG, "fetching directions from " + originString + "to " + destinationString);
		setRouteEnabled(false);

		subscription = directionsService.getDirectionsBetweenPlaces(googleApiClient, originString, destinationString)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new DirectionListener(this), new HomeActivityErrorAction(this));
	}

	/**
	 * Same flow as fetchDirections, but aimed at coordinates; requestDirections uses it when the
	 * destination has a LatLng but no place.
	 */
	void fetchDirectionsToCoords(String originString, LatLng latLng) {
		setRouteEnabled(false);

		subscription = directionsService.getDirections(googleApiClient, originString, latLng)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(new HomeActivityDirectionAction(this), new HomeActivityFailureAction(this));
	}

	void handleDirectionsError(Throwable throwable) {
		setRouteEnabled(true);

		// ErrorCodeException goes to sadPathHelper's error display; any other failure gets a
		// generic toast.
		if (throwable instanceof ErrorCodeException) {
			sadPathHelper.showError((ErrorCodeException) throwable);
		} else {
			showErrorToast();
		}
		updateToolbars();
		mapBinder.clearRoute();

		Log.d(TAG, String.valueOf(throwable.getMessage()));
		throwable.printStackTrace();
		// The loader is hidden last, which also unlocks the screen that beginRouteLoading locked.
		stopRouteLoading(true);
	}

	void handleDirections(UIDirection uiDirection) {
		setRouteEnabled(true);
		// The direction is stored before openLandmarks, which reads it back from journeyManager.
		// The loader stays up here, and openLandmarks or the landmark result hides it.
		journeyManager.setDirection(uiDirection);
		uiDirection.setEndLocationDescriptionText(getDestinationText());
		openLandmarks();
	}

	/**
	 * Prefers the selected place's description, then the venue name from placeSearchView's other
	 * result, and returns an empty string when neither exists.
	 */
	private String getDestinationText() {
		String destinationText = "";
		PlaceAutoComplete selectedPlace = placeSearchView.getDestinationSearch().getSelectedPlace();
		if (selectedPlace != null) {
			destinationText = selectedPlace.getDescription().toString();
		} else if (placeSearchView.getFoursquareResult() != null
				&& placeSearchView.getFoursquareResult().getVenue() != null) {
			destinationText = placeSearchView.getFoursquareResult().getVenue().name;
		}
		return destinationText;
	}

	private void showErrorToast() {
		Toast.makeText(this, getResources().getString(R.string.walc_error), Toast.LENGTH_LONG).show();
	}

	@OnClick(R.id.button_where)
	public void onWhereClick() {
		// setState activates the search controller before the slide, and the origin is pre-filled
		// with the my-location text when a fix is known.
		setState(JourneyStage.ENTER_LOCATION);
		animateToLocationInput(true);
		fillCurrentLocation();
		placeSearchView.setSuggestionsVisible(false);
	}

	@OnClick(R.id.route_button)
	public void onRouteClicked() {
		tryRoute(true);
	}

	/**
	 * animate is true for button taps and for non-place search results, and false for keyboard
	 * actions; it only chooses whether the loader uses the circular reveal. When validateInputs
	 * rejects the inputs nothing starts, and validateInputs has already shown the dialog.
	 */
	private void tryRoute(boolean animate) {
		if (validateInputs()) {
			beginRouteLoading(animate);
			requestDirections(false);
		}
	}

	/**
	 * Returns true when the action started a route attempt. NEXT moves focus to the destination
	 * field but returns false, and any other action is ignored.
	 */
	public boolean handleEditorAction(int actionId) {
		switch (actionId) {
			case EditorInfo.IME_ACTION_UNSPECIFIED:
			case EditorInfo.IME_ACTION_GO:
			case EditorInfo.IME_ACTION_DONE:
				tryRoute(false);
				return true;
			case EditorInfo.IME_ACTION_NEXT:
				whereToEditTextLayout.getEditText().requestFocus();
				break;
		}
		return false;
	}

	private void beginRouteLoading(boolean animate) {
		// Interaction stays locked until stopRouteLoading unlocks it, so every path that begins
		// loading needs to end in stopRouteLoading.
		ScreenUtils.lockInteraction(this);
		// The circular reveal needs Lollipop; older versions and non-animated calls just make the
		// loader fully opaque.
		if (animate && SdkVersion.isAtLeastLollipop() ) {
			revealRouteLoader();
		} else {
			routeLoader.setAlpha(1);
		}
	}

	@OnClick(R.id.toolbar_journey_close)
	public void closeJourneyButtonClick() {
		// Asks for confirmation with dialog 2 rather than closing directly; the listener from
		// createCloseJourneyListener handles the answer.
		showHomeDialog(2);
	}

	/**
	 * withoutOrigin leaves origin null, as rerouteJourney does; otherwise the origin query is
	 * sent. A destination place is sent as its query string, otherwise its coordinates are used,
	 * and when neither exists no request is made.
	 */
	private void requestDirections(boolean withoutOrigin) {
		String origin = null;
		String destination;
		String start = placeSearchView.getOriginQuery();
		boolean isPlace = placeSearchView.hasDestinationPlace();
		if (isPlace) {
			if (!withoutOrigin) {
				origin = start;
			}
			destination = placeSearchView.getDestinationQuery();
			fetchDirections(origin, destination);
		} else {
			LatLng latLng = placeSearchView.getDestinationLatLng();
			if (latLng != null) {
				if (!withoutOrigin) {
					origin = start;
				}
				fetchDirectionsToCoords(origin, latLng);
			}
		}
	}


	/**
	 * Checks run in order and stop at the first failure. They are: missing origin text; an origin
	 * that is neither a selected place nor exactly the my-location text; and missing destination
	 * text or a destination with neither a selected place nor coordinates. Example: origin text
	 * equal to the my-location string with no place selected passes the second check. The first
	 * null check also gives isMyLocationText text to compare.
	 */
	private boolean validateInputs() {
		if (whereFromEditTextLayout.getText() == null) {
			showHomeDialog(0);
			focusInvalidField(whereFromEditTextLayout.getEditText());
			return false;
		} else if (placeSearchView.getOriginSearch().getSelectedPlace() == null && !isMyLocationText()) {
			showHomeDialog(0);
			focusInvalidField(whereFromEditTextLayout.getEditText());
			return false;
		} else if (whereToEditTextLayout.getText() == null
				|| (placeSearchView.getDestinationSearch().getSelectedPlace() == null
				&& placeSearchView.getDestinationLatLng() == null)) {
			showHomeDialog(1);
			focusInvalidField(whereToEditTextLayout.getEditText());
			return false;
		}
		return true;
	}

	private void focusInvalidField(EditText field) {
		field.requestFocus();
		KeyboardHelper.showKeyboard(this, field);
	}

	// 0: invalid start, 1: invalid destination, 2: close journey, 3: reroute journey
	private void showHomeDialog(int dialogId) {
		// The previous dialog is dismissed first, so the field holds only the one on screen; an id
		// outside 0 to 3 throws.
		dismissDialog();
		switch (dialogId) {
			case 0:
				dialog = DialogFactory.createDialog(this, R.string.invalid_starting_address,
													R.string.invalid_address_message);
				break;
			case 1:
				dialog = DialogFactory.createDialog(this, R.string.invalid_destination_address,
													R.string.invalid_address_message);
				break;
			case 2:
				dialog = DialogFactory.createDialog(this, R.string.are_you_sure, R.string.sure_close_journey_message,
													createCloseJourneyListener());
				break;
			case 3:
				dialog = DialogFactory.createDialog(this, R.string.are_you_sure, R.string.reroute_journey_message,
													createRerouteListener());
				break;
			default:
				throw new IllegalArgumentException("wrong dialog type");
		}
		dialog.show();
	}

	private DialogInterface.OnClickListener createRerouteListener() {
		return new HomeActivityRefreshClickListener(this);
	}

	/**
	 * Reuses the animated loader but skips validation and requests without an origin, unlike
	 * tryRoute.
	 */
	final void rerouteJourney() {
		beginRouteLoading(true);
		requestDirections(true);
	}

	private DialogInterface.OnClickListener createCloseJourneyListener() {
		return new HomeActivityDialogClickListener(this);
	}

	private void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Exact match against the text that fillCurrentLocation writes, so any edit to that text means
	 * the origin needs a selected place.
	 */
	private boolean isMyLocationText() {
		return getResources().getString(R.string.text_my_location).equals(
				whereFromEditTextLayout.getText().toString());
	}

	@OnClick(R.id.button_home_location_back)
	public void onBackClick() {
		animateToWhereInput(true);
		suggestionsList.setVisibility(View.GONE);
		KeyboardHelper.hideKeyboard(this);
		setState(JourneyStage.START);
		// A non-negative value from LocationUtils is passed on as a sad path to show; negative
		// values show nothing.
		int sadPath = LocationUtils.getLocationState(this);
		if (sadPath >= 0) {
			sadPathHelper.showSadPath(sadPath);
		}
		sadPathHelper.hideSadPath(4);
		// Cancels any pending directions and restores the route button and loader.
		resetJourney();
	}

	@Override
	public void onBackPressed() {
		// The settings helper gets the back press first; the activity handles it only when the
		// helper returns false.
		if (!settingsViewHelper.handleBackPressed()) {
			super.onBackPressed();
		}
	}

	/**
	 * Cancels on both sides, through the service's own cancel and the Rx subscription, so a late
	 * result is not delivered to the subscriber.
	 */
	private void resetJourney() {
		setRouteEnabled(true);
		stopRouteLoading(false);
		directionsService.cancel();
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	private void setRouteEnabled(final boolean isEnabled) {
		// Button and search controller are always toggled together through this one method.
		routeButton.setEnabled(isEnabled);
		placeSearchView.setEnabled(isEnabled);
	}

	private void moveCursorsToEnd() {
		// A null text gives position 0; otherwise, for example, 12 characters give selection 12,
		// placing the cursor after the last character.
		whereFromEditTextLayout.setSelection(whereFromEditTextLayout.getText() != null ?
												     whereFromEditTextLayout.getText().length() : 0);
		whereToEditTextLayout.setSelection(whereToEditTextLayout.getText() != null ?
												   whereToEditTextLayout.getText().length() : 0);
	}

	@OnClick(R.id.home_toolbar_show_list)
	public void onShowListClicked() {
		// Opens the list at the journey's current step index.
		showJourneyList(journeyManager.getStepIndex());
	}

	public void showJourneyList(int currentIndex) {
		JourneyListDialogFragment.newInstance(currentIndex).show(getSupportFragmentManager(), "show_journey_list");
	}

	private void stopRouteLoading(boolean animate) {
		// Mirrors beginRouteLoading: an animated conceal on Lollipop, otherwise the loader turns
		// transparent at once; unlocking happens in both cases.
		if (SdkVersion.isAtLeastLollipop() && animate) {
			concealRouteLoader();
		} else {
			routeLoader.setAlpha(0);
		}
		ScreenUtils.unlockInteraction(this);
	}

	private void animateToLocationInput(boolean animate) {
		// Both panels move by one screen width. On a 1080-pixel-wide screen whereContainer goes
		// from 0 to -1080, off the left edge, and locationInputContainer goes from 1080 to 0.
		final int screenWidth = ScreenUtils.getScreenSize(this).x;
		if (animate) {
			ObjectAnimator whereToLocationAnimator = ObjectAnimator.ofFloat(whereContainer,
																			View.TRANSLATION_X,
																			0f,
																			-1 * screenWidth);
			ObjectAnimator locationViewAnimator = ObjectAnimator.ofFloat(locationInputContainer,
																		 View.TRANSLATION_X,
																		 screenWidth,
																		 0);
			whereToLocationAnimator.start();
			locationViewAnimator.start();
		} else {
			// Without animation the end positions are set directly, which refreshState(false)
			// relies on after recreation.
			whereContainer.setTranslationX(-1 * screenWidth);
			locationInputContainer.setTranslationX(0);
		}
	}

	/**
	 * Exact reverse of animateToLocationInput: the location panel leaves to the right and the
	 * where panel returns to 0.
	 */
	private void animateToWhereInput(boolean animate) {
		final int screenWidth = ScreenUtils.getScreenSize(this).x;
		if (animate) {
			ObjectAnimator locationViewAnimator = ObjectAnimator.ofFloat(locationInputContainer,
																		 View.TRANSLATION_X,
																		 0f,
																		 screenWidth);
			ObjectAnimator whereToLocationAnimator = ObjectAnimator.ofFloat(whereContainer,
																			View.TRANSLATION_X,
																			-1 * screenWidth,
																			0);
			locationViewAnimator.start();
			whereToLocationAnimator.start();
		} else {
			locationInputContainer.setTranslationX(screenWidth);
			whereContainer.setTranslationX(0);
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void revealRouteLoader() {
		// Skipped when the loader is already visible, so repeated calls do not restart the reveal.
		if (!(routeLoader.getAlpha() > 0)) {
			routeLoader.setAlpha(1);
			int x = routeLoader.getWidth();
			int y = routeLoader.getHeight();

			int startRadius = 0;
			// The circle grows from the top-right corner (x = width, y = 0) out to the diagonal,
			// so it reaches the opposite corner; a 300 by 400 loader gives radius 500.
			int endRadius = (int) Math.sqrt(x * x + y * y);

			Animator anim = ViewAnimationUtils.createCircularReveal(routeLoader, x, 0, startRadius, endRadius);
			anim.setDuration(300);

			anim.start();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void concealRouteLoader() {
		// Skipped when the loader is already transparent.
		if (!(routeLoader.getAlpha() <= 0)) {
			int x = routeLoader.getWidth();
			int y = routeLoader.getHeight();

			// Reverse of the reveal: the radius shrinks from the diagonal to zero at the same
			// top-right corner.
			int startRadius = (int) Math.sqrt(x * x + y * y);
			int endRadius = 0;

			Animator anim = ViewAnimationUtils.createCircularReveal(routeLoader, x, 0, startRadius, endRadius);
			anim.setDuration(300);
			anim.addListener(new HomeActivityRouteFadeListener(this));
			anim.start();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result goes to sadPathHelper; only request 102, the code openLandmarks uses to
		// start LandmarkActivity, reaches handleActivityResult.
		sadPathHelper.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 102) {
			handleActivityResult(resultCode, data);
		}

	}

	private void handleActivityResult(int resultCode, Intent data) {
		// The loader left up by handleDirections is dropped without animation before branching.
		// RESULT_OK starts the journey as it is, 103 adds the returned landmark first, and any
		// other code leaves the stage unchanged.
		stopRouteLoading(false);

		switch (resultCode) {
			case Activity.RESULT_OK:
				startJourney();
				break;
			case 103:
				applySelectedLandmark(data);
				break;
		}
	}

	private void updateToolbars() {
		// Only NOT_STARTED shows the normal toolbar; any other journey state shows the journey
		// toolbar container.
		if (journeyManager.getState() == Journey.JourneyState.NOT_STARTED) {
			normalToolbar.setVisibility(View.VISIBLE);
			journeyToolbarContainer.setVisibility(View.GONE);
		} else {
			normalToolbar.setVisibility(View.GONE);
			journeyToolbarContainer.setVisibility(View.VISIBLE);
		}
		colorAnimationHelper.updateColors();
	}

	final void closeJourney() {
		Log.d(TAG, "close journey");

		// The search is reset, the stage goes back to START and the journey is reset. Only then
		// does refreshState slide the panels back and pick the toolbar from the reset journey.
		if (placeSearchView != null) {
			placeSearchView.reset();
		}

		setState(JourneyStage.START);
		journeyManager.reset();
		refreshState(true);
	}

	private void registerCrashReporting() {
		if (getResources().getBoolean(R.bool.enable_hockey_app_update)) {
			net.hockeyapp.android.CrashManager.register(this, getString(R.string.hockey_app_id));
		}
	}

	private void checkForUpdates() {
		if (getResources().getBoolean(R.bool.enable_hockey_app_update)) {
			net.hockeyapp.android.UpdateManager.register(this, getString(R.string.hockey_app_id));
		}
	}

	private void fillCurrentLocation() {
		// Fills the origin only when a fix has been received and the field is empty, so text
		// already in the field is kept.
		if (lastLocation != null && TextUtils.isEmpty(whereFromEditTextLayout.getText())) {
			whereFromEditTextLayout.setText(getResources().getString(R.string.text_my_location));
			placeSearchView.setSuggestionsVisible(false);
		}
	}

	@Override
	public void onSearchReady(boolean isPlaces) {
		routeButton.requestFocus();
		// Animation is used only for non-place results: isPlaces false gives tryRoute(true).
		tryRoute(!isPlaces);
	}

	@Override
	public void onError(Status status) {
		if (status.getStatusCode() == 7) {
			sadPathHelper.showSadPath(2);
		} else if (status.getStatusCode() == 16) {
		}
	}

	@Override
	public void onQuery(String query) {
		// An empty query hides sad path 2. Every query hides sad path 4 and runs resetJourney, so
		// a route request for the old text is cancelled and the loader is cleared.
		if (TextUtils.isEmpty(query)) {
			sadPathHelper.hideSadPath(2);
		}

		sadPathHelper.hideSadPath(4);
		resetJourney();
	}

	@Override
	public void onFoursquareStart() {
		KeyboardHelper.hideKeyboard(this);
		// The loader is shown without the reveal and the screen stays locked until onFoursquareEnd
		// or onSearchFailed hides it.
		beginRouteLoading(false);
	}

	@Override
	public void onFoursquareEnd() {
		stopRouteLoading(false);
	}

	@Override
	public void onSearchFailed(Throwable throwable) {
		stopRouteLoading(false);
		showErrorToast();
	}

	private void openLandmarks() {
		List<UIPlace> nearbyPlaces = journeyManager.getDirection().getTowardsPlaces();
		// With nearby places, the loader stays up while LandmarkActivity runs, and
		// handleActivityResult hides it. With a null or empty list, the loader is concealed and
		// the journey starts right away.
		if (nearbyPlaces != null && nearbyPlaces.size() > 0) {
			Intent intent = new Intent(this, LandmarkActivity.class);
			startActivityForResult(intent, 102);
		} else {
			stopRouteLoading(true);
			startJourney();
		}
	}

	private void startJourney() {
		// updateState runs before refreshState, so updateToolbars reads the journey's updated
		// state.
		journeyManager.updateState();
		setState(JourneyStage.JOURNEY);
		refreshState(true);
	}

	private void applySelectedLandmark(Intent data) {
		// The landmark arrives in the result extra; the stage is set to JOURNEY before the place
		// is added and the screen re-rendered.
		UIPlace place = data.getParcelableExtra("EXTRA_LANDMARK_PLACE");
		setState(JourneyStage.JOURNEY);
		journeyManager.addPlace(place);
		refreshState(true);
	}

	@Override
	public void onJourneyDone() {
		closeJourney();
	}

	@Override
	public void onMapIdle() {
		colorAnimationHelper.updateColors();
	}

	// Offers a reroute when the current location no longer matches the saved one
	@Override
	public void onUserMarkerClicked(boolean checkRoute) {
		// The reroute dialog appears only when checkRoute is set, a fix exists, and
		// locationProvider reports that fix as not from a known provider; otherwise the click does
		// nothing.
		if (checkRoute && locationProvider != null && lastLocation != null
				&& !locationProvider.isFromKnownProvider(lastLocation)) {
			showHomeDialog(3);
		}
	}

	@Override
	public void onJourneyDismissed() {
		// Only re-renders, without animation; the stage and the journey are left as they are.
		refreshState(false);
	}
}
