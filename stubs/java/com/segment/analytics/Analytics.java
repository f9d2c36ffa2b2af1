/*
 * Stand-in for Segment's analytics-android Analytics (its service can't be reached from here, and the
 * real client would try to): keeps the identified user and the tracked events instead of sending them.
 */
package com.segment.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Analytics {

    private static Analytics singleton;

    private final String writeKey;
    private final List<String> events = new ArrayList<>();
    private String userId;

    Analytics(String writeKey) {
        this.writeKey = writeKey;
    }

    /**
     * Replaces any singleton already set, where the real method throws if one exists.
     */
    public static void setSingletonInstance(Analytics analytics) {
        synchronized (Analytics.class) {
            singleton = analytics;
        }
    }

    public static Analytics with(Context context) {
        synchronized (Analytics.class) {
            if (singleton == null) {
                singleton = new Builder(context, "").build();
            }
            return singleton;
        }
    }

    public synchronized void identify(String userId) {
        this.userId = userId;
    }

    public void track(String event) {
        track(event, new Properties());
    }

    /**
     * Records only the event name and drops the properties, where the real client queues the event
     * and sends it to Segment.
     */
    public synchronized void track(String event, Properties properties) {
        events.add(event);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized List<String> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static class Builder {
        private final String writeKey;

        public Builder(Context context, String writeKey) {
            this.writeKey = writeKey;
        }

        public Analytics build() {
            return new Analytics(writeKey);
        }
    }
}
