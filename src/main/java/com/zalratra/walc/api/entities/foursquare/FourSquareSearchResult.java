/*
 * Two-level Gson model that mirrors the reply's nesting: callers reach the list through
 * getResponse().getVenues(), and either step is null when its key is missing.
 */
package com.zalratra.walc.api.entities.foursquare;

import java.util.List;

/**
 * Foursquare's venue search answer: {"response":{"venues":[...]}}.
 */
public class FourSquareSearchResult {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        private List<Venue> venues;

        public List<Venue> getVenues() {
            return venues;
        }
    }
}
