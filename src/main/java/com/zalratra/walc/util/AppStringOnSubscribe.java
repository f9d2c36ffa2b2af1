/*
 * Emits the string returned by Segment's Utils.getDeviceId for the held Application as a single
 * item to each subscriber, then completes.
 */
package com.zalratra.walc.util;

import android.app.Application;

final class AppStringOnSubscribe implements rx.Observable.OnSubscribe<String> {

    final Application application;

    AppStringOnSubscribe(Application application) {
        this.application = application;
    }

    @Override
    public void call(rx.Subscriber<? super String> subscriber) {
        subscriber.onNext(com.segment.analytics.internal.Utils.getDeviceId(application));
        subscriber.onCompleted();
    }
}
