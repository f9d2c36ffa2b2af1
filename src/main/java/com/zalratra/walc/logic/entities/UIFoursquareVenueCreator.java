/*
 * Parcelable factory behind UIFoursquareVenue.CREATOR. createFromParcel delegates to the venue's
 * Parcel constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class UIFoursquareVenueCreator implements Parcelable.Creator<UIFoursquareVenue> {
  @Override
  public UIFoursquareVenue createFromParcel(Parcel in) {
    return createVenue(in);
  }

  @Override
  public UIFoursquareVenue[] newArray(int size) {
    return createVenueArray(size);
  }

  public UIFoursquareVenue createVenue(Parcel in) {
    return new UIFoursquareVenue(in);
  }

  public UIFoursquareVenue[] createVenueArray(int size) {
    return new UIFoursquareVenue[size];
  }
}
