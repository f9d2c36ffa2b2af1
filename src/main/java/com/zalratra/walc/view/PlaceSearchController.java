/*
 * Turns typing in one edit field into Places autocomplete requests and shows the predictions in a
 * RecyclerView that may be shared. subscribe attaches a 300 ms debounced text stream, and
 * SearchObserver passes each text to search. search drops empty text, text that is already the
 * current selection and venue-set text. Otherwise it clears the old selection, informs the
 * listener and requests predictions on an io thread, which PlacesCallback delivers to
 * handlePredictions on the main thread. Picking a row sets selectedPlace and writes its text
 * through setQuery. The next debounced event then recognises that text as the current selection
 * and does not search again.
 */
package com.zalratra.walc.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.adapters.PlaceAutoCompleteAdapter;
import com.zalratra.walc.logic.lookup.PlacesSearch;
import com.zalratra.walc.util.KeyboardHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.walcinc.walc.R;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Drives one place text field. Text changes trigger autocomplete queries whose predictions fill
 * the results list, and a picked prediction becomes selectedPlace. Two instances, told apart by
 * isOrigin, may share one RecyclerView and one Bundle.
 */
public class PlaceSearchController implements PlaceAutoCompleteAdapter.SuggestionSelectionListener, ClearEditTextLayout.FocusListener {

    public static final String PLACE_AUTO_COMPLETE_FROM = "PLACE_AUTO_COMPLETE_FROM";
    public static final String PLACE_AUTO_COMPLETE = "PLACE_AUTO_COMPLETE";
    public static final String PLACE_NAME_FROM = "PLACE_NAME_FROM";
    public static final String PLACE_NAME = "PLACE_NAME";
    private static final String IS_FOURSQUARE_SET = "IS_FOURSQUARE_SET";
    static final String TAG = PlaceSearchController.class.getSimpleName();
    /**
     * Holds the text-change stream. It starts as an empty subscription, so unsubscribe called
     * before subscribe has nothing to cancel instead of meeting null.
     */
    private Subscription subscription = Subscriptions.empty();
    private ClearEditTextLayout editLayout;
    private RecyclerView resultsView;
    private SearchListener listener;
    private final GoogleApiClient apiClient;
    private PlacesSearch autocompleteService;
    private PlaceAutoCompleteAdapter adapter;
    private final boolean isOrigin;
    private View container;
    /**
     * Holds in-flight prediction requests. It is cleared before each new request, so a response to
     * an older query is no longer delivered.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private PlaceAutoComplete selectedPlace;
    /**
     * True while the field text was set from a venue. It stops searches until the field gains
     * focus again.
     */
    private boolean foursquareSet = false;

    private PlaceSearchController(RecyclerView resultsView, GoogleApiClient apiClient, ClearEditTextLayout editLayout, View container, boolean isOrigin, SearchListener listener) {
        this.editLayout = editLayout;
        this.container = container;
        this.apiClient = apiClient;
        autocompleteService = new PlacesSearch(apiClient);
        this.isOrigin = isOrigin;
        this.resultsView = resultsView;
        this.listener = listener;
        initViews();
    }

    public void clearSelection() {
        selectedPlace = null;
    }

    public PlaceAutoComplete getSelectedPlace() {
        return selectedPlace;
    }

    private void initViews() {
        adapter = new PlaceAutoCompleteAdapter(this, isOrigin, apiClient);
        editLayout.setFocusListener(this);
        // Only the first controller attached to a shared list sets its adapter here. The others
        // swap theirs in when predictions arrive.
        if (resultsView.getAdapter() == null)
            resultsView.setAdapter(adapter);
    }

