/*
 * Represents one turn of a route for the UI: its turn point, incoming and outgoing polylines,
 * maneuver string, bearings, durations, HTML instructions and nearby places. DirectionMapper fills
 * it through the setters. It is Parcelable so UIDirection can parcel it. As a StepInfo it answers
 * display questions, mostly by delegating to NavigationFormatter with itself and a position. The
 * enabled flag is neither parcelled nor part of equals or hashCode.
 */
package com.zalratra.walc.logic.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.zalratra.walc.util.NavigationFormatter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class UITactic implements Parcelable, StepInfo {

  private String id;
  private LatLng turnLocation;
  private String incomingPolyline;
  private String outgoingPolyline;
  private String maneuver;
  private double bearingIn;
  private double bearingOut;
  private int durationIn;
  private int durationOut;
  private String htmlInstructions;
  /**
   * Starts as an empty list, but setPlaces or the Parcel constructor can replace it, including
   * with null.
   */
  private List<UIPlace> places = new ArrayList<>();
  /**
   * Defaults to true. Field initializers run before the Parcel constructor body, so a restored
   * tactic is always enabled.
   */
  private boolean enabled = true;

  public UITactic() {
  }

  /**
   * Reads fields in the exact order writeToParcel writes them; enabled is absent from the stream.
   */
  protected UITactic(Parcel in) {
    id = in.readString();
    turnLocation = in.readParcelable(LatLng.class.getClassLoader());
    incomingPolyline = in.readString();
    outgoingPolyline = in.readString();
    maneuver = in.readString();
    bearingIn = in.readDouble();
    bearingOut = in.readDouble();
    durationIn = in.readInt();
    durationOut = in.readInt();
    htmlInstructions = in.readString();
    places = in.createTypedArrayList(UIPlace.CREATOR);
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setTurnLocation(LatLng turnLocation) {
    this.turnLocation = turnLocation;
  }

  @Override
  public String getIncomingPolyline() {
    return incomingPolyline;
  }

  public void setIncomingPolyline(String incomingPolyline) {
    this.incomingPolyline = incomingPolyline;
  }

  @Override
  public String getOutgoingPolyline() {
    return outgoingPolyline;
  }

  /**
   * The position argument is ignored, so one flag answers for every position.
   */
  @Override
  public boolean isEnabled(int position) {
    return enabled;
  }

  public void setOutgoingPolyline(String outgoingPolyline) {
    this.outgoingPolyline = outgoingPolyline;
  }

  public String getManeuver() {
    return maneuver;
  }

  public void setManeuver(String maneuver) {
    this.maneuver = maneuver;
  }

  public void setBearingIn(double bearingIn) {
    this.bearingIn = bearingIn;
  }

  public void setBearingOut(double bearingOut) {
    this.bearingOut = bearingOut;
  }

  public int getDurationIn() {
    return durationIn;
  }

  public void setDurationIn(int durationIn) {
    this.durationIn = durationIn;
  }

  public void setDurationOut(int durationOut) {
    this.durationOut = durationOut;
  }

  public String getHtmlInstructions() {
    return htmlInstructions;
  }

  public void setHtmlInstructions(String htmlInstructions) {
    this.htmlInstructions = htmlInstructions;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public List<UIPlace> getPlaces() {
    return places;
  }

  public void setPlaces(List<UIPlace> places) {
    this.places = places;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must stay in lockstep with the Parcel constructor. The places list goes last via
   * writeTypedList, which also round-trips null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeParcelable(this.turnLocation, 0);
    dest.writeString(this.incomingPolyline);
    dest.writeString(this.outgoingPolyline);
    dest.writeString(this.maneuver);
    dest.writeDouble(this.bearingIn);
    dest.writeDouble(this.bearingOut);
    dest.writeInt(this.durationIn);
    dest.writeInt(this.durationOut);
    dest.writeString(this.htmlInstructions);
    dest.writeTypedList(this.places);
  }

  public static final Creator<UITactic> CREATOR = new UITacticCreator();

  @Override
  public String toString() {
    return "UITactic{" +
        "id='" + id + '\'' +
        ", turnLocation=" + turnLocation +
        ", incomingPolyline='" + incomingPolyline + '\'' +
        ", outgoingPolyline='" + outgoingPolyline + '\'' +
        ", maneuver='" + maneuver + '\'' +
        ", bearingIn=" + bearingIn +
        ", bearingOut=" + bearingOut +
        ", durationIn=" + durationIn +
        ", durationOut=" + durationOut +
        ", htmlInstructions='" + htmlInstructions + '\'' +
        ", places=" + places +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    UITactic uiTactic = (UITactic) o;

    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, consistent with
    // the doubleToLongBits hashing below.
    if (Double.compare(uiTactic.bearingIn, bearingIn) != 0) return false;
    if (Double.compare(uiTactic.bearingOut, bearingOut) != 0) return false;
    if (durationIn != uiTactic.durationIn) return false;
    if (durationOut != uiTactic.durationOut) return false;
    if (id != null ? !id.equals(uiTactic.id) : uiTactic.id != null) return false;
    if (turnLocation != null ? !turnLocation.equals(uiTactic.turnLocation) : uiTactic.turnLocation != null)
      return false;
    if (incomingPolyline != null ? !incomingPolyline
        .equals(uiTactic.incomingPolyline) : uiTactic.incomingPolyline != null)
      return false;
    if (outgoingPolyline != null ? !outgoingPolyline
        .equals(uiTactic.outgoingPolyline) : uiTactic.outgoingPolyline != null)
      return false;
    if (maneuver != null ? !maneuver.equals(uiTactic.maneuver) : uiTactic.maneuver != null)
      return false;
    if (htmlInstructions != null ? !htmlInstructions
        .equals(uiTactic.htmlInstructions) : uiTactic.htmlInstructions != null)
      return false;
    // enabled is not compared, so tactics that differ only in it are equal.
    return places != null ? places.equals(uiTactic.places) : uiTactic.places == null;

  }

  @Override
  public int hashCode() {
    int result;
    long temp;
    result = id != null ? id.hashCode() : 0;
    result = 31 * result + (turnLocation != null ? turnLocation.hashCode() : 0);
    result = 31 * result + (incomingPolyline != null ? incomingPolyline.hashCode() : 0);
    result = 31 * result + (outgoingPolyline != null ? outgoingPolyline.hashCode() : 0);
    result = 31 * result + (maneuver != null ? maneuver.hashCode() : 0);
    // Each double is hashed through its raw bits, with the high and low 32 bits XORed together as
    // Double.hashCode does.
    temp = Double.doubleToLongBits(bearingIn);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(bearingOut);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + durationIn;
    result = 31 * result + durationOut;
    result = 31 * result + (htmlInstructions != null ? htmlInstructions.hashCode() : 0);
    result = 31 * result + (places != null ? places.hashCode() : 0);
    return result;
  }

  /**
   * Converts the maneuver string to a ManeuverType first; an unknown or null maneuver passes null
   * to the formatter.
   */
  @Override
  public int getLargeIconRes() {
    return NavigationFormatter
        .getManeuverLargeIcon(ManeuverType.fromValue(getManeuver()));
  }

  @Override
  public String getPlaceLogoUrl(int position) {
    return NavigationFormatter.getPlaceLogoUrl(this, position);
  }

  @Override
  public String getPlaceTacticId(int position) {
    return NavigationFormatter.getPlaceTacticId(this, position);
  }

  /**
   * Uses the incoming duration, not the outgoing one.
   */
  @Override
  public String getTimeText() {
    return NavigationFormatter.formatDuration(getDurationIn());
  }

  /**
   * Strips HTML through Html.fromHtml and turns line breaks into spaces, so "<b>Turn</b> left"
   * becomes "Turn left". Null instructions, or instructions that render to no text, yield an empty
   * string, never null.
   */
  @Override
  public String getSubtitle() {
    String htmlInstructions = "";
    if (getHtmlInstructions() != null) {
      CharSequence instructions = Html.fromHtml(getHtmlInstructions());
      String instructionsString = instructions.toString();
      if (!TextUtils.isEmpty(instructionsString)) {
        htmlInstructions = instructionsString.replace("\n", " ");
      }
    }
    return htmlInstructions;
  }

  @Override
  public String getInstructionText(int position) {
    return NavigationFormatter.getTacticText(this, position);
  }

  /**
   * Overwrites whatever maneuver the API supplied with the go-towards value, which fromValue maps
   * back to GO_TOWARDS.
   */
  public void useGoTowardsManeuver() {
    maneuver = ManeuverType.GO_TOWARDS.getValue();
  }
}
