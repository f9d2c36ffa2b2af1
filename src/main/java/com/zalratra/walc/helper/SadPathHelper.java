/*
 * Shows and hides the screen's error overlays and a no-internet snackbar based on network
 * connectivity, the current journey stage, and location or API results. onResume registers a
 * connectivity receiver and subscribes to the event bus. NetworkState events, plus an immediate
 * network check, then flow into updateConnectivity. During the JOURNEY stage that drives the
 * snackbar; otherwise it shows or hides overlay type 1 or 2. Overlays are SadPathView instances
 * built lazily per type and attached once to the container, and location work goes to a
 * LocationHelper whose callbacks come back here. The owner must forward permission and activity
 * results, call onResume before onPause, and call release last.
 */
package com.zalratra.walc.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.bus.EventBus;
import com.zalratra.walc.logic.error.ErrorCodeException;
import com.zalratra.walc.receiver.ConnectivityReceiver;
import com.zalratra.walc.receiver.NetworkState;
import com.zalratra.walc.util.LocationUtils;
import com.zalratra.walc.view.JourneyStage;
import com.zalratra.walc.view.SadPathView;
import com.walcinc.walc.R;

public class SadPathHelper implements LocationHelper.LocationHelperListener, SadPathView.EnableLocationListener {

    /**
     * Package-private so SadPathHelperMembersInjector can set it; it stays null until the
     * constructor's inject call.
     */
    EventBus eventBus;

    /**
     * Package-private because SnackbarDismissListener dismisses it directly; it is null until
     * connectivity is first lost during the journey stage, and release nulls it again.
     */
    Snackbar noInternetSnackbar;
    /**
     * Created by each onResume and unsubscribed by onPause.
     */
    private rx.Subscription subscription;
    private Activity activity;
    private ViewGroup container;
    private ConnectivityReceiver connectivityReceiver;
    /**
     * May be null; null or any stage other than JOURNEY routes connectivity changes to the
     * overlays instead of the snackbar.
     */
    private JourneyStage journeyState;

    /**
     * One lazily built overlay per type, reused by later show and hide calls and released together
     * by clearSadPathViews.
     */
    private SadPathView initialView, defaultView, noConnectionView, enterLocationView, messageView;
    private RecyclerView recyclerView;
    /**
     * Built in the constructor with this helper as its listener, so permission and location
     * outcomes return through onPermissionDenied, onLocationAvailable and onLocationReceived.
     */
    private LocationHelper locationController;

    /**
     * Optional; onLocationReceived skips forwarding when it is null.
     */
    private LocationListener listener;

    public SadPathHelper(Activity activity, ViewGroup container, LocationListener listener, RecyclerView recyclerView, JourneyStage journeyState) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.journeyState = journeyState;

