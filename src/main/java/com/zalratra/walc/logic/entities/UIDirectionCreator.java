/*
 * Android's Parcelable factory for UIDirection, exposed as UIDirection.CREATOR. createFromParcel
 * rebuilds one instance from a parcel, and newArray allocates an array of nulls of the given size.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class UIDirectionCreator implements Parcelable.Creator<UIDirection> {
  @Override
  public UIDirection createFromParcel(Parcel in) {
    return createDirection(in);
  }

  @Override
  public UIDirection[] newArray(int size) {
    return createDirectionArray(size);
  }

  public UIDirection createDirection(Parcel in) {
    return new UIDirection(in);
  }

  public UIDirection[] createDirectionArray(int size) {
    return new UIDirection[size];
  }
}
