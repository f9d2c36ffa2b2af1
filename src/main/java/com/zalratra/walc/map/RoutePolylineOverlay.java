/*
 * Keeps an enabled route and a disabled route on a GoogleMap. Each route is a coloured polyline, a
 * white polyline narrower by one stroke on each side so the colour shows as a border, a half disc
 * cap at the first point and an arrow at the last. Line width comes from the current zoom, so
 * drawing again after a zoom change resizes the lines in place. Z-indexes stack the enabled set
 * (3, 4) above the disabled set (1, 2), each white line above its coloured one.
 */
package com.zalratra.walc.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.walcinc.walc.R;

import java.util.List;

/**
 * Draws two route sets, each a coloured line paired with a narrower white line from the same
 * points, plus start and end markers. drawRoute and clearRoute own the enabled set;
 * drawDisabledRoute and clearRoutes own the disabled set.
 */
public class RoutePolylineOverlay extends BaseMapRouteLayer {
    /**
     * Each of these fields is null until its draw method adds the object, and null again once the
     * matching clear method removes it.
     */
    private Polyline enabledLine;
    private Polyline disabledWhiteLine;
    private Polyline disabledLine;
    private Polyline whiteLine;
    private Marker disabledStartCap;
    private Marker disabledEndArrow;
    private Marker enabledStartCap;
    private Marker enabledEndArrow;

    /**
     * The markers are replaced on every call because their bitmaps depend on width; the two
     * polylines are created once and then only get a new width and points. At zoom 18.2 and
     * density 2 the width is 24, and with a stroke of 3 the coloured line is 30 pixels, showing 3
     * on each side of the white one.
     */
    @Override
    public void drawRoute(GoogleMap map, List<String> coordinates) {
        List<LatLng> itemsAttachedToRoute = decodePolylines(coordinates);
        int width = lineWidthForZoom(map, itemsAttachedToRoute);
        int stroke = getResources().getDimensionPixelOffset(R.dimen.walc_polyline_stroke);
        int widthWithStroke = width + stroke * 2;

        updateEnabledArrows(map, itemsAttachedToRoute, width, stroke);

        if (enabledLine == null) {
            enabledLine = map.addPolyline(
                    new PolylineOptions()
                            .addAll(itemsAttachedToRoute)
                            .width(widthWithStroke) // width
                            .color(getResources().getColor(com.walcinc.walc.R.color.walc_enabled_polylines)) // color
                            .geodesic(false));
            enabledLine.setZIndex(3);
        } else {
            enabledLine.setWidth(widthWithStroke);
            enabledLine.setPoints(itemsAttachedToRoute);
        }

        if (null == whiteLine) {
            whiteLine = map.addPolyline(
                    new PolylineOptions()
                            .addAll(itemsAttachedToRoute)
                            .width(width) // whiteLineWidth
                            .color(getResources().getColor(com.walcinc.walc.R.color.walc_white)) // whiteLineColor
                            .geodesic(false));
            whiteLine.setZIndex(4);
        } else {
            whiteLine.setWidth(width);
            whiteLine.setPoints(itemsAttachedToRoute);
        }
    }

    /**
     * Follows the same steps as drawRoute for the disabled set, using the disabled colour and
     * lower z-indexes so an enabled route over the same streets stays on top.
     */
    @Override
    public void drawDisabledRoute(GoogleMap map, List<String> coordinates) {
        List<LatLng> itemsAttachedToRoute = decodePolylines(coordinates);

        int width = lineWidthForZoom(map, itemsAttachedToRoute);
        int stroke = getResources().getDimensionPixelOffset(R.dimen.walc_polyline_stroke);
        int widthWithStroke = width + stroke * 2;

        updateDisabledArrows(map, itemsAttachedToRoute, width, stroke);

        if (null == disabledLine) {
            disabledLine = map.addPolyline(
                    new PolylineOptions()
                            .addAll(itemsAttachedToRoute) // points
                            .color(getResources().getColor(R.color.walc_disabled_polylines)) // side line color
                            .width(widthWithStroke) // width
                            .geodesic(false));
            disabledLine.setZIndex(1);
        } else {
            disabledLine.setWidth(widthWithStroke); // width
            disabledLine.setPoints(itemsAttachedToRoute);
        }

        if (null == disabledWhiteLine) {
            disabledWhiteLine = map.addPolyline(
                    new PolylineOptions()
                            .addAll(itemsAttachedToRoute)
                            .color(getResources().getColor(com.walcinc.walc.R.color.walc_white)) // whiteLineColor
                            .width(width) // whiteLineWidth
                            .geodesic(false));
            disabledWhiteLine.setZIndex(2);
        } else {
            disabledWhiteLine.setWidth(width); // whiteLineWidth
            disabledWhiteLine.setPoints(itemsAttachedToRoute);
        }
    }

