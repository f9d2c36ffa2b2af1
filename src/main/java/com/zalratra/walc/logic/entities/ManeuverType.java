/*
 * Enumerates the maneuver kinds, each tied to a lowercase hyphenated string; fromValue maps such a
 * string back to its constant.
 */
package com.zalratra.walc.logic.entities;

public enum ManeuverType {
  TURN_SHARP_RIGHT("turn-sharp-right"),
  TURN_SHARP_LEFT("turn-sharp-left"),
  TURN_LEFT("turn-left"),
  TURN_RIGHT("turn-right"),
  TURN_SLIGHT_RIGHT("turn-slight-right"),
  TURN_SLIGHT_LEFT("turn-slight-left"),
  CONTINUE("continue"),
  GO_TOWARDS("go-towards"),
  MERGE("merge"),
  ROUNDABOUT_LEFT("roundabout-left"),
  ROUNDABOUT_RIGHT("roundabout-right"),
  UTURN_LEFT("uturn-left"),
  UTURN_RIGHT("uturn-right"),
  RAMP_LEFT("ramp-left"),
  RAMP_RIGHT("ramp-right"),
  FORK_LEFT("fork-left"),
  FORK_RIGHT("fork-right"),
  STRAIGHT("straight"),
  FERRY("ferry"),
  FERRY_TRAIN("ferry-train"),
  KEEP_LEFT("keep-left"),
  KEEP_RIGHT("keep-right"),;

  private final String value;

  public String getValue() {
    return value;
  }

  ManeuverType(String value) {
    this.value = value;
  }

  /**
   * Scans all constants linearly and ignores case, so "Turn-Left" yields TURN_LEFT. Null or an
   * unmatched string returns null, which callers must handle.
   */
  public static ManeuverType fromValue(String value) {
    if (value != null) {
      for (ManeuverType maneuverType : ManeuverType.values()) {
        if (value.equalsIgnoreCase(maneuverType.value)) {
          return maneuverType;
        }
      }
    }
    return null;
  }
}
