/*
 * Gson model of one venue. Each category is reduced to its name, the only category field that is
 * mapped.
 */
package com.zalratra.walc.api.entities.foursquare;

import java.util.List;

/**
 * A venue of the search answer, with its location and categories.
 */
public class Venue {

    private String name;
    private Location location;
    private List<Category> categories;

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Static nested, so Gson can create it without an enclosing Venue instance.
     */
    public static class Category {

        private String name;

        public String getName() {
            return name;
        }
    }
}
