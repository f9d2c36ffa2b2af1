package com.zalratra.walc.util;

import android.app.Application;

final class AppStringOnSubscribe implements e.a_2.a_3<String> {

    final Application application;

    AppStringOnSubscribe(Application application) {
        this.application = application;
    }

    /**
     * Runs synchronously. An exception from the lookup is not caught here.
     */
    @Override
    public void a(e.j<? super String> subscriber) {
        subscriber.a(com.c.a.a.c_2.a(application));
        subscriber.b_();
    }
}
