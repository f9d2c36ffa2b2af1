/*
 * Holds a whole route for the UI: its ordered tactics, the places along the way, start and end
 * addresses and coordinates, total duration and distance, and a free-text end description that
 * DirectionMapper leaves unset. DirectionMapper builds it through the setters. It travels between
 * Android components as a Parcelable, and its nested tactics and places are parcelled through
 * their own CREATORs. Equality and hashing cover all nine fields.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class UIDirection implements Parcelable {

  /**
   * Either list may be null when the object is built by hand, and parcelling preserves a null list
   * as null.
   */
  private List<UITactic> tactics;
  private List<UIPlace> towardsPlaces;

  private String startAddress;

  private String endAddress;
  private String endLocationDescriptionText;

  private long durationInSeconds;
  private long distance;
  private LatLng startLocation;
  private LatLng endLocation;

  public List<UITactic> getTactics() {
    return tactics;
  }

  public void setTactics(List<UITactic> tactics) {
    this.tactics = tactics;
  }

  public List<UIPlace> getTowardsPlaces() {
    return towardsPlaces;
  }

  public void setTowardsPlaces(List<UIPlace> towardsPlaces) {
    this.towardsPlaces = towardsPlaces;
  }

  public void setEndAddress(String endAddress) {
    this.endAddress = endAddress;
  }

  public String getEndLocationDescriptionText() {
    return endLocationDescriptionText;
  }

  public void setEndLocationDescriptionText(String endLocationDescriptionText) {
    this.endLocationDescriptionText = endLocationDescriptionText;
  }

  public void setStartAddress(String startAddress) {
    this.startAddress = startAddress;
  }

  public long getDurationInSeconds() {
    return durationInSeconds;
  }

  public void setDurationInSeconds(long durationInSeconds) {
    this.durationInSeconds = durationInSeconds;
  }

  public void setDistance(long distance) {
    this.distance = distance;
  }

  @Override
  public String toString() {
    return "UIDirection{" +
        "tacticList=" + tactics +
        ", towardsPlaces=" + towardsPlaces +
        ", startAddress='" + startAddress + '\'' +
        ", endAddress='" + endAddress + '\'' +
        ", endLocationDescriptionText='" + endLocationDescriptionText + '\'' +
        ", durationInSeconds=" + durationInSeconds +
        ", distance=" + distance +
        ", startLocation=" + startLocation +
        ", endLocation=" + endLocation +
        '}';
  }

  public void setStartLocation(LatLng startLocation) {
    this.startLocation = startLocation;
  }

  public LatLng getEndLocation() {
    return endLocation;
  }

  public void setEndLocation(LatLng endLocation) {
    this.endLocation = endLocation;
  }

  public UIDirection() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Compares exact classes rather than using instanceof, so a subclass instance never equals a
    // UIDirection.
    if (o == null || getClass() != o.getClass()) return false;

    UIDirection that = (UIDirection) o;

    if (durationInSeconds != that.durationInSeconds) return false;
    if (distance != that.distance) return false;
    // Lists compare element by element, relying on UITactic.equals and UIPlace.equals.
    if (tactics != null ? !tactics.equals(that.tactics) : that.tactics != null) return false;
    if (towardsPlaces != null ? !towardsPlaces.equals(that.towardsPlaces) : that.towardsPlaces != null)
      return false;
    if (startAddress != null ? !startAddress.equals(that.startAddress) : that.startAddress != null)
      return false;
    if (endAddress != null ? !endAddress.equals(that.endAddress) : that.endAddress != null)
      return false;
    if (endLocationDescriptionText != null ? !endLocationDescriptionText
        .equals(that.endLocationDescriptionText) : that.endLocationDescriptionText != null)
      return false;
    if (startLocation != null ? !startLocation.equals(that.startLocation) : that.startLocation != null)
      return false;
    return endLocation != null ? endLocation.equals(that.endLocation) : that.endLocation == null;

  }

  @Override
  public int hashCode() {
    int result = tactics != null ? tactics.hashCode() : 0;
    result = 31 * result + (towardsPlaces != null ? towardsPlaces.hashCode() : 0);
    result = 31 * result + (startAddress != null ? startAddress.hashCode() : 0);
    result = 31 * result + (endAddress != null ? endAddress.hashCode() : 0);
    result = 31 * result + (endLocationDescriptionText != null ? endLocationDescriptionText.hashCode() : 0);
    // Folds the 64-bit value into 32 bits by XORing its high and low halves, matching
    // Long.hashCode.
    result = 31 * result + (int) (durationInSeconds ^ (durationInSeconds >>> 32));
    result = 31 * result + (int) (distance ^ (distance >>> 32));
    result = 31 * result + (startLocation != null ? startLocation.hashCode() : 0);
    result = 31 * result + (endLocation != null ? endLocation.hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here is the wire format. The Parcel constructor must read the same types in
    // exactly this order, or every later field is misread.
    dest.writeTypedList(tactics);
    dest.writeTypedList(towardsPlaces);
    dest.writeString(startAddress);
    dest.writeString(endAddress);
    dest.writeString(endLocationDescriptionText);
    dest.writeLong(durationInSeconds);
    dest.writeLong(distance);
    // LatLng is Parcelable and is written with its class name; a null location is written as null
    // and reads back as null.
    dest.writeParcelable(startLocation, 0);
    dest.writeParcelable(endLocation, 0);
  }

  /**
   * Mirrors writeToParcel and is reached through CREATOR rather than called directly.
   */
  protected UIDirection(Parcel in) {
    tactics = in.createTypedArrayList(UITactic.CREATOR);
    towardsPlaces = in.createTypedArrayList(UIPlace.CREATOR);
    startAddress = in.readString();
    endAddress = in.readString();
    endLocationDescriptionText = in.readString();
    durationInSeconds = in.readLong();
    distance = in.readLong();
    // The LatLng class loader is needed so the Parcelable can be re-created from its written class
    // name.
    startLocation = in.readParcelable(LatLng.class.getClassLoader());
    endLocation = in.readParcelable(LatLng.class.getClassLoader());
  }

  public static final Creator<UIDirection> CREATOR = new UIDirectionCreator();
}
