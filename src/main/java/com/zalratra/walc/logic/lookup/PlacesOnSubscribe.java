package com.zalratra.walc.logic.lookup;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.concurrent.TimeUnit;

class PlacesOnSubscribe implements e.a_2.a_3<com.google.android.gms.location.places.b_2> {

    final PlacesSearch parent;
    final String query;
    PlacesOnSubscribe(PlacesSearch parent, String query) {
        this.parent = parent;
        this.query = query;
    }

    @Override
    public void a(e.j<? super com.google.android.gms.location.places.b_2> subscriber) {
        try {
            // Bounds are refreshed on every subscription, so a newer location replaces older
            // bounds.
            parent.updateBounds(parent.apiClient);
            // The fallback is stored on parent, so later searches reuse it until a location is
            // available again.
            if (parent.bounds == null) {
                Log.d("Bounds", "we do not have bounds");
                //default to all countries
                parent.bounds = new LatLngBounds.a_2().a(new LatLng(68.440916, -165.586812)).a(new LatLng(83.018650, -43.418849))
                        .a(new LatLng(76.946268, 102.831144)).a(new LatLng(37.808299, 128.143647)).a(new LatLng(45.503814, 169.100677))
                        .a(new LatLng(-32.895004, 20.565528)).a(new LatLng(-49.821852, -71.365392)).a();
            }
            com.google.android.gms.location.places.b_2 placeResult = com.google.android.gms.location.places.k.e.a(parent.apiClient, query, parent.bounds, null).a(60, TimeUnit.SECONDS);
            subscriber.a(placeResult);

            subscriber.b_();

        } catch (Exception e) {
            // Any exception thrown above, including one from the places query, ends up here
            // instead of escaping to the caller.
            subscriber.a(e);
        }

    }
}
