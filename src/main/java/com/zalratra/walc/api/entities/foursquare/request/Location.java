/*
 * Immutable point whose toString is the query value: for example, lat 40.7135 and lng -74.0065
 * give "40.7135,-74.0065".
 */
package com.zalratra.walc.api.entities.foursquare.request;

/**
 * The searched point, sent as the ll query parameter: toString gives "lat,lng".
 */
public class Location {

    private final double lat;
    private final double lng;

    public Location(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return lat + "," + lng;
    }
}
