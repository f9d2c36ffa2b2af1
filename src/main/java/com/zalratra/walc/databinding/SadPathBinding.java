/*
 * Wraps a fixed error-state layout with a message, an image, a description and a retry button
 * inside a scroll view. It takes no variables, so setVariable returns false for every id. Its only
 * binding work is putting the Roboto-Medium font on the message text. That happens on the first
 * executeBindings pass after the constructor's invalidateAll sets bit 0x1. The button, image and
 * texts are exposed as public final fields.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratra.walc.bindings.ViewHelpers;
import com.walcinc.walc.R;

public class SadPathBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Four views are located by id at slots 2 to 5. Only the root scroll view and the message
	 * text, at slots 0 and 1, are found by tag, so only those two have their tags cleared.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.no_location_sad_path, 2);
		sViewsWithIds.put(R.id.sad_path_image, 3);
		sViewsWithIds.put(R.id.sad_path_description, 4);
		sViewsWithIds.put(R.id.sad_path_button, 5);
	}
	private long dirtyFlags = -1;
	private final android.widget.ScrollView scrollRoot;
	public final android.widget.LinearLayout container;
	public final android.widget.Button retryButton;
	public final android.widget.TextView descriptionText;
	public final android.widget.TextView messageText;
	public final android.widget.ImageView sadImage;

	public SadPathBinding(View root) {
		super(null, root, 0);
		final Object[] bindings = mapBindings(null, root, 6, sIncludes, sViewsWithIds);
		this.scrollRoot = (android.widget.ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.container = (android.widget.LinearLayout) bindings[2];
		this.retryButton = (android.widget.Button) bindings[5];
		this.descriptionText = (android.widget.TextView) bindings[4];
		this.messageText = (android.widget.TextView) bindings[1];
		this.messageText.setTag(null);
		this.sadImage = (android.widget.ImageView) bindings[3];
		this.setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		switch (variableId) {
			default :
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only invalidateAll sets bit 0x1, so the font is applied again only when that method is
		// called again.
		if ((dirtyFlags & 0x1L) != 0) {
			{
				ViewHelpers.setFont(this.messageText, "Roboto-Medium.ttf");
			}
		}
	}
	public static SadPathBinding bind(android.view.View view) {
		if (!"layout/sad_path_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SadPathBinding(view);
	}
}
