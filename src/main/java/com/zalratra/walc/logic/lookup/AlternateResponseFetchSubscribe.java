package com.zalratra.walc.logic.lookup;

import java.io.IOException;

import retrofit.Response;

class AlternateResponseFetchSubscribe implements e.a_2.a_3<Response> {

    final ResponseService service;
    final String url;

    AlternateResponseFetchSubscribe(ResponseService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void a(e.j<? super Response> subscriber) {
        try {
            Response<Object> result = service.api.getAlternateResponse(url).execute();
            if (result.isSuccess()) {
                subscriber.a(result);
                subscriber.b_();
            } else {
                // A failure keeps only the HTTP message, with no status code. IOException is
                // passed on unchanged, and other exceptions are not caught here.
                subscriber.a(new Throwable(result.message()));
            }
        } catch (IOException e) {
            subscriber.a(e);
        }
    }
}
