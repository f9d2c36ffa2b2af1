/* Stand-in for Google Maps' BitmapDescriptor (not available here): the image of a marker, kept as
   the bitmap or the drawable resource id it was made from (getBitmap/getResourceId are for tests
   and exist only in the stand-in). */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }
}
