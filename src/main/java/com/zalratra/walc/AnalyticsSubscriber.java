/*
 * Receives each string from the analytics stream set up in WalcApplication, identifies the
 * analytics user with it, and then records an Open_App event.
 */
package com.zalratra.walc;

class AnalyticsSubscriber extends rx.Subscriber<String> {
    final WalcApplication application;

    AnalyticsSubscriber(WalcApplication application) {
        this.application = application;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String deviceId) {
        // Identify is called before track, so the Open_App event is sent after the user id has
        // been set.
        com.segment.analytics.Analytics.with(WalcApplication.instance).identify(deviceId);

        com.segment.analytics.Analytics.with(WalcApplication.instance)
                .track("Open_App");
    }
}
