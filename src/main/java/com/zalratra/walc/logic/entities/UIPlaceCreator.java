/*
 * Parcelable factory behind UIPlace.CREATOR, used by tactics and directions through
 * createTypedArrayList to rebuild each place from a parcel.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class UIPlaceCreator implements Parcelable.Creator<UIPlace> {
  @Override
  public UIPlace createFromParcel(Parcel in) {
    return createPlace(in);
  }

  @Override
  public UIPlace[] newArray(int size) {
    return createPlaceArray(size);
  }

  public UIPlace createPlace(Parcel in) {
    return new UIPlace(in);
  }

  public UIPlace[] createPlaceArray(int size) {
    return new UIPlace[size];
  }
}
