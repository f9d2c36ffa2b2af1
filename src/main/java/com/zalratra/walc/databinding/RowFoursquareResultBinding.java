/*
 * Shows one UIFoursquareVenue as a row of name, distance and category texts above a divider.
 * setVenue stores the venue, sets bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings reads the venue's name, category and distance fields whenever either bit is
 * present. The Roboto-Medium font goes on the name and distance texts only for 0x2, so it is
 * applied after construction and not on each new venue.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratra.walc.bindings.ViewHelpers;
import com.zalratra.walc.logic.entities.UIFoursquareVenue;
import com.walcinc.walc.R;

public class RowFoursquareResultBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The divider is the one view found by id, at slot 4. Slots 0 to 3 come from layout tags,
		// which the constructor clears.
		sViewsWithIds.put(R.id.divider, 4);
	}
	private UIFoursquareVenue venue;
	private long dirtyFlags = -1;
	public final android.view.View divider;
	private final android.widget.LinearLayout root;
	public final android.widget.TextView categoryText;
	public final android.widget.TextView nameText;
	public final android.widget.TextView distanceText;

	public RowFoursquareResultBinding(View root) {
		super(null, root, 0);
		final Object[] bindings = mapBindings(null, root, 5, sIncludes, sViewsWithIds);
		this.divider = (android.view.View) bindings[4];
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		this.categoryText = (android.widget.TextView) bindings[3];
		this.categoryText.setTag(null);
		this.nameText = (android.widget.TextView) bindings[1];
		this.nameText.setTag(null);
		this.distanceText = (android.widget.TextView) bindings[2];
		this.distanceText.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	/**
	 * Id 5 is the only variable this binding accepts; any other id returns false and changes
	 * nothing.
	 */
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		switch (variableId) {
			case 5 :
				setVenue((UIFoursquareVenue) value);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	public void setVenue(UIFoursquareVenue venue) {
		this.venue = venue;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		requestRebind();
	}

	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and zeroing the flags under the lock lets a setVenue made during the pass
			// schedule another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.zalratra.walc.logic.entities.UIFoursquareVenue venue = this.venue;
		java.lang.String venueCategory = null;
		java.lang.String venueName = null;
		java.lang.String venueDistance = null;
		// A null venue yields null for all three strings, so every text is cleared rather than
		// left showing the previous venue.
		if ((dirtyFlags & 0x3L) != 0) {
			{
				venueName = venue != null ? venue.name : null;
				venueCategory = venue != null ? venue.category : null;
				venueDistance = venue != null ? venue.distance : null;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.categoryText.setText(venueCategory);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.nameText.setText(venueName);
			}
		}
		if ((dirtyFlags & 0x2L) != 0) {
			{
				ViewHelpers.setFont(this.nameText, "Roboto-Medium.ttf");
				ViewHelpers.setFont(this.distanceText, "Roboto-Medium.ttf");
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.distanceText.setText(venueDistance);
			}
		}
	}
	public static RowFoursquareResultBinding bind(android.view.View view) {
		if (!"layout/row_foursquare_result_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new RowFoursquareResultBinding(view);
	}
}
