package com.zalratra.walc.view;

class ErrorListener implements e.c.b_2<Throwable> {
  final FoursquareResultBinder binder;

  ErrorListener(FoursquareResultBinder binder) {
    this.binder = binder;
  }

  @Override
  public void a(Throwable throwable) {
    // The error is dropped silently when no listener is set.
    if (this.binder.errorListener != null) {
      this.binder.errorListener.onError(throwable);
    }
  }
}
