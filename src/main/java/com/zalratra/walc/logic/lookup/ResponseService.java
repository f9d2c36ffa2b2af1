package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.api.service.WalcApi;

import retrofit.Response;

public class ResponseService extends BaseService {

    public ResponseService(WalcApi api) {
        super(api);

    }

    public e.a_2<Response> fetchResponse(final String url) {

        return e.a_2.a(new ResponseFetchSubscribe(this, url));
    }

    /**
     * Same as fetchResponse but calls getAlternateResponse. Both hand back the raw Response.
     */
    public e.a_2<Response> fetchAlternateResponse(final String url) {
        return e.a_2.a(new AlternateResponseFetchSubscribe(this, url));
    }
}
