/*
 * Data-binding class for the home screen layout: it finds each view once through mapBindings,
 * exposes them as fields, and sets the status text font when bindings run. The constructor marks
 * the binding dirty and asks for a rebind; executeBindings() later takes and clears the dirty
 * flags under the lock and applies the font. The layout has no variables, so setVariable accepts
 * nothing and only invalidateAll() can schedule more work.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratra.walc.bindings.ViewHelpers;
import com.zalratra.walc.view.ClearEditTextLayout;
import com.zalratra.walc.widget.DismissDisableBottomSheetLayout;
import com.walcinc.walc.R;

public class ActivityHomeBinding extends ViewDataBinding {
	
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 25 of the bindings array; slots 0 to 3, the views whose tags
        // are cleared in the constructor, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestions_recycler_view, 4);
        sViewsWithIds.put(R.id.route_loader, 5);
        sViewsWithIds.put(R.id.home_toolbar_normal, 6);
        sViewsWithIds.put(R.id.home_location_input_container, 7);
        sViewsWithIds.put(R.id.button_home_location_back, 8);
        sViewsWithIds.put(R.id.home_where_from_edit_text, 9);
        sViewsWithIds.put(R.id.home_where_to_edit_text, 10);
        sViewsWithIds.put(R.id.home_foursquare_button_container, 11);
        sViewsWithIds.put(R.id.home_category_coffee, 12);
        sViewsWithIds.put(R.id.home_category_restuarants, 13);
        sViewsWithIds.put(R.id.home_category_bank, 14);
        sViewsWithIds.put(R.id.home_category_grocery, 15);
        sViewsWithIds.put(R.id.home_category_parks, 16);
        sViewsWithIds.put(R.id.home_category_bars, 17);
        sViewsWithIds.put(R.id.home_toolbar_journey_container, 18);
        sViewsWithIds.put(R.id.home_toolbar_journey, 19);
        sViewsWithIds.put(R.id.toolbar_journey_close, 20);
        sViewsWithIds.put(R.id.home_toolbar_arrival, 21);
        sViewsWithIds.put(R.id.home_toolbar_show_list, 22);
        sViewsWithIds.put(R.id.guide_banner_pager, 23);
        sViewsWithIds.put(R.id.marker_animation_pulse, 24);
        sViewsWithIds.put(R.id.marker_animation, 25);
    }

    public final DismissDisableBottomSheetLayout bottomSheet;
    public final ImageView backButton;
    public final ViewPager guideBannerPager;
    public final ImageButton categoryBankButton;
    public final ImageButton categoryBarsButton;
    public final ImageButton categoryCoffeeButton;
    public final ImageButton categoryGroceryButton;
    public final ImageButton categoryParksButton;
    public final ImageButton categoryRestaurantsButton;
    public final ScrollView foursquareButtonContainer;
    public final LinearLayout locationInputContainer;
    public final TextView arrivalText;
    public final Toolbar journeyToolbar;
    public final LinearLayout journeyToolbarContainer;
    public final Toolbar normalToolbar;
    public final ImageButton showListButton;
    public final ClearEditTextLayout whereFromLayout;
    public final ClearEditTextLayout whereToLayout;
    public final ImageView markerAnimation;
    public final ImageView markerAnimationPulse;
    private final FrameLayout loaderFrame;
    public final FrameLayout overlayFrame;
    public final TextView statusText;
    public final FrameLayout routeLoaderFrame;
    public final RecyclerView suggestionsRecyclerView;
    public final ImageView closeJourneyButton;
    /**
     * Bit 0x1 means the font binding is pending and 0 means nothing to do; it is read and written
     * under this object's lock.
     */
    private long dirtyFlags;

    public ActivityHomeBinding(View root) {
        super(null, root, 0);
        // -1 sets every bit so the binding reads as pending; invalidateAll() at the end of the
        // constructor narrows it to 0x1.
        this.dirtyFlags = -1;
        // 26 is the array size, one slot for each index 0 to 25, and each field below reads its
        // view from a fixed index, so a layout change needs these indexes kept in step with
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 26, sIncludes, sViewsWithIds);
        this.bottomSheet = (DismissDisableBottomSheetLayout) bindings[0];
        // The tags on slots 0 to 3 are cleared once their views are mapped.
        this.bottomSheet.setTag(null);
        this.backButton = (ImageView) bindings[8];
        this.guideBannerPager = (ViewPager) bindings[23];
        this.categoryBankButton = (ImageButton) bindings[14];
        this.categoryBarsButton = (ImageButton) bindings[17];
        this.categoryCoffeeButton = (ImageButton) bindings[12];
        this.categoryGroceryButton = (ImageButton) bindings[15];
        this.categoryParksButton = (ImageButton) bindings[16];
        this.categoryRestaurantsButton = (ImageButton) bindings[13];
        this.foursquareButtonContainer = (ScrollView) bindings[11];
        this.locationInputContainer = (LinearLayout) bindings[7];
        this.arrivalText = (TextView) bindings[21];
        this.journeyToolbar = (Toolbar) bindings[19];
        this.journeyToolbarContainer = (LinearLayout) bindings[18];
        this.normalToolbar = (Toolbar) bindings[6];
        this.showListButton = (ImageButton) bindings[22];
        this.whereFromLayout = (ClearEditTextLayout) bindings[9];
        this.whereToLayout = (ClearEditTextLayout) bindings[10];
        this.markerAnimation = (ImageView) bindings[25];
        this.markerAnimationPulse = (ImageView) bindings[24];
        this.loaderFrame = (FrameLayout) bindings[2];
        this.loaderFrame.setTag(null);
        this.overlayFrame = (FrameLayout) bindings[1];
        this.overlayFrame.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.routeLoaderFrame = (FrameLayout) bindings[5];
        this.suggestionsRecyclerView = (RecyclerView) bindings[4];
        this.closeJourneyButton = (ImageView) bindings[20];
        setRootTag(root);
        // Must come after every field is assigned, since the scheduled rebind reads statusText.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind() schedules executeBindings() instead of running
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings() uses to clear the flags, so it
            // reports true from invalidateAll() until the bindings have run.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never mark anything dirty.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidateAll() during binding sets the flag
        // again and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs after construction and after each invalidateAll(); only the status text gets
            // its font set here.
            ViewHelpers.setFont(this.statusText, "Roboto-Medium.ttf");
        }
    }
    public static ActivityHomeBinding bind(View view) {
        // Only a root tagged "layout/activity_home_0" is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(view);
    }
}
