/*
 * Application subclass that keeps itself in a static field, builds the dependency injector, then
 * sets up analytics. The order matters: instance and the component are set before initAnalytics,
 * whose subscriber reads instance when a string arrives.
 */
package com.zalratra.walc;

import android.app.Application;

import com.zalratra.walc.injection.Injection;
import com.zalratra.walc.injection.Injector;
import com.zalratra.walc.util.StringObservables;
import com.walcinc.walc.R;

public class WalcApplication extends Application {

    /**
     * Null until onCreate runs; getInstance returns whatever is stored here.
     */
    static WalcApplication instance;
    private static final String TAG = WalcApplication.class.getSimpleName();
    private Injector appComponent;

    public static WalcApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = (WalcApplication) getApplicationContext();
        initComponent();
        initAnalytics();
    }

    protected void initAnalytics() {
        // The analytics singleton is set before the stream subscribes, since AnalyticsSubscriber
        // calls Analytics.with on each emitted string.
        com.segment.analytics.Analytics.setSingletonInstance(
                new com.segment.analytics.Analytics.Builder(WalcApplication.this, getString(R.string.analytics_write_key))
                        .build());

        // The string is produced on the io scheduler and delivered to AnalyticsSubscriber on the
        // main thread, wrapped in a SafeSubscriber.
        StringObservables.create(WalcApplication.this)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.observers.SafeSubscriber<>(
                        new AnalyticsSubscriber(this)));
    }

    private void initComponent() {
        appComponent = Injection.init(this);
    }

    public Injector getComponent() {
        return appComponent;
    }
}
