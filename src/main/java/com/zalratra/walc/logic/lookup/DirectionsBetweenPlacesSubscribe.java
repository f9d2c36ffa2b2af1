/*
 * Resolves two place IDs to coordinates and fetches directions between them when subscribed, all
 * on the subscribing thread. DirectionsService does the coordinate lookup, the origin fallback and
 * the network request. This class only puts those steps in order and maps I/O errors to
 * ErrorCodeException codes.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.error.ErrorCodeException;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.net.SocketTimeoutException;

class DirectionsBetweenPlacesSubscribe implements rx.Observable.OnSubscribe<UIDirection> {

    final DirectionsService service;
    final com.google.android.gms.common.api.GoogleApiClient apiClient;
    final String originPlaceId;
    final String destinationPlaceId;

    DirectionsBetweenPlacesSubscribe(DirectionsService service, com.google.android.gms.common.api.GoogleApiClient apiClient, String originPlaceId, String destinationPlaceId) {
        this.service = service;
        this.apiClient = apiClient;
        this.originPlaceId = originPlaceId;
        this.destinationPlaceId = destinationPlaceId;
    }

    @Override
    public void call(rx.Subscriber<? super UIDirection> subscriber) {

        try {
            // An empty origin ID or a failed lookup gives null, and resolveOrigin then replaces
            // that null with the last device location.
            LatLng fromLatLng = service.resolvePlaceLatLng(apiClient, originPlaceId);
            LatLng toLatLng = service.resolvePlaceLatLng(apiClient, destinationPlaceId);
            // Null means resolveOrigin has already sent an error to the subscriber, so nothing
            // else may be emitted.
            final LatLng finalFromLatLng = service.resolveOrigin(subscriber, fromLatLng, toLatLng, apiClient);
            if (finalFromLatLng != null) {
                service.fetchDirections(subscriber, finalFromLatLng, toLatLng);
            }
        } catch (SocketTimeoutException e) {
            subscriber.onError(new ErrorCodeException(2, e.getMessage()));
        } catch (IOException e) {
            subscriber.onError(new ErrorCodeException(1, e.getMessage()));
        }
    }
}
