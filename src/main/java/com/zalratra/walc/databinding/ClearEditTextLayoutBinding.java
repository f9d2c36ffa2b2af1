/*
 * Binding for the clearable text field layout: it maps the root frame, the text field and the
 * clear button, and on each binding pass sets the text field's font. It has no variables, so
 * invalidateAll() is its only way to schedule a pass.
 */
package com.zalratra.walc.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalratra.walc.bindings.ViewHelpers;
import com.walcinc.walc.R;

public class ClearEditTextLayoutBinding extends ViewDataBinding {
	
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the clear button is found by id, in slot 2; slots 0 and 1 hold the root frame and
        // the text field, whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.edit_text_clear_button, 2);
    }

    public final EditText editText;
    public final ImageView clearButton;
    private final FrameLayout rootFrame;
    private long dirtyFlags;

    public ClearEditTextLayoutBinding(View root) {
        super(null, root, 0);
        this.dirtyFlags = -1;
        // Three slots: root frame at 0, text field at 1, clear button at 2.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        this.clearButton = (ImageView) bindings[2];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
        return false;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
		// The flags are taken and cleared under the lock, so an invalidateAll() during binding is
		// kept for the next pass.
		synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // With 0x1 the only bit used, this runs once after construction and again after each
            // invalidateAll().
            ViewHelpers.setFont(this.editText, "Roboto-Medium.ttf");
        }
    }
    public static ClearEditTextLayoutBinding bind(View view) {
        // Any other tag, or none, raises RuntimeException.
        if (!"layout/clear_edit_text_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClearEditTextLayoutBinding(view);
    }
}
