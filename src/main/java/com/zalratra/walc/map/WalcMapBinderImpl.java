/*
 * Drives the map screen of a journey: it reacts to journey state changes and button clicks by
 * redrawing routes, markers, camera, buttons, the guide banner and the arrival title. onCreate
 * injects dependencies, binds views, starts the route layer and registers as the journey's state
 * listener, and release undoes each of these. refresh runs the update steps in a fixed order,
 * because camera fitting reads what the route and place-marker steps produced. Votes on the
 * current step's first place run on an IO thread, and their subscriptions are shared in one
 * CompositeSubscription that release clears.
 */
package com.zalratra.walc.map;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import com.zalratra.walc.GuidePagerAdapter;
import com.zalratra.walc.Journey;
import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.location.LocationSource;
import com.zalratra.walc.logic.entities.UIPlace;
import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.zalratra.walc.logic.lookup.ResponseService;
import com.zalratra.walc.util.FrameAnimation;
import com.zalratra.walc.util.NavigationFormatter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.segment.analytics.Analytics;
import com.squareup.picasso.Picasso;
import com.walcinc.walc.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WalcMapBinderImpl implements Journey.StateListener, MapScreen {
    static final String TAG = WalcMapBinderImpl.class.getSimpleName();

    @Inject
    Journey journeyManager;

    @Inject
    ResponseService voteService;

    @Inject
    LocationSource locationCache;

    private GuidePagerAdapter guideAdapter;

    /**
     * Holds the drawn routes; its enabled and disabled points feed the camera fitting in
     * collectRoutePoints.
     */
    private MapRouteLayer routeLayer = new RoutePolylineOverlay();

    /**
     * Collects vote requests; clear() in release unsubscribes any still pending so their actions
     * no longer run.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Bound to the looper of the thread that builds this object; showMarkerAnimation posts delayed
     * runnables to it.
     */
    android.os.Handler handler = new Handler();


    @Bind(R.id.marker_animation)
    ImageView markerAnimationImageView;

    @Bind(R.id.marker_animation_pulse)
    ImageView markerAnimationPulseImageView;

    @Bind(R.id.finished_done_button)
    TextView finishedDoneButton;

    @Bind(R.id.guide_banner_pager)
    ViewPager guideBannerPager;

    @Bind(R.id.home_toolbar_arrival)
    TextView arrivalTitle;

    @Bind(R.id.bottom_button_container)
    ViewGroup bottomButtonContainer;

    @Bind(R.id.journey_button_container)
    ViewGroup journeyButtonContainer;

    @Bind(R.id.button_cant_see)
    View cantSeeButton;

    @Bind(R.id.button_next)
    View nextButton;

    @Bind(R.id.button_my_location)
    View myLocationButton;

    MapScreen.MapScreenListener listener;
    /**
     * Latest fix from setLocation, kept so updateLocation and the my-location button can use it
     * once a map exists.
     */
    private Location lastLocation;

    /**
     * Each marker is created on first use and then reused through setVisible and setPosition; only
     * finishMarker is ever removed and reset to null.
     */
    private Marker finishMarker;
    private Marker userLocationMarker;
    private Marker cachedLocationMarker;
    private Marker placeMarker;

    /*Completion marker animation*/
    Marker animationMarker;
    /**
     * Both animations are built once in onCreate by loadAnimations as one-shot, so each start
     * plays them a single time.
     */
    AnimationDrawable completionAnimation;
    AnimationDrawable pulseAnimation;

    GoogleMap map;
    /**
     * Kept in a field because Picasso holds its targets weakly; a local target could be collected
     * before the logo arrives. showPlaceMarker replaces it on each call.
     */
    private MarkerTarget markerTarget;


    @Override
    public void onCreate(ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, since the null check and setStateListener below use
        // journeyManager.
        WalcApplication.getInstance().getComponent().inject(this);
        // Views must be bound before setUpTransitions and the pager setup, which use the bound
        // fields.
        ButterKnife.bind(this, container);
        // Paired with routeLayer.stop() in release; the layer's resources exist only between
        // the two calls.
        routeLayer.start();

        // Fails with a clear message when injection left journeyManager empty, before any listener
        // is registered.
        if (journeyManager == null) {
            throw new NullPointerException("journeyManager is null");
        }
        journeyManager.setStateListener(this);

        setUpTransitions();
        loadAnimations();

        guideAdapter = new GuidePagerAdapter(getContext());
        guideBannerPager.setAdapter(guideAdapter);
        guideBannerPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    private void setUpTransitions() {
        // One LayoutTransition with a 100 ms duration is shared by both containers, so showing or
        // hiding their buttons animates.
        LayoutTransition transitioner = new LayoutTransition();
        transitioner.setDuration(100);
        bottomButtonContainer.setLayoutTransition(transitioner);
        journeyButtonContainer.setLayoutTransition(transitioner);
    }

    @Override
    public void release() {
        // After unbinding, the view fields are null; the camera listener, route layer, pending
        // votes and state listener are then released so later callbacks do not reach this screen.
        ButterKnife.unbind(this);
        if (map != null) {
            map.setOnCameraChangeListener(null);
        }
        routeLayer.stop();
        subscriptions.clear();
        journeyManager.clearStateListener();
    }

    @Override
    public void setListener(MapScreen.MapScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void clear() {
        // Only drops the listener; map, markers and journey state stay as they are.
        listener = null;
    }

    @Override
    public void setLocation(Location location) {
        Log.d(TAG, "setting last location for map");
        lastLocation = location;
        // Without a map the fix is only stored. It is drawn on the next updateLocation, which
        // setLocation and every state change other than FINISHED trigger; refresh does not call
        // it.
        updateLocation();
    }

    private Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Every drawing method skips while map is null, so refresh runs here once to draw whatever
     * state already exists. The bottom padding shifts centring and bounds fitting above the bottom
     * buttons.
     */
    @Override
    public void setMap(GoogleMap newMap) {
        this.map = newMap;
        this.map.setOnMarkerClickListener(new MarkerClickListener(this, this.map));
        this.map.setMyLocationEnabled(false);

        Resources resources = getContext().getResources();
        int bottomPadding = resources.getDimensionPixelOffset(R.dimen.walc_map_bottom_padding);
        map.setPadding(0, 0, 0, bottomPadding);

        // Removed again in release, the only place that clears it.
        this.map.setOnCameraChangeListener(new CameraChangeListener(this));

        refresh();
    }

    boolean isUserLocationMarker(Marker marker) {
        // Matches by title, which only showUserMarker sets; the grey cached marker has no title
        // and is never matched.
        return marker.getTitle() != null && "user_location_marker".equals(marker.getTitle());
    }


    /**
     * The camera follows the fix only while no journey is RUNNING or FINISHED. The grey marker is
     * used when locationCache.isFromKnownProvider returns true, the blue one otherwise. Any
     * exception is printed and swallowed, so a failed update leaves the earlier markers unchanged.
     */
    public void updateLocation() {
        if (lastLocation != null && map != null) {
            try {
                LatLng location = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                moveCameraIfNeeded(location);
                if (locationCache.isFromKnownProvider(lastLocation)) {
                    Log.d(TAG, "showing cached location marker on map");
                    showCachedLocationMarker(location);
                } else {
                    Log.d(TAG, "showing uptodate location on map");
                    showUserMarker(location);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * At most one of the two location markers is left visible, because the other is hidden here.
     * hideUserMarkers then hides this one as well when the journey is FINISHED.
     */
    private void showUserMarker(LatLng location) {
        if (userLocationMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .title("user_location_marker")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_blue))
                    .position(location)
                    .draggable(false);
            userLocationMarker = map.addMarker(markerOptions);
        } else {
            userLocationMarker.setVisible(true);
            userLocationMarker.setPosition(location);
        }
        if (cachedLocationMarker != null) {
            cachedLocationMarker.setVisible(false);
        }
        hideUserMarkers();
    }

    /**
     * Mirrors showUserMarker with the grey icon and no title, so isUserLocationMarker does not
     * match it.
     */
    private void showCachedLocationMarker(LatLng location) {
        if (cachedLocationMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_user_grey))
                    .position(location)
                    .draggable(false);
            cachedLocationMarker = map.addMarker(markerOptions);
        } else {
            cachedLocationMarker.setVisible(true);
            cachedLocationMarker.setPosition(location);
        }
        if (userLocationMarker != null) {
            userLocationMarker.setVisible(false);
        }
        hideUserMarkers();
    }

    /**
     * During an active journey the camera is set by updateCamera from refresh instead, so location
     * fixes leave it in place.
     */
    private void moveCameraIfNeeded(LatLng location) {
        if (!isJourneyActive()) {
            moveCamera(location, map);
        }
    }

    /**
     * Zoom is picked by state: FINISHED uses zoom_level_finished_journey and every other state
     * zoom_level_default. The move animates over 300 ms with a callback built from this binder.
     */
    void moveCamera(LatLng location, GoogleMap map) {
        if (location != null && map != null) {
            CameraUpdate update;
            if (isJourneyFinished()) {
                update = CameraUpdateFactory.newLatLngZoom(location,
                        getResources().getInteger(R.integer.zoom_level_finished_journey));
            } else {
                update = CameraUpdateFactory.newLatLngZoom(location,
                        getResources().getInteger(R.integer.zoom_level_default));
            }
            map.animateCamera(update, 300, new CameraIdleListener(this));
        }
    }

    /**
     * Acts only in FINISHED; both location markers get setVisible(false) there.
     */
    final void hideUserMarkers() {
        if (isJourneyFinished()) {
            if (userLocationMarker != null) {
                userLocationMarker.setVisible(false);
            }
            if (cachedLocationMarker != null) {
                cachedLocationMarker.setVisible(false);
            }
        }
    }

    /**
     * A null or empty list, or a missing map, does nothing and throws nothing. An
     * IllegalStateException is left to fitCameraToRoute, which then targets a single point.
     */
    private void fitBounds(List<LatLng> points, GoogleMap map) throws IllegalStateException {
        if (points != null && map != null && !points.isEmpty()) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng point : points) {
                boundsBuilder.include(point);
            }
            // The padding keeps every point at least walc_map_bounds_padding pixels inside the map
            // edges, on top of the bottom padding set in setMap.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                    getResources().getDimensionPixelSize(R.dimen.walc_map_bounds_padding));

            // A bounds update throws IllegalStateException if the map view has not been laid out
            // yet; the animateCamera call below is then skipped and the exception reaches
            // fitCameraToRoute.
            map.moveCamera(cameraUpdate);
            map.animateCamera(cameraUpdate, new CameraIdleNotifier(this));
        }
    }

    /**
     * Votes only when the step has places, the first place has a non-empty tactic id, and the
     * current step reports index 0 as enabled. The request runs on the IO scheduler, its result is
     * handled on the main thread, and the subscription is tracked so release can clear it.
     */
    public void upvoteFirstPlace() {
        if (journeyManager.hasPlaces()) {
            String id = journeyManager.getFirstPlace().getPlaceTacticId();
            boolean enabled = journeyManager.getCurrentStep().isEnabled(0);
            if (!TextUtils.isEmpty(id) && enabled) {
                Subscription subscription = voteService.upvote(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UpvoteSuccessAction(this, id), new UpvoteErrorAction(this));
                subscriptions.add(subscription);
            }
        }
    }

    /**
     * Callers must check journeyManager.hasPlaces() first, as handleCantSee does, because
     * getFirstPlace is called without a guard here.
     */
    public void downvoteFirstPlace() {
        String id = journeyManager.getFirstPlace().getPlaceTacticId();
        boolean enabled = journeyManager.getCurrentStep().isEnabled(0);
        if (!TextUtils.isEmpty(id) && enabled) {
            Subscription subscription = voteService.downvote(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownvoteSuccessAction(this, id), new DownvoteErrorAction(this));
            subscriptions.add(subscription);

            // The place is dropped locally as soon as the request is sent, without waiting for its
            // result. A place with an empty id or a disabled first slot is neither voted on nor
            // removed.
            removeFirstPlace();
        }
    }

    /**
     * Mutates the list returned by getPlaces() in place; index 0 is the place just downvoted.
     */
    private void removeFirstPlace() {
        if (journeyManager.getCurrentStep().getPlaces() != null && !journeyManager.getCurrentStep().getPlaces().isEmpty()) {
            Log.d(TAG, "removed place" + journeyManager.getCurrentStep().getPlaces().get(0).getName());
            journeyManager.getCurrentStep().getPlaces().remove(0);
        }
    }

    /*Events from ui*/

    @OnClick(R.id.button_cant_see)
    void cantSeeClicked() {
        handleCantSee();
    }

    @OnClick(R.id.button_next)
    void nextClick() {
        nextStep();
    }

    @OnClick(R.id.button_my_location)
    void myLocationClick() {
        // Does nothing until both a fix and a map exist; unlike updateLocation, it recentres even
        // during an active journey.
        if (lastLocation != null && map != null) {
            moveCamera(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), map);
        }
    }

    /**
     * Acts only while RUNNING: with places left it downvotes and removes the first one and shows
     * the next; with none it advances the step, as the next button does. Buttons are refreshed in
     * every state.
     */
    public void handleCantSee() {
        if (isJourneyRunning()) {
            if (journeyManager.hasPlaces()) {
                downvoteFirstPlace();
                updateGuideBanner();
                updatePlaceMarker();
            } else {
                nextStep();
            }
        }
        updateButtons();
    }

    /**
     * upvoteFirstPlace runs before journeyManager.nextStep(), so the fetch uses the first place of the
     * step being left.
     */
    public void nextStep() {
        upvoteFirstPlace();
        journeyManager.nextStep();
        refresh();
    }

    /**
     * Routes and the place marker are updated before updateCamera, because bounds fitting and its
     * fallback read the route layer's points and placeMarker.
     */
    @Override
    public void refresh() {
        updateButtons();
        updateGuideBanner();
        drawRoutes();
        updateFinishMarker();
        updatePlaceMarker();
        updateCamera();
        updateArrivalTitle();

    }

    @Override
    public void clearRoute() {
        routeLayer.clearRoute();
        routeLayer.clearRoutes();
        hidePlaceMarker();
    }

    /**
     * While active, one finish marker sits at the direction's end location and is hidden once
     * finished. Outside RUNNING and FINISHED it is released with remove() and the field is cleared, so
     * a later journey builds a new one.
     */
    private void updateFinishMarker() {
        if (map != null && isJourneyActive()) {
            if (finishMarker == null) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_finish_marker_green))
                        .position(journeyManager.getDirection().getEndLocation())
                        .anchor(0.5f, 1.0f);
                finishMarker = map.addMarker(markerOptions);
            } else {
                finishMarker.setPosition(journeyManager.getDirection().getEndLocation());
            }
            if (isJourneyFinished()) {
                finishMarker.setVisible(false);
            } else {
                finishMarker.setVisible(true);
            }
        } else if (finishMarker != null) {
            finishMarker.remove();
            finishMarker = null;
        }
    }

    /**
     * The disabled route is every step's incoming polyline, plus the second-to-last step's
     * outgoing polyline right after it. For example, 3 steps give [in0, in1, out1, in2], and 1 step
     * adds no outgoing one. The current step is drawn on top as incoming and outgoing polyline, or
     * cleared when it has no incoming one.
     */
    final void drawRoutes() {
        if (this.map != null) {
            if (isJourneyActive()) {
                int stepsCount = journeyManager.getSteps().size();
                List<String> polylines = new ArrayList<>(stepsCount);
                StepInfo step;
                for (int i = 0; i < stepsCount; i++) {
                    step = journeyManager.getSteps().get(i);
                    polylines.add(step.getIncomingPolyline());
                    if (i == stepsCount - 2) {
                        polylines.add(step.getOutgoingPolyline());
                    }
                }
                routeLayer.drawDisabledRoute(this.map, polylines);
                // A null incoming polyline clears only the current route; the disabled route drawn
                // just above stays.
                if (journeyManager.getCurrentStep().getIncomingPolyline() != null) {
                    polylines = new ArrayList<>(1);
                    step = journeyManager.getCurrentStep();
                    polylines.add(step.getIncomingPolyline());
                    polylines.add(step.getOutgoingPolyline());
                    routeLayer.drawRoute(this.map, polylines);
                } else {

                    routeLayer.clearRoute();
                }
            } else {
                routeLayer.clearRoute();
                routeLayer.clearRoutes();
            }
        }
    }

    /**
     * FINISHED zooms onto the end location, RUNNING fits the route, and every other state leaves
     * the camera alone.
     */
    private void updateCamera() {
        if (isJourneyActive()) {
            if (isJourneyFinished()) {
                moveCamera(journeyManager.getDirection().getEndLocation(), map);
            } else {
                fitCameraToRoute();
            }
        }
    }


    /**
     * When bounds fitting throws, the camera targets the place marker if it is visible, else the
     * first enabled route point. With neither, the camera stays put.
     */
    private void fitCameraToRoute() {
        try {
            fitBounds(collectRoutePoints(), map);
        } catch (IllegalStateException e) {
            //fallback to place marker
            LatLng target = null;
            if (placeMarker != null && placeMarker.isVisible()) {
                target = placeMarker.getPosition();
            } else if (routeLayer.getEnabledPoints() != null && !routeLayer.getEnabledPoints().isEmpty()) {
                target = routeLayer.getEnabledPoints().get(0);
            }
            if (target != null) {
                moveCamera(target, map);
            }
        }
    }

    /**
     * Collects the enabled route points and the place marker. On step 0 it also adds the user marker
     * when its distance to the place is under 300 m, and the first two disabled points. An empty
     * result leaves the camera unchanged, since fitBounds ignores empty lists.
     */
    private List<LatLng> collectRoutePoints() {
        List<LatLng> detailedRouteStopPoints = new ArrayList<>();
        //route points
        if (routeLayer.getEnabledPoints() != null) {
            detailedRouteStopPoints.addAll(routeLayer.getEnabledPoints());
        }
        //i'm not sure it can be ever null
        if (placeMarker != null && placeMarker.isVisible()) {
            detailedRouteStopPoints.add(placeMarker.getPosition());
        }
        if (journeyManager.getStepIndex() == 0 && userLocationMarker != null && placeMarker != null) {
            // The distance is in metres, so a user 250 m from the place is included and one 400 m
            // away is not. Unlike the check above, this one does not require the place marker to
            // be visible.
            if (SphericalUtil.computeDistanceBetween(userLocationMarker.getPosition(), placeMarker.getPosition()) < 300) {
                detailedRouteStopPoints.add(userLocationMarker.getPosition());
            }
            List<LatLng> upcomingPoints = routeLayer.getDisabledPoints();
            if (upcomingPoints != null && !upcomingPoints.isEmpty()) {
                detailedRouteStopPoints.add(upcomingPoints.get(0));
                if (upcomingPoints.size() > 1) {
                    detailedRouteStopPoints.add(upcomingPoints.get(1));
                }
            }
        }
        return detailedRouteStopPoints;
    }

    private void hidePlaceMarker() {
        if (placeMarker != null) {
            placeMarker.setVisible(false);
        }
    }

    private void updatePlaceMarker() {
        // hasRemainingPlaces checks the step's own list; showPlaceMarker also requires
        // journeyManager.hasPlaces() and a map, and hides the marker otherwise.
        if (isJourneyActive() && hasRemainingPlaces()) {
            showPlaceMarker();
        } else {
            hidePlaceMarker();
        }
    }

    private boolean hasRemainingPlaces() {
        return journeyManager.getCurrentStep() != null
                && journeyManager.getCurrentStep().getPlaces() != null
                && !journeyManager.getCurrentStep().getPlaces().isEmpty();
    }

    private void showPlaceMarker() {
        if (journeyManager.hasPlaces() && map != null) {
            UIPlace place = journeyManager.getFirstPlace();
            if (placeMarker == null) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_default_bg))
                        .anchor(0.5f, 0.5f)
                        .position(place.getLocation())
                        .draggable(false);
                placeMarker = map.addMarker(markerOptions);
            } else {
                placeMarker.setVisible(true);
                placeMarker.setPosition(place.getLocation());
            }

            markerTarget = new MarkerTarget(placeMarker);
            // A URL that fails isValidUrl falls back to the default background drawable. A valid
            // one loads with that drawable as placeholder and error image, and is resized to
            // walc_marker_image_size wide with height 0, so Picasso keeps the aspect ratio.
            if (URLUtil.isValidUrl(place.getLogoUrl())) {
                Picasso.with(getContext()).load(place.getLogoUrl())
                        .placeholder(R.drawable.ic_marker_default_bg)
                        .error(R.drawable.ic_marker_default_bg)
                        .transform(new PlaceMarkerTransformation(getContext()))
                        .resize((int) getResources().getDimension(R.dimen.walc_marker_image_size), 0)
                        .into(markerTarget);
            } else {
                Picasso.with(getContext())
                        .load(R.drawable.ic_marker_default_bg)
                        .into(markerTarget);

            }
        } else {
            hidePlaceMarker();
        }
    }

    private void updateArrivalTitle() {
        long duration = journeyManager.getRemainingTime();
        // Exactly 0 shows the arrived title; any other value is formatted by NavigationFormatter
        // into the arrive-in text.
        if (duration == 0) {
            arrivalTitle.setText(R.string.list_title_arrived);
        } else {
            arrivalTitle.setText(getContext().getString(R.string.list_title_arrive_in,
                    NavigationFormatter.formatDuration(duration)));
        }
    }

    /**
     * RUNNING and FINISHED count as active, and every other state as inactive.
     */
    final boolean isJourneyActive() {
        return journeyManager.getState() == Journey.JourneyState.RUNNING
                || journeyManager.getState() == Journey.JourneyState.FINISHED;
    }

    final boolean isJourneyFinished() {
        return journeyManager.getState() == Journey.JourneyState.FINISHED;
    }

    private boolean isJourneyRunning() {
        return journeyManager.getState() == Journey.JourneyState.RUNNING;
    }

    private void updateGuideBanner() {
        if (isJourneyActive()) {
            // The page is set only when it differs from the step index, so a pager already on the
            // correct page is not moved; the guide is refreshed for that step either way.
            if (guideBannerPager.getCurrentItem() != journeyManager.getStepIndex()) {
                guideBannerPager.setCurrentItem(journeyManager.getStepIndex());
            }
            guideAdapter.refreshGuide(journeyManager.getStepIndex());
        }
    }

    /**
     * Resources, strings and Picasso all use the application instance as context.
     */
    private Context getContext() {
        return WalcApplication.getInstance();
    }

    /**
     * FINISHED shows only the done button in the journey container. RUNNING shows next and
     * my-location and lets updateNextButtonLayout decide on cantSee. Inactive states hide the
     * journey container and the done button but keep my-location visible.
     */
    public void updateButtons() {
        if (isJourneyActive()) {
            journeyButtonContainer.setVisibility(View.VISIBLE);
            if (isJourneyFinished()) {
                finishedDoneButton.setVisibility(View.VISIBLE);

                cantSeeButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                myLocationButton.setVisibility(View.GONE);
            } else {
                finishedDoneButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
                myLocationButton.setVisibility(View.VISIBLE);

                updateNextButtonLayout();
            }
        } else {
            finishedDoneButton.setVisibility(View.GONE);
            journeyButtonContainer.setVisibility(View.GONE);

            myLocationButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.finished_done_button)
    public void onFinishedDoneClicked() {
        trackFinishEvent();
        if (listener != null) {
            listener.onJourneyDone();
        }
    }

    private void trackFinishEvent() {
        Analytics.with(getContext()).track("Finish_Route");
    }

    /**
     * Wide margins and a visible cantSee button are used only when the step has places,
     * hasPlaces() is true and slot 0 is enabled. A null step leaves the layout unchanged.
     */
    private void updateNextButtonLayout() {
        StepInfo currentStep = journeyManager.getCurrentStep();
        if (currentStep != null) {
            List<UIPlace> places = journeyManager.getCurrentStep().getPlaces();
            if (places == null || places.isEmpty()) {
                setNextButtonNormalMargins();
            } else {
                if (journeyManager.hasPlaces() && journeyManager.getCurrentStep().isEnabled(0)) {
                    setNextButtonWideMargins();
                } else {
                    setNextButtonNormalMargins();
                }
            }
        }
    }

    /**
     * Both margin setters also set cantSee visibility, so layout and button always change
     * together: normal uses next_button_margin on the sides, while wide uses space on all four.
     */
    private void setNextButtonNormalMargins() {
        LinearLayout.LayoutParams params
                = (LinearLayout.LayoutParams) nextButton.getLayoutParams();

        int space = getContext().getResources().getDimensionPixelSize(R.dimen.space);
        int nextButtonMargin = getContext().getResources().getDimensionPixelSize(R.dimen.next_button_margin);
        params.setMargins(nextButtonMargin, space, nextButtonMargin, space);
        nextButton.setLayoutParams(params);

        cantSeeButton.setVisibility(View.GONE);
    }

    private void setNextButtonWideMargins() {
        LinearLayout.LayoutParams params
                = (LinearLayout.LayoutParams) nextButton.getLayoutParams();
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.space);
        params.setMargins(space, space, space, space);
        nextButton.setLayoutParams(params);

        cantSeeButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onStateChanged(Journey.JourneyState journeyState) {
        switch (journeyState) {
            default:
                hideMarkerAnimation();
                updateLocation();
                break;
            case FINISHED:
                break;
        }
        guideAdapter.notifyDataSetChanged();
    }


    /**
     * Guarded by animationMarker, which only showMarkerAnimation creates, so before that nothing
     * has been started.
     */
    private void hideMarkerAnimation() {
        if (animationMarker != null) {
            animationMarker.setVisible(false);
            markerAnimationImageView.setVisibility(View.INVISIBLE);
            markerAnimationPulseImageView.setVisibility(View.INVISIBLE);

            completionAnimation.stop();
            pulseAnimation.stop();
        }
    }

    /**
     * The map marker is hidden, and the frame animations play in the overlay image views instead,
     * with map gestures turned off. This requires a map. The overlay position is computed only
     * when the marker is first created, so it reflects the camera at that moment. Runnables are
     * posted for 1000 ms and 1200 ms, the latter equal to the duration given to both animations.
     */
    final void showMarkerAnimation() {
        if (animationMarker == null) {
            //create now
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_complete_49))
                    .position(journeyManager.getDirection().getEndLocation())
                    .draggable(false);
            animationMarker = map.addMarker(markerOptions);
            positionMarkerAnimation();
        }
        handler.postDelayed(new DelayedUpdateRunnable(this), 1000);
        handler.postDelayed(new HideAnimationRunnable(this), 1200);
        animationMarker.setVisible(false);
        completionAnimation.start();
        pulseAnimation.start();

        markerAnimationImageView.setVisibility(View.VISIBLE);
        markerAnimationPulseImageView.setVisibility(View.VISIBLE);
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Projects the end location to screen pixels and adds the toolbar height. For a point (200,
     * 500), a 56 px toolbar and a 40×60 px image, y becomes 556, with left margin 180 and top
     * margin 496, so the image's bottom centre sits on the point.
     */
    private void positionMarkerAnimation() {
        int toolbarHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        Point point = map.getProjection().toScreenLocation(journeyManager.getDirection().getEndLocation());
        int x = point.x;
        int y = point.y + toolbarHeight;

        int leftMargin = (int) (x - markerAnimationImageView.getWidth() * 0.5);
        int topMargin = (int) (y - markerAnimationImageView.getHeight() * 1.0);

        int pulseLeftMargin = (int) (x - markerAnimationPulseImageView.getWidth() * 0.5);
        int pulseTopMargin = (int) (y - markerAnimationPulseImageView.getHeight() * 1.0);


        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) markerAnimationImageView.getLayoutParams();
        layoutParams.setMargins(leftMargin, topMargin, 0, 0);
        FrameLayout.LayoutParams pulseParams = (FrameLayout.LayoutParams) markerAnimationPulseImageView.getLayoutParams();
        pulseParams.setMargins(pulseLeftMargin, pulseTopMargin, 0, 0);

        markerAnimationImageView.setLayoutParams(layoutParams);
        markerAnimationImageView.setImageDrawable(completionAnimation);
        markerAnimationPulseImageView.setImageDrawable(pulseAnimation);
    }

    /**
     * Both animations are one-shot: after playing they rest on their last frame until start() is
     * called again.
     */
    private void loadAnimations() {
        pulseAnimation = new FrameAnimation.FrameAnimationBuilder()
                .setFileNamePrefix("completion_pulse_")
                .setImageCount(40)
                .setDuration(1200)
                .build();
        pulseAnimation.setOneShot(true);

        completionAnimation = new FrameAnimation.FrameAnimationBuilder()
                .setFileNamePrefix("ic_user_complete_")
                .setImageCount(50)
                .setDuration(1200)
                .build();
        completionAnimation.setOneShot(true);
    }

}
