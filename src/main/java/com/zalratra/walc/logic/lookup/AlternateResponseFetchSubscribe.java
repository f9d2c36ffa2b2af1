/*
 * Sends a downvote for one place tactic when subscribed, running the request on the subscribing
 * thread and emitting the raw Response before completing.
 */
package com.zalratra.walc.logic.lookup;

import java.io.IOException;

import retrofit.Response;

class AlternateResponseFetchSubscribe implements rx.Observable.OnSubscribe<Response> {

    final ResponseService service;
    final String placeTacticId;

    AlternateResponseFetchSubscribe(ResponseService service, String placeTacticId) {
        this.service = service;
        this.placeTacticId = placeTacticId;
    }

    @Override
    public void call(rx.Subscriber<? super Response> subscriber) {
        try {
            // execute() blocks, and each subscription sends a new downvote request.
            Response<Object> result = service.api.downvote(placeTacticId).execute();
            if (result.isSuccess()) {
                subscriber.onNext(result);
                subscriber.onCompleted();
            } else {
                // A non-success HTTP reply becomes a plain Throwable that carries only the reply
                // message and not the status code.
                subscriber.onError(new Throwable(result.message()));
            }
        } catch (IOException e) {
            // I/O failures are passed to the subscriber unwrapped.
            subscriber.onError(e);
        }
    }
}
