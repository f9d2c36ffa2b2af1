/*
 * Exposes upvote and downvote as lazy Observables, and each subscription sends its request through
 * the WalcService held by BaseService.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.api.service.WalcService;

import retrofit.Response;

public class ResponseService extends BaseService {

    /**
     * Holds no state beyond the API kept by BaseService.
     */
    public ResponseService(WalcService api) {
        super(api);

    }

    public rx.Observable<Response> upvote(final String placeTacticId) {

        return rx.Observable.create(new ResponseFetchSubscribe(this, placeTacticId));
    }

    /**
     * Same as upvote but calls downvote. Both hand back the raw Response.
     */
    public rx.Observable<Response> downvote(final String placeTacticId) {
        return rx.Observable.create(new AlternateResponseFetchSubscribe(this, placeTacticId));
    }
}
