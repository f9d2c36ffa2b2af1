/*
 * Runs a Places autocomplete query when subscribed, biased to the bounds kept on the parent
 * PlacesSearch, and emits the resulting prediction buffer. The bounds are refreshed from the last
 * device location on each subscription. If they are still missing, a fixed set of points replaces
 * them.
 */
package com.zalratra.walc.logic.lookup;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.concurrent.TimeUnit;

class PlacesOnSubscribe implements rx.Observable.OnSubscribe<com.google.android.gms.location.places.AutocompletePredictionBuffer> {

    final PlacesSearch parent;
    final String query;
    PlacesOnSubscribe(PlacesSearch parent, String query) {
        this.parent = parent;
        this.query = query;
    }

    @Override
    public void call(rx.Subscriber<? super com.google.android.gms.location.places.AutocompletePredictionBuffer> subscriber) {
        try {
            // Refreshing here lets each query follow the latest device location; without
            // permission or a known location, the earlier bounds stay.
            parent.updateBounds(parent.apiClient);
            // The fallback is stored on the parent, so later queries reuse it until a device
            // location replaces it.
            if (parent.bounds == null) {
                Log.d("Bounds", "we do not have bounds");
                //default to all countries
                parent.bounds = new LatLngBounds.Builder().include(new LatLng(68.440916, -165.586812)).include(new LatLng(83.018650, -43.418849))
                        .include(new LatLng(76.946268, 102.831144)).include(new LatLng(37.808299, 128.143647)).include(new LatLng(45.503814, 169.100677))
                        .include(new LatLng(-32.895004, 20.565528)).include(new LatLng(-49.821852, -71.365392)).build();
            }
            // Blocks for at most 60 seconds.
            com.google.android.gms.location.places.AutocompletePredictionBuffer placeResult = com.google.android.gms.location.places.Places.GeoDataApi.getAutocompletePredictions(parent.apiClient, query, parent.bounds, null).await(60, TimeUnit.SECONDS);
            // The buffer is passed on unreleased, so releasing it is left to the subscriber.
            subscriber.onNext(placeResult);

            subscriber.onCompleted();

        } catch (Exception e) {
            subscriber.onError(e);
        }

    }
}
