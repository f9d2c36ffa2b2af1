package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.location.LocationSource;

public final class DirectionsServiceMembersInjector implements a.a_2<DirectionsService> {
    private final a.a_2<BaseService> baseInjector;
    private final c.a.a_2<LocationSource> locationProvider;

    public DirectionsServiceMembersInjector(a.a_2<BaseService> baseInjector, c.a.a_2<LocationSource> locationProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
    }

    @Override
    public void a(DirectionsService instance) {
        // A null instance is rejected before any injection starts.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first, then locationApi, which DirectionsService needs before
        // any directions call.
        baseInjector.a(instance);
        instance.locationApi = locationProvider.b();
    }

    public static a.a_2<DirectionsService> create(a.a_2<BaseService> baseInjector, c.a.a_2<LocationSource> locationProvider) {
        return new DirectionsServiceMembersInjector(baseInjector, locationProvider);
    }
}
