/*
 * Exercises the services that the app's component wires against the StandInServer, reached through
 * the launched activity or by injecting fresh objects. It covers directions between place ids and
 * to coordinates, error codes, votes, Foursquare venue search, Places autocomplete, the cached
 * location, and a connectivity broadcast reaching the EventBus. Private fields are read with
 * ReflectionHelpers, so renaming voteService, venueService, eventBus or placeSearchView breaks
 * these tests. Each observable is run with toBlocking().first(), which waits on the calling
 * thread.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.walcinc.walc.R;
import com.zalratra.walc.bus.EventBus;
import com.zalratra.walc.logic.entities.UIDirection;
import com.zalratra.walc.logic.entities.UIFoursquareVenue;
import com.zalratra.walc.logic.error.ErrorCodeException;
import com.zalratra.walc.logic.lookup.FoursquareService;
import com.zalratra.walc.logic.lookup.ResponseService;
import com.zalratra.walc.map.WalcMapBinderImpl;
import com.zalratra.walc.receiver.ConnectivityReceiver;
import com.zalratra.walc.receiver.NetworkState;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** The data layer as the component that Injection.init builds joins it, against the stand-ins. */
public class DataLayerTest extends AppTestBase {

    /**
     * One client with the Places GEO_DATA_API, passed to every directions, places and location
     * call below.
     */
    private final GoogleApiClient client = new GoogleApiClient.Builder(app()).addApi(Places.GEO_DATA_API).build();

    /**
     * Reads the application directly, because the field initializer above runs when the instance
     * is created, before startServers sets app.
     */
    private android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static int errorCode(Observable<?> observable) {
        try {
            // first() blocks until the first item or an error; getting an item means no error
            // occurred, which leads to fail.
            observable.toBlocking().first();
        } catch (ErrorCodeException e) {
            // The app's own error code: for example, 401 with a wrong token and 1 with no server,
            // as the tests below expect.
            return e.getCode();
        }
        fail("no error");
        // Never reached, since fail throws, but Java still requires a return value on this path.
        return -1;
    }

    @Test
    public void directionsBetweenPlacesAndToCoordinates() {
        // This fix becomes the route's starting point for the request below that passes a null
        // origin.
        deviceAt(40.71215, -74.00820);
        launch();

        UIDirection between = activity.directionsService.getDirectionsBetweenPlaces(client, "bank01", "cof04").toBlocking().first();
        assertFalse(between.getTactics().isEmpty());
        assertFalse(between.getTowardsPlaces().isEmpty());
        // The end location of a place-to-place route comes back as a LatLng of the server's end
        // point for cof04.
        assertEquals(new LatLng(40.71768, -74.00477), between.getEndLocation());

        // A null origin makes the route start at the device; this is checked through the first
        // point of the first tactic's outgoing polyline.
        UIDirection fromHere = activity.directionsService.getDirections(client, null, new LatLng(40.71302, -74.00631)).toBlocking().first();
        assertEquals(new LatLng(40.71302, -74.00631), fromHere.getEndLocation());
        // PolyUtil.decode turns the encoded polyline into points. The 1e-5 tolerance matches the
        // five decimal places that the polyline encoding keeps.
        LatLng start = com.google.maps.android.PolyUtil.decode(fromHere.getTactics().get(0).getOutgoingPolyline()).get(0);
        assertEquals(40.71215, start.latitude, 1e-5);
        assertEquals(-74.00820, start.longitude, 1e-5);
    }

    @Test
    public void directionsErrorsCarryTheirCodes() throws Exception {
        // Without deviceAt there is no fix, and both null-origin requests end with code 0, whether
        // the destination id is known or not.
        launch();
        assertEquals(0, errorCode(activity.directionsService.getDirectionsBetweenPlaces(client, null, "cof04")));
        assertEquals(0, errorCode(activity.directionsService.getDirectionsBetweenPlaces(client, null, "nowhere")));

        // The server now expects a token the app doesn't send, so the same valid request fails
        // with 401.
        restartServer("another-token");
        assertEquals(401, errorCode(activity.directionsService.getDirectionsBetweenPlaces(client, "bank01", "cof04")));
        // With no server listening, the request cannot connect and reports code 1.
        restartServer(null);
        assertEquals(1, errorCode(activity.directionsService.getDirectionsBetweenPlaces(client, "bank01", "cof04")));
    }

