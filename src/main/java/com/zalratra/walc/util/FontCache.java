/*
 * Caches Typeface objects loaded from the app's assets under fonts/, keyed by font file name. A
 * static block preloads two fonts whose names come from string resources. getTypeface loads any
 * other name on its first request and serves later requests from the same map.
 */
package com.zalratra.walc.util;

import android.content.Context;
import android.graphics.Typeface;

import com.zalratra.walc.WalcApplication;
import com.walcinc.walc.R;

import java.util.HashMap;

public class FontCache {

    private static HashMap<Object, Typeface> cache = new HashMap<Object, Typeface>();

    static {
        Context c= WalcApplication.getInstance().getApplicationContext();
        String fontMedium = c.getResources().getString(R.string.robot_medium);
        String fontItalic = c.getResources().getString(R.string.robot_medium_italic);
        // Keys are the bare names, which is the form getTypeface looks up, so asking for either
        // resource name hits these preloaded entries.
        cache.put(fontMedium, Typeface.createFromAsset(c.getAssets(), "fonts/"+ fontMedium));
        cache.put(fontItalic, Typeface.createFromAsset(c.getAssets(), "fonts/"+ fontItalic));
    }

    public static Typeface getTypeface(String fontname) {
        // lazy support: check in memory cache, if not
        // in cache, load it and store to cache
        if (!cache.containsKey(fontname)) {
            Typeface typeface = Typeface.createFromAsset(WalcApplication.getInstance().getAssets(), "fonts/"+ fontname);
            cache.put(fontname,typeface);
        }
        // return from cache
        return cache.get(fontname);
    }
}
