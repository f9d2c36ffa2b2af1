/*
 * Forwards an Rx error to the binder's callback.
 */
package com.zalratra.walc.view;

class ErrorListener implements rx.functions.Action1<Throwable> {
  final FoursquareResultBinder binder;

  ErrorListener(FoursquareResultBinder binder) {
    this.binder = binder;
  }

  @Override
  public void call(Throwable throwable) {
    // With no callback set, the error is dropped.
    if (this.binder.callback != null) {
      this.binder.callback.onError(throwable);
    }
  }
}
