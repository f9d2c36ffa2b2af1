/* Stand-in for Google Maps' Polyline (not available here): a line on a stand-in GoogleMap, made by
   GoogleMap.addPolyline. remove() takes it off the map's list of live polylines. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> livePolylines;
    private final int color;
    private List<LatLng> points;
    private float width;

    public Polyline(PolylineOptions options, List<Polyline> livePolylines) {
        this.livePolylines = livePolylines;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }

    public void remove() {
        livePolylines.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Ignores the z-index, which the real polyline keeps and draws by.
     */
    public void setZIndex(float zIndex) {
    }

    public int getColor() {
        return color;
    }

}
