/*
 * Runs the detail pane of the settings bottom sheet, a web view that slides in over the main
 * settings list, along with a share sheet. showWebPage opens the pane, waiting for the sheet to
 * expand when needed through a state listener, then loads the page unless it is the last one
 * loaded. hideDetail slides the pane back and lets the sheet be dismissed again. Open and close
 * are reported to a SheetListener, which SettingsViewHelper uses to change the peek height and
 * toolbar. The sheet's single state-listener slot is shared with that owner, so this class clears
 * it on close.
 */
package com.zalratra.walc.helper;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalratra.walc.util.ScreenUtils;
import com.zalratra.walc.widget.DismissDisableBottomSheetLayout;
import com.walcinc.walc.R;

public class SettingsDetailHelper {
    private final static String TAG = SettingsDetailHelper.class.getSimpleName();

    /**
     * Set when any page finishes and cleared when a link starts a new load; saveState writes only
     * while it is true.
     */
    private boolean pageLoaded;

    private SheetListener listener;
    @Bind(R.id.settings_detail_layout)
    View detailLayout;

    @Bind(R.id.settings_main_layout)
    View mainLayout;

    @Bind(R.id.settings_toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.settings_web_view_loader)
    View loader;

    @Bind(R.id.settings_web_view)
    WebView webView;

    /**
     * Nulled by destroy, so calls that read resources or screen size must come before it.
     */
    Activity activity;

    DismissDisableBottomSheetLayout bottomSheet;
    private DetailWebViewClient webClient;

    public SettingsDetailHelper(Activity activity, DismissDisableBottomSheetLayout bottomSheet, SheetListener listener, View detailView) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.listener = listener;

        // Binding must come before setupWebView, which uses webView.
        ButterKnife.bind(this, detailView);

