/* Stand-in for Google Maps' CameraUpdate (not available here): a camera move that applies itself to
   the current CameraPosition. A bounds update centres the bounds and picks the largest zoom at which
   they fit into the padded map view; like the real one it throws IllegalStateException while the
   map view has no size yet. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** mapPadding = the map's left, top, right and bottom padding in pixels. */
    CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight, int[] mapPadding, float density) {
        if (bounds == null) {
            return new CameraPosition(target, clamp(zoom), current.tilt, current.bearing);
        }
        if (viewWidth <= 0 || viewHeight <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                    + " Most likely, layout has not yet occured for the map view.");
        }
        int width = viewWidth - mapPadding[0] - mapPadding[2] - 2 * padding;
        int height = viewHeight - mapPadding[1] - mapPadding[3] - 2 * padding;
        double east = bounds.northeast.longitude;
        double west = bounds.southwest.longitude;
        double spanX = (west <= east ? east - west : east + 360.0 - west) / 360.0;
        double spanY = Projection.mercatorY(bounds.southwest) - Projection.mercatorY(bounds.northeast);
        double fitX = Math.log(Math.max(width, 1) / (spanX * Projection.worldSize(0f, density))) / Math.log(2.0);
        double fitY = Math.log(Math.max(height, 1) / (spanY * Projection.worldSize(0f, density))) / Math.log(2.0);
        // Keeps the current tilt and bearing, whereas the bounds update of Google Maps sets both
        // to 0.
        return new CameraPosition(bounds.getCenter(), clamp((float) Math.min(fitX, fitY)), current.tilt, current.bearing);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
