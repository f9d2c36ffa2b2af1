/* Stand-in for Google Maps' Marker (not available here): a marker on a stand-in GoogleMap, made by
   GoogleMap.addMarker. remove() takes it off the map's list of live markers. getIcon and the
   anchor getters exist only in the stand-in, for tests. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private static int nextId;

    private final String id;
    private final List<Marker> liveMarkers;
    private final String title;
    private final float anchorU;
    private final float anchorV;
    private final float rotation;
    private final boolean flat;
    private final boolean draggable;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private float alpha = 1.0f;

    public Marker(MarkerOptions options, List<Marker> liveMarkers) {
        this.id = "m" + nextId++;
        this.liveMarkers = liveMarkers;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.rotation = options.rotation;
        this.flat = options.flat;
        this.draggable = options.draggable;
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

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
