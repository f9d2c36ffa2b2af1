/*
 * Immutable display snapshot of a Foursquare venue. The constructor extracts the name, first
 * category name, formatted distance, address and coordinates, and the object is Parcelable so it
 * can pass between Android components.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalratra.walc.api.entities.foursquare.Location;
import com.zalratra.walc.api.entities.foursquare.Venue;
import com.google.android.gms.maps.model.LatLng;

public class UIFoursquareVenue implements Parcelable {

  public final String name;
  public final String distance;
  public final String address;
  public final LatLng location;
  public final String category;

  public UIFoursquareVenue(Venue venue) {
    name = venue.getName();
    // Only the first category is kept; a null or empty category list gives null.
    category = venue.getCategories() != null && !venue.getCategories().isEmpty() ? venue.getCategories().get(0).getName() : null;
    Location location = venue.getLocation();
    // Without a location, distance and address fall back to empty strings and location to null.
    if (location != null) {
      distance = FoursquareVenueMapper.formatDistance(venue.getLocation().getDistance());
      address = venue.getLocation().getAddress();
      this.location = new LatLng(location.getLat(), location.getLng());
    }
    else {
      distance = "";
      address = "";
      this.location = null;
    }
  }

  @Override
  public String toString() {
    return "UIFoursquareVenue{" +
        "name='" + name + '\'' +
        ", distance='" + distance + '\'' +
        ", address='" + address + '\'' +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The Parcel constructor reads the same order, so any new field must be added to both at the
   * same position.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeString(this.distance);
    dest.writeString(this.address);
    dest.writeParcelable(this.location, 0);
    dest.writeString(this.category);
  }

  protected UIFoursquareVenue(Parcel in) {
    this.name = in.readString();
    this.distance = in.readString();
    this.address = in.readString();
    this.location = in.readParcelable(LatLng.class.getClassLoader());
    this.category = in.readString();
  }

  public static final Creator<UIFoursquareVenue> CREATOR = new UIFoursquareVenueCreator();
}
