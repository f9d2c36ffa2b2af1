package com.zalratra.walc.logic.lookup;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.api.entities.DirectionsRequest;
import com.zalratra.walc.api.entities.DirectionsResponse;
import com.zalratra.walc.api.service.WalcApi;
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


    private Call<DirectionsResponse> call;


    LocationSource locationApi;


    public DirectionsService(WalcApi api) {
        super(api);

        // Injection fills locationApi. resolveOrigin depends on it whenever no origin place
        // resolves.
        WalcApplication.getInstance().getComponent().inject(this);


    }



    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public e.a_2<UIDirection> getDirections(final com.google.android.gms.common.api.c_2 apiClient, final String fromPlaceID, final LatLng toLatLng) {
            return e.a_2.a(new DirectionsFromPlaceSubscribe(this, apiClient, fromPlaceID, toLatLng));
    }

    /**
     * Runs the request synchronously. IOException propagates so callers can give timeouts and
     * other I/O failures separate codes. A non-success response goes to the subscriber with its
     * HTTP code and message.
     */
    void fetchDirections(e.j<? super UIDirection> subscriber, final LatLng fromLatLng, final LatLng toLatLng) throws IOException {
        Log.d(TAG, "requesting:  from: " + fromLatLng + ", toLatLng: " + toLatLng);

        DirectionsRequest request = buildRequest(fromLatLng, toLatLng);
        Response<DirectionsResponse> response = api.getDirections(request).execute();
        if (response.isSuccess()) {
            subscriber.a(DirectionMapper.toUIDirection(response.body()));
            subscriber.b_();
        } else {
            subscriber.a(new ErrorCodeException(response.code(), response.message()));
        }
    }


    public e.a_2<UIDirection> getDirectionsBetweenPlaces(final com.google.android.gms.common.api.c_2 apiClient, final String fromPlaceID, final String toPlaceID) {
        return e.a_2.a(new DirectionsBetweenPlacesSubscribe(this, apiClient, fromPlaceID, toPlaceID));
    }

    /**
     * Returns null after handing an ErrorCodeException to the subscriber, so callers must stop on
     * null. A missing origin falls back to the last known device location. The destination is
     * checked only when an origin was given.
     */
    final LatLng resolveOrigin(e.j<? super UIDirection> subscriber, final LatLng fromLatLng, final LatLng toLatLng, final com.google.android.gms.common.api.c_2 apiClient) {
        LatLng resolvedOriginLatLng = fromLatLng;
        if (resolvedOriginLatLng == null) {
            Location lastLocation = locationApi.getLastLocation(apiClient);
            if (lastLocation == null) {
                subscriber.a(new ErrorCodeException(0, "we donot have your current location"));
                return null;
            }
            resolvedOriginLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else if (toLatLng == null) {
            subscriber.a(new ErrorCodeException(0, "to lat/lng empty"));
            return null;
        }
        return resolvedOriginLatLng;
    }

    LatLng resolvePlaceLatLng(final com.google.android.gms.common.api.c_2 apiClient, final String placeID) {
        // A null or empty id returns null, which resolveOrigin treats as "start from the current
        // location".
        if (TextUtils.isEmpty(placeID)) return null;
        com.google.android.gms.location.places.e_2 placeQuery = com.google.android.gms.location.places.k.e.a(apiClient, placeID).a();
        if (!placeQuery.a().f()) {
            Log.e(TAG, "Place query did not complete. Error: " + placeQuery.a().toString());
            placeQuery.d_();
            return null;
        }
        com.google.android.gms.location.places.d_2 place = placeQuery.b(0);
        if (placeQuery.c() == null) {

        }

        // The coordinates are read before placeQuery.d_() runs, since place was taken from
        // placeQuery.
        LatLng l = place.a();
        placeQuery.d_();
        return l;
    }


    /**
     * Coordinates travel as strings from Java's double formatting: 40.5 becomes "40.5", but 0.0001
     * becomes "1.0E-4".
     */
    private DirectionsRequest buildRequest(LatLng from, LatLng to) {
        com.zalratra.walc.api.entities.Location fromLoc = new com.zalratra.walc.api.entities.Location();
        fromLoc.setLatitude(from.a + "");
        fromLoc.setLongitude(from.b + "");

        com.zalratra.walc.api.entities.Location toLoc = new com.zalratra.walc.api.entities.Location();
        toLoc.setLatitude(to.a + "");
        toLoc.setLongitude(to.b + "");

        return new DirectionsRequest(fromLoc, toLoc);
    }

}