    /**
     * Both old markers are removed before any new one is added, so each call leaves at most one
     * cap and one arrow in the disabled set.
     */
    private void updateDisabledArrows(GoogleMap map, List<LatLng> its, int width, int stroke) {
        if (null != disabledStartCap) {
            disabledStartCap.remove();
            disabledStartCap = null;
        }
        if (null != disabledEndArrow) {
            disabledEndArrow.remove();
            disabledEndArrow = null;
        }

        // Both markers need at least two points (indices 0-1 and size-2..size-1). With fewer
        // than two points the old markers are gone and none replace them.
        if (its.size() >= 2) {
            disabledStartCap = map.addMarker(startCapOptions(its, width, stroke, R.color.walc_disabled_polylines));
            disabledEndArrow = map.addMarker(endArrowOptions(its, width, stroke, R.color.walc_disabled_polylines));
        }
    }

    /**
     * Enabled counterpart of updateDisabledArrows, using the enabled polyline colour.
     */
    private void updateEnabledArrows(GoogleMap map, List<LatLng> its, int width, int stroke) {
        if (null != enabledStartCap) {
            enabledStartCap.remove();
            enabledStartCap = null;
        }
        if (null != enabledEndArrow) {
            enabledEndArrow.remove();
            enabledEndArrow = null;
        }

        if (its.size() >= 2) {
            enabledStartCap = map.addMarker(startCapOptions(its, width, stroke, R.color.walc_enabled_polylines));
            enabledEndArrow = map.addMarker(endArrowOptions(its, width, stroke, R.color.walc_enabled_polylines));
        }
    }

