/*
 * Robolectric check of a cold start with a location fix. The home screen must show the where
 * button and the normal toolbar, not the journey toolbar. The map's first marker must sit at the
 * fix with the grey user icon, and Analytics must record Open_App under a user id.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.segment.analytics.Analytics;
import com.walcinc.walc.R;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void startsToHomeWithMapAndLocation() {
        deviceAt(40.7128, -74.0060);
        launch();

        assertTrue(activity.findViewById(R.id.button_where).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_toolbar_normal).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_toolbar_journey_container).getVisibility());

        // A one-element array, because the lambda may only assign to an effectively final
        // variable. getMapAsync hands the map over later, hence the wait that follows.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        // Relies on the user marker being the first marker on the map.
        Marker user = map[0].getMarkers().get(0);
        assertTrue(user.isVisible());
        assertEquals(new LatLng(40.7128, -74.0060), user.getPosition());
        assertEquals(R.drawable.ic_map_user_grey, user.getIcon().getResourceId());

        Analytics analytics = Analytics.with(app);
        // The event may be recorded after startup has returned, so the test polls instead of
        // asserting at once.
        waitFor(() -> analytics.getTrackedEvents().contains("Open_App"));
        assertNotNull(analytics.getUserId());
    }
}
