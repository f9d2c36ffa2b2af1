/*
 * Draws the bitmaps for route end markers: a half disc for the start cap and an open V arrow for
 * the end. Each is filled white, then outlined in a colour given as a resource id. Both use one
 * static Paint, so each drawing sets its style and colour before drawing. computeArcRotation
 * supplies the oval and start angle for the half disc.
 */
package com.zalratra.walc.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;

import com.zalratra.walc.WalcApplication;
import com.walcinc.walc.R;

public class RouteMarkerFactory {
    /**
     * One Paint is shared by every call. createArrowBitmap sets the path effect and anti-alias, so
     * createSemicircleBitmap resets the paint first and every half disc looks the same.
     */
    private static Paint paint = new Paint();

    /**
     * Treats the segment from (sx, sy) to (ex, ey) as a circle's diameter and writes that circle's
     * bounding square into rectF. It returns the angle in degrees from the centre to the start
     * point for LEFT, or to the end point otherwise. For (1, 0) to (13, 0), the oval is (1, -6,
     * 13, 6) and RIGHT gives 0.
     */
    public static float computeArcRotation(float sx, float sy, float ex, float ey, RectF rectF,
                                           ArcDirection direction) {
        float cX = (ex - sx) / 2 + sx;
        float cY = (ey - sy) / 2 + sy;

        double radians;

        double l = Math.sqrt((double) (ex - sx) * (ex - sx) + (double) (ey - sy) * (ey - sy));
        float r = (float) (l / 2);

        RectF oval = new RectF(cX - r, cY - r, cX + r, cY + r);
        rectF.set(oval);

        if (direction == ArcDirection.LEFT) {
            radians = Math.atan2((double) (sy - cY), (double) (sx - cX));
        } else {
            radians = Math.atan2((double) (ey - cY), (double) (ex - cX));
        }

        return (float) Math.toDegrees(radians);
    }

    /**
     * The bitmap is diameter wide and radius tall; width 10 and stroke 2 give 14 x 7. The arc
     * sweeps 180 degrees clockwise from 0, which on the y-down canvas is the lower half of a
     * radius 6 circle centred at (7, 0), so the stroke's outer edge reaches the bitmap's edges.
     */
    public static Bitmap createSemicircleBitmap(int width, int strokeWidth, int color) {
        int diameter = width + strokeWidth * 2;
        int radius = diameter / 2;

        Bitmap bitmap = Bitmap.createBitmap(diameter, radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.reset();

        Path arc = new Path();
        arc.moveTo(0, 0);
        RectF oval = new RectF();

        float startX = strokeWidth / 2;
        float startY = 0;
        float endX = diameter - strokeWidth / 2;
        float endY = 0;

        arc.addArc(oval, computeArcRotation(startX, startY, endX, endY, oval, ArcDirection.RIGHT), 180);
        // The closed copy fills the half disc white; the open arc is stroked afterwards so the
        // outline lies on top.
        Path background = new Path(arc);
        background.close();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(appContext(), com.walcinc.walc.R.color.walc_white));
        canvas.drawPath(background, paint);

        paint.setColor(ContextCompat.getColor(appContext(), color));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(arc, paint);

        return bitmap;
    }

    /**
     * The bitmap is a square of 4 x width plus a stroke on each side; width 10 and stroke 2 give
     * 44 x 44 with a corner radius of 15. The white fill is drawn first and the coloured, rounded
     * outline over it.
     */
    public static Bitmap createArrowBitmap(int width, int strokeWidth, int color) {
        int inRectangle = width * 4;
        int bitmapWithStroke = inRectangle + strokeWidth * 2;

        Bitmap bitmap = Bitmap.createBitmap(bitmapWithStroke, bitmapWithStroke, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int corner = (int) (width * 1.5f);
        Path arrow = arrowPath(strokeWidth, bitmapWithStroke, corner);
        Path white = new Path(arrow);
        white.close();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(appContext(), com.walcinc.walc.R.color.walc_white));
        canvas.drawPath(white, paint);

        paint.setColor(ContextCompat.getColor(appContext(), color));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(corner);
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(arrow, paint);

        return bitmap;
    }

    /**
     * Open path of a V pointing down. For stroke 2, width 44 and corner 15, integer halving gives
     * the points (17, 1), (7, 1), (1, 7), (22, 43), (43, 7), (37, 1), (27, 1), which leave a gap
     * in the top edge.
     */
    private static Path arrowPath(int stroke, int width, int corner) {
        Path simpleArrow = new Path();
        simpleArrow.moveTo(corner + stroke, stroke / 2);
        simpleArrow.lineTo(corner / 2, stroke / 2);
        simpleArrow.lineTo(stroke / 2, corner / 2);
        simpleArrow.lineTo(width / 2, width - (stroke / 2));
        simpleArrow.lineTo(width - (stroke / 2), corner / 2);
        simpleArrow.lineTo(width - corner / 2, stroke / 2);
        simpleArrow.lineTo(width - corner - stroke, stroke / 2);
        return simpleArrow;
    }

    private static WalcApplication appContext() {
        return WalcApplication.getInstance();
    }

    public enum ArcDirection {LEFT, RIGHT}
}
