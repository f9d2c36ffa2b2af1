package com.zalratra.walc.logic;

import com.zalratra.walc.api.service.WalcApi;
import com.zalratra.walc.logic.lookup.ResponseService;

public final class ProvideWebServiceFactory implements a.a.a_2 {
    private final ServiceFactory serviceFactory;
    private final c.a.a_2<WalcApi> apiProvider;

    public ProvideWebServiceFactory(ServiceFactory serviceFactory, c.a.a_2<WalcApi> apiProvider) {
        // Checked only when assertions are enabled. Without them a null argument fails later, on
        // first use.
        assert serviceFactory != null;
        this.serviceFactory = serviceFactory;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object b() {
        return provideWebService();
    }

    public ResponseService provideWebService() {
        ResponseService result = serviceFactory.newWebService(apiProvider.b());
        // A new ResponseService is built on every call. A null from newWebService is turned into
        // an exception here.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static a.a.a_2<ResponseService> create(ServiceFactory serviceFactory, c.a.a_2<WalcApi> apiProvider) {
        return new ProvideWebServiceFactory(serviceFactory, apiProvider);
    }
}
