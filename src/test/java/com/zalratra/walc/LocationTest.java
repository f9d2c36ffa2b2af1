/*
 * Tests location handling on the home screen: the location-needed sad path, the permission
 * request, live fixes that move the user marker, and the settings resolution when providers are
 * off. fix advances the main looper 30 s and feeds a GPS location through the LocationManager
 * shadow. shownMarker reads the first visible marker from the map that map fetches. After a
 * relaunch without providers, the app falls back to the last fix it saved, shows it as a grey
 * marker and announces it with a toast.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.walcinc.walc.R;

import org.junit.Test;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 14: location permission, settings check, fixes on the map, the saved location. */
public class LocationTest extends AppTestBase {

    private GoogleMap map() {
        // A one-slot array lets the async callback hand the map out of the lambda, which may only
        // capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync answers later, so the map is returned only once the callback has filled the
        // slot.
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private void fix(double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // the app asks for a fix every 30 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The timestamp is taken after the clock has moved, so the fix carries the current elapsed
        // time rather than a time 30 s old.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        waitFor(() -> true);
    }

    /**
     * Returns the first visible marker, or null when none is shown; callers use it at once, so a
     * missing marker fails with an exception.
     */
    private Marker shownMarker() {
        for (Marker marker : map().getMarkers()) {
            if (marker.isVisible()) {
                return marker;
            }
        }
        return null;
    }

    @Test
    public void permissionFixesAndSavedLocation() {
        launch();
        View sadPath = shownSadPath(R.string.text_location_needed);
        assertNotNull(sadPath);
        sadPath.findViewById(R.id.sad_path_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only fine location is asked for.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // the permission dialog covers the screen while the user grants
        controller.pause();
        // The device position is set before the grant, so a position exists when the result
        // arrives.
        deviceAt(40.7100, -74.0100);
        // The result is delivered by hand with the request's own code, since no dialog answers it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        waitFor(() -> !sadPath.isShown());
        fix(40.7120, -74.0080);
        Marker user = shownMarker();
        assertEquals(R.drawable.ic_map_user_blue, user.getIcon().getResourceId());
        assertEquals(new LatLng(40.7120, -74.0080), user.getPosition());
        fix(40.7150, -74.0050);
        // The same Marker object now reports the second fix, so the app moves its marker instead
        // of adding another.
        assertEquals(new LatLng(40.7150, -74.0050), user.getPosition());

        // next start on a device without location providers: settings unavailable, the saved fix in grey
        controller.pause().stop().destroy();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers gone, the settings check has no resolution to offer.
        shadowOf(manager).removeProvider(LocationManager.GPS_PROVIDER);
        shadowOf(manager).removeProvider(LocationManager.NETWORK_PROVIDER);
        launch();
        assertEquals("no resolution available, using last location", ShadowToast.getTextOfLatestToast());
        Marker grey = shownMarker();
        assertEquals(R.drawable.ic_map_user_grey, grey.getIcon().getResourceId());
        // The grey marker sits at the last fix of the previous run, 40.7150,-74.0050, not at the
        // device's 40.7100,-74.0100.
        assertEquals(new LatLng(40.7150, -74.0050), grey.getPosition());
    }

    @Test
    public void settingsResolution() {
        deviceAt(40.7100, -74.0100);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Here the providers are disabled rather than removed, and a settings resolution is
        // offered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        launch();
        View sadPath = shownSadPath(R.string.text_location_needed);
        assertNotNull(sadPath);
        // The resolution is not started at launch; only the sad path button starts it.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());

        sadPath.findViewById(R.id.sad_path_button).performClick();
        waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest resolution = shadowOf(activity).getLastIntentSenderRequest();
        // The intent sender wraps a pending intent for the location source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(((RoboIntentSender) resolution.intentSender).getPendingIntent()).getSavedIntent().getAction());

        // the user turns location on in the settings screen and comes back
        controller.pause().stop();
        // GPS comes back on while home is stopped, before the result is delivered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller.restart();
        // RESULT_OK is delivered between restart and resume, with the resolution's own request
        // code.
        shadowOf(activity).callOnActivityResult(resolution.requestCode, Activity.RESULT_OK, null);
        controller.resume();
        waitFor(() -> !sadPath.isShown());
        fix(40.7120, -74.0080);
        assertEquals(R.drawable.ic_map_user_blue, shownMarker().getIcon().getResourceId());
        assertEquals(new LatLng(40.7120, -74.0080), shownMarker().getPosition());
    }
}
