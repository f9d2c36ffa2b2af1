/*
 * Fills one journey row from a JourneyStep: title, subtitle and detail texts, a logo from a URL, a
 * status icon, a right-hand icon, and top and bottom dividers. setJourneyItem sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and, for either
 * bit, rereads every value from the step and pushes all of them to the views. Only the title font
 * waits on 0x2 alone, and bind checks the layout tag first.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratra.walc.bindings.ViewHelpers;
import com.zalratra.walc.logic.entities.steps.JourneyStep;

public class RowJourneyBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * With no id map, each of the nine views is found by its layout tag, and the constructor
	 * clears every tag once its view is stored.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	private JourneyStep journeyItem;
	private long dirtyFlags = -1;
	public final android.widget.ImageView logoImage;
	public final android.widget.TextView titleText;
	public final android.widget.FrameLayout container;
	public final android.widget.ImageView rightIcon;
	public final android.widget.TextView detailText;
	public final android.widget.ImageView statusIcon;
	public final android.view.View dividerTop;
	public final android.view.View dividerBottom;
	public final android.widget.TextView subtitleText;

	public RowJourneyBinding(View root) {
		super(null, root, 0);
		final Object[] bindings = mapBindings(null, root, 9, sIncludes, sViewsWithIds);
		this.logoImage = (android.widget.ImageView) bindings[7];
		this.logoImage.setTag(null);
		this.titleText = (android.widget.TextView) bindings[5];
		this.titleText.setTag(null);
		this.container = (android.widget.FrameLayout) bindings[0];
		this.container.setTag(null);
		this.rightIcon = (android.widget.ImageView) bindings[8];
		this.rightIcon.setTag(null);
		this.detailText = (android.widget.TextView) bindings[6];
		this.detailText.setTag(null);
		this.statusIcon = (android.widget.ImageView) bindings[3];
		this.statusIcon.setTag(null);
		this.dividerTop = (android.view.View) bindings[2];
		this.dividerTop.setTag(null);
		this.dividerBottom = (android.view.View) bindings[1];
		this.dividerBottom.setTag(null);
		this.subtitleText = (android.widget.TextView) bindings[4];
		this.subtitleText.setTag(null);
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
	 * Id 2 is the only accepted variable. The value is cast to JourneyStep, so an object of
	 * another type throws ClassCastException.
	 */
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		switch (variableId) {
			case 2 :
				setJourneyItem((JourneyStep) value);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	public void setJourneyItem(JourneyStep journeyItem) {
		this.journeyItem = journeyItem;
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
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int topDividerVisibility = 0;
		java.lang.String journeyItemTitle = null;
		int bottomDividerVisibility = 0;
		int journeyItemTopDividerColor = 0;
		java.lang.String journeyItemSubtitle = null;
		int journeyItemStatusIconRes = 0;
		int journeyItemRightIconRes = 0;
		int journeyItemBottomDividerColor = 0;
		com.zalratra.walc.logic.entities.steps.JourneyStep journeyItem = this.journeyItem;
		java.lang.String journeyItemLogoUrl = null;
		java.lang.String journeyItemDetail = null;
		// Each read falls back to null, 0 or false when there is no step. A null step therefore
		// clears the texts, passes 0 ids to the icon and color helpers, and hides both dividers.
		if ((dirtyFlags & 0x3L) != 0) {
			{
				// The row asks the step for index 0 of its instruction text and, further down, of
				// its logo URL, rather than a variable position.
				journeyItemTitle = journeyItem != null ? journeyItem.getInstructionText(0) : null;
				journeyItemTopDividerColor = journeyItem != null ? journeyItem.getLineColorRes() : 0;
			}
			{
				journeyItemSubtitle = journeyItem != null ? journeyItem.getSubtitle() : null;
			}
			boolean journeyItemShowsBottomDivider = false;
			{
				// Example: a step whose hasNext is false gets a GONE bottom divider, and one whose
				// hasPrevious is false gets a GONE top divider. A step with both true shows both
				// dividers.
				journeyItemShowsBottomDivider = journeyItem != null ? journeyItem.hasNext() : false;
				dirtyFlags = dirtyFlags | ((journeyItemShowsBottomDivider) ? 0x20L : 0x10L);
				bottomDividerVisibility = ((journeyItemShowsBottomDivider)) ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			{
				journeyItemStatusIconRes = journeyItem != null ? journeyItem.getIconRes() : 0;
				journeyItemRightIconRes = journeyItem != null ? journeyItem.getSmallIconRes() : 0;
			}
			boolean journeyItemShowsTopDivider = false;
			{
				journeyItemShowsTopDivider = journeyItem != null ? journeyItem.hasPrevious() : false;
				dirtyFlags = dirtyFlags | ((journeyItemShowsTopDivider) ? 0x8L : 0x4L);
				topDividerVisibility = ((journeyItemShowsTopDivider)) ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			{
				// The bottom divider takes its color from getDotColorRes, while the top one uses
				// getLineColorRes.
				journeyItemBottomDividerColor = journeyItem != null ? journeyItem.getDotColorRes() : 0;
				journeyItemLogoUrl = journeyItem != null ? journeyItem.getPlaceLogoUrl(0) : null;
				journeyItemDetail = journeyItem != null ? journeyItem.getTimeText() : null;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				// Runs on every change of step and passes a null URL to ViewHelpers.loadImage when
				// there is no step.
				ViewHelpers.loadImage(this.logoImage, journeyItemLogoUrl);
			}
		}
		// The font is applied only on the full refresh that construction triggers, not when the
		// step changes.
		if ((dirtyFlags & 0x2L) != 0) {
			{
				ViewHelpers.setFont(this.titleText, "Roboto-Medium.ttf");
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.titleText.setText(journeyItemTitle);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				ViewHelpers.setDrawableOrClear(this.rightIcon, journeyItemRightIconRes);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.detailText.setText(journeyItemDetail);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				// The status icon gets its drawable through setDrawable. Both dividers keep their
				// background when the color id is 0.
				ViewHelpers.setDrawable(this.statusIcon, journeyItemStatusIconRes);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				ViewHelpers.setBackgroundColor(this.dividerTop, journeyItemTopDividerColor);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.dividerTop.setVisibility((topDividerVisibility));
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				ViewHelpers.setBackgroundColorIfSet(this.dividerBottom, journeyItemBottomDividerColor);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.dividerBottom.setVisibility((bottomDividerVisibility));
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			{
				this.subtitleText.setText(journeyItemSubtitle);
			}
		}
	}
	public static RowJourneyBinding bind(android.view.View view) {
		if (!"layout/row_journey_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new RowJourneyBinding(view);
	}
}
