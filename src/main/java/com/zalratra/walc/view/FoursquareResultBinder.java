/*
 * Runs a Foursquare venue search for whichever category button is tapped and shows the results in
 * a RecyclerView. A tap logs the category to Segment analytics, reads the last known location from
 * the injected LocationSource and, when there is one, subscribes to FoursquareService.searchVenues
 * on the IO scheduler with delivery on the main thread. showVenues then fills the adapter and
 * reports completion through the optional SearchCallback. Venue taps come back from the adapter
 * through onVenueClick, which stores the selection and forwards it. saveState and restoreState
 * keep that selection across recreation. Instances come only from Builder.
 */
package com.zalratra.walc.view;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.adapters.FoursquareResultAdapter;
import com.zalratra.walc.adapters.FoursquareResultAdapter.OnVenueClickListener;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.entities.UIFoursquareVenue;
import com.zalratra.walc.logic.lookup.FoursquareService;
import com.zalratra.walc.logic.lookup.FoursquareService.VenueCategory;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.walcinc.walc.R;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FoursquareResultBinder implements OnVenueClickListener {

	@Bind(R.id.home_category_bank) ImageButton bankButton;
	@Bind(R.id.home_category_bars) ImageButton barsButton;
	@Bind(R.id.home_category_coffee) ImageButton coffeeButton;
	@Bind(R.id.home_category_grocery) ImageButton groceryButton;
	@Bind(R.id.home_category_parks) ImageButton parksButton;
	@Bind(R.id.home_category_restuarants) ImageButton restaurantsButton;

	@Inject LocationSource locationProvider;
	@Inject FoursquareService venueService;

	/**
	 * Package-private so that the static ErrorListener can read it.
	 */
	SearchCallback callback;
	private final FoursquareResultAdapter adapter;
	private OnVenueClickListener listener;
	private UIFoursquareVenue selectedVenue;
	private final RecyclerView recyclerView;
	private Subscription subscription;
	private GoogleApiClient apiClient;

	public interface SearchCallback {
		void onSearchStarted();
		void onSearchFinished();
		void onError(Throwable throwable);
	}

	public void restoreState(Bundle savedInstanceState) {
		// savedInstanceState must be non-null, and the key must match the one written in
		// saveState.
		selectedVenue = savedInstanceState.getParcelable("selected_venue");
	}

	public void saveState(Bundle outState) {
		outState.putParcelable("selected_venue", selectedVenue);
	}

	public void onReset() {
	}

	public void unsubscribe() {
		cancelSubscription();
	}

	/**
	 * build requires the recycler view, the API client, the container and the listener; the search
	 * callback is optional and may stay null.
	 */
	public static class Builder {

		private GoogleApiClient apiClient;
		private SearchCallback callback;
		private OnVenueClickListener listener;
		private RecyclerView recyclerView;
		private ViewGroup container;

		public Builder setApiClient(GoogleApiClient apiClient) {
			this.apiClient = apiClient;
			return this;
		}

		public Builder setRecyclerView(RecyclerView recyclerView) {
			this.recyclerView = recyclerView;
			return this;
		}

		public Builder setContainer(ViewGroup container) {
			this.container = container;
			return this;
		}

		public Builder setCallback(SearchCallback callback) {
			this.callback = callback;
			return this;
		}

		public Builder setListener(FoursquareResultAdapter.OnVenueClickListener listener) {
			this.listener = listener;
			return this;
		}

		public FoursquareResultBinder build() {
			if (recyclerView == null) throw new IllegalArgumentException("recycler view cannot be null");
			if (apiClient == null) throw new IllegalArgumentException("GoogleApiClient cannot be null");
			if (container == null) throw new IllegalArgumentException("Foursquarecontainer cannot be null");
			if (listener == null) throw new IllegalArgumentException("FoursquareListListener cannot be null");

			return new FoursquareResultBinder(apiClient, recyclerView, container, callback, listener);
		}
	}

	private FoursquareResultBinder(GoogleApiClient apiClient, RecyclerView recyclerView,
			ViewGroup container, SearchCallback callback, OnVenueClickListener listener) {
		this.apiClient = apiClient;
		this.recyclerView = recyclerView;
		this.listener = listener;
		// The adapter reports venue taps back to this binder, which updates the selection before
		// forwarding to the outside listener.
		this.adapter = new FoursquareResultAdapter(this);
		this.callback = callback;

		// The container must hold all six category buttons. Injection follows, so the location
		// source and the venue service are set before any click can reach search.
		ButterKnife.bind(this, container);
		WalcApplication.getInstance().getComponent().inject(this);
	}

	private void cancelSubscription() {
		if (subscription != null) {
			// The field is not cleared, but unsubscribing an already finished or unsubscribed
			// RxJava subscription has no effect, so repeated calls are harmless.
			subscription.unsubscribe();
		}
	}

	public UIFoursquareVenue getSelectedVenue() {
		return selectedVenue;
	}

	public UIFoursquareVenue getVenue() {
		return getSelectedVenue();
	}

	@OnClick(R.id.home_category_bank) @SuppressWarnings("unused")
	public void onBankClick() {
		search(VenueCategory.BANKS);
	}

	@OnClick(R.id.home_category_bars) @SuppressWarnings("unused")
	public void onBarsClick() {
		search(VenueCategory.BARS);
	}

	@OnClick(R.id.home_category_coffee) @SuppressWarnings("unused")
	public void onCoffeeClick() {
		search(VenueCategory.COFFEE);
	}

	@OnClick(R.id.home_category_grocery) @SuppressWarnings("unused")
	public void onGroceryClick() {
		search(VenueCategory.GROCERYSTORES);
	}

	@OnClick(R.id.home_category_parks) @SuppressWarnings("unused")
	public void onParksClick() {
		search(VenueCategory.PARKS);
	}

	@OnClick(R.id.home_category_restuarants) @SuppressWarnings("unused")
	public void onRestuarantsClick() {
		search(VenueCategory.RESTUARANTS);
	}

	/**
	 * The category is tracked even when there is no location. A null location ends the call
	 * without starting a search or calling onSearchStarted.
	 */
	private void search(VenueCategory category) {
		trackCategory(category);
		Location location = locationProvider.getLastLocation(apiClient);

		if (location != null) {
			if (callback != null) callback.onSearchStarted();
			// Dropping the previous search means only the latest tap's results arrive: tapping
			// Bars and then Coffee quickly shows coffee venues only.
			cancelSubscription();
			subscription = venueService
					.searchVenues(new LatLng(location.getLatitude(), location.getLongitude()), category)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new VenuesResultListener(this), new ErrorListener(this));
		}
	}

	private void trackCategory(VenueCategory category) {
		Properties properties = new Properties();
		properties.putValue("Category", category.toString());

		Analytics.with(WalcApplication.getInstance()).track("Choose_Category", properties);
	}

	/**
	 * Runs on the main thread through VenuesResultListener. swapAdapter with true removes and
	 * recycles the old views before the list is made visible.
	 */
	void showVenues(List<UIFoursquareVenue> venues) {
		for(UIFoursquareVenue v : venues){
			Log.d("FOURSQUARE_RESULT", v.name + ", " + v.distance);
		}
		adapter.setVenues(venues);
		recyclerView.swapAdapter(adapter, true);
		recyclerView.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();

		if (callback != null) {
			callback.onSearchFinished();
		}
	}

	@Override
	public void onVenueClick(UIFoursquareVenue selectedVenue) {
		this.selectedVenue = selectedVenue;
		if (listener != null) listener.onVenueClick(selectedVenue);
	}

	public void clearSelection() {
		selectedVenue = null;
	}

	public void setEnabled(boolean isEnabled) {
		bankButton.setEnabled(isEnabled);
		barsButton.setEnabled(isEnabled);
		coffeeButton.setEnabled(isEnabled);
		groceryButton.setEnabled(isEnabled);
		parksButton.setEnabled(isEnabled);
		restaurantsButton.setEnabled(isEnabled);
	}

	/**
	 * The running subscription is not cancelled here; call unsubscribe to stop it. A late result
	 * still fills the list but skips the callback.
	 */
	public void release() {
		callback = null;
		listener = null;
	}

	/**
	 * Static, so each listener holds the binder only through its binder field.
	 */
	static class VenuesResultListener implements Action1<List<UIFoursquareVenue>> {

		/**
		 * The listener holds the binder only through this field, so the subscription keeps the
		 * binder alive until it ends or is unsubscribed.
		 */
		private final FoursquareResultBinder binder;

		public VenuesResultListener(FoursquareResultBinder binder) {
			this.binder = binder;
		}

		@Override
		public void call(List<UIFoursquareVenue> items) {
			// Delivered on the main thread, as set by observeOn in search.
			binder.showVenues(items);
		}
	}

	static class ErrorListener implements Action1<Throwable> {

		private final FoursquareResultBinder binder;

		public ErrorListener(FoursquareResultBinder binder) {
			this.binder = binder;
		}

		@Override
		public void call(Throwable error) {
			// onSearchFinished is not called on failure, so a caller learns of the end of a failed
			// search only through onError.
			if (binder.callback != null) binder.callback.onError(error);
		}
	}
}
