/*
 * Describes one place shown on a route, with its ids, name, logo URL and coordinates.
 * DirectionMapper fills it through the setters from an API place, and tactics and directions hold
 * lists of it. It is Parcelable so those lists can be parcelled inside them. Equality and hashing
 * use all six fields.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class UIPlace implements Parcelable {

  private String id;
  /**
   * Null when the API location was missing or unparseable, since it comes from
   * DirectionMapper.toLatLng.
   */
  private LatLng location;
  private String name;
  private String remoteId;
  private String placeTacticId;
  private String logoUrl;

  /**
   * Public no-argument constructor for building through setters; the Parcel constructor is reached
   * only through CREATOR.
   */
  public UIPlace() {

  }

  public void setId(String id) {
    this.id = id;
  }

  public LatLng getLocation() {
    return location;
  }

  public void setLocation(LatLng location) {
    this.location = location;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRemoteId(String remoteId) {
    this.remoteId = remoteId;
  }

  public String getPlaceTacticId() {
    return placeTacticId;
  }

  public void setPlaceTacticId(String placeTacticId) {
    this.placeTacticId = placeTacticId;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public void setLogoUrl(String logoUrl) {
    this.logoUrl = logoUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Order is the wire format shared with the Parcel constructor: id, location, name, remoteId,
   * placeTacticId, logoUrl. Changing one side without the other misreads every field after the
   * change.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeParcelable(this.location, 0);
    dest.writeString(this.name);
    dest.writeString(this.remoteId);
    dest.writeString(this.placeTacticId);
    dest.writeString(this.logoUrl);
  }

  protected UIPlace(Parcel in) {
    this.id = in.readString();
    this.location = in.readParcelable(LatLng.class.getClassLoader());
    this.name = in.readString();
    this.remoteId = in.readString();
    this.placeTacticId = in.readString();
    this.logoUrl = in.readString();
  }

  public static final Creator<UIPlace> CREATOR = new UIPlaceCreator();

  @Override
  public String toString() {
    return "UIPlace{" +
        "id='" + id + '\'' +
        ", location=" + location +
        ", name='" + name + '\'' +
        ", remoteId='" + remoteId + '\'' +
        ", placeTacticId='" + placeTacticId + '\'' +
        ", logoUrl='" + logoUrl + '\'' +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means subclasses are never equal to UIPlace instances.
    if (o == null || getClass() != o.getClass()) return false;

    UIPlace uiPlace = (UIPlace) o;

    if (id != null ? !id.equals(uiPlace.id) : uiPlace.id != null) return false;
    if (location != null ? !location.equals(uiPlace.location) : uiPlace.location != null)
      return false;
    if (name != null ? !name.equals(uiPlace.name) : uiPlace.name != null) return false;
    if (remoteId != null ? !remoteId.equals(uiPlace.remoteId) : uiPlace.remoteId != null)
      return false;
    if (placeTacticId != null ? !placeTacticId
        .equals(uiPlace.placeTacticId) : uiPlace.placeTacticId != null)
      return false;
    return logoUrl != null ? logoUrl.equals(uiPlace.logoUrl) : uiPlace.logoUrl == null;

  }

  @Override
  public int hashCode() {
    // Combines the same fields that equals checks with the 31 multiplier, so equal places hash
    // alike; null fields contribute 0.
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (remoteId != null ? remoteId.hashCode() : 0);
    result = 31 * result + (placeTacticId != null ? placeTacticId.hashCode() : 0);
    result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
    return result;
  }
}
