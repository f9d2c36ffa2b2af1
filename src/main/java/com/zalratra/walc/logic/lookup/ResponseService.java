package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.api.service.WalcService;

import retrofit.Response;

public class ResponseService extends BaseService {

    public ResponseService(WalcService api) {
        super(api);

    }

    public rx.Observable<Response> fetchResponse(final String url) {

        return rx.Observable.create(new ResponseFetchSubscribe(this, url));
    }

    /**
     * Same as fetchResponse but calls downvote. Both hand back the raw Response.
     */
    public rx.Observable<Response> fetchAlternateResponse(final String url) {
        return rx.Observable.create(new AlternateResponseFetchSubscribe(this, url));
    }
}