        setupWebView();
    }

    /**
     * Installs DetailWebViewClient so links load in this view and finished urls are tracked; the
     * settings fit wide pages to the screen, allow pinch zoom without zoom buttons, and enable
     * JavaScript.
     */
    private void setupWebView() {
        webClient = new DetailWebViewClient();
        webView.setWebViewClient(webClient);

        WebSettings webSettings = webView.getSettings();

        webSettings.setMinimumFontSize(12);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @OnClick(R.id.settings_toolbar_back)
    public void onSettingsDetailBackClicked() {
        clearSheetStateListener();
        hideDetail(true);
        // Stops any load still running once the pane is hidden.
        if (webView != null) {
            webView.stopLoading();
        }
    }

    /**
     * Slides the main list back in from the left while the pane leaves to the right; with animate
     * false it jumps. On a 1080 px wide screen the pane goes from 0 to 1080 and the list from
     * -1080 to 0. The listener's onDetailClosed runs before this motion starts.
     */
    public void hideDetail(boolean animate) {
        clearSheetStateListener();
        // showDetail blocks dismissal while the pane is shown, so closing the pane allows it
        // again.
        bottomSheet.setIsDismissable(true);
        if (listener != null) {
            listener.onDetailClosed();
        }

        final int screenWidth = ScreenUtils.getScreenSize(activity).x;

        if (animate) {
            final ObjectAnimator detailLayoutAnimator = ObjectAnimator.ofFloat(detailLayout, View.TRANSLATION_X, 0, screenWidth);
            final ObjectAnimator mainLayoutAnimator = ObjectAnimator.ofFloat(mainLayout, View.TRANSLATION_X, screenWidth * -1, 0);
            detailLayoutAnimator.start();
            mainLayoutAnimator.start();
        } else {
            detailLayout.setTranslationX(screenWidth);
            mainLayout.setTranslationX(0.0f);
        }
    }

    /**
     * Uses the configured sheet size, capped at the sheet's own height once it has been laid out.
     */
    private float getSheetPeekHeight(com.flipboard.bottomsheet.commons.IntentPickerSheetView sheet) {
        // With a 300 px dimension and a laid-out sheet 200 px tall this returns 200; before layout
        // the height is 0, so it returns 300.
        float peekHeight = activity.getResources().getDimensionPixelOffset(R.dimen.settings_bottom_sheet_size);
        return sheet.getHeight() == 0 ? peekHeight : Math.min(sheet.getHeight(), peekHeight);}

    /**
     * Notifies the listener and registers the state listener that shows the detail pane. Then it
     * either calls bottomSheet.expandSheet(), when a reset is requested and the sheet is not expanded, or
     * shows the pane at once.
     */
    private void openDetail(boolean animate, boolean shouldResetPeekSheetHeight) {
        if (listener != null) {
            listener.onDetailOpened();
        }

        final int screenWidth = ScreenUtils.getScreenSize(activity).x;

        // Attached before bottomSheet.expandSheet() so that a state change triggered below reaches the
        // listener.
        attachStateListener(animate, screenWidth);

        if (shouldResetPeekSheetHeight && !isExpanded(bottomSheet.getState())) {
            bottomSheet.expandSheet();
        } else {
            showDetail(animate, screenWidth);
        }
    }

    /**
     * The listener is created once, so the animate flag and width from the first call stay in it
     * for every later open; later calls only re-register it.
     */
    private void attachStateListener(boolean animate, int screenWidth) {
        if (sheetStateListener == null) {
            sheetStateListener = new SettingsDetailSheetListener(this, animate, screenWidth);
        }
        bottomSheet.setOnSheetStateChangeListener(sheetStateListener);
    }

    /**
     * Nulled by destroy; it stays registered on the sheet until clearSheetStateListener runs or
     * another listener replaces it.
     */
    private com.flipboard.bottomsheet.BottomSheetLayout.OnSheetStateChangeListener sheetStateListener;

    /**
     * Blocks dismissal, then after a 300 ms delay slides the main list out to the left and the
     * pane in from the right; on a 1080 px screen the list goes from 0 to -1080 and the pane from
     * 1080 to 0.
     */
    final void showDetail(boolean animate, int screenWidth) {
        bottomSheet.setIsDismissable(false);
        if (animate) {
            final ObjectAnimator mainLayoutAnimator = ObjectAnimator.ofFloat(mainLayout, View.TRANSLATION_X, 0, screenWidth * -1);
            final ObjectAnimator detailLayoutAnimator = ObjectAnimator.ofFloat(detailLayout, View.TRANSLATION_X, screenWidth, 0);

            mainLayoutAnimator.setStartDelay(300);
            mainLayoutAnimator.start();

            detailLayoutAnimator.setStartDelay(300);
            detailLayoutAnimator.start();
        } else {
            mainLayout.setTranslationX(screenWidth * -1);
            detailLayout.setTranslationX(0.0f);
        }
    }

    private boolean isExpanded(com.flipboard.bottomsheet.BottomSheetLayout.State state) {
        return state == com.flipboard.bottomsheet.BottomSheetLayout.State.EXPANDED;
    }

    boolean shouldShowDetail(com.flipboard.bottomsheet.BottomSheetLayout.State state) {
        return isExpanded(state);
    }

    /**
     * Built on first use and reused, so the share intent and title are fixed at creation.
     */
    private com.flipboard.bottomsheet.commons.IntentPickerSheetView shareSheet;
    public void showShareSheet() {
        if (shareSheet == null) {
            shareSheet = createShareSheet(createShareIntent(), "Share with...");
        }

        presentSheet(shareSheet);
    }

    private void presentSheet(com.flipboard.bottomsheet.commons.IntentPickerSheetView sheet) {
        bottomSheet.showWithSheetView(sheet);
        // Set after the sheet is handed over, using that sheet's measured height once it has one.
        bottomSheet.setPeekSheetTranslation(getSheetPeekHeight(sheet));
    }

    /**
     * Share picks go to SettingsDetailShareListener, and the targets listed pass through
     * SettingsDetailFilterListener; both receive this helper.
     */
    private com.flipboard.bottomsheet.commons.IntentPickerSheetView createShareSheet(final Intent intent, String title) {
        com.flipboard.bottomsheet.commons.IntentPickerSheetView sheet = new com.flipboard.bottomsheet.commons.IntentPickerSheetView(activity, intent, title, new SettingsDetailShareListener(this, intent));
        sheet.setFilter(new SettingsDetailFilterListener(this));
        return sheet;
    }

    /**
     * ACTION_SEND with the app's share text as text/plain, so any app that accepts plain text can
     * be offered.
     */
    private Intent createShareIntent() {
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.walc_share_text));
        sendIntent.setType("text/plain");
        return sendIntent;
    }

    /**
     * Type 0 is terms, 1 is partnerships, 2 is feedback, and any other value throws. isClosed true
     * skips the peek reset in openDetail. The detail pane always slides in, but the page loads
     * only when shouldLoadUrl allows it.
     */
    public void showWebPage(int type, boolean isClosed) {
        openDetail(true, !isClosed);

        String url;
        String title;

        switch (type) {
            case 0:
                url = activity.getResources().getString(R.string.settings_tnc_url);
                title = activity.getResources().getString(R.string.settings_tnc_title);

                break;
            case 1:
                url = activity.getResources().getString(R.string.settings_partnerships_url);
                title = activity.getResources().getString(R.string.settings_partnerships);

                break;
            case 2:
                url = getFeedbackUrl();
                title = activity.getResources().getString(R.string.settings_feedback_title);

                break;
            default:
                throw new IllegalArgumentException("unknown webview type");
        }

        // Title, loader and blank reset happen only for a url that will load; repeating the last
        // non-feedback url leaves the page and title as they are.
        if (shouldLoadUrl(url)) {
            showLoader();
            toolbarTitle.setText(title);
            // Blanks the view first so the old page is not seen while the new one loads; the blank
            // page finishing does not hide the loader.
            clearWebView();
            webView.loadUrl(url);
        }
    }

    private String getFeedbackUrl() {
        return activity.getResources().getString(R.string.settings_feedback_url);
    }

    private void clearWebView() {
        webView.loadUrl("about:blank");
    }

    /**
     * Empty urls never load, feedback always reloads, and other urls load only if they differ from
     * the last finished one; for example, opening terms twice loads once, but opening feedback
     * twice loads twice.
     */
    private boolean shouldLoadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (isFeedbackUrl(url)) {
            return true;
        } else {
            return isNewUrl(url);
        }
    }

    private boolean isNewUrl(String url) {
        // lastUrl stays null until some page finishes, so the first request always loads.
        return webClient != null && (webClient.getLastUrl() == null || !webClient.getLastUrl().equals(url));
    }

    private boolean isFeedbackUrl(String url) {
        return getFeedbackUrl().equals(url);
    }

    /**
     * Keeps link navigation inside this WebView, records the last finished url for isNewUrl, and
     * hides the loader on finish or error.
     */
    public class DetailWebViewClient extends WebViewClient {
        private String lastUrl;

        public String getLastUrl() {
            return lastUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A followed link counts as not loaded until its page finishes, so saveState skips
            // states taken mid-load.
            pageLoaded = false;
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Records every finished url, about:blank included.
            lastUrl = url;
            pageLoaded = true;

            // The blank page from clearWebView also finishes; hiding the loader then would remove
            // it before the real page appears.
            if (!"about:blank".equals(url)) {
                hideLoader();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors hide the loader so it does not stay up after a failed load.
            hideLoader();
        }
    }

    private void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    /**
     * Writes nothing unless a page has finished loading; otherwise it saves the WebView state, the
     * text zoom and a saved flag under fixed keys.
     */
    public void saveState(Bundle outState) {
        if (pageLoaded) {
            webView.saveState(outState);
            outState.putInt("key_zoom_level", webView.getSettings().getTextZoom());
            outState.putBoolean("key_state_saved", true);
        }
    }

    /**
     * The field is nulled before the clear, so the sheet keeps no reference to this helper's
     * listener; clearSheetStateListener still needs bottomSheet, so it runs before bottomSheet is
     * nulled.
     */
    public void destroy() {
        sheetStateListener = null;
        clearSheetStateListener();
        activity = null;
        bottomSheet = null;
        listener = null;
    }

    /**
     * Clears whatever listener the sheet holds, including SettingsViewHelper's, which that class
     * re-attaches in onDetailClosed.
     */
    final void clearSheetStateListener() {
        bottomSheet.setOnSheetStateChangeListener(null);
    }

    public interface SheetListener {
        void onDetailOpened();

        void onDetailClosed();
    }
}
