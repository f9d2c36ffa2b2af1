/*
 * Read-only Gson model of a venue's position as Foursquare reports it.
 */
package com.zalratra.walc.api.entities.foursquare;

/**
 * A venue's location; distance is in metres from the searched point.
 */
public class Location {

    /**
     * A boxed Long, so a missing distance stays null instead of reading as 0 metres. The primitive
     * lat and lng default to 0.0 instead.
     */
    private Long distance;
    private String address;
    private double lat;
    private double lng;

    public Long getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
