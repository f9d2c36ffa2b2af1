/*
 * Converts an API directions response into the UI entity graph. toUIDirection copies the scalar
 * fields and passes the tactic and place lists to toUITactics and toUIPlaces, which call
 * toUITactic and toUIPlace for each element. Every coordinate goes through toLatLng. The list
 * converters return an empty list for null input and drop null elements, so callers always get a
 * non-null list that may be shorter than the source. The class has only static members, and its
 * private constructor blocks instantiation.
 */
package com.zalratra.walc.logic.entities;

import com.zalratra.walc.api.entities.DirectionsResponse;
import com.zalratra.walc.api.entities.Location;
import com.zalratra.walc.api.entities.Place;
import com.zalratra.walc.api.entities.Tactic;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DirectionMapper {

  private static final String TAG = DirectionMapper.class.getSimpleName();

  private DirectionMapper() {

  }

  /**
   * The response must be non-null. Its duration is stored as the direction's duration in seconds,
   * and either location may come back null from toLatLng.
   */
  public static UIDirection toUIDirection(DirectionsResponse directionResponse) {
    UIDirection direction = new UIDirection();
    direction.setTactics(toUITactics(directionResponse.getTactics()));
    direction.setTowardsPlaces(toUIPlaces(directionResponse.getTowardsPlaces()));
    direction.setStartAddress(directionResponse.getStartAddress());
    direction.setEndAddress(directionResponse.getEndAddress());
    direction.setDistance(directionResponse.getDistance());
    direction.setDurationInSeconds(directionResponse.getDuration());
    direction.setStartLocation(toLatLng(directionResponse.getStartLocation()));
    direction.setEndLocation(toLatLng(directionResponse.getEndLocation()));
    return direction;
  }

  public static List<UITactic> toUITactics(List<Tactic> tactics) {
    final List<UITactic> uiTactics;
    if (tactics == null) {
      uiTactics = new ArrayList<UITactic>();
    }
    else {
      int size = tactics.size();
      // Presized to the source length, but the result can be smaller because null entries are
      // skipped.
      uiTactics = new ArrayList<UITactic>(size);

      for (int i = 0; i < size; i++) {
        Tactic tactic = tactics.get(i);
        if (tactic != null) {
          UITactic uiTactic = toUITactic(tactic);
          uiTactics.add(uiTactic);
        }
      }
    }

    return uiTactics;
  }

  /**
   * The tactic must be non-null, which toUITactics guarantees. Its nested places go through
   * toUIPlaces, so a null place list becomes an empty one.
   */
  public static UITactic toUITactic(Tactic tactic) {
    UITactic uiTactic = new UITactic();
    uiTactic.setId(tactic.getId());
    uiTactic.setBearingIn(tactic.getBearingIn());
    uiTactic.setBearingOut(tactic.getBearingOut());
    uiTactic.setDurationIn(tactic.getDurationIn());
    uiTactic.setDurationOut(tactic.getDurationOut());
    uiTactic.setHtmlInstructions(tactic.getHtmlInstructions());
    uiTactic.setIncomingPolyline(tactic.getIncomingPolyline());
    uiTactic.setOutgoingPolyline(tactic.getOutgoingPolyline());
    uiTactic.setManeuver(tactic.getManeuver());
    uiTactic.setPlaces(toUIPlaces(tactic.getPlaces()));
    uiTactic.setTurnLocation(toLatLng(tactic.getTurnLocation()));
    return uiTactic;
  }

  public static List<UIPlace> toUIPlaces(List<Place> places) {
    final List<UIPlace> uiPlaces;
    if (places == null) {
      uiPlaces = new ArrayList<UIPlace>();
    }
    else {
      int size = places.size();
      uiPlaces = new ArrayList<UIPlace>(size);

      for (int i = 0; i < size; i++) {
        Place place = places.get(i);
        if (place != null) {
          UIPlace uiPlace = toUIPlace(place);
          uiPlaces.add(uiPlace);
        }
      }
    }

    return uiPlaces;
  }

  public static UIPlace toUIPlace(Place place) {
    UIPlace uiPlace = new UIPlace();
    uiPlace.setId(place.getId());
    uiPlace.setLocation(toLatLng(place.getLocation()));
    uiPlace.setLogoUrl(place.getLogoUrl());
    uiPlace.setName(place.getName());
    uiPlace.setPlaceTacticId(place.getPlaceTacticId());
    uiPlace.setRemoteId(place.getRemoteId());
    return uiPlace;
  }

  /**
   * Returns null rather than throwing when the location or either coordinate string is missing, or
   * a string is not a number. For example, latitude "52.5" and longitude "13.4" give LatLng(52.5,
   * 13.4), while "abc" for either gives null after the stack trace is printed.
   */
  public static LatLng toLatLng(Location location) {
    LatLng latLng = null;

    try {
      if (location != null &&
          location.getLatitude() != null && location.getLongitude() != null) {
        latLng = new LatLng(Double.parseDouble(location.getLatitude()),
            Double.parseDouble(location.getLongitude()));
      }
    }
    catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return latLng;
  }
}
