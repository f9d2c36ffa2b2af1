/*
 * Supplies a LocationSource to PlacesSearch through its package-private field, taking a value from
 * the provider on every injection.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.location.LocationSource;

/**
 * Fills only locationSource, which PlacesSearch reads in updateBounds.
 */
public final class PlacesSearchMembersInjector implements dagger.MembersInjector<PlacesSearch> {
    private final javax.inject.Provider<LocationSource> placesClientProvider;

    public PlacesSearchMembersInjector(javax.inject.Provider<LocationSource> placesClientProvider) {
        assert placesClientProvider != null;
        this.placesClientProvider = placesClientProvider;
    }

    @Override
    public void injectMembers(PlacesSearch instance) {
        if (instance == null) {
            // A null instance fails fast instead of being skipped.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again for each instance, so whether instances share a
        // LocationSource depends on the provider.
        instance.locationSource = placesClientProvider.get();
    }

    public static dagger.MembersInjector<PlacesSearch> create(javax.inject.Provider<LocationSource> placesClientProvider) {
        return new PlacesSearchMembersInjector(placesClientProvider);
    }
}
