/*
 * Orders Foursquare venues by the distance in their location, nearest first; filterVenues sorts
 * with it before trimming to three.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.api.entities.foursquare.Venue;

import java.util.Comparator;

class VenueDistanceComparator implements Comparator {
    final FoursquareService service;
    VenueDistanceComparator(FoursquareService service) {
        this.service = service;

    }
    @Override
    public int compare(Object lhs, Object rhs) {
        // This is a raw Comparator, so elements are cast, and a non-Venue element throws
        // ClassCastException.
        return compareByDistance((Venue)lhs, (Venue)rhs);
    }

    public int compareByDistance(Venue v1, Venue v2) {
        return v1.getLocation().getDistance().compareTo(v2.getLocation().getDistance());
    }
}
