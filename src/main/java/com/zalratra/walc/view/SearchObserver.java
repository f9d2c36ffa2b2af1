package com.zalratra.walc.view;

import android.util.Log;

import e.f_2;

class SearchObserver implements f_2<com.b.a.c.b_2> {
    final PlaceSearchController controller;

    SearchObserver(PlaceSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void b_() {
        Log.d(PlaceSearchController.TAG, "--------- onComplete");
    }

    @Override
    public void a(Throwable e) {
        Log.e(PlaceSearchController.TAG, "--------- Woops on error!" + e.getMessage());
        e.printStackTrace();
    }

    /**
     * Every text change is forwarded as a plain String. Empty text is handled inside search.
     */
    @Override
    public void a(com.b.a.c.b_2 tShareTextEvent) {
        controller.search(tShareTextEvent.b().toString());
    }
}
