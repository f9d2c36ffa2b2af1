/*
 * Stand-in for Segment's internal Utils: the device id that the app identifies itself with.
 */
package com.segment.analytics.internal;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class Utils {

    private Utils() {
    }

    /**
     * Only an empty ANDROID_ID falls back to a random UUID; the real helper checks more cases and
     * sources.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
    }
}
