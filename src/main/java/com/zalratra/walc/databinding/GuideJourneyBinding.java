/*
 * Binds one guide step, held as a StepInfo plus an int position, to a header text, an autofit
 * title and subtitle, a large icon and an icon container. Each setter stores its value, sets a bit
 * in dirtyFlags under the object's lock and asks for a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose inputs changed. Bit 0x1 stands for position,
 * 0x2 for the step and 0x4 for a full refresh, so a position-only change updates just the title
 * text and the container's visibility.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratra.walc.bindings.ViewHelpers;
import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.walcinc.walc.R;

public class GuideJourneyBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the two views found by id to slots 6 and 7 of the array mapBindings returns. The other
	 * six slots are found through layout tags, which is why the constructor clears those tags
	 * afterwards.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.guide_icon_loader, 6);
		sViewsWithIds.put(R.id.guide_brand_icon, 7);
	}
	private int position;
	private StepInfo guideItem;
	private long dirtyFlags = -1;
	public final android.widget.ImageView brandIcon;
	public final android.widget.ProgressBar iconLoader;
	public final com.zalratra.walc.view.AutofitTextView titleText;
	public final android.widget.ImageView iconImage;
	public final com.zalratra.walc.view.AutofitTextView subtitleText;
	public final android.widget.TextView detailText;
	private final android.widget.LinearLayout rootLayout;
	private final android.widget.FrameLayout iconContainer;

	public GuideJourneyBinding(View root) {
		super(null, root, 0);
		final Object[] bindings = mapBindings(null, root, 8, sIncludes, sViewsWithIds);
		this.brandIcon = (android.widget.ImageView) bindings[7];
		this.iconLoader = (android.widget.ProgressBar) bindings[6];
		this.titleText = (com.zalratra.walc.view.AutofitTextView) bindings[4];
		this.titleText.setTag(null);
		this.iconImage = (android.widget.ImageView) bindings[3];
		this.iconImage.setTag(null);
		this.subtitleText = (com.zalratra.walc.view.AutofitTextView) bindings[5];
		this.subtitleText.setTag(null);
		this.detailText = (android.widget.TextView) bindings[1];
		this.detailText.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.iconContainer = (android.widget.FrameLayout) bindings[2];
		this.iconContainer.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	/**
	 * Overwrites the flags with 0x4 rather than ORing it in. That bit lies inside every mask that
	 * guards a view update, so the next pass rebinds all views, including the one-time font.
	 */
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	/**
	 * Returns false for any id other than 1 or 3, so the caller can tell the variable does not
	 * belong to this layout. For id 1 the value must be a non-null Integer, since unboxing null
	 * throws NullPointerException.
	 */
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		switch (variableId) {
			case 1 :
				setPosition((Integer) value);
				break;
			case 3 :
				setGuideItem((StepInfo) value);
				break;
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	public void setPosition(int position) {
		this.position = position;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		requestRebind();
	}
	public void setGuideItem(StepInfo guideItem) {
		this.guideItem = guideItem;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		requestRebind();
	}

	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

	@Override
	protected void executeBindings() {
		// Copies and zeroes the flags in one locked step, so a setter that runs during this pass
		// sets fresh bits for the next pass instead of having them wiped.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String guideItemHeader = null;
		int guideItemIconRes = 0;
		java.lang.String guideItemTitle = null;
		int position = this.position;
		com.zalratra.walc.logic.entities.steps.StepInfo guideItem = this.guideItem;
		java.lang.String guideItemSubtitle = null;
		int headerVisibility = 0;
		int iconContainerVisibility;
		boolean subtitleNull;
		if ((dirtyFlags & 0x7L) != 0) {
			// A null step, or a null logo URL for the current position, hides the whole icon
			// container.
			boolean iconSourceNull = (guideItem != null ? guideItem.getPlaceLogoUrl(position) : null) == null;
			if (iconSourceNull) {
				dirtyFlags |= 0x10L;
			} else {
				dirtyFlags |= 0x8L;
			}
			iconContainerVisibility = iconSourceNull ? android.view.View.GONE : android.view.View.VISIBLE;
			// Header, icon, subtitle and title line count depend only on the step, so a
			// position-only change (flags 0x1) skips them and leaves those views as they are.
			if ((dirtyFlags & 0x6L) != 0) {
				if (guideItem != null) {
					guideItemHeader = guideItem.getTimeText();
				}
				boolean headerNull = guideItemHeader == null;
				if (headerNull) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
				headerVisibility = headerNull ? android.view.View.GONE : android.view.View.VISIBLE;
			}
			if ((dirtyFlags & 0x6L) != 0 && guideItem != null) {
				guideItemIconRes = guideItem.getLargeIconRes();
			}
			if (guideItem != null) {
				guideItemTitle = guideItem.getInstructionText(position);
			}
			if ((dirtyFlags & 0x6L) != 0) {
				if (guideItem != null) {
					guideItemSubtitle = guideItem.getSubtitle();
				}
				subtitleNull = guideItemSubtitle == null;
				if (subtitleNull) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			} else {
				guideItemSubtitle = null;
				subtitleNull = false;
			}
		} else {
			iconContainerVisibility = 0;
			subtitleNull = false;
		}
		boolean subtitleEmpty;
		if ((dirtyFlags & 0x200L) != 0) {
			subtitleEmpty = (guideItemSubtitle != null ? guideItemSubtitle.length() : 0) == 0;
		} else {
			subtitleEmpty = false;
		}
		int subtitleVisibility;
		int titleLines;
		if ((dirtyFlags & 0x6L) != 0) {
			// Example: a null subtitle and an empty one both end with subtitleEmpty true, which
			// hides the subtitle and gives the title 2 lines. A subtitle such as "Platform 2"
			// stays visible, and the title gets 1 line.
			if (subtitleNull) {
				subtitleEmpty = true;
			}
			if (subtitleEmpty) {
				dirtyFlags = 0x40L | dirtyFlags | 0x100L;
			} else {
				dirtyFlags = 0x20L | dirtyFlags | 0x80L;
			}
			subtitleVisibility = subtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
			// the title gets a second line when there is no subtitle
			titleLines = subtitleEmpty ? 2 : 1;
		} else {
			titleLines = 0;
			subtitleVisibility = 0;
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.titleText.setText(guideItemTitle);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.titleText.setLines(titleLines);
		}
		// Only a full refresh sets 0x4, so the title font is applied after construction and not on
		// each step change.
		if ((dirtyFlags & 0x4L) != 0) {
			ViewHelpers.setFont(this.titleText, "Roboto-Medium.ttf");
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// A null guideItem leaves the icon id at 0, which clears the icon.
			ViewHelpers.setDrawableOrClear(this.iconImage, guideItemIconRes);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.subtitleText.setText(guideItemSubtitle);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.subtitleText.setVisibility(subtitleVisibility);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.detailText.setText(guideItemHeader);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.detailText.setVisibility(headerVisibility);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.iconContainer.setVisibility(iconContainerVisibility);
		}
	}
	public static GuideJourneyBinding bind(android.view.View view) {
		// Throws when the view's tag is not this layout's string, so a view inflated from another
		// layout cannot be wrapped.
		if (!"layout/guide_journey_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new GuideJourneyBinding(view);
	}
}
