/*
 * Fills the injected fields of DirectionsService: first whatever BaseService needs, through
 * baseInjector, then the locationApi field that resolveOrigin reads.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.location.LocationSource;

public final class DirectionsServiceMembersInjector implements dagger.MembersInjector<DirectionsService> {
    private final dagger.MembersInjector<BaseService> baseInjector;
    private final javax.inject.Provider<LocationSource> locationProvider;

    public DirectionsServiceMembersInjector(dagger.MembersInjector<BaseService> baseInjector, javax.inject.Provider<LocationSource> locationProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
    }

    @Override
    public void injectMembers(DirectionsService instance) {
        if (instance == null) {
            // A null instance fails fast instead of being skipped with locationApi left unset.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass field.
        baseInjector.injectMembers(instance);
        // The provider is asked again for each instance that is injected.
        instance.locationApi = locationProvider.get();
    }

    public static dagger.MembersInjector<DirectionsService> create(dagger.MembersInjector<BaseService> baseInjector, javax.inject.Provider<LocationSource> locationProvider) {
        return new DirectionsServiceMembersInjector(baseInjector, locationProvider);
    }
}
