package com.zalratra.walc.logic.lookup;

import java.io.IOException;

import retrofit.Response;

class ResponseFetchSubscribe implements e.a_2.a_3<Response> {

    final ResponseService service;
    final String url;

    ResponseFetchSubscribe(ResponseService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void a(e.j<? super Response> subscriber) {
        try {

            Response<Object> result = service.api.getResponse(url).execute();
            if (result.isSuccess()) {
                subscriber.a(result);
                subscriber.b_();
            } else {
                // Failures carry only the HTTP message, not the code. IOException is passed on as
                // it is, and other exceptions are not caught.
                subscriber.a(new Throwable(result.message()));
            }
        } catch (IOException e) {
            subscriber.a(e);
        }
    }

}
