/* Stand-in for Google Play services' AutocompletePrediction (not available here). */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {
    String getPlaceId();

    /** "name, address"; with a style, the parts that match the query carry it. */
    CharSequence getFullText(CharacterStyle matchStyle);
}
