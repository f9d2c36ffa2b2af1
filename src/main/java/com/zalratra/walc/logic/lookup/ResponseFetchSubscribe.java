/*
 * Sends an upvote for one place tactic when subscribed, using a blocking request on the
 * subscribing thread; a successful Response is emitted and then the stream completes.
 */
package com.zalratra.walc.logic.lookup;

import java.io.IOException;

import retrofit.Response;

class ResponseFetchSubscribe implements rx.Observable.OnSubscribe<Response> {

    final ResponseService service;
    final String placeTacticId;

    ResponseFetchSubscribe(ResponseService service, String placeTacticId) {
        this.service = service;
        this.placeTacticId = placeTacticId;
    }

    @Override
    public void call(rx.Subscriber<? super Response> subscriber) {
        try {

            // Each subscription sends a new upvote.
            Response<Object> result = service.api.upvote(placeTacticId).execute();
            if (result.isSuccess()) {
                subscriber.onNext(result);
                subscriber.onCompleted();
            } else {
                // A non-success reply becomes a plain Throwable with only the message, and I/O
                // errors pass through unwrapped, unlike the coded errors in the directions
                // classes.
                subscriber.onError(new Throwable(result.message()));
            }
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }

}