    public void subscribe() {

        Log.d(TAG, "subscribing ...");

        editLayout.setEditTextSelected(false);
        final Observer<TextViewTextChangeEvent> observer = createTextObserver();
        // The 300 ms debounce means typing "cafe" quickly yields one search for "cafe" instead of
        // four. The debounce emits off the main thread, so results are moved back to the main
        // thread before the views are touched.
        subscription = RxTextView.textChangeEvents(editLayout.getEditText())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private Observer<TextViewTextChangeEvent> createTextObserver() {
        return new SearchObserver(this);
    }

    void search(String query) {
        // The order matters. Empty text is handled first, then the current selection is
        // recognised, and only new text clears the selection and starts a request.
        if (handleEmptyQuery(query)) return;
        if (isCurrentSelection(query)) return;
        if (query.length() > 0)
            editLayout.showClearButton();
        finishSearch(query);
        Log.d(TAG, "Searching for " + query);
        Subscription subscribe = requestPredictions(query);
        subscriptions.add(subscribe);
    }

    private void setFoursquareSet(boolean foursquareSet) {
        this.foursquareSet = foursquareSet;
    }

    private boolean isCurrentSelection(String query) {
        // Matches three cases: the "my location" label, the selected place's description, or any
        // text while foursquareSet is true. A match cancels pending requests and hides the list,
        // so the text written by setQuery does not bring the suggestions back.
        if (getAppResources().getString(R.string.text_my_location).equals(query) || (selectedPlace != null && selectedPlace.description.equals(query) || foursquareSet)) {
            subscriptions.clear();
            resultsView.setVisibility(View.GONE);
            editLayout.hideClearButton();
            editLayout.setEditTextSelected(true);
            return true;
        }
        return false;
    }

    private Resources getAppResources() {
        return WalcApplication.getInstance().getApplicationContext().getResources();
    }

    private boolean handleEmptyQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            resultsView.setVisibility(View.GONE);
            // Empty text still goes through finishSearch, so the listener hears the empty query
            // and the selection and pending requests are cleared.
            finishSearch(query);
            editLayout.hideClearButton();
            return true;
        }
        return false;
    }

    private void finishSearch(String query) {
        if (listener != null)
            listener.onSearch(query);
        // The old selection is dropped as soon as new text is searched, so getSelectedPlace
        // returns null until another row is picked.
        clearSelection();
        subscriptions.clear();
    }

    private Subscription requestPredictions(String query) {
        return autocompleteService.searchPlaces(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlacesCallback(this));
    }

    void handlePredictions(AutocompletePredictionBuffer autocompletePredictions) {
        // The buffer is released on both paths. On success, the id and full text of each
        // prediction are copied into PlaceAutoComplete objects before the release.
        Status status = autocompletePredictions.getStatus();
        if (!status.isSuccess()) {
            Log.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
            autocompletePredictions.release();
            if (listener != null)
                listener.onError(status);
        } else {
            Log.i(TAG, "Query completed. Received " + autocompletePredictions.getCount()
                    + " predictions.");
            final Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
            ArrayList<PlaceAutoComplete> resultList = new ArrayList<>(autocompletePredictions.getCount());
            while (iterator.hasNext()) {
                AutocompletePrediction prediction = iterator.next();
                PlaceAutoComplete item = new PlaceAutoComplete(prediction.getPlaceId(), prediction.getFullText(null));
                resultList.add(item);
                Log.d(TAG, item.placeId + " : " + item.description);
            }
            autocompletePredictions.release();
            if (resultList.size() > 0) {
                adapter.setPredictions(resultList);
                // The adapter is swapped back in because the list may be showing another
                // component's adapter at this point.
                resultsView.swapAdapter(adapter, true);
                adapter.notifyDataSetChanged();
                resultsView.setVisibility(View.VISIBLE);
            } else {
                // With zero predictions the adapter is emptied and the list hidden, so stale rows
                // are not shown.
                adapter.setPredictions(null);
                resultsView.swapAdapter(adapter, true);
                adapter.notifyDataSetChanged();
                resultsView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuggestionSelected(int position, boolean hasHeader) {
        // With a header, row 0 is the "my location" row and the other rows are shifted by one.
        // Example: position 3 with a header reads prediction 2. The header path leaves
        // selectedPlace unchanged.
        if (position == 0 && hasHeader)
            selectPlaceName(getAppResources().getString(R.string.text_my_location));
        else {
            selectedPlace = adapter.getPlaceAt(hasHeader ? position - 1 : position);
            selectPlaceName(selectedPlace.description.toString());
        }
    }

    private void selectPlaceName(String name) {
        // The text is written before the listener is told, so validateAndSearch already sees the
        // new field text.
        setQuery(name, false);
        if (listener != null)
            listener.onPlaceSelected(isOrigin);
    }

    public void setQuery(String s, boolean fromFoursquare) {
        setFoursquareSet(fromFoursquare);
        // setText fires a text change. After the debounce, isCurrentSelection recognises it
        // through the selected description, the "my location" label or foursquareSet and stops the
        // search.
        editLayout.setText(s);
        editLayout.setEditTextSelected(true);
        hideResultsAndKeyboard();
    }

    private void hideResultsAndKeyboard() {
        resultsView.setVisibility(View.GONE);

        KeyboardHelper.hideKeyboard(editLayout.getEditText());
    }

    public void unsubscribe() {
        Log.d(TAG, "unsubscribing");
        // Hides the list and keyboard, cancels pending prediction requests, then ends the text
        // stream.
        hideResultsAndKeyboard();

        subscriptions.clear();
        subscription.unsubscribe();
    }

    /**
     * Keys depend on isOrigin, so two controllers can write into the same Bundle without
     * overwriting each other. foursquareSet is kept only by the destination controller, the one
     * setQuery(..., true) is called on.
     */
    public void saveState(Bundle outState) {
        outState.putParcelable(getPlaceKey(), selectedPlace);
        outState.putString(getPlaceNameKey(), editLayout.getText());
        if (!isOrigin)
            outState.putBoolean(IS_FOURSQUARE_SET, foursquareSet);
    }

    private String getPlaceKey() {
        return isOrigin ? PLACE_AUTO_COMPLETE_FROM : PLACE_AUTO_COMPLETE;
    }

    private String getPlaceNameKey() {
        return isOrigin ? PLACE_NAME_FROM : PLACE_NAME;
    }

    public void restoreState(Bundle saved) {
        // A missing key gives a null place and null text. Only the destination controller reads
        // the venue flag, so the origin keeps its current flag.
        selectedPlace = saved.getParcelable(getPlaceKey());
        String placeName = saved.getString(getPlaceNameKey());
        if (!isOrigin)
            foursquareSet = saved.getBoolean(IS_FOURSQUARE_SET);
        // The text is set last, when the selection and flag are already in place. The text event
        // it causes is then recognised as the current selection rather than searched.
        editLayout.setText(placeName);
    }

    /**
     * Gaining focus clears foursquareSet so that typing searches again. The container is hidden
     * only for the origin field, and only while it has focus.
     */
    @Override
    public void onFocusChanged(boolean hasFocus) {

        if (hasFocus) {
            if (container != null && isOrigin)
                container.setVisibility(View.GONE);
            setFoursquareSet(false);
        } else {
            if (container != null && isOrigin)
                container.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        // Releases the edit layout and the adapter and drops the view and listener references.
        // Pending request subscriptions are not cleared here.
        editLayout.release();
        editLayout = null;
        container = null;
        resultsView = null;
        listener = null;
        adapter.release();
    }

    public static class PlaceSearchBuilder {
        private RecyclerView resultsView;
        private ClearEditTextLayout editLayout;
        private GoogleApiClient apiClient;
        private SearchListener listener;
        private boolean isOrigin;
        private View container;

        public PlaceSearchBuilder setEditLayout(ClearEditTextLayout editLayout) {
            this.editLayout = editLayout;
            return this;
        }

        public PlaceSearchBuilder setContainer(View container) {
            this.container = container;
            return this;
        }

        public PlaceSearchBuilder setResultsView(RecyclerView resultsView) {
            this.resultsView = resultsView;
            return this;
        }

        public PlaceSearchBuilder setApiClient(GoogleApiClient apiClient) {
            this.apiClient = apiClient;
            return this;
        }

        public PlaceSearchBuilder setOrigin(boolean isOrigin) {
            this.isOrigin = isOrigin;
            return this;
        }

        public PlaceSearchBuilder setListener(SearchListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The edit layout, results view and api client are checked in that order, and the first
         * null one throws. Container and listener may stay null, and isOrigin defaults to false.
         */
        public PlaceSearchController build() {
            if (editLayout == null)
                throw new IllegalArgumentException(" edit text cannot be null");
            else if (resultsView == null)
                throw new IllegalArgumentException("recycler view cannot be null");
            else if (apiClient == null)
                throw new IllegalArgumentException("GoogleApiClient cannot be null");
            return new PlaceSearchController(resultsView, apiClient, editLayout, container, isOrigin, listener);
        }
    }

    /**
     * Implemented by the owner that coordinates several controllers. onPlaceSelected tells it
     * which field was picked.
     */
    public interface SearchListener {
        void onError(Status status);

        void onSearch(String query);

        void onPlaceSelected(boolean isOrigin);
    }
}
