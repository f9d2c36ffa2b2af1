/*
 * Drives the settings bottom sheet on a launched activity through every path: opening it from the
 * toolbar, sharing through the intent picker, the three web pages with their back handling, then
 * closing by button and by system back. It leans on AppTestBase for app, activity, launch() and
 * waitFor(), and on Robolectric's shadow package manager for the share targets the picker lists.
 */
package com.zalratra.walc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.IntentPickerSheetView;
import com.walcinc.walc.R;

import org.junit.Test;

/** Job 13: the settings sheet, from toolbar_settings. */
public class SettingsTest extends AppTestBase {

    /**
     * Registers an activity named packageName + .Share that answers ACTION_SEND of text/plain in
     * the default category, so a share query lists it. The activity goes in before its filter
     * because Robolectric attaches a filter only to an activity it already knows.
     */
    private void installShareTarget(String packageName) throws Exception {
        ComponentName component = new ComponentName(packageName, packageName + ".Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** A tap, then the frame after it (the app's click listeners take one tap per frame). */
    private void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void settingsSheet() throws Exception {
        // Fourteen targets: one under com.android, which the picker must leave out, plus 13 that
        // the asserts count below.
        installShareTarget("com.android.mms");
        installShareTarget("org.example.chat");
        for (int i = 0; i < 12; i++) {
            installShareTarget("org.example.share" + i);
        }
        launch();
        BottomSheetLayout sheet = activity.findViewById(R.id.bottomsheet);

        tap(activity.findViewById(R.id.toolbar_settings));
        assertEquals(BottomSheetLayout.State.PEEKED, sheet.getState());
        assertFalse(sheet.findViewById(R.id.settings_main_toolbar).isShown());

        // share: the picker replaces the list, without the com.android apps, and peeks at the set size
        // from its first showing; the pick is started
        tap(sheet.findViewById(R.id.settings_share));
        // Child 0 of the sheet layout is the activity content, so child 1 is the sheet view just
        // shown.
        IntentPickerSheetView picker = (IntentPickerSheetView) sheet.getChildAt(1);
        assertEquals(13, picker.getActivityInfos().size());
        // The shown part of the picker, the layout height minus the picker's top and its
        // translation, must equal settings_bottom_sheet_size within half a pixel.
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen.settings_bottom_sheet_size),
                sheet.getHeight() - picker.getTop() - picker.getTranslationY(), 0.5f);
        tap(picker.getRowView(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Row 0 is the first row in the picker's label order and is expected to be the chat
        // target. Picking it starts ACTION_SEND with the share text and closes the sheet.
        assertEquals("org.example.chat", started.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(app.getString(R.string.walc_share_text), started.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sheet.isSheetShowing());

        // the three pages: expanded with its toolbar, the page with title and loader, not dismissable
        tap(activity.findViewById(R.id.toolbar_settings));
        // Each row holds the item to tap, the title string the toolbar should show, and the URL
        // string the web view should load.
        int[][] pages = {{R.id.settings_terms, R.string.settings_tnc_title, R.string.settings_tnc_url},
                {R.id.settings_partnerships, R.string.settings_partnerships, R.string.settings_partnerships_url},
                {R.id.settings_feedback, R.string.settings_feedback_title, R.string.settings_feedback_url}};
        View detail = sheet.findViewById(R.id.settings_detail_layout);
        for (int[] page : pages) {
            tap(sheet.findViewById(page[0]));
            waitFor(() -> detail.getTranslationX() == 0);
            assertEquals(BottomSheetLayout.State.EXPANDED, sheet.getState());
            assertTrue(sheet.findViewById(R.id.settings_main_toolbar).isShown());
            assertEquals(app.getString(page[1]), ((TextView) sheet.findViewById(R.id.settings_toolbar_title)).getText().toString());
            assertTrue(sheet.findViewById(R.id.settings_web_view_loader).isShown());
            assertEquals(app.getString(page[2]), shadowOf((WebView) sheet.findViewById(R.id.settings_web_view)).getLastLoadedUrl());
            // Back while a page shows must not close the sheet. The toolbar back button below
            // returns to the list, and the wait holds until the detail has slid off and the main
            // list sits at 0.
            activity.onBackPressed();
            assertTrue(sheet.isSheetShowing());

            tap(sheet.findViewById(R.id.settings_toolbar_back));
            waitFor(() -> detail.getTranslationX() > 0 && sheet.findViewById(R.id.settings_main_layout).getTranslationX() == 0);
        }

        // close, then system back
        tap(sheet.findViewById(R.id.settings_toolbar_close));
        assertFalse(sheet.isSheetShowing());
        tap(activity.findViewById(R.id.toolbar_settings));
        // System back on the open sheet closes the sheet but must not finish the activity.
        activity.onBackPressed();
        assertFalse(sheet.isSheetShowing());
        assertFalse(activity.isFinishing());
    }
}
