/*
 * Builds an AnimationDrawable from numbered drawable resources that share a name prefix. Callers
 * set the prefix, frame count and total duration on FrameAnimationBuilder. build checks the prefix
 * and count, then buildDrawable resolves each frame by name through the application and gives
 * every frame an equal share of the duration.
 */
package com.zalratra.walc.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zalratra.walc.WalcApplication;

public class FrameAnimation {
    private static final String TAG = FrameAnimation.class.getSimpleName();

    private final String fileNamePrefix;
    private final int imageCount;
    private long duration = 4000;

    public FrameAnimation(final String fileNamePrefix, final int imageCount, final long duration) {
        this.fileNamePrefix = fileNamePrefix;
        this.imageCount = imageCount;
        this.duration = duration;
    }

    /**
     * Build drawable
     */
    private AnimationDrawable buildDrawable() {
        final AnimationDrawable frameAnimation = new AnimationDrawable();

        // Integer division spreads the total evenly and drops the remainder: 4000 ms over 12
        // frames gives 333 ms each, 3996 ms in all. A builder whose duration was never set passes
        // 0, so each delay is 0.
        final int delay = (int) (duration / imageCount);
        for (int i = 0; i < imageCount; i++) {
            int resourceId = 0;
            // Frames are numbered from 0, so prefix "spin_" with 3 images looks up drawable/spin_0
            // through drawable/spin_2; getIdentifier returns 0 when no such name exists.
            String name = "drawable/" + fileNamePrefix + i;
            resourceId = app().getResources().getIdentifier(name, null, app().getPackageName());

            Drawable drawable = ContextCompat.getDrawable(app(), resourceId);
            frameAnimation.addFrame(drawable, delay);
        }

        return frameAnimation;
    }

    private WalcApplication app() {
        return WalcApplication.getInstance();
    }

    /**
     * Builder
     */
    public static class FrameAnimationBuilder {
        private String fileNamePrefix;
        private int imageCount;
        private long duration;

        /**
         * @param fileNamePrefix File name prefix
         * @return current builder instance
         */
        public FrameAnimationBuilder setFileNamePrefix(final String fileNamePrefix) {
            this.fileNamePrefix = fileNamePrefix;
            return this;
        }

        /**
         * @param imageCount No of images
         * @return current builder instance
         */
        public FrameAnimationBuilder setImageCount(final int imageCount) {
            this.imageCount = imageCount;
            return this;
        }

        /**
         * @param duration The total animation duration, in milliseconds
         * @return current builder instance
         */
        public FrameAnimationBuilder setDuration(final long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Build the frame animation drawable
         *
         * @return frame animation drawable
         */
        public AnimationDrawable build() {
            // These checks run here rather than in the setters, so the setters can be called in
            // any order; duration is not checked.
            if (TextUtils.isEmpty(fileNamePrefix)) {
                throw new IllegalArgumentException("fileNamePrefix cannot be empty");
            }
            if (imageCount <= 0) {
                throw new IllegalArgumentException("noOfImages not set properly");
            }
            return new FrameAnimation(fileNamePrefix, imageCount, duration).buildDrawable();
        }
    }

}
