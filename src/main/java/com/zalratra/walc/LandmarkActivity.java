/*
 * Screen that presents the direction's towards places one at a time, showing each place's logo
 * through Picasso. Yes returns the shown place to the caller with result code 103. Nope moves to
 * the next place and finishes with RESULT_OK once none are left, and back finishes with
 * RESULT_CANCELED. The index of the current place survives recreation through the saved instance
 * state.
 */
package com.zalratra.walc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalratra.walc.logic.entities.UIPlace;
import com.walcinc.walc.R;

import java.util.List;

public class LandmarkActivity extends android.support.v7.app.AppCompatActivity {

    @Bind(R.id.landmark_logo)
    ImageView landMarkLogo;

    @Bind(R.id.do_you_see_text)
    TextView doYouSeeText;

    @Bind(R.id.landmark_progress)
    ProgressBar progressBar;

    private static final String SAVED_TOWARDS_PLACE = "SAVED_TOWARDS_PLACE";

    private android.databinding.ViewDataBinding binding;
    /**
     * Position in getTowardsPlaces of the place on screen; starts at 0 and is restored from saved
     * state in showPlace.
     */
    private int placeIndex = 0;
    private UIPlace landmarkPlace;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    Journey journey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_landmark);
        // Injection must come before showPlace, which reads journey.
        WalcApplication.getInstance().getComponent().injectLandmarkActivity(this);

        ButterKnife.bind(this);
        overridePendingTransition(R.anim.open_from_bottom_translate, android.R.anim.fade_out);

        showPlace(savedInstanceState);
    }

    private void showPlace(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            placeIndex = savedInstanceState.getInt(SAVED_TOWARDS_PLACE);
        }

        // Needs the journey's direction to be set and placeIndex to lie within its towards places,
        // or this lookup throws.
        landmarkPlace = journey.getDirection().getTowardsPlaces().get(placeIndex);
        // 4 is the binding variable id of the shown place
        binding.setVariable(4, landmarkPlace);

        binding.executePendingBindings();
        loadLandmarkLogo();
    }

    @Override
    protected void onPause() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.close_to_bottom_translate);

        subscriptions.clear();
        super.onPause();
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        setResult(Activity.RESULT_CANCELED);

        finish();
    }

    @OnClick(R.id.button_yes)
    public void onYesClicked() {
        Intent intent = new Intent();
        // Returns the shown place under EXTRA_LANDMARK_PLACE with result code 103, which differs
        // from both RESULT_OK and RESULT_CANCELED.
        intent.putExtra("EXTRA_LANDMARK_PLACE", landmarkPlace);
        setResult(103, intent);

        finish();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that showPlace resumes on the same place after recreation.
        outState.putInt(SAVED_TOWARDS_PLACE, placeIndex);
    }

    @OnClick(R.id.button_nope)
    public void onNopeClicked() {
        setResult(Activity.RESULT_OK);

        List<UIPlace> towardsPlaces = journey.getDirection().getTowardsPlaces();
        // E.g. with 2 places, nope on index 1 makes placeIndex 2, which is past the end, so the
        // activity finishes with RESULT_OK.
        placeIndex++;
        if (towardsPlaces == null || towardsPlaces.size() <= placeIndex) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // Passing null keeps the incremented index instead of reading it back from saved
            // state.
            showPlace(null);
        }
    }

    private void loadLandmarkLogo() {
        // The progress bar is shown before each logo load starts, including when nope moves to the
        // next place.
        showProgress();

        com.squareup.picasso.Picasso.with(this)
                .load(landmarkPlace.getLogoUrl())
                .into(landMarkLogo, new LandmarkSwipeListener(this));
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

}
