/*
 * Coordinates an origin place field, a destination place field and a venue result binder that all
 * draw into one shared RecyclerView, and forwards their events to a single SearchCallbacks
 * listener. The constructor builds the three components in setupViews. activate and deactivate
 * start and stop text watching, saveState and restoreState hand the same Bundle to each component,
 * and release drops the views before releasing each component. Picking a place or a venue runs
 * validateAndSearch, which focuses the first empty field or else reports that a search is ready.
 * Destination values come either from the destination controller's selected place or from the
 * selected venue, and the venue counts only while its name still matches the field text.
 */
package com.zalratra.walc.view;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.adapters.FoursquareResultAdapter;
import com.zalratra.walc.logic.entities.UIFoursquareVenue;
import com.zalratra.walc.util.KeyboardHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.walcinc.walc.R;

/**
 * Passes itself as the listener or callback to every component built in setupViews, so each of
 * their events ends up in one of the methods below.
 */
public class DualSearchController implements FoursquareResultAdapter.OnVenueClickListener, FoursquareResultBinder.SearchCallback, PlaceSearchController.SearchListener {

    private static final String TAG = DualSearchController.class.getSimpleName();
    private final GoogleApiClient apiClient;
    private RecyclerView resultsView;
    private ClearEditTextLayout toEditLayout;
    private ClearEditTextLayout fromEditLayout;
    private PlaceSearchController fromSearch;
    private FoursquareResultBinder foursquareBinder;
    private PlaceSearchController toSearch;
    private SearchCallbacks listener;
    private View container;
    private ViewGroup rootView;

    /**
     * setupViews runs inside the constructor, so resultsView, both edit layouts and apiClient must
     * already be non-null. The builders throw IllegalArgumentException on a null edit layout,
     * results view or api client.
     */
    public DualSearchController(GoogleApiClient apiClient, RecyclerView resultsView, ClearEditTextLayout toEditLayout, ClearEditTextLayout fromEditLayout, View container, SearchCallbacks listener, ViewGroup rootView) {
        this.apiClient = apiClient;
        this.resultsView = resultsView;
        this.toEditLayout = toEditLayout;
        this.fromEditLayout = fromEditLayout;
        this.listener = listener;
        this.container = container;
        this.rootView = rootView;
        setupViews();
    }

    /**
     * Returns the destination controller. getDestinationSearch below is another name for the same
     * object.
     */
    public PlaceSearchController getPlaceSearch() {
        return toSearch;
    }

    public PlaceSearchController getDestinationSearch() {
        return getPlaceSearch();
    }

    public PlaceSearchController getFromSearch() {
        return fromSearch;
    }

    /**
     * Returns the same object as getFromSearch, the controller built with setOrigin(true).
     */
    public PlaceSearchController getOriginSearch() {
        return getFromSearch();
    }

    public FoursquareResultBinder getFoursquareBinder() {
        return foursquareBinder;
    }

    public FoursquareResultBinder getFoursquareResult() {
        return getFoursquareBinder();
    }

    /**
     * Starts the debounced text streams of both place fields. Pair it with deactivate, which also
     * hides the results and the keyboard.
     */
    public void activate() {
        toSearch.subscribe();
        fromSearch.subscribe();
    }

    public void deactivate() {
        toSearch.unsubscribe();
        fromSearch.unsubscribe();
        foursquareBinder.unsubscribe();
    }

    /**
     * toSearch is built first, so its adapter is the one initially set on the shared
     * resultsView. Each controller swaps in its own adapter when it gets results.
     */
    public void setupViews() {
        // The layout manager, animator and overscroll mode are set once on the shared list, and
        // every adapter later swapped into it reuses them.
        resultsView.setLayoutManager(new LinearLayoutManager(getApp()));
        resultsView.setItemAnimator(new DefaultItemAnimator());
        resultsView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        setupHints();
        toSearch = new PlaceSearchController.PlaceSearchBuilder().
                setResultsView(resultsView).
                setApiClient(apiClient).
                setEditLayout(toEditLayout).
                setOrigin(false).
                setListener(this).build();

        // Only the origin controller gets the container, so only focusing the origin field hides
        // it.
        fromSearch = new PlaceSearchController.PlaceSearchBuilder().
                setResultsView(resultsView).
                setContainer(container).
                setApiClient(apiClient).
                setEditLayout(fromEditLayout).
                setOrigin(true).
                setListener(this).build();

        // The binder gets rootView as its container and this object as both its callback and its
        // listener.
        foursquareBinder = new FoursquareResultBinder.Builder()
                .setContainer(rootView)
                .setApiClient(apiClient)
                .setRecyclerView(resultsView)
                .setCallback(this)
                .setListener(this)
                .build();
    }

    private void setupHints() {
        fromEditLayout.getEditText().setHint(R.string.toolbar_where_from);
        toEditLayout.getEditText().setHint(R.string.toolbar_where);
        // The destination field's IME action is GO, labelled with the route string.
        toEditLayout.getEditText().setImeActionLabel(getApp().getString(R.string.text_route), EditorInfo.IME_ACTION_GO);
    }

    public void onApiConnected() {
    }

    public void saveState(Bundle outState) {
        fromSearch.saveState(outState);
        toSearch.saveState(outState);
        foursquareBinder.saveState(outState);
    }

