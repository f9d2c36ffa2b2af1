/*
 * Picasso transformation that builds a marker image. It shrinks the picture so its longer side is
 * at most markerSize pixels, draws the marker background resource onto a new ARGB_8888 bitmap and
 * centres the picture on it. The input and the scaled copy are both recycled, so only the combined
 * bitmap is returned.
 */
package com.zalratra.walc.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.squareup.picasso.Transformation;
import com.walcinc.walc.R;

public class PlaceMarkerTransformation implements Transformation {
    private final int markerSize;
    /**
     * Shared by every instance and filled once, from the first background bitmap read; every later
     * output takes its size from this cached value.
     */
    private static Point bgSize;
    private Context context;

    PlaceMarkerTransformation(Context context) {
        this.context = context;
        markerSize = context.getResources().getDimensionPixelSize(R.dimen.walc_marker_image_size);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int targetWidth, targetHeight;

        // The longer side is shrunk to markerSize. With markerSize 48, a 64 x 96 (w x h) image
        // becomes 32 x 48 and keeps its aspect ratio.
        if (bitmap.getHeight() > markerSize && bitmap.getHeight() >= bitmap.getWidth()) {
            targetHeight = markerSize;
            targetWidth = (int) ((float) targetHeight / bitmap.getHeight() * bitmap.getWidth());
        } else if (bitmap.getWidth() > markerSize) {
            targetWidth = markerSize;
            targetHeight = (int) ((float) targetWidth / bitmap.getWidth() * bitmap.getHeight());
        } else {
            // An image no larger than markerSize on either side keeps its size.
            targetHeight = bitmap.getHeight();
            targetWidth = bitmap.getWidth();
        }

        Bitmap result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
        // createScaledBitmap can return the input itself when the size is unchanged, so the input
        // is recycled only when a separate copy exists.
        if (result != bitmap) {
            bitmap.recycle();
        }

        // take the background image
        Bitmap bg = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_marker_bg)).getBitmap();
        if (bgSize == null) {
            bgSize = new Point();
            bgSize.x = bg.getWidth();
            bgSize.y = bg.getHeight();
        }

        // create a new bitmap with the bg size
        Bitmap combined = Bitmap.createBitmap(bgSize.x, bgSize.y, Bitmap.Config.ARGB_8888);

        // draw both images over a canvas
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(bg, 0f, 0f, null);

        // center the place image
        float centerX = (bgSize.x - targetWidth) / 2f;
        // The offsets are half the leftover space and are truncated when drawn; a 32 x 48 picture
        // on a 60 x 60 background is drawn at (14, 6).
        float centerY = (bgSize.y - targetHeight) / 2f;
        canvas.drawBitmap(result, (int) centerX, (int) centerY, null);

        result.recycle();

        return combined;
    }

    @Override
    public String key() {
        return "PlaceMarkerTransformation";
    }
}
