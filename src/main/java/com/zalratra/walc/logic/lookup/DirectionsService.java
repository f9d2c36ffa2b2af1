/*
 * Turns origin and destination inputs into directions for the UI. The public get methods wrap the
 * work in Observables whose subscribe classes call resolvePlaceLatLng, resolveOrigin and
 * fetchDirections in that order. fetchDirections sends a DirectionsRequest through the WalcService
 * and maps the reply with DirectionMapper. The constructor fills locationApi through the
 * application component, and the most recent network call is kept so cancel() can stop it.
 */
package com.zalratra.walc.logic.lookup;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.api.entities.DirectionsRequest;
import com.zalratra.walc.api.entities.DirectionsResponse;
import com.zalratra.walc.api.service.WalcService;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.entities.DirectionMapper;
import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.error.ErrorCodeException;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;

import retrofit.Call;
import retrofit.Response;

public class DirectionsService extends BaseService {

    private static final String TAG = DirectionsService.class.getSimpleName();


    /**
     * Every fetchDirections overwrites this field, so cancel() reaches only the latest request.
     */
    private Call<DirectionsResponse> call;


    /**
     * Filled by injection during construction and read by resolveOrigin for the device-location
     * fallback.
     */
    LocationSource locationApi;


    public DirectionsService(WalcService api) {
        super(api);

        // This fills locationApi; without it, resolveOrigin would throw NullPointerException
        // whenever an origin is missing.
        WalcApplication.getInstance().getComponent().inject(this);


    }



    public void cancel() {
        // Before any fetch has run, call is null and cancel does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    public rx.Observable<UIDirection> getDirections(final com.google.android.gms.common.api.GoogleApiClient apiClient, final String fromPlaceID, final LatLng toLatLng) {
            // Nothing runs until subscription, and each subscription repeats the whole lookup and
            // request.
            return rx.Observable.create(new DirectionsFromPlaceSubscribe(this, apiClient, fromPlaceID, toLatLng));
    }

    void fetchDirections(rx.Subscriber<? super UIDirection> subscriber, final LatLng fromLatLng, final LatLng toLatLng) throws IOException {
        Log.d(TAG, "requesting:  from: " + fromLatLng + ", toLatLng: " + toLatLng);

        DirectionsRequest request = buildRequest(fromLatLng, toLatLng);
        // The call is stored before execute() so that a cancel() issued while execute() is
        // blocking can stop it.
        call = api.getDirections(request);
        Response<DirectionsResponse> response = call.execute();
        if (response.isSuccess()) {
            subscriber.onNext(DirectionMapper.toUIDirection(response.body()));
            subscriber.onCompleted();
        } else {
            // A non-success reply carries its HTTP status code in the ErrorCodeException, unlike
            // the fixed codes 0, 1 and 2 used on the other paths.
            subscriber.onError(new ErrorCodeException(response.code(), response.message()));
        }
    }


    public rx.Observable<UIDirection> getDirectionsBetweenPlaces(final com.google.android.gms.common.api.GoogleApiClient apiClient, final String fromPlaceID, final String toPlaceID) {
        return rx.Observable.create(new DirectionsBetweenPlacesSubscribe(this, apiClient, fromPlaceID, toPlaceID));
    }

    /**
     * Returns null after handing an ErrorCodeException to the subscriber, so callers must stop on
     * null. A missing origin falls back to the last known device location.
     */
    final LatLng resolveOrigin(rx.Subscriber<? super UIDirection> subscriber, final LatLng fromLatLng, final LatLng toLatLng, final com.google.android.gms.common.api.GoogleApiClient apiClient) {
        // Example: a null fromLatLng with a last location at 10.0, 20.0 gives LatLng(10.0, 20.0),
        // but if toLatLng is also null the destination error is sent instead.
        LatLng resolvedOriginLatLng = fromLatLng;
        if (resolvedOriginLatLng == null) {
            Location lastLocation = locationApi.getLastLocation(apiClient);
            if (lastLocation == null) {
                // The location check comes first, so when both inputs are missing and there is no
                // device location, only this error is sent.
                subscriber.onError(new ErrorCodeException(0, "we donot have your current location"));
                return null;
            }
            resolvedOriginLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        if (toLatLng == null) {
            subscriber.onError(new ErrorCodeException(0, "to lat/lng empty"));
            return null;
        }
        return resolvedOriginLatLng;
    }

    LatLng resolvePlaceLatLng(final com.google.android.gms.common.api.GoogleApiClient apiClient, final String placeID) {
        // A null or empty ID returns null without a network call; for the origin, that null
        // triggers the device-location fallback.
        if (TextUtils.isEmpty(placeID)) return null;
        // await() blocks until the Places lookup finishes.
        com.google.android.gms.location.places.PlaceBuffer placeQuery = com.google.android.gms.location.places.Places.GeoDataApi.getPlaceById(apiClient, placeID).await();
        // Every exit path after the query releases the buffer.
        if (!placeQuery.getStatus().isSuccess()) {
            Log.e(TAG, "Place query did not complete. Error: " + placeQuery.getStatus().toString());
            placeQuery.release();
            return null;
        }
        // A lookup that finds no place is treated like a failed lookup and returns null.
        if (placeQuery.getCount() == 0) {
            placeQuery.release();
            return null;
        }
        com.google.android.gms.location.places.Place place = placeQuery.get(0);

        // The coordinates are read before placeQuery.release() runs, since place was taken from
        // placeQuery.
        LatLng l = place.getLatLng();
        placeQuery.release();
        return l;
    }


    private DirectionsRequest buildRequest(LatLng from, LatLng to) {
        com.zalratra.walc.api.entities.Location fromLoc = new com.zalratra.walc.api.entities.Location();
        // Concatenating with an empty string gives the Double.toString form, so 51.5 becomes
        // "51.5".
        fromLoc.setLatitude(from.latitude + "");
        fromLoc.setLongitude(from.longitude + "");

        com.zalratra.walc.api.entities.Location toLoc = new com.zalratra.walc.api.entities.Location();
        toLoc.setLatitude(to.latitude + "");
        toLoc.setLongitude(to.longitude + "");

        return new DirectionsRequest(fromLoc, toLoc);
    }

}
