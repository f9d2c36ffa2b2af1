/*
 * Builds the application component from WalcApplication's string resources, stores it in a static
 * field, and returns it typed as Injector.
 */
package com.zalratra.walc.injection;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.api.di.ApiModule;
import com.zalratra.walc.logic.ServiceFactory;
import com.walcinc.walc.R;

public class Injection {

    private static AppComponent component;

    /**
     * Each call builds a new component and overwrites the field, so scoped instances from an
     * earlier component are not shared with the new one.
     */
    public static Injector init(WalcApplication app) {
        // The base URLs and API key are read from string resources.
        ApiModule baseApiModule = new ApiModule(app.getString(R.string.base_url), app.getString(R.string.walc_api_key), app.getString(R.string.foursquare_url));
        AppModule appModule = new AppModule(app);
        ReleaseApiModule releaseApiModule = new ReleaseApiModule();
        ServiceFactory serviceModule = new ServiceFactory();

        // Both required modules are set above, so build() cannot throw here for a missing module.
        component = DaggerAppComponent
                .builder()
                .baseApiModule(baseApiModule)
                .appModule(appModule)
                .releaseApiModule(releaseApiModule)
                .serviceModule(serviceModule)
                .build();
        return component;
    }

}
