/*
 * Holds a place id and a description as CharSequences and writes them to a Parcel as two strings,
 * id first, for CREATOR and the Parcel constructor to rebuild. toString returns the description.
 */
package com.zalratra.walc.view;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceAutoComplete implements Parcelable {
	public static final Parcelable.Creator<PlaceAutoComplete> CREATOR = new PlaceAutoCompleteCreator();

	public CharSequence getPlaceId() {
		return placeId;
	}

	public CharSequence getDescription() {
		return description;
	}

	public CharSequence placeId;
	public CharSequence description;

	PlaceAutoComplete(CharSequence placeId, CharSequence description) {
		this.placeId = placeId;
		this.description = description;
	}

	@Override
	public String toString() {
		return description.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Both fields must be non-null here, and the write order must match the read order in the
		// Parcel constructor.
		dest.writeString(this.placeId.toString());
		dest.writeString(this.description.toString());
	}

	protected PlaceAutoComplete(Parcel in) {
		// Values read back are Strings, so any styling on the original CharSequences is lost in
		// the round trip.
		this.placeId = in.readString();
		this.description = in.readString();
	}
}
