/*
 * Supplies ResponseService, the upvote and downvote service, by passing a WalcService from
 * apiProvider to ServiceFactory.newWebService; get() and provideWebService() do the same work.
 */
package com.zalratra.walc.logic;

import com.zalratra.walc.api.service.WalcService;
import com.zalratra.walc.logic.lookup.ResponseService;

public final class ProvideWebServiceFactory implements dagger.internal.Factory<ResponseService> {
    private final ServiceFactory serviceFactory;
    private final javax.inject.Provider<WalcService> apiProvider;

    public ProvideWebServiceFactory(ServiceFactory serviceFactory, javax.inject.Provider<WalcService> apiProvider) {
        assert serviceFactory != null;
        this.serviceFactory = serviceFactory;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public ResponseService get() {
        return provideWebService();
    }

    public ResponseService provideWebService() {
        // Each call builds a new ResponseService around whatever API instance apiProvider returns
        // at that moment.
        ResponseService result = serviceFactory.newWebService(apiProvider.get());
        // A null from serviceFactory is rejected here with NullPointerException, so dependents
        // never receive null.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static dagger.internal.Factory<ResponseService> create(ServiceFactory serviceFactory, javax.inject.Provider<WalcService> apiProvider) {
        return new ProvideWebServiceFactory(serviceFactory, apiProvider);
    }
}