        // eventBus is filled here by injection, and start dereferences it.
        WalcApplication.getInstance().getComponent().inject(this);
        this.locationController = new LocationHelper(activity, this);
    }

    /**
     * Reuses the same receiver instance across resume cycles, so onPause unregisters the very
     * object that was registered.
     */
    private void registerConnectivityReceiver() {
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
        }
        activity.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public void onResume() {
        registerConnectivityReceiver();

        // Only NetworkState events matter here; anything else posted on the bus is ignored.
        subscription = eventBus.events().subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof NetworkState) {
                    updateConnectivity(((NetworkState) event).isConnected());
                }
            }
        });

        // Applies the current network state right away rather than waiting for the next
        // NetworkState event.
        updateConnectivity(LocationUtils.isNetworkAvailable(activity));
    }

    public void setState(JourneyStage journeyState) {
        this.journeyState = journeyState;

        // Re-evaluates at once because the same connectivity means the snackbar in one stage and
        // an overlay in another.
        updateConnectivity(LocationUtils.isNetworkAvailable(activity));
    }

    private void updateConnectivity(boolean isConnected) {
        // Example: stage JOURNEY while disconnected shows the snackbar; stage ENTER_LOCATION while
        // disconnected shows overlay 1 or 2 through updateSadPath.
        if (journeyState != null && journeyState.equals(JourneyStage.JOURNEY)) {
            applyInternetState(isConnected);
        } else {
            updateSadPath(isConnected);
        }
    }

    /**
     * When connected, any existing snackbar is dismissed; when disconnected, a usable snackbar is
     * ensured first and then shown.
     */
    private void applyInternetState(boolean isConnected) {
        if (isConnected) {
            if (noInternetSnackbar != null) {
                noInternetSnackbar.dismiss();
            }
        } else {
            showNoInternetSnackbar();

            noInternetSnackbar.show();
        }
    }

    private void showNoInternetSnackbar() {
        // The existing snackbar is reused unless it is null or isShownOrQueued() returns false.
        if (noInternetSnackbar == null || !noInternetSnackbar.isShownOrQueued()) {
            // LENGTH_INDEFINITE keeps it visible until reconnection or a tap on the okay action,
            // which SnackbarDismissListener handles.
            noInternetSnackbar = Snackbar.make(container, R.string.text_no_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.okay, new SnackbarDismissListener(this))
                    .setActionTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.walc_teal));
        }
    }

    /**
     * Undoes onResume and also stops location updates; it expects onResume to have run first,
     * since it reads the subscription created there.
     */
    public void onPause() {
        unregisterConnectivityReceiver();

        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if(locationController != null) {
            locationController.stop();
        }
    }

    /**
     * Types are 0 initial, 1 default, 2 enter-location, 3 no-connection, and 4 a message with the
     * no-directions text; any other value throws IllegalArgumentException. Types 1, 2 and 3 hide
     * one another when shown, while 0 and 4 leave the other overlays as they are.
     */
    public void showSadPath(int sadPathType) {
        switch (sadPathType) {
            case 0:
                if (initialView == null) {
                    initialView = new SadPathView(activity, this, 0);
                    initialView.attachTo(container);
                }

                initialView.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (defaultView == null) {
                    defaultView = new SadPathView(activity, this, 1);
                    defaultView.attachTo(container);
                }

                if (enterLocationView != null) {
                    enterLocationView.setVisibility(View.GONE);
                }
                if (noConnectionView != null) {
                    noConnectionView.setVisibility(View.GONE);
                }

                defaultView.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (enterLocationView == null) {
                    enterLocationView = new SadPathView(activity, this, 2);
                    enterLocationView.attachTo(container);
                }

                if (defaultView != null) {
                    defaultView.setVisibility(View.GONE);
                }

                if (noConnectionView != null) {
                    noConnectionView.setVisibility(View.GONE);
                }

                enterLocationView.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (noConnectionView == null) {
                    noConnectionView = new SadPathView(activity, this, 3);
                    noConnectionView.attachTo(container);
                }

                if (defaultView != null) {
                    defaultView.setVisibility(View.GONE);
                }

                if (enterLocationView != null) {
                    enterLocationView.setVisibility(View.GONE);
                }

                noConnectionView.setVisibility(View.VISIBLE);
                break;

            case 4:
                showSadPathMessage(activity.getResources().getString(R.string.text_no_directions));
                break;

            default:
                throw new IllegalArgumentException("invalid sadPathType");
        }
    }

    /**
     * Built once with the first message, then setMessage overwrites the text, so every call
     * displays the message it was given.
     */
    private void showSadPathMessage(String message) {
        if (messageView == null) {
            messageView = new SadPathView(activity, this, 4, message);
            messageView.attachTo(container);
        }

        messageView.setMessage(message);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay for the given type only if it was ever built; unknown types throw
     * IllegalArgumentException.
     */
    public void hideSadPath(int sadPathType) {
        switch (sadPathType) {
            case 0:
                if (initialView != null) {
                    initialView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (defaultView != null) {
                    defaultView.setVisibility(View.GONE);
                }
            case 2:
                if (enterLocationView != null) {
                    enterLocationView.setVisibility(View.GONE);
                }
            case 3:
                if (noConnectionView != null) {
                    noConnectionView.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                }
                break;
            default:
                throw new IllegalArgumentException("invalid sadPathType");
        }
    }

    /**
     * The type is read from getSadPathType at call time, so the overlay shown or hidden follows
     * the current stage and list visibility.
     */
    public void updateSadPath(boolean isConnected) {
        if (isConnected) {
            hideSadPath(getSadPathType());
        } else {
            showSadPath(getSadPathType());
        }
    }

    /**
     * Example: stage ENTER_LOCATION with the list visible gives 2; the same stage with the list
     * hidden, or any other stage, gives 1.
     */
    private int getSadPathType() {
        return journeyState == JourneyStage.ENTER_LOCATION
                && recyclerView.getVisibility() == View.VISIBLE ? 2 : 1;
    }

    @Override
    public void onEnableLocation() {
        // Reached through the EnableLocationListener given to each SadPathView; the request itself
        // is made by the location controller.
        locationController.requestLocation();
    }

    public void setGoogleApiClient(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
        // Hands the client to the location controller and starts it; onPause stops it again.
        locationController.start(googleApiClient);
    }

    @Override
    public void onPermissionDenied() {
        // Permission denial brings up overlay 0, and onLocationAvailable hides that same overlay.
        showSadPath(0);
    }

    @Override
    public void onLocationAvailable() {
        hideSadPath(0);
    }

    @Override
    public void onLocationReceived(Location location) {
        if(listener != null) {
            listener.onLocationReceived(location);
        }
    }

    /**
     * The owning activity must forward its permission result here so the location controller sees
     * it.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        locationController.onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Likewise forwarded from the activity so the location controller receives results of
     * activities it started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        locationController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Example: code 1 shows the no-connection overlay (type 3); 401 shows a message built from the
     * api-error string and the number 401; 404 shows the same no-directions message as type 4; any
     * other code only shows a short toast.
     */
    public void showError(ErrorCodeException exception) {
        switch (exception.getCode()) {
            case 1:
                showSadPath(3);
                break;
            case 401:
                showSadPathMessage(activity.getResources().getString(R.string.text_api_error, exception.getCode()));
                break;
            case 404:
                showSadPathMessage(activity.getResources().getString(R.string.text_no_directions));
                break;
            default:
                Toast.makeText(activity, activity.getResources().getString(R.string.walc_error), Toast.LENGTH_SHORT)
                     .show();
                break;
        }
    }

    /**
     * Drops references and releases the overlays before destroying the location controller. Call
     * onPause first: once the receiver and activity are nulled, no unregistering happens.
     */
    public void release() {
        connectivityReceiver = null;
        activity = null;
        container = null;
        listener = null;
        recyclerView = null;
        clearSadPathViews();
        locationController.destroy();
    }

    private void unregisterConnectivityReceiver() {
        // Does nothing when no receiver was ever created, so it is harmless before the first
        // onResume.
        if (connectivityReceiver != null) {
            activity.unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Releases each overlay, then clears the fields so a later showSadPath would build fresh
     * views; the snackbar reference is dropped without dismissing it.
     */
    private void clearSadPathViews() {
        dismissSadPathView(initialView);
        dismissSadPathView(defaultView);
        dismissSadPathView(noConnectionView);
        dismissSadPathView(enterLocationView);
        dismissSadPathView(messageView);
        initialView = null;
        defaultView = null;
        enterLocationView = null;
        noConnectionView = null;
        messageView = null;
        noInternetSnackbar = null;
    }

    private void dismissSadPathView(SadPathView view) {
        // Tolerates types that were never shown.
        if (view != null) {
            view.release();
        }
    }

    /**
     * Implemented by the owner to receive each location forwarded from the location controller.
     */
    public interface LocationListener {
        void onLocationReceived(Location location);
    }
}
