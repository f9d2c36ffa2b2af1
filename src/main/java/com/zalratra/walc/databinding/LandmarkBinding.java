/*
 * Binding for the landmark screen: it maps the toolbar, buttons, logo and progress bar, and passes
 * the bound place's name to ViewHelpers.setDoYouSeeText for nameText. Calling setPlace, directly
 * or through setVariable with id 4, stores the place, sets dirty bit 0x1 and asks for a rebind;
 * executeBindings() then reads the name and applies it.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalratra.walc.bindings.ViewHelpers;
import com.zalratra.walc.logic.entities.UIPlace;
import com.walcinc.walc.R;

public class LandmarkBinding extends ViewDataBinding {
	
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar_normal, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.landmark_logo, 4);
        sViewsWithIds.put(R.id.landmark_progress, 5);
        sViewsWithIds.put(R.id.button_nope, 6);
        sViewsWithIds.put(R.id.button_yes, 7);
    }

    public final ImageView backButton;
    public final TextView nopeButton;
    public final TextView yesButton;
    public final TextView nameText;
    public final Toolbar toolbar;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    private UIPlace place;
    private final FrameLayout rootFrame;
    /**
     * Bit 0x1 marks a changed place and 0x2 a full invalidation; either one makes the name rebind.
     */
    private long dirtyFlags;

    public LandmarkBinding(View root) {
        super(null, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[3];
        this.nopeButton = (TextView) bindings[6];
        this.yesButton = (TextView) bindings[7];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.logoImage = (ImageView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1 bit; since both bits trigger the same name
            // rebind, one pass still covers a changed place.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // the "place" layout variable
            case 4:
                // The cast throws ClassCastException if the variable is not a UIPlace; null passes
                // the cast.
                setPlace((UIPlace) variable);
                return true;

            default:
                return false;
        }
    }

    public void setPlace(UIPlace place) {
        // The new place is stored before it is marked dirty, so the rebind that follows reads it.
        this.place = place;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
		String placeName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The place is read once into a local so the null check and getName() use the same object.
        UIPlace place = this.place;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no place bound, placeName stays null and null is still passed to
            // setDoYouSeeText.
            if (place != null) {
                // read place.getName()
                placeName = place.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewHelpers.setDoYouSeeText(this.nameText, placeName);
        }
    }
    public static LandmarkBinding bind(View view) {
        // The expected tag is "layout/activity_landmark_0"; any other tag throws RuntimeException.
        if (!"layout/activity_landmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LandmarkBinding(view);
    }
}
