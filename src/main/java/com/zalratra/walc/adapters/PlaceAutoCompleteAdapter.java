/*
 * RecyclerView adapter for place autocomplete suggestions, with an optional leading row for the
 * current location. The header appears only when locationEnabled is true and a last known location
 * has been read, and it shifts every prediction down by one position. The location is read at
 * construction and again whenever predictions are set. Each read happens only while the API client
 * is connected, location permission is granted and no location is held yet. Row clicks go to
 * PlaceClickListener with the adapter position, and release drops the selection listener.
 */
package com.zalratra.walc.adapters;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.util.LocationPermission;
import com.zalratra.walc.view.PlaceAutoComplete;
import com.google.android.gms.common.api.GoogleApiClient;
import com.walcinc.walc.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlaceAutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final GoogleApiClient apiClient;
    /**
     * Null until setPredictions is called; while it is null, the adapter reports no rows at all,
     * header included.
     */
    private ArrayList<PlaceAutoComplete> predictions;
    SuggestionSelectionListener listener;
    @Inject
    LocationSource locationSource;
    /**
     * Read once and then kept, because ensureLocation only fills it while it is null.
     */
    private Location lastLocation;
    private boolean locationEnabled;

    public PlaceAutoCompleteAdapter(SuggestionSelectionListener listener, boolean locationEnabled, GoogleApiClient apiClient) {
        // Injection must come first because ensureLocation reads locationSource.
        WalcApplication.getInstance().getComponent().inject(this);
        ensureLocation(apiClient);
        this.apiClient = apiClient;
        this.locationEnabled = locationEnabled;
        this.listener = listener;
    }

    private void ensureLocation(GoogleApiClient apiClient) {
        // All three checks must pass; a disconnected client or missing permission leaves
        // lastLocation as it was.
        if (apiClient.isConnected() && LocationPermission.hasLocationPermission() && lastLocation == null) {
            lastLocation = locationSource.getLastLocation(apiClient);
        }
    }

    public void setPredictions(ArrayList<PlaceAutoComplete> predictions) {
        // A client that connected after construction can supply the location here.
        ensureLocation(apiClient);
        this.predictions = predictions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.suggestions_list_item_location, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.suggestions_list_item, parent, false);

                viewHolder = new ItemViewHolder(itemView);
                break;
            default:
                throw new IllegalArgumentException();
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the location header and type 1 is a prediction row.
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // The header gets a click listener for position 0, but no text is set on it here.
                setClickListener(holder, position);
                break;
            case 1:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                // Maps the adapter position to a prediction index; e.g. with the header, position
                // 3 reads predictions.get(2).
                int index = hasLocationHeader() ? position - 1 : position;
                PlaceAutoComplete place = getPlaceAt(index);
                viewHolder.address.setText(place.description);
                // The listener receives the adapter position, header included, not the prediction
                // index.
                setClickListener(viewHolder, position);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    private void setClickListener(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new PlaceClickListener(this, position));
    }

    private boolean isHeaderPosition(int holderPosition) {
        return (holderPosition == 0 && hasLocationHeader());
    }

    public PlaceAutoComplete getPlaceAt(int index) {
        return predictions == null ? null : predictions.get(index);
    }

    @Override
    public int getItemCount() {
        // E.g. 5 predictions give 6 rows with the header and 5 without it; null predictions give 0
        // even when a location is known.
        return predictions == null ? 0 :
                hasLocationHeader() ? predictions.size() + 1 : predictions.size();
    }

    /**
     * The location is fetched only with new predictions, so the header changes together with the
     * rows that the caller then announces.
     */
    final boolean hasLocationHeader() {
        return locationEnabled && lastLocation != null;
    }

    public void release() {
        // Clears the selection listener so that the adapter no longer holds a reference to it.
        listener = null;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.place_address)
        TextView address;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface SuggestionSelectionListener {
        void onSuggestionSelected(int position, boolean isCurrentLocation);

    }
}
