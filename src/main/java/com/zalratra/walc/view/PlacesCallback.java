/*
 * Rx observer that hands each prediction buffer from one PlaceSearchController request back to
 * that controller, and on failure shows the error message as a short toast.
 */
package com.zalratra.walc.view;

import android.widget.Toast;

import com.zalratra.walc.WalcApplication;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;

import rx.Observer;

class PlacesCallback implements Observer<AutocompletePredictionBuffer> {
    final PlaceSearchController controller;

    PlacesCallback(PlaceSearchController controller) {
        this.controller = controller;
    }

    /**
     * No completion action is needed, since each buffer is handled as it arrives in onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The controller is not told of the failure, so its listener gets no error call on this
        // path.
        Toast.makeText(WalcApplication.getInstance()
                .getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }

    @Override
    public void onNext(AutocompletePredictionBuffer results) {
        controller.handlePredictions(results);
    }
}
