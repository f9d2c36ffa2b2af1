/*
 * Rebuilds PlaceAutoComplete objects from a Parcel for Android's Parcelable machinery, with the
 * untyped interface methods delegating to typed helpers.
 */
package com.zalratra.walc.view;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaceAutoCompleteCreator
implements Parcelable.Creator {
    PlaceAutoCompleteCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createPlaceAutoComplete(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return newPlaceAutoCompleteArray(n);
    }

    public PlaceAutoComplete createPlaceAutoComplete(Parcel parcel) {
        // The parcel must hold what PlaceAutoComplete's Parcel constructor reads.
        return new PlaceAutoComplete(parcel);
    }

    public PlaceAutoComplete[] newPlaceAutoCompleteArray(int n) {
        // The array has n slots, all null, for the framework to fill.
        return new PlaceAutoComplete[n];
    }
}
