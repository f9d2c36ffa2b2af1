package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.location.LocationSource;

/**
 * Fills only placesClient, which PlacesSearch reads in updateBounds.
 */
public final class PlacesSearchMembersInjector implements a.a_2<PlacesSearch> {
    private final c.a.a_2<LocationSource> placesClientProvider;

    public PlacesSearchMembersInjector(c.a.a_2<LocationSource> placesClientProvider) {
        assert placesClientProvider != null;
        this.placesClientProvider = placesClientProvider;
    }

    @Override
    public void a(PlacesSearch instance) {
        // A null instance fails fast with a clear message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.placesClient = placesClientProvider.b();
    }

    public static a.a_2<PlacesSearch> create(c.a.a_2<LocationSource> placesClientProvider) {
        return new PlacesSearchMembersInjector(placesClientProvider);
    }
}
