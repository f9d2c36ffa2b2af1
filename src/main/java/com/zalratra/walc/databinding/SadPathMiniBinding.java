/*
 * A smaller error-state layout holding just a message and an image in a scroll view, with no
 * variables and no retry button. executeBindings does nothing but apply the Roboto-Medium font to
 * the message text, on the pass that follows each invalidateAll, starting with the constructor's
 * call.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratra.walc.bindings.ViewHelpers;
import com.walcinc.walc.R;

public class SadPathMiniBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The container and image are found by id at slots 2 and 3. The root and message, at slots 0
	 * and 1, come from layout tags, which the constructor then clears.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.no_location_sad_path, 2);
		sViewsWithIds.put(R.id.sad_path_image, 3);
	}
	private long dirtyFlags = -1;
	private final android.widget.ScrollView scrollRoot;
	public final android.widget.LinearLayout container;
	public final android.widget.TextView messageText;
	public final android.widget.ImageView sadImage;

	public SadPathMiniBinding(View root) {
		super(null, root, 0);
		final Object[] bindings = mapBindings(null, root, 4, sIncludes, sViewsWithIds);
		this.scrollRoot = (android.widget.ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.container = (android.widget.LinearLayout) bindings[2];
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

	/**
	 * Every id is rejected, because the switch has no case besides the default.
	 */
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
		// Snapshotting and zeroing the flags under the lock makes hasPendingBindings report false
		// once this pass has taken them.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			{
				ViewHelpers.setFont(this.messageText, "Roboto-Medium.ttf");
			}
		}
	}
	public static SadPathMiniBinding bind(android.view.View view) {
		if (!"layout/sad_path_mini_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SadPathMiniBinding(view);
	}
}
