/*
 * Data holder for one step of a route, filled by Gson: keys named in @SerializedName, such as
 * turn_location, land in the camelCase fields, and the other fields use their own names as keys.
 * Each getter and setter only reads or writes its field, with no checks or copies.
 */
package com.zalratra.walc.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Tactic {

    private String            id;
    @SerializedName("turn_location") private Location        turnLocation;
    @SerializedName("incoming_polyline") private String   incomingPolyline;
    @SerializedName("outgoing_polyline") private String   outgoingPolyline;
    private String                                        maneuver;
    /**
     * Bearings and durations are primitives, so a key missing from the JSON leaves the field at 0,
     * and 0 can't be told apart from an absent value.
     */
    @SerializedName("bearing_in") private double              bearingIn;
    @SerializedName("bearing_out") private double             bearingOut;
    @SerializedName("duration_in") private int              durationIn;
    @SerializedName("duration_out") private int           durationOut;
    @SerializedName("html_instructions") private String htmlInstructions;
    /**
     * Starts as an empty list, so getPlaces() is non-null on a new object; setPlaces can replace
     * it with any list or with null, and Gson overwrites it when the JSON has a places key.
     */
    private List<Place> places = new ArrayList<Place>();


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Location getTurnLocation() {
        return turnLocation;
    }

    public void setTurnLocation(Location location) {
        this.turnLocation = location;
    }

    public String getIncomingPolyline() {
        return incomingPolyline;
    }

    public void setIncomingPolyline(String incomingPolyline) {
        this.incomingPolyline = incomingPolyline;
    }

    public String getOutgoingPolyline() {
        return outgoingPolyline;
    }

    public void setOutgoingPolyline(String outgoingPolyline) {
        this.outgoingPolyline = outgoingPolyline;
    }

    public String getManeuver() {
        return maneuver;
    }

    public void setManeuver(String maneuver) {
        this.maneuver = maneuver;
    }

    public double getBearingIn() {
        return bearingIn;
    }

    public void setBearingIn(double bearingIn) {
        this.bearingIn = bearingIn;
    }

    public double getBearingOut() {
        return bearingOut;
    }

    public void setBearingOut(double bearingOut) {
        this.bearingOut = bearingOut;
    }

    public int getDurationIn() {
        return durationIn;
    }

    public void setDurationIn(int durationIn) {
        this.durationIn = durationIn;
    }

    public int getDurationOut() {
        return durationOut;
    }

    public void setDurationOut(int durationOut) {
        this.durationOut = durationOut;
    }

    public String getHtmlInstructions() {
        return htmlInstructions;
    }

    public void setHtmlInstructions(String htmlInstructions) {
        this.htmlInstructions = htmlInstructions;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

    /**
     * TURN_LEFT and TURN_RIGHT are plain String constants that can be compared with getManeuver();
     * the constructor is package-private, so only this package can create instances.
     */
    public static class Maneuver {
        public static final String TURN_LEFT  = "turn-left";
        public static final String TURN_RIGHT = "turn-right";

        public String getValue() {
            return value;
        }

        private final String value;

        Maneuver(String value) {
            this.value = value;
        }
    }

}
