/*
 * Gson-bound model of the directions reply. Fields without @SerializedName take their JSON key
 * from the field name, and the annotated ones map snake_case keys such as towards_places. Only
 * getters exist, so an instance is filled by Gson and then only read.
 */
package com.zalratra.walc.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the directions answer: the tactics of the route, the places to head towards, and the
 * route's addresses, length in metres, duration in seconds and end points.
 */
public class DirectionsResponse {

    private List<Tactic> tactics;
    @SerializedName("towards_places") private List<Place> towardsPlaces;
    @SerializedName("start_address") private String startAddress;
    @SerializedName("end_address") private String endAddress;
    /**
     * Whole metres. A missing key leaves 0, because Gson skips absent fields and a long field
     * defaults to zero.
     */
    private long distance;
    private long duration;
    /**
     * Typed as the Walc Location of this package, with string coordinates, not the Foursquare
     * Location.
     */
    @SerializedName("start_location") private Location startLocation;
    @SerializedName("end_location") private Location endLocation;

    public List<Tactic> getTactics() {
        return tactics;
    }

    public List<Place> getTowardsPlaces() {
        return towardsPlaces;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public long getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }
}
