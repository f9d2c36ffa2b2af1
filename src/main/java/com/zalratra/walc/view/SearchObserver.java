/*
 * Forwards each debounced text change to PlaceSearchController.search as a plain string.
 * Completion and errors are only logged.
 */
package com.zalratra.walc.view;

import android.util.Log;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.Observer;

class SearchObserver implements Observer<TextViewTextChangeEvent> {
    final PlaceSearchController controller;

    SearchObserver(PlaceSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompleted() {
        Log.d(PlaceSearchController.TAG, "--------- onComplete");
    }

    /**
     * Under the Rx contract an error ends the stream, so no further searches run until subscribe
     * is called again.
     */
    @Override
    public void onError(Throwable e) {
        Log.e(PlaceSearchController.TAG, "--------- Woops on error!" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onNext(TextViewTextChangeEvent event) {
        controller.search(event.text().toString());
    }
}
