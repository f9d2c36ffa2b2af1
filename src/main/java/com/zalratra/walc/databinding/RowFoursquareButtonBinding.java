/*
 * Wraps a layout whose only bound view is its root FrameLayout and which takes no variables, so
 * setVariable returns false for every id. executeBindings just clears the flags without touching
 * any view. The constructor still calls invalidateAll, which leaves bit 0x1 pending until the
 * first pass runs, and bind rejects a view whose tag does not name this layout.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class RowFoursquareButtonBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long dirtyFlags = -1;
	private final android.widget.FrameLayout root;

	public RowFoursquareButtonBinding(View root) {
		super(null, root, 0);
		final Object[] bindings = mapBindings(null, root, 1, sIncludes, sViewsWithIds);
		this.root = (android.widget.FrameLayout) bindings[0];
		// Clears the layout tag that mapBindings used to locate the root.
		this.root.setTag(null);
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
	}
	public static RowFoursquareButtonBinding bind(android.view.View view) {
		if (!"layout/row_foursquare_button_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new RowFoursquareButtonBinding(view);
	}
}
