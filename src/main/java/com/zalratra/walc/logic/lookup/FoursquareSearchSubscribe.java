/*
 * Runs a Foursquare venue search around one coordinate for one category when subscribed, and emits
 * at most three mapped venues. Credentials come from string resources. FoursquareService supplies
 * the version date and the search radius. filterVenues sorts and trims the reply before
 * FoursquareVenueMapper converts it, and all of this runs on the subscribing thread.
 */
package com.zalratra.walc.logic.lookup;

import android.content.Context;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.api.entities.foursquare.FourSquareSearchResult;
import com.zalratra.walc.api.entities.foursquare.Venue;
import com.zalratra.walc.api.entities.foursquare.request.Location;
import com.zalratra.walc.logic.entities.FoursquareVenueMapper;
import com.zalratra.walc.logic.entities.UIFoursquareVenue;
import com.zalratra.walc.logic.error.ErrorCodeException;
import com.google.android.gms.maps.model.LatLng;
import com.walcinc.walc.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit.Response;

class FoursquareSearchSubscribe implements rx.Observable.OnSubscribe<List<UIFoursquareVenue>> {

    final FoursquareService service;
    final LatLng location;
    final FoursquareService.VenueCategory category;
    FoursquareSearchSubscribe(FoursquareService service, LatLng location, FoursquareService.VenueCategory category) {
        this.service = service;
        this.location = location;
        this.category = category;
    }
    @Override
    public void call(rx.Subscriber<? super List<UIFoursquareVenue>> subscriber) {
        // The application instance supplies the string resources for the client ID and secret.
        Context c = WalcApplication.getInstance();
        try {
            // Shared formatter from the service; it turns the current date into eight digits, year
            // then month then day.
            SimpleDateFormat f = service.getDateFormat();

            // After the category come the radius from getRadius, a limit of 50 results and the
            // "checkin" intent; execute() blocks until the reply arrives.
            Response<FourSquareSearchResult> resp = service.foursquareApi.searchVenues(new Location(location.latitude, location.longitude), c.getString(R.string.foursquare_client_id), c.getString(R.string.foursquare_client_secret), f.format(new Date()),
                    category.toString(), service.getRadius(category), 50, "checkin").execute();
            if (resp.isSuccess()) {
                // filterVenues sorts the venues by distance and keeps at most three.
                List<Venue> venues = service.filterVenues(resp);
                subscriber.onNext(FoursquareVenueMapper.toUIFoursquareVenues(venues));
                subscriber.onCompleted();
            } else {
                subscriber.onError(new ErrorCodeException(resp.code(), resp.message()));
            }
        } catch (SocketTimeoutException e) {
            subscriber.onError(new ErrorCodeException(2, e.getMessage()));
        } catch (IOException e) {
            subscriber.onError(new ErrorCodeException(1, e.getMessage()));
        } catch(Exception e) {
            subscriber.onError(e);
        }

    }
}
