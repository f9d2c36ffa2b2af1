/*
 * Fetches directions from one place ID to a fixed destination coordinate when subscribed.
 * DirectionsService resolves the place and falls back to the device location when needed. The
 * request is then made, and either the result or an error goes to the subscriber.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.error.ErrorCodeException;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.net.SocketTimeoutException;

class DirectionsFromPlaceSubscribe implements rx.Observable.OnSubscribe<UIDirection> {

    final DirectionsService service;
    final com.google.android.gms.common.api.GoogleApiClient apiClient;
    final String placeId;
    final LatLng destination;
    DirectionsFromPlaceSubscribe(DirectionsService service, com.google.android.gms.common.api.GoogleApiClient apiClient, String placeId, LatLng destination) {
        this.service = service;
        this.apiClient = apiClient;
        this.placeId = placeId;
        this.destination = destination;
    }

    @Override
    public void call(rx.Subscriber<? super UIDirection> subscriber) {

        try {
            LatLng fromLatLng = service.resolvePlaceLatLng(apiClient, placeId);
            // A null destination makes resolveOrigin report an error and return null.
            final LatLng finalFromLatLng = service.resolveOrigin(subscriber, fromLatLng, destination, apiClient);
            // Skipping the fetch on null keeps anything from being emitted after onError.
            if (finalFromLatLng != null) {
                service.fetchDirections(subscriber, finalFromLatLng, destination);
            }
        } catch (SocketTimeoutException e) {
            // A timeout maps to code 2 and any other I/O failure to code 1, the same mapping
            // DirectionsBetweenPlacesSubscribe uses.
            subscriber.onError(new ErrorCodeException(2, e.getMessage()));
        } catch (IOException e) {
            subscriber.onError(new ErrorCodeException(1, e.getMessage()));
        }
    }
}
