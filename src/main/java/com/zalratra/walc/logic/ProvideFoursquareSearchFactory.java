/*
 * Supplies the lookup-layer FoursquareService by taking the API-layer interface of the same simple
 * name from apiProvider and wrapping it through ServiceFactory.newFoursquareService.
 */
package com.zalratra.walc.logic;

import com.zalratra.walc.logic.lookup.FoursquareService;

public final class ProvideFoursquareSearchFactory implements dagger.internal.Factory<FoursquareService> {
    private final ServiceFactory serviceFactory;
    /**
     * Written fully qualified because the simple name FoursquareService in this file means the
     * lookup class being produced.
     */
    private final javax.inject.Provider<com.zalratra.walc.api.service.FoursquareService> apiProvider;

    public ProvideFoursquareSearchFactory(ServiceFactory serviceFactory, javax.inject.Provider<com.zalratra.walc.api.service.FoursquareService> apiProvider) {
        assert serviceFactory != null;
        this.serviceFactory = serviceFactory;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public FoursquareService get() {
        return provideFoursquareSearch();
    }

    public FoursquareService provideFoursquareSearch() {
        // A fresh API instance is fetched and a new service is built on every get(), so nothing is
        // reused between calls.
        FoursquareService result = serviceFactory.newFoursquareService(apiProvider.get());
        // A null from serviceFactory fails fast with NullPointerException.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static dagger.internal.Factory<FoursquareService> create(ServiceFactory serviceFactory, javax.inject.Provider<com.zalratra.walc.api.service.FoursquareService> apiProvider) {
        return new ProvideFoursquareSearchFactory(serviceFactory, apiProvider);
    }
}