    @Test
    public void votesReachTheServer() {
        launch();
        // Directions are fetched first so that the server has place-tactic ids to hand out; the
        // first of them is voted on.
        activity.directionsService.getDirectionsBetweenPlaces(client, "bank01", "cof04").toBlocking().first();
        String placeTacticId = server.getPlaceTacticIds().get(0);
        WalcMapBinderImpl binder = new WalcMapBinderImpl();
        // Injection fills the binder's fields, including the private voteService read next.
        WalcApplication.getInstance().getComponent().inject(binder);
        ResponseService votes = ReflectionHelpers.getField(binder, "voteService");

        votes.upvote(placeTacticId).toBlocking().first();
        votes.downvote(placeTacticId).toBlocking().first();
        // Each vote is counted separately, so one upvote and one downvote leave a count of 1 on
        // each side.
        assertEquals(1, server.getUpvotes(placeTacticId));
        assertEquals(1, server.getDownvotes(placeTacticId));
        try {
            // An unknown id makes the call fail; any RuntimeException is accepted as that failure.
            votes.upvote("unknown").toBlocking().first();
            fail("unknown id voted");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void foursquareGivesNearestThreeWithoutTheToken() {
        launch();
        // The Foursquare binder hangs off the activity's private placeSearchView, cast to
        // DualSearchController.
        Object binder = ((com.zalratra.walc.view.DualSearchController) ReflectionHelpers.getField(activity, "placeSearchView")).getFoursquareBinder();
        FoursquareService venues = ReflectionHelpers.getField(binder, "venueService");

        // A coffee search near this point returns the venues nearest first, cut to three. Distance
        // arrives preformatted as text such as "56 m", and the category as the first category
        // name.
        List<UIFoursquareVenue> found = venues.searchVenues(new LatLng(40.7135, -74.0065), FoursquareService.VenueCategory.COFFEE).toBlocking().first();
        assertEquals(3, found.size());
        assertEquals("Copper Kettle Coffee", found.get(0).name);
        assertEquals("56 m", found.get(0).distance);
        assertEquals("Coffee Shop", found.get(0).category);
        // The recorded header map has no authorization key, so the Walc token is not sent on
        // Foursquare requests.
        assertFalse(server.getLastFoursquareHeaders().containsKey("authorization"));
    }

    @Test
    public void placesAutocompleteAndCachedLocation() {
        deviceAt(40.71215, -74.00820);
        launch();
        // PlacesSearch is built directly around the client instead of being injected.
        AutocompletePredictionBuffer predictions = new com.zalratra.walc.logic.lookup.PlacesSearch(client).searchPlaces("coffee").toBlocking().first();
        assertTrue(predictions.getCount() > 0);
        assertTrue(predictions.get(0).getFullText(null).toString().contains("Coffee"));
        // The prediction buffer keeps its data until it is released.
        predictions.release();

        Location saved = new Location("gps");
        saved.setLatitude(40.7);
        saved.setLongitude(-74.01);
        // A fix saved by hand with provider "gps" still reports false from isFromKnownProvider.
        activity.locationProvider.saveLocation(saved);
        assertFalse(activity.locationProvider.isFromKnownProvider(saved));
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, null);
        Location cached = activity.locationProvider.getLastLocation(client);
        assertEquals(40.7, cached.getLatitude(), 1e-9);
        // The fix read back from the cache counts as coming from a known provider, unlike the
        // object that was saved.
        assertTrue(activity.locationProvider.isFromKnownProvider(cached));
    }

    @Test
    public void connectivityBroadcastReachesTheBus() {
        launch();
        // A fresh receiver, used here only to obtain the component's EventBus through injection.
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        WalcApplication.getInstance().getComponent().inject(receiver);
        EventBus bus = ReflectionHelpers.getField(receiver, "eventBus");
        List<Object> events = new ArrayList<>();
        // The subscription is made before the broadcast, so the NetworkState event cannot be
        // missed.
        bus.events().subscribe(events::add);

        // Robolectric delivers the broadcast to the receivers registered in the app; the event
        // reaches the bus after the send returns, hence the wait.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> !events.isEmpty());
        assertTrue(events.get(0) instanceof NetworkState);
    }
}
