package com.zalratra.walc.logic;

import com.zalratra.walc.api.service.FoursquareApi;
import com.zalratra.walc.logic.lookup.FoursquareService;

public final class ProvideFoursquareSearchFactory implements a.a.a_2 {
    private final ServiceFactory serviceFactory;
    private final c.a.a_2<FoursquareApi> apiProvider;

    public ProvideFoursquareSearchFactory(ServiceFactory serviceFactory, c.a.a_2<FoursquareApi> apiProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument is stored
        // and fails later, on first use.
        assert serviceFactory != null;
        this.serviceFactory = serviceFactory;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object b() {
        return provideFoursquareSearch();
    }

    public FoursquareService provideFoursquareSearch() {
        FoursquareService result = serviceFactory.newFoursquareService(apiProvider.b());
        // A null from newFoursquareService becomes an immediate exception here instead of reaching
        // the caller.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static a.a.a_2<FoursquareService> create(ServiceFactory serviceFactory, c.a.a_2<FoursquareApi> apiProvider) {
        return new ProvideFoursquareSearchFactory(serviceFactory, apiProvider);
    }
}
