// Part of the stand-in for the app's server and Foursquare (see StandInServer): the made-up places of
// stubs/places.csv (id,name,address,lat,lng,category), which the Places stand-in reads too, and the
// Foursquare category ids the app asks for.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    static final String RESOURCE = "stubs/places.csv";

    private static final String[][] CATEGORIES = {
            {"banks", "4bf58dd8d48988d10a951735", "Bank"},
            {"bars", "4bf58dd8d48988d116941735", "Bar"},
            {"coffee", "4bf58dd8d48988d1e0931735", "Coffee Shop"},
            {"grocery", "4bf58dd8d48988d118951735", "Grocery Store"},
            {"parks", "4bf58dd8d48988d163941735", "Park"},
            {"restaurants", "4d4b7105d754a06374d81259", "Restaurant"},
            {"landmark", "", "Landmark"},
    };

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final double lat;
        public final double lng;
        final String category;

        Place(String id, String name, String address, double lat, double lng, String category) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.category = category;
        }
    }

    private Places() {
    }

    public static List<Place> load() throws IOException {
        InputStream in = Places.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IOException(RESOURCE + " is not on the class path");
        }
        List<Place> places = new ArrayList<Place>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                String[] f = line.split(",", -1);
                places.add(new Place(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]), f[5].trim()));
            }
        }
        return Collections.unmodifiableList(places);
    }

    static Place find(List<Place> places, String id) {
        for (Place place : places) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }

    /** The data file's category for a Foursquare category id, or null. */
    static String categoryOfFoursquareId(String foursquareId) {
        for (String[] category : CATEGORIES) {
            if (!category[1].isEmpty() && category[1].equals(foursquareId)) {
                return category[0];
            }
        }
        return null;
    }

    static String foursquareId(String category) {
        for (String[] c : CATEGORIES) {
            if (c[0].equals(category)) {
                return c[1];
            }
        }
        return "";
    }

    static String foursquareName(String category) {
        for (String[] c : CATEGORIES) {
            if (c[0].equals(category)) {
                return c[2];
            }
        }
        return category;
    }
}
