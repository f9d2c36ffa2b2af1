/* Stand-in for Google Maps' UiSettings (not available here): nothing is drawn, so there are no
   gestures to turn on or off. */
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * Does nothing here, where the real method turns all of the map's gestures on or off.
     */
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
