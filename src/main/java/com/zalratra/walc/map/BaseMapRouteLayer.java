/*
 * Shared base for route layers: it holds the application's Resources between start and stop, and
 * turns encoded polyline strings into map points with PolyUtil. getResources returns null before
 * start and after stop.
 */
package com.zalratra.walc.map;

import android.content.res.Resources;
import android.text.TextUtils;

import com.zalratra.walc.WalcApplication;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapRouteLayer implements MapRouteLayer {
    private Resources resources;

    @Override
    public void start() {
        // Taken from the application instance, so the layer needs no context passed in; stop drops
        // the reference again.
        resources = WalcApplication.getInstance().getResources();
    }

    @Override
    public void stop() {
        resources = null;
    }

    public Resources getResources() {
        return resources;
    }

    public List<LatLng> decodePolyline(String polyline) {
        return PolyUtil.decode(polyline);
    }

    /**
     * Null or empty entries are skipped, because drawRoutes passes incoming and outgoing polylines unchecked.
     * Points are joined in list order.
     */
    public List<LatLng> decodePolylines(List<String> routeList) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0, routeListSize = routeList.size(); i < routeListSize; i++) {
            if (!TextUtils.isEmpty(routeList.get(i))) {
                points.addAll(decodePolyline(routeList.get(i)));
            }
        }
        return points;
    }

}
