/* Stand-in for Google Maps' Projection (not available here): maps a LatLng to screen pixels with a
   plain Web-Mercator scale around the camera target, which sits in the middle of the padded map
   view (bearing and tilt are ignored). */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final double centreX;
    private final double centreY;
    private final double worldSize;

    Projection(CameraPosition camera, int viewWidth, int viewHeight, int[] mapPadding, float density) {
        this.camera = camera;
        this.centreX = (mapPadding[0] + viewWidth - mapPadding[2]) / 2.0;
        this.centreY = (mapPadding[1] + viewHeight - mapPadding[3]) / 2.0;
        this.worldSize = worldSize(camera.zoom, density);
    }

    public Point toScreenLocation(LatLng location) {
        int x = (int) Math.round(centreX + (mercatorX(location) - mercatorX(camera.target)) * worldSize);
        int y = (int) Math.round(centreY + (mercatorY(location) - mercatorY(camera.target)) * worldSize);
        return new Point(x, y);
    }

    /** Width in pixels of the whole world at this zoom: 256 dp at zoom 0. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** 0 at 180 W to 1 at 180 E. */
    static double mercatorX(LatLng location) {
        return (location.longitude + 180.0) / 360.0;
    }

    /** 0 at the top of the Mercator world to 1 at its bottom. */
    static double mercatorY(LatLng location) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, location.latitude))));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }
}
