// Part of the stand-in for the app's server (see StandInServer): a plain walking route computed from the request,
// L-shaped (first along the meridian to the destination's latitude, then along the parallel), with a tactic at the
// start, at the corner and at the end, and the data file's places near each turn point.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Route {

    static final double WALKING_SPEED = 1.4;
    static final double MAX_WALK_METRES = 50000;
    static final double TACTIC_PLACE_RADIUS = 150;
    static final double TOWARDS_PLACE_RADIUS = 400;
    static final int MAX_TACTIC_PLACES = 3;
    static final int MAX_TOWARDS_PLACES = 2;
    /** A corner closer than this to either end is left out, giving a straight two-tactic route. */
    static final double MIN_LEG = 10;

    final String id;
    final List<double[]> points = new ArrayList<double[]>();
    final List<String> placeTacticIds = new ArrayList<String>();
    private final List<Places.Place> places;

    Route(String id, double[] origin, double[] destination, List<Places.Place> places) {
        this.id = id;
        this.places = places;
        double[] corner = {destination[0], origin[1]};
        points.add(origin);
        if (distance(origin, corner) >= MIN_LEG && distance(corner, destination) >= MIN_LEG) {
            points.add(corner);
        }
        points.add(destination);
    }

    JsonObject toJson(String baseUrl) {
        int n = points.size();
        double total = 0;
        JsonArray tactics = new JsonArray();
        for (int i = 0; i < n; i++) {
            double[] point = points.get(i);
            String tacticId = id + "-t" + (i + 1);
            double legIn = i > 0 ? distance(points.get(i - 1), point) : 0;
            double legOut = i < n - 1 ? distance(point, points.get(i + 1)) : 0;
            total += legIn;
            double bearingOut = i < n - 1 ? bearing(point, points.get(i + 1)) : bearing(points.get(i - 1), point);
            double bearingIn = i > 0 ? bearing(points.get(i - 1), point) : bearingOut;
            String maneuver = i == 0 ? "go-towards" : i == n - 1 ? "straight" : maneuver(bearingIn, bearingOut);
            List<Places.Place> near = nearest(point, TACTIC_PLACE_RADIUS, MAX_TACTIC_PLACES, false);

            JsonObject tactic = new JsonObject();
            tactic.addProperty("id", tacticId);
            tactic.add("turn_location", location(point[0], point[1]));
            tactic.addProperty("incoming_polyline", i > 0 ? Geo.encodePolyline(points.get(i - 1), point) : "");
            tactic.addProperty("outgoing_polyline", i < n - 1 ? Geo.encodePolyline(point, points.get(i + 1)) : "");
            tactic.addProperty("maneuver", maneuver);
            tactic.addProperty("bearing_in", round1(bearingIn));
            tactic.addProperty("bearing_out", round1(bearingOut));
            tactic.addProperty("duration_in", (int) Math.round(legIn / WALKING_SPEED));
            tactic.addProperty("duration_out", (int) Math.round(legOut / WALKING_SPEED));
            tactic.addProperty("html_instructions", instructions(i, n, maneuver, bearingOut, legOut, near));
            JsonArray tacticPlaces = new JsonArray();
            for (Places.Place place : near) {
                tacticPlaces.add(place(place, tacticId + "-" + place.id, baseUrl));
            }
            tactic.add("places", tacticPlaces);
            tactics.add(tactic);
        }

        double[] origin = points.get(0);
        double[] destination = points.get(n - 1);
        JsonArray towards = new JsonArray();
        for (Places.Place place : nearest(destination, TOWARDS_PLACE_RADIUS, MAX_TOWARDS_PLACES, true)) {
            towards.add(place(place, id + "-towards-" + place.id, baseUrl));
        }

        JsonObject answer = new JsonObject();
        answer.add("tactics", tactics);
        answer.add("towards_places", towards);
        answer.addProperty("start_address", address(origin));
        answer.addProperty("end_address", address(destination));
        answer.addProperty("distance", Math.round(total));
        answer.addProperty("duration", Math.round(total / WALKING_SPEED));
        answer.add("start_location", location(origin[0], origin[1]));
        answer.add("end_location", location(destination[0], destination[1]));
        return answer;
    }

    private JsonObject place(Places.Place place, String placeTacticId, String baseUrl) {
        placeTacticIds.add(placeTacticId);
        JsonObject json = new JsonObject();
        json.addProperty("id", place.id);
        json.addProperty("name", place.name);
        json.add("location", location(place.lat, place.lng));
        json.addProperty("logo_url", baseUrl + "logos/" + place.id + ".png");
        json.addProperty("remote_id", place.id);
        json.addProperty("place_tactic_id", placeTacticId);
        return json;
    }

    /** Places within radius of the point, nearest first: landmarks only, or of every category. */
    private List<Places.Place> nearest(final double[] point, double radius, int max, boolean landmarksOnly) {
        List<Places.Place> near = new ArrayList<Places.Place>();
        for (Places.Place place : places) {
            if ((!landmarksOnly || "landmark".equals(place.category))
                    && Geo.distance(point[0], point[1], place.lat, place.lng) <= radius) {
                near.add(place);
            }
        }
        near.sort(Comparator.comparingDouble(p -> Geo.distance(point[0], point[1], p.lat, p.lng)));
        return near.size() > max ? new ArrayList<Places.Place>(near.subList(0, max)) : near;
    }

    private String address(double[] point) {
        List<Places.Place> near = nearest(point, 60, 1, false);
        return near.isEmpty() ? coordinate(point[0]) + ", " + coordinate(point[1]) : near.get(0).address;
    }

    private static String instructions(int i, int n, String maneuver, double bearingOut, double legOut,
                                       List<Places.Place> near) {
        String by = near.isEmpty() ? "" : " by <b>" + html(near.get(0).name) + "</b>";
        if (i == n - 1) {
            return "Arrive at your destination" + by;
        }
        String walk = "walk <b>" + Geo.compass(bearingOut) + "</b> for " + Math.round(legOut) + " m";
        if (i == 0) {
            return "Head out and " + walk + by;
        }
        String turn = maneuver.replace('-', ' ');
        return Character.toUpperCase(turn.charAt(0)) + turn.substring(1) + by + " and " + walk;
    }

    /** Maneuver value (as ManeuverType in the app) for the change from one bearing to the next. */
    static String maneuver(double bearingIn, double bearingOut) {
        double delta = ((bearingOut - bearingIn) % 360 + 540) % 360 - 180;
        String side = delta > 0 ? "right" : "left";
        double turn = Math.abs(delta);
        if (turn < 20) {
            return "straight";
        } else if (turn < 60) {
            return "turn-slight-" + side;
        } else if (turn < 120) {
            return "turn-" + side;
        } else if (turn < 170) {
            return "turn-sharp-" + side;
        }
        return "uturn-" + side;
    }

    private static JsonObject location(double lat, double lng) {
        JsonObject location = new JsonObject();
        location.addProperty("latitude", coordinate(lat));
        location.addProperty("longitude", coordinate(lng));
        return location;
    }

    private static String coordinate(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static double distance(double[] a, double[] b) {
        return Geo.distance(a[0], a[1], b[0], b[1]);
    }

    private static double bearing(double[] a, double[] b) {
        return Geo.bearing(a[0], a[1], b[0], b[1]);
    }
}
