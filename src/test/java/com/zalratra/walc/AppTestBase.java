/*
 * Base for the app-level Robolectric tests. Each test gets the application, a shared StandInServer
 * on the port that base_url names, and helpers to place the device, launch HomeActivity, find a
 * sad-path view, route between two places and poll until a condition holds. The server is static:
 * it is started once and kept across tests, restartServer swaps it, and the normalServer @After
 * puts the default one back. Helpers that read activity need launch to have run first. Tests
 * advance the looper and background work through waitFor.
 */
package com.zalratra.walc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.walcinc.walc.R;
import com.zalratra.walc.view.SadPathView;
import com.zalratra.walc.view.ClearEditTextLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app as a device would: the stand-in servers on the port that base_url names, the
 * application from the manifest, and HomeActivity from the launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;
    /**
     * Set by restartServer so that normalServer knows to restore the default token once the test
     * ends.
     */
    private static boolean serverChanged;

    protected Application app;
    protected ActivityController<HomeActivity> controller;
    protected HomeActivity activity;

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started only once. Later tests reuse the running server, so anything it counts carries
        // over between tests until it is restarted.
        if (server == null) {
            // The port is parsed from base_url and the key is read from walc_api_key, so the app's
            // configured client reaches this server with the token it accepts.
            server = StandInServer.start(Uri.parse(app.getString(R.string.base_url)).getPort(), app.getString(R.string.walc_api_key));
        }
    }

    @After
    public void closeApp() {
        if (controller != null) {
            // Runs the remaining lifecycle steps, so the activity's pause, stop and destroy
            // callbacks run before the next test builds a new one.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Restarts the shared stand-in server with this token, or leaves it stopped with null; the
     * next test gets the normal server back.
     */
    protected void restartServer(String token) throws java.io.IOException {
        // The old server is stopped first to free the port, since the replacement listens on the
        // same port.
        if (server != null) {
            server.stop();
        }
        // A null token leaves no server at all, so requests cannot connect. DataLayerTest expects
        // error code 1 in that case.
        server = token == null ? null : StandInServer.start(Uri.parse(app.getString(R.string.base_url)).getPort(), token);
        serverChanged = true;
    }

    @After
    public void normalServer() throws java.io.IOException {
        if (serverChanged) {
            // Back to the walc_api_key token, so the following tests see the server the app
            // expects.
            restartServer(app.getString(R.string.walc_api_key));
            serverChanged = false;
        }
    }

    /** A device with location permission and a fix at lat,lng. */
    protected void deviceAt(double lat, double lng) {
        // Granting fine location and enabling the GPS provider together satisfy both halves of the
        // permission-and-provider check in getLocationState.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    protected HomeActivity launch() {
        // Uses the package's launcher intent, so HomeActivity receives the same action and
        // category as when it is started from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Robolectric's setup runs create, start, postCreate, resume and visible, in that order.
        controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        activity = controller.get();
        // A condition that is already true still idles the main looper once by 100 ms, which lets
        // the work posted during startup run.
        waitFor(() -> true);
        return activity;
    }

    /** The shown sad-path view whose heading reads the given text, or null. */
    protected View shownSadPath(int heading) {
        // Only the direct children of the root frame layout are searched; a sad-path view nested
        // deeper would not be found.
        ViewGroup root = activity.findViewById(R.id.root_frame_layout);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // A child must be a SadPathView, be shown, and have a heading whose text equals the
            // resource string; the first child that matches is returned.
            if (child instanceof SadPathView && child.isShown()
                    && app.getString(heading).equals(((TextView) child.findViewById(R.id.sad_path_heading)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** Taps where, then types the origin and the destination and picks each one's suggestion: the app routes. */
    protected void routeBetween(String origin, String destination) {
        // Tapping where comes first; then the origin is picked before the destination, and picking
        // the second place makes the app start routing.
        activity.findViewById(R.id.button_where).performClick();
        pickPlace(R.id.home_where_from_edit_text, origin);
        pickPlace(R.id.home_where_to_edit_text, destination);
    }

    private void pickPlace(int field, String query) {
        // The id names a ClearEditTextLayout, and the text is typed into its inner EditText.
        EditText text = ((ClearEditTextLayout) activity.findViewById(field)).getEditText();
        // Focus is set before the text, so the change reaches a focused field just as typing
        // would.
        text.requestFocus();
        text.setText(query);
        RecyclerView list = activity.findViewById(R.id.suggestions_recycler_view);
        // Waits, within waitFor's 10-second limit, until the suggestion list is visible and has at
        // least one row.
        waitFor(() -> list.isShown() && list.getChildCount() > 0);
        // The last child row is clicked, so when several suggestions are shown the bottom one is
        // picked.
        list.getChildAt(list.getChildCount() - 1).performClick();
    }

    /** Lets the main looper, background work and delayed posts run until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time. Each round moves the looper clock by 100
        // ms: for example, 10 rounds advance looper time by 1 second while only about 200 ms of
        // sleep pass.
        long end = System.currentTimeMillis() + 10000;
        do {
            // idleFor runs every task on the paused main looper that falls due within the next 100
            // ms, delayed posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is tested only after a round of idling, never before the first one.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A real sleep gives background threads, such as network calls to the server, time
                // to post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure instead of a checked exception leaking
                // from the helper.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // Reached only when the condition was false at every check until the deadline passed.
        throw new AssertionError("condition not reached");
    }
}
