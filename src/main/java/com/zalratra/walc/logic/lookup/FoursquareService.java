/*
 * Wraps the Foursquare API for venue searches. searchVenues returns an Observable whose
 * FoursquareSearchSubscribe calls back into getDateFormat, getRadius and filterVenues. Each
 * category constant supplies, through toString(), the identifier sent to the API, and getRadius
 * picks a search radius per category.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.api.entities.foursquare.FourSquareSearchResult;
import com.zalratra.walc.api.entities.foursquare.Venue;
import com.zalratra.walc.logic.entities.UIFoursquareVenue;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit.Response;

public class FoursquareService{



    /**
     * toString() returns each constant's identifier rather than its name, and
     * FoursquareSearchSubscribe relies on that when it builds the request.
     */
    public enum VenueCategory{

        BANKS ("4bf58dd8d48988d10a951735"),
        BARS ("4bf58dd8d48988d116941735"),
        COFFEE ("4bf58dd8d48988d1e0931735"),
        GROCERYSTORES ("4bf58dd8d48988d118951735"),
        PARKS ("4bf58dd8d48988d163941735"),
        RESTUARANTS ("4d4b7105d754a06374d81259");

        private final String code;

        VenueCategory(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    /**
     * Created lazily by getDateFormat and then reused for every search.
     */
    private SimpleDateFormat dateFormat;


    com.zalratra.walc.api.service.FoursquareService foursquareApi;

    public FoursquareService(com.zalratra.walc.api.service.FoursquareService api) {
        this.foursquareApi = api;
    }

    public rx.Observable<List<UIFoursquareVenue>> searchVenues(final LatLng location, final VenueCategory category) {
       return rx.Observable.create(new FoursquareSearchSubscribe(this, location, category));

    }

    List<Venue> filterVenues(Response<FourSquareSearchResult> response) {
        List<Venue> venues;
        // A missing piece at any level gives an empty list instead of throwing.
        if(response == null || response.body() == null || response.body().getResponse() == null || response.body().getResponse().getVenues() == null) {
            venues = new ArrayList<>();
        } else {

            // The list from the response body is sorted and trimmed in place, so the body itself
            // is changed.
            venues = response.body().getResponse().getVenues();

            if (!venues.isEmpty()) {
                // Sorted in ascending distance, nearest first.
                Collections.sort(venues, new VenueDistanceComparator(this));
            }

            if (venues.size() > 3) {
                // Removing from the end keeps the lower indexes stable; with 5 venues, indexes 4
                // and 3 are removed and the nearest 3 remain.
                for (int i = venues.size() - 1; i >= 3; i--) {
                    venues.remove(i);
                }
            }
        }

        return venues;
    }

    final SimpleDateFormat getDateFormat() {
        if(dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        }
        return dateFormat;
    }

    /**
     * Values are in metres, as the comments note. Every current constant has its own case, so the
     * default only applies to constants added later. A null category throws NullPointerException
     * at the switch.
     */
    int getRadius(VenueCategory category) {
        switch (category) {
            case BANKS:
                 //1600m = 1mile
                return 1600;
            case BARS:
            case RESTUARANTS:
                return 800;
            case COFFEE:
                return 500;
            case GROCERYSTORES:
                return 1150;
            case PARKS:
                return 3200;
            default:
                return 1000; //1km
        }
    }


}
