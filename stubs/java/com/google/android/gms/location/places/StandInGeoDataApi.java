/* Stand-in for the Places service of Google Play services (not available here): a small working
   replacement that answers from the places data file shared with the stand-in servers, the class-path
   resource "stubs/places.csv", as standin.Places reads it. */
package com.google.android.gms.location.places;

import android.location.Location;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class StandInGeoDataApi implements GeoDataApi {
    private static final int MAX_PREDICTIONS = 5;
    private static final int STATUS_ERROR = 13;

    private List<Entry> entries;

    /** Places whose name or address contains the query (any case), nearest to the bounds' centre first, at most 5. */
    @Override
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                  LatLngBounds bounds, AutocompleteFilter filter) {
        // The filter is ignored and the bounds only order the matches here, unlike Play services,
        // which applies the filter's restrictions and uses the bounds to bias results.
        final String needle = query.toLowerCase(Locale.ROOT);
        List<Entry> matches = new ArrayList<>();
        for (Entry entry : entries()) {
            if (entry.name.toLowerCase(Locale.ROOT).contains(needle)
                    || entry.address.toLowerCase(Locale.ROOT).contains(needle)) {
                matches.add(entry);
            }
        }
        if (bounds != null) {
            final LatLng centre = bounds.getCenter();
            Collections.sort(matches, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) {
                    return Float.compare(distance(centre, a.latLng), distance(centre, b.latLng));
                }
            });
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Entry entry : matches.subList(0, Math.min(MAX_PREDICTIONS, matches.size()))) {
            predictions.add(new Prediction(entry));
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(new Status(0), predictions));
    }

    /** The places with these ids; an unknown id fails the whole lookup. */
    @Override
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> places = new ArrayList<>();
        for (String id : placeIds) {
            Entry found = null;
            for (Entry entry : entries()) {
                if (entry.id.equals(id)) {
                    found = entry;
                    break;
                }
            }
            if (found == null) {
                return new PendingResult<>(new PlaceBuffer(new Status(STATUS_ERROR, "unknown place id " + id),
                        Collections.<Place>emptyList()));
            }
            places.add(found);
        }
        return new PendingResult<>(new PlaceBuffer(new Status(0), places));
    }

    private static float distance(LatLng from, LatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }

    private synchronized List<Entry> entries() {
        if (entries == null) {
            entries = new ArrayList<>();
            try {
                for (standin.Places.Place place : standin.Places.load()) {
                    entries.add(new Entry(place.id, place.name, place.address, new LatLng(place.lat, place.lng)));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return entries;
    }

    private static final class Entry implements Place {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;

        Entry(String id, String name, String address, LatLng latLng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = latLng;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }

    private static final class Prediction implements AutocompletePrediction {
        private final Entry entry;

        Prediction(Entry entry) {
            this.entry = entry;
        }

        @Override
        public String getPlaceId() {
            return entry.id;
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            // The style is never applied here, so the text comes back plain, while Play services
            // sets it on the parts that match the query.
            return entry.name + ", " + entry.address;
        }
    }
}