    /**
     * At rotation 0 the arrow bitmap points down, so adding 180 to the last segment's heading
     * turns its tip along the direction of travel; a heading of 90 (east) gives rotation 270. The
     * marker is flat and anchored near its top centre at the last point. It reads the last two
     * points, so the list needs at least two.
     */
    private MarkerOptions endArrowOptions(List<LatLng> itemsAttachedToRoute, int width, int stroke, int color) {
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(RouteMarkerFactory.createArrowBitmap(width, stroke, color)))
                .anchor(0.5f, 0.1f)
                .flat(true)
                .rotation((float) SphericalUtil.computeHeading(itemsAttachedToRoute.get(itemsAttachedToRoute.size() - 2),
                        itemsAttachedToRoute.get(itemsAttachedToRoute.size() - 1)) + 180)
                .position(itemsAttachedToRoute.get(itemsAttachedToRoute.size() - 1));
    }

    /**
     * At rotation 0 the half disc bulges down, so rotating by the first segment's heading turns
     * the bulge backwards, behind the first point. Its diameter, width plus two strokes, matches
     * the coloured line's width.
     */
    private MarkerOptions startCapOptions(List<LatLng> itemsAttachedToRoute, int width, int stroke, int color) {
        return new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(RouteMarkerFactory.createSemicircleBitmap(width, stroke, color)))
                .anchor(0.5f, 0.1f)
                .flat(true)
                .rotation((float) SphericalUtil.computeHeading(itemsAttachedToRoute.get(0), itemsAttachedToRoute.get(1)))
                .position(itemsAttachedToRoute.get(0));
    }

    /**
     * Turns camera zoom into a width in pixels: a stepped size in density-independent units times
     * screen density, truncated. Zoom 16.5 at density 2.625 gives 4 x 2.625 = 10.5, returned as
     * 10. Exactly 20 falls to the 16 step, exactly 17.5 to the 5 step, and 10 or below gives the
     * density alone.
     */
    private int lineWidthForZoom(GoogleMap map, List<LatLng> itemsAttachedToRoute) {
        // Draw bigger route on bigger zoom

        float basicLineWidth;
        float zoom = map.getCameraPosition().zoom;
        final float screenDensity = getResources().getDisplayMetrics().density;

        if (zoom >= 20.9) {
            basicLineWidth = 24 * screenDensity;
        } else if (zoom >= 20.8) {
            basicLineWidth = 22 * screenDensity;
        } else if (zoom >= 20.7) {
            basicLineWidth = 21 * screenDensity;
        } else if (zoom >= 20.6) {
            basicLineWidth = 20 * screenDensity;
        } else if (zoom >= 20.5) {
            basicLineWidth = 19 * screenDensity;
        } else if (zoom > 20) {
            basicLineWidth = 18 * screenDensity;
        } else if (zoom > 19.5) {
            basicLineWidth = 16 * screenDensity;
        } else if (zoom > 19) {
            basicLineWidth = 14 * screenDensity;
        } else if (zoom > 18.5) {
            basicLineWidth = 13 * screenDensity;
        } else if (zoom > 18) {
            basicLineWidth = 12 * screenDensity;
        } else if (zoom > 17.8f) {
            basicLineWidth = 10 * screenDensity;
        } else if (zoom > 17.7f) {
            basicLineWidth = 8 * screenDensity;
        } else if (zoom > 17.6f) {
            basicLineWidth = 7 * screenDensity;
        } else if (zoom > 17.5) {
            basicLineWidth = 6 * screenDensity;
        } else if (zoom >= 17) {
            basicLineWidth = 5 * screenDensity;
        } else if (zoom >= 16) {
            basicLineWidth = 4 * screenDensity;
        } else if (zoom >= 14) {
            basicLineWidth = 3 * screenDensity;
        } else if (zoom > 10) {
            basicLineWidth = 2 * screenDensity;
        } else {
            basicLineWidth = screenDensity;
        }
        return (int) basicLineWidth;
    }

    /**
     * Points of the enabled white line. Null before drawRoute or after clearRoute.
     */
    @Override
    public List<LatLng> getEnabledPoints() {
        return whiteLine != null ? whiteLine.getPoints() : null;
    }

    /**
     * Points of the disabled white line. Null before drawDisabledRoute or after clearRoutes.
     */
    @Override
    public List<LatLng> getDisabledPoints() {
        return disabledWhiteLine != null ? disabledWhiteLine.getPoints() : null;
    }

    /**
     * Removes the enabled set from the map and nulls each field, so the next drawRoute adds new
     * objects; when nothing is drawn it does nothing.
     */
    @Override
    public void clearRoute() {
        if (null != enabledLine) {
            enabledLine.remove();
            enabledLine = null;
        }
        if (null != whiteLine) {
            whiteLine.remove();
            whiteLine = null;
        }
        if (null != enabledStartCap) {
            enabledStartCap.remove();
            enabledStartCap = null;
        }
        if (null != enabledEndArrow) {
            enabledEndArrow.remove();
            enabledEndArrow = null;
        }
    }

    /**
     * Removes only the disabled set, the counterpart of clearRoute; the enabled set is left in
     * place.
     */
    @Override
    public void clearRoutes() {
        if (null != disabledLine) {
            disabledLine.remove();
            disabledLine = null;
        }
        if (null != disabledWhiteLine) {
            disabledWhiteLine.remove();
            disabledWhiteLine = null;
        }
        if (null != disabledStartCap) {
            disabledStartCap.remove();
            disabledStartCap = null;
        }
        if (null != disabledEndArrow) {
            disabledEndArrow.remove();
            disabledEndArrow = null;
        }
    }

    /**
     * Clears both sets before passing on to the base class's stop.
     */
    @Override
    public void stop() {
        clearRoute();
        clearRoutes();
        super.stop();
    }
}
