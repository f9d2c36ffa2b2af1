/*
 * Picasso target that puts a loaded image onto one map marker. Picasso passes the placeholder
 * before loading, the error drawable on failure and the bitmap on success. Each of these paths
 * sets the marker's icon and opacity, and the marker is dimmed to 0.3 when no image can be shown.
 * Equality and hash follow the wrapped marker.
 */
package com.zalratra.walc.map;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class MarkerTarget implements Target {
    public static final String TAG = MarkerTarget.class.getSimpleName();
    private Marker marker;

    public MarkerTarget(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            // there is a possibility that the marker was removed while image was loading
            // in this case we will get an exception
            if (this.marker != null && this.marker.isVisible()) {
                // Opacity goes back to 1 here because applyMarkerIcon may have dimmed the marker
                // to 0.3 while the image was loading.
                this.marker.setAlpha(1.0f);
                this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        } catch (IllegalArgumentException e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Picasso passes the request's error drawable here, which may be null; a null drawable leaves
     * the marker dimmed.
     */
    @Override
    public void onBitmapFailed(Drawable drawable) {
        applyMarkerIcon(drawable);
    }

    /**
     * Runs before loading with the placeholder drawable, so the marker shows the placeholder, or
     * is dimmed, until onBitmapLoaded replaces the icon.
     */
    @Override
    public void onPrepareLoad(Drawable drawable) {
        applyMarkerIcon(drawable);
    }

    /**
     * Two targets are equal when they wrap equal markers or both wrap null, which matches hashCode
     * returning 0 for a null marker.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            MarkerTarget that = (MarkerTarget) o;
            if (marker != null ? !marker.equals(that.marker) : that.marker != null) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return marker != null ? marker.hashCode() : 0;
    }

    /**
     * Used by onPrepareLoad and onBitmapFailed. The drawable's bitmap becomes the icon only when a
     * drawable is given and the marker is visible. Otherwise a non-null marker is set to alpha
     * 0.3, and the same happens when setting the icon throws IllegalArgumentException.
     */
    private void applyMarkerIcon(Drawable drawable) {
        try {
            // checking visibility to avoid IllegalArgumentException
            if (drawable != null && marker != null && marker.isVisible()) {
                final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                marker.setAlpha(1.0f);
            } else if (marker != null) {
                // no icon available: show the marker greyed out
                marker.setAlpha(0.3f);
            }
        } catch (IllegalArgumentException e) {
            Log.d(TAG, Log.getStackTraceString(e));
            // in case there is error - still display non-highlighted marker
            if (marker != null) {
                marker.setAlpha(0.3f);
            }
        }
    }
}
