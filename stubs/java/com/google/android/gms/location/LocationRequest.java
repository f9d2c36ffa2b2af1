/* Stand-in for Google Play services' LocationRequest (not available here): the wanted interval of
   location updates; the device stand-in has no faster path or power modes to choose. */
package com.google.android.gms.location;

public final class LocationRequest {

    private long interval = 3600000L;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return interval;
    }

}
