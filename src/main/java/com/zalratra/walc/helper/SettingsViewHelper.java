/*
 * Sets up the settings bottom sheet. It inflates the sheet content, creates SettingsDetailHelper
 * for the detail pane, and attaches SettingsViewClickListener to the activity's settings toolbar
 * view. Content clicks open the share sheet or one of three web pages. As the detail pane's
 * SheetListener, it raises the peek height to the screen height while the pane is open and
 * restores it, with its own sheet state listener, on close. Whether the sheet is showing is saved
 * to the state bundle and restored in setup.
 */
package com.zalratra.walc.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalratra.walc.util.ScreenUtils;
import com.zalratra.walc.widget.DismissDisableBottomSheetLayout;
import com.walcinc.walc.R;

public class SettingsViewHelper implements SettingsDetailHelper.SheetListener {
    /**
     * Set by the second bind in setup from the inflated content, which replaces the result of the
     * first bind; it is null if the content lacks the toolbar.
     */
    @Bind(R.id.settings_main_toolbar)
    View toolbar;

    private final Activity activity;
    private SettingsDetailHelper detailHelper;
    DismissDisableBottomSheetLayout bottomSheet;
    private View detailView;

    public SettingsViewHelper(Activity activity, DismissDisableBottomSheetLayout bottomSheet, Bundle savedState) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;

        // Binding to the sheet first and then to the content means the content's lookups win for
        // every id.
        ButterKnife.bind(this, bottomSheet);
        setup(savedState);
    }

    private void setup(Bundle savedState) {
        // Inflated with the sheet as parent for its layout params but not attached; show attaches
        // it through showWithSheetView.
        detailView = LayoutInflater.from(activity).inflate(R.layout.settings_sheet, bottomSheet, false);
        ButterKnife.bind(this, detailView);
        detailHelper = new SettingsDetailHelper(activity, bottomSheet, this, detailView);

        // The activity's layout must already hold toolbar_settings, since a missing view makes
        // this call throw.
        activity.findViewById(R.id.toolbar_settings).setOnClickListener(new SettingsViewClickListener(this));

        // Peek height and state listener are set before a restored show, so the reopened sheet
        // uses them.
        updatePeekHeight();
        attachSheetListener();
        // Reads the flag written by saveState; the detail pane comes back hidden because show
        // calls hideDetail(false).
        if (savedState != null && savedState.getBoolean("key_sheet_showing")) {
            show();
        }
    }

    private void updatePeekHeight() {
        bottomSheet.setPeekSheetTranslation(activity.getResources().getDimensionPixelOffset(R.dimen.settings_bottom_sheet_size));
    }

    private void attachSheetListener() {
        // Created once and re-registered on each close, because the detail helper clears the
        // sheet's listener slot.
        if (sheetStateListener == null) {
            sheetStateListener = new SettingsSheetStateListener(this);
        }
        bottomSheet.setOnSheetStateChangeListener(sheetStateListener);
    }

    private com.flipboard.bottomsheet.BottomSheetLayout.OnSheetStateChangeListener sheetStateListener;

    final void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    final void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only when not already showing: resets the detail pane off-screen without animation, then
     * puts the content into the sheet.
     */
    public void show() {
        if (!bottomSheet.isSheetShowing()) {
            detailHelper.hideDetail(false);
            bottomSheet.showWithSheetView(detailView);
        }
    }

    @OnClick(R.id.settings_toolbar_close)
    public void onCloseClicked() {
        bottomSheet.dismissSheet();
    }

    @OnClick(R.id.settings_share)
    public void onSettingsShareClicked() {
        detailHelper.showShareSheet();
    }

    @OnClick(R.id.settings_terms)
    public void onSettingsTermsClicked() {
        // isClosed is the toolbar's visibility: a visible toolbar skips the peek reset, so the
        // sheet is expanded first only while the toolbar is hidden.
        detailHelper.showWebPage(0, isToolbarVisible());
    }

    private boolean isToolbarVisible() {
        return toolbar != null && toolbar.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.settings_partnerships)
    public void onSettingsPartnershipsClicked() {
        detailHelper.showWebPage(1, isToolbarVisible());
    }

    @OnClick(R.id.settings_feedback)
    public void onSettingsFeedbackClicked() {
        detailHelper.showWebPage(2, isToolbarVisible());
    }

    public void saveState(Bundle outState) {
        // The detail helper also saves the web page state under its own keys, once a page has
        // loaded.
        outState.putBoolean("key_sheet_showing", bottomSheet.isSheetShowing());
        detailHelper.saveState(outState);
    }

    @Override
    public void onDetailOpened() {
        // Peek height becomes the full screen height, for example 1920 px on a 1080x1920 screen,
        // so the peeking sheet covers the screen while the pane is open.
        bottomSheet.setPeekSheetTranslation(ScreenUtils.getScreenSize(activity).y);
        showToolbar();
    }

    @Override
    public void onDetailClosed() {
        updatePeekHeight();
        // Re-registers this helper's listener, which the detail helper cleared on close.
        attachSheetListener();
        showToolbar();
    }

    /**
     * Returns true when it handled the press by dismissing the sheet, so the caller should skip
     * its default back handling.
     */
    public boolean handleBackPressed() {
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Destroying the detail helper detaches the sheet's state listener and nulls its activity, so
     * no settings call should follow.
     */
    public void release() {
        detailView = null;
        detailHelper.destroy();
        sheetStateListener = null;
    }
}
