/*
 * Maps Foursquare venues to UIFoursquareVenue objects and formats metre distances for display; the
 * venue constructor calls formatDistance.
 */
package com.zalratra.walc.logic.entities;

import com.zalratra.walc.api.entities.foursquare.Venue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoursquareVenueMapper {

  public static UIFoursquareVenue toUIFoursquareVenue(Venue venue) {
    return new UIFoursquareVenue(venue);
  }

  /**
   * The list and each venue must be non-null, because nothing is filtered here.
   */
  public static List<UIFoursquareVenue> toUIFoursquareVenues(List<Venue> venues) {
    List<UIFoursquareVenue> uiVenues = new ArrayList<>(venues.size());
    for (Venue venue : venues) {
      uiVenues.add(toUIFoursquareVenue(venue));
    }
    return uiVenues;
  }

  /**
   * Below 1000 it prints whole metres, so 999 gives "999 m". From 1000 up it prints kilometres
   * with two decimals, so 1500 gives "1.50 km". Locale.US keeps the decimal separator a dot.
   */
  public static String formatDistance(long distanceInMeters) {
    if (distanceInMeters >= 1000) {
      return String.format(Locale.US, "%.2f km", distanceInMeters / 1000.0f);
    }
    return distanceInMeters + " m";
  }
}
