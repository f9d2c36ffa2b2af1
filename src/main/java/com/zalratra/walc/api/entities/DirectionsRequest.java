/*
 * Request body holding the origin and destination locations for a directions call.
 */
package com.zalratra.walc.api.entities;

public class DirectionsRequest {
    Location origin;
    Location destination;

    public DirectionsRequest(Location origin, Location destination) {
        this.origin = origin;
        this.destination = destination;
    }

}
