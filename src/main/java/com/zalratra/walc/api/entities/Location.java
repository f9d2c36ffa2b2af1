/*
 * Mutable coordinate pair with setters, so code can build one to send as well as read one that
 * Gson filled. Both values stay strings, so any parsing to numbers is left to the caller.
 */
package com.zalratra.walc.api.entities;

/**
 * A point as the Walc server reads and writes it: latitude and longitude as strings.
 */
public class Location {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