    public void restoreState(Bundle saved) {
        fromSearch.restoreState(saved);
        toSearch.restoreState(saved);
        foursquareBinder.restoreState(saved);
    }

    @Override
    public void onPlaceSelected(boolean isOrigin) {
        // Choosing a destination place clears the venue selection, so the destination is no longer
        // tied to a venue. Both origin and destination picks then go through validation with true.
        if (!isOrigin)
            foursquareBinder.clearSelection();
        validateAndSearch(true);
    }

    @Override
    public void onError(Status status) {
        // The listener is null-checked because release sets it to null while asynchronous results
        // may still arrive.
        if (listener != null)
            listener.onError(status);
    }

    @Override
    public void onSearchStarted() {
        if (listener != null)
            listener.onFoursquareStart();
    }

    @Override
    public void onSearchFinished() {
        if (listener != null)
            listener.onFoursquareEnd();
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null)
            listener.onSearchFailed(e);
    }

    @Override
    public void onVenueClick(UIFoursquareVenue venue) {
        // The place selection is cleared first, so getDestinationPlaceId returns null and the
        // venue stands for the destination. setQuery(..., true) marks the text as venue-set, so
        // the text change it causes is stopped by isCurrentSelection and runs no autocomplete
        // query.
        toSearch.clearSelection();
        toSearch.setQuery(venue.name, true);
        validateAndSearch(true);
    }

    @Override
    public void onSearch(String query) {
        if (listener != null)
            listener.onQuery(query);
    }

    /**
     * Checks the origin first, so when both fields are empty the origin field gets the focus.
     * Example: from "Home" and to "" moves focus and the keyboard to the destination field and
     * returns. With both fields filled, onSearchReady fires only when fromFoursquare is true and a
     * listener is set. A false argument only validates and moves the focus.
     */
    public void validateAndSearch(boolean fromFoursquare) {
        String from = fromEditLayout.getText();
        String to = toEditLayout.getText();

        if (TextUtils.isEmpty(from)) {
            fromEditLayout.requestFocus();
            KeyboardHelper.showKeyboard(getApp(), fromEditLayout.getEditText());
            return;
        } else if (TextUtils.isEmpty(to)) {
            toEditLayout.requestFocus();
            KeyboardHelper.showKeyboard(getApp(), toEditLayout.getEditText());
            return;
        }
        if (fromFoursquare && listener != null)
            listener.onSearchReady(fromFoursquare);
    }

    private WalcApplication getApp() {
        return WalcApplication.getInstance();
    }

    public void reset() {
        // Selections are cleared before the texts are emptied. The empty texts then reach
        // handleEmptyQuery through the debounced stream while it is subscribed.
        fromSearch.clearSelection();
        toSearch.clearSelection();
        foursquareBinder.clearSelection();
        fromEditLayout.setText("");
        toEditLayout.setText("");
    }

    public String getDestinationPlaceId() {
        // Returns the place id of the picked destination prediction, or null when none is held.
        PlaceAutoComplete place = getPlaceSearch().getSelectedPlace();
        return place != null ? place.getPlaceId().toString() : null;
    }

    public String getDestinationQuery() {
        // Returns the destination place id, not the typed text.
        return getDestinationPlaceId();
    }

    public boolean hasDestinationPlace() {
        return !TextUtils.isEmpty(getDestinationPlaceId());
    }

    public String getOriginQuery() {
        // Like getDestinationPlaceId, but for the origin controller's selected place.
        PlaceAutoComplete place = getFromSearch().getSelectedPlace();
        return place != null ? place.getPlaceId().toString() : null;
    }

    public LatLng getDestinationLatLng() {
        UIFoursquareVenue selectedItem = getFoursquareBinder().getSelectedVenue();
        // The venue location counts only while the field text equals the venue name exactly.
        // Example: a venue named "Cafe Rio" with the field edited to "Cafe Ri" returns null.
        return selectedItem != null && toEditLayout.getText().equals(selectedItem.name) ? selectedItem.location : null;
    }


    /**
     * Both flags start true, and the binder is enabled only while both are true. Each setter
     * updates its own flag and reapplies the combined value.
     */
    private boolean placeEnabled = true;
    private boolean locationAvailable = true;

    public void setLocationAvailable(boolean enabled) {
        locationAvailable = enabled;
        foursquareBinder.setEnabled(locationAvailable && placeEnabled);
    }

    public void setEnabled(boolean enabled) {
        placeEnabled = enabled;
        foursquareBinder.setEnabled(placeEnabled && locationAvailable);
    }

    public void setSuggestionsVisible(boolean visible) {
        resultsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Nulls the references held here and then releases each component. No other method of this
     * class should run afterwards, since they all use these views.
     */
    public void release() {
        resultsView=null;
        toEditLayout=null;
        fromEditLayout=null;
        container=null;
        rootView=null;
        listener=null;
        fromSearch.release();
        toSearch.release();
        foursquareBinder.release();
    }

    /**
     * Every event from the place controllers and the venue binder is funnelled into these six
     * calls.
     */
    public interface SearchCallbacks {
        void onError(Status status);
        void onQuery(String query);
        void onSearchFailed(Throwable e);
        void onSearchReady(boolean fromFoursquare);
        void onFoursquareStart();
        void onFoursquareEnd();
    }
}
