package com.zalratra.walc.logic;

import com.zalratra.walc.api.service.WalcApi;
import com.zalratra.walc.logic.lookup.DirectionsService;

public final class ProvideDirectionsServiceFactory implements a.a.a_2 {
    private final ServiceFactory serviceFactory;
    private final c.a.a_2<WalcApi> apiProvider;

    public ProvideDirectionsServiceFactory(ServiceFactory serviceFactory, c.a.a_2<WalcApi> apiProvider) {
        // Checked only when assertions are enabled. Without them a null argument fails later,
        // inside provideDirectionsService.
        assert serviceFactory != null;
        this.serviceFactory = serviceFactory;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object b() {
        return provideDirectionsService();
    }

    public DirectionsService provideDirectionsService() {
        DirectionsService result = serviceFactory.newDirectionsService(apiProvider.b());
        // Every call builds a new DirectionsService. A null from the factory is rejected here
        // instead of being handed on.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static a.a.a_2<DirectionsService> create(ServiceFactory serviceFactory, c.a.a_2<WalcApi> apiProvider) {
        return new ProvideDirectionsServiceFactory(serviceFactory, apiProvider);
    }
}
