/*
 * Receives the venue list emitted by an Rx stream and hands it unchanged to the binder's
 * showVenues for display.
 */
package com.zalratra.walc.view;

import com.zalratra.walc.logic.entities.UIFoursquareVenue;

import java.util.List;

class VenuesResultListener
  implements rx.functions.Action1<List<UIFoursquareVenue>> {
  final FoursquareResultBinder binder;

  VenuesResultListener(FoursquareResultBinder binder) {
    this.binder = binder;
  }

  @Override
  public void call(List<UIFoursquareVenue> list) {
    this.binder.showVenues(list);
  }
}
