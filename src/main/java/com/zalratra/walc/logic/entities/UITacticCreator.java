/*
 * Parcelable factory behind UITactic.CREATOR. UIDirection's Parcel constructor uses it through
 * createTypedArrayList to rebuild the tactic list, and newArray yields null-filled arrays.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class UITacticCreator implements Parcelable.Creator<UITactic> {
  @Override
  public UITactic createFromParcel(Parcel in) {
    return createTactic(in);
  }

  @Override
  public UITactic[] newArray(int size) {
    return createTacticArray(size);
  }

  public UITactic createTactic(Parcel in) {
    return new UITactic(in);
  }

  public UITactic[] createTacticArray(int size) {
    return new UITactic[size];
  }
}
