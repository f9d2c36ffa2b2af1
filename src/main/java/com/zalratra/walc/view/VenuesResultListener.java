package com.zalratra.walc.view;

import com.zalratra.walc.logic.entities.UIFoursquareVenue;

import java.util.List;

/**
 * Hands each received venue list straight to the binder, unchanged.
 */
class VenuesResultListener
  implements e.c.b_2<List<UIFoursquareVenue>> {
  final FoursquareResultBinder binder;

  VenuesResultListener(FoursquareResultBinder binder) {
    this.binder = binder;
  }

  @Override
  public void a(List<UIFoursquareVenue> list) {
    FoursquareResultBinder.access$300(this.binder, list);
  }
}
