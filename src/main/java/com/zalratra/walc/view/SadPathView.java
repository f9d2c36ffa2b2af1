/*
 * Builds a status or error screen whose layout and content depend on an integer sadPathType from 0
 * to 4. Types 0 and 1 inflate the full layout and types 2 to 4 the compact one. ButterKnife then
 * binds the fields, and updateContent fills them for the type. Type 0 shows a frame-animated wave
 * that starts only when attachTo runs. setMessage reruns updateContent, and only type 4 uses the
 * message.
 */
package com.zalratra.walc.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalratra.walc.util.FrameAnimation;
import com.walcinc.walc.R;

/**
 * Any type outside 0 to 4 throws during inflation, before fields are bound.
 */
public class SadPathView extends FrameLayout {

    @Bind(R.id.sad_path_heading)
    TextView heading;

    @Bind(R.id.sad_path_description)
    TextView description;

    @Bind(R.id.sad_path_image)
    ImageView imageView;

    @Bind(R.id.sad_path_button)
    Button button;
    private EnableLocationListener clickListener;
    private AnimationDrawable waveDrawable;
    private ViewDataBinding binding;
    private final int sadPathType;
    private String message;

    /**
     * Layout and content are fixed here from sadPathType. The Activity constructor then applies its
     * message through setMessage.
     */
    public SadPathView(Context context, EnableLocationListener clickListener, int sadPathType) {
        // The fields are bound inside setup, so updateContent can use them straight away.
        super(context);
        this.clickListener = clickListener;
        this.sadPathType = sadPathType;
        setup();
    }

    public SadPathView(Activity context, EnableLocationListener clickListener, int sadPathType, String message) {
        this(context, clickListener, sadPathType);
        setMessage(message);
    }

    private void setup() {
        inflateLayout();
        ButterKnife.bind(this);

        updateContent();
    }

    private void updateContent() {
        // Runs once from setup and again on every setMessage call. Each pass rewrites only what
        // its type sets.
        switch (sadPathType) {
            case 0: {
                setWaveBackground();
                break;
            }
            // The no-connection type hides the button, so onEnableLocationClicked cannot fire for
            // it.
            case 1:
                imageView.setImageResource(R.drawable.ic_map_issue_connection);
                heading.setText(R.string.text_no_internet);
                heading.setTextColor(ContextCompat.getColor(getContext(), R.color.walc_error));
                description.setText(R.string.text_no_internet_description);
                button.setVisibility(View.GONE);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_map_issue_api);
                // A non-empty message replaces the default heading. The first pass from the
                // constructor runs with a null message and shows the default.
                if (!TextUtils.isEmpty(message))
                    heading.setText(message);
                else
                    heading.setText(R.string.text_no_directions);
                break;
            // Type 3 sets the image and then falls through to the break shared with type 2, which
            // leaves the compact layout as inflated.
            case 3:
                imageView.setImageResource(R.drawable.ic_map_issue_api);
            case 2:
                break;
            default:
                throw new IllegalArgumentException("sadPathType is invalid.");
        }
    }

    @OnClick(R.id.sad_path_button)
    public void onEnableLocationClicked() {
        // Null-checked because release clears the listener.
        if (clickListener != null)
            clickListener.onEnableLocation();
    }

    private void setWaveBackground() {
        // Builds a 240-frame animation lasting 4000 ms. It is only built here and started later in
        // attachTo.
        waveDrawable = new FrameAnimation.FrameAnimationBuilder()
                .setFileNamePrefix("location_wave_")
                .setImageCount(240)
                .setDuration(4000).build();
        imageView.setBackground(waveDrawable);
    }

    public void attachTo(ViewGroup container) {
        attachTo(container, null);
    }

    public void attachTo(ViewGroup container, ViewGroup.LayoutParams layoutParams) {
        // The view is added first because the container then assigns it layout params, which the
        // null-params branch reads and resizes to fill both dimensions.
        container.addView(this);
        if (layoutParams == null) {
            layoutParams = getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        setLayoutParams(layoutParams);
        // Only type 0 builds waveDrawable, so this check keeps start from running on null.
        if (sadPathType == 0)
            waveDrawable.start();
    }

    private void inflateLayout() {
        switch (sadPathType) {
            case 0: {
                binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.walcinc.walc.R.layout.sad_path, this, true);
                break;
            }
            case 1: {
                binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.walcinc.walc.R.layout.sad_path, this, true);
                break;
            }

            case 2:
            case 3:
            case 4:
                binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.walcinc.walc.R.layout.sad_path_mini, this, true);
                break;

            default:
                throw new RuntimeException("sadpathType is invalid.");
        }
    }

    /**
     * Replaces the listener that onEnableLocationClicked calls. It takes EnableLocationListener,
     * not View.OnClickListener.
     */
    public void setOnClickListener(EnableLocationListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMessage(String message) {
        this.message = message;
        updateContent();
    }

    /**
     * Stops and drops the wave animation, so a later release finds nothing to stop.
     */
    public void release() {
        clickListener = null;
        if (waveDrawable != null) {
            waveDrawable.stop();
            waveDrawable = null;
        }
    }

    public interface EnableLocationListener {
        void onEnableLocation();
    }
}
