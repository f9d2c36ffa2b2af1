/*
 * Supplies DirectionsService instances to the dependency graph by handing a WalcService from
 * apiProvider to ServiceFactory.newDirectionsService.
 */
package com.zalratra.walc.logic;

import com.zalratra.walc.api.service.WalcService;
import com.zalratra.walc.logic.lookup.DirectionsService;

public final class ProvideDirectionsServiceFactory implements dagger.internal.Factory<DirectionsService> {
    private final ServiceFactory serviceFactory;
    private final javax.inject.Provider<WalcService> apiProvider;

    public ProvideDirectionsServiceFactory(ServiceFactory serviceFactory, javax.inject.Provider<WalcService> apiProvider) {
        assert serviceFactory != null;
        this.serviceFactory = serviceFactory;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public DirectionsService get() {
        return provideDirectionsService();
    }

    public DirectionsService provideDirectionsService() {
        // Each call asks apiProvider for the API again and has serviceFactory build a new service,
        // so nothing is cached here.
        DirectionsService result = serviceFactory.newDirectionsService(apiProvider.get());
        // A null from serviceFactory becomes an immediate NullPointerException instead of being
        // handed on to whatever depends on this service.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Static entry point that does the same as the constructor but returns the Factory interface
     * type.
     */
    public static dagger.internal.Factory<DirectionsService> create(ServiceFactory serviceFactory, javax.inject.Provider<WalcService> apiProvider) {
        return new ProvideDirectionsServiceFactory(serviceFactory, apiProvider);
    }
}
