/*
 * BottomSheetLayout with one boolean gate in front of dismissSheet. The gate starts open, so the
 * sheet behaves like the library layout until setIsDismissable(false) is called, and it stays
 * locked until set back to true.
 */
package com.zalratra.walc.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * A bottom sheet that can be kept from being dismissed: while not dismissable, dismissSheet(),
 * which the back key and a tap outside the sheet call, does nothing.
 */
public class DismissDisableBottomSheetLayout extends BottomSheetLayout {

    private boolean isDismissable = true;

    public DismissDisableBottomSheetLayout(Context context) {
        super(context);
    }

    public DismissDisableBottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DismissDisableBottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsDismissable(boolean isDismissable) {
        this.isDismissable = isDismissable;
    }

    @Override
    public void dismissSheet() {
        // A blocked dismiss is dropped, not queued: setting the flag back to true later does not
        // close the sheet.
        if (isDismissable) {
            super.dismissSheet();
        }
    }
}
