/*
 * Read-only Gson model of one place on a route. It carries its own id, a remoteId and a
 * placeTacticId, and the vote calls take the placeTacticId rather than the id.
 */
package com.zalratra.walc.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A place along the route. placeTacticId names this place on this tactic for the votes.
 */
public class Place {

    private String id;
    private String name;
    private Location location;
    /**
     * Read from the logo_url key. It is null when the reply leaves the key out.
     */
    @SerializedName("logo_url") private String logoUrl;
    @SerializedName("remote_id") private String remoteId;
    @SerializedName("place_tactic_id") private String placeTacticId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getPlaceTacticId() {
        return placeTacticId;
    }
}
