/* Stand-in for Google Maps' Marker (not available here): a marker on a stand-in GoogleMap, made by
   GoogleMap.addMarker. remove() takes it off the map's list of live markers. getIcon exists only in
   the stand-in, for tests. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private static int nextId;

    private final String id;
    private final List<Marker> liveMarkers;
    private final String title;
    private final boolean flat;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private float alpha = 1.0f;

    /**
     * Only position, title, icon and flat come from the options; visible and alpha always start at
     * true and 1, where the real marker takes them from its options.
     */
    public Marker(MarkerOptions options, List<Marker> liveMarkers) {
        this.id = "m" + nextId++;
        this.liveMarkers = liveMarkers;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.flat = options.flat;
    }

    public void remove() {
        liveMarkers.remove(this);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isFlat() {
        return flat;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

}
