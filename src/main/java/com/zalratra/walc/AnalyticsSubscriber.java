package com.zalratra.walc;

/**
 * Completion and errors are ignored. Each emitted string is passed on, followed by "Open_App".
 */
class AnalyticsSubscriber extends e.j<String> {
    final WalcApplication application;

    AnalyticsSubscriber(WalcApplication application) {
        this.application = application;
    }

    @Override
    public void b_() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(String appKey) {
        com.c.a.a_2.a(WalcApplication.instance).a(appKey);

        com.c.a.a_2.a(WalcApplication.instance)
                .b("Open_App");
    }
}
