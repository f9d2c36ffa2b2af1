// Stand-in for com.flipboard.bottomsheet.BottomSheetLayout of the Flipboard bottomsheet library 1.4.x
// (bottomsheet-core), which cannot be had here. It carries only the members the app calls, under the real
// names; moves are instant (no animation, no drag).
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN,
        PREPARING,
        PEEKED,
        EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    /** True while the current touch gesture (a tap on the content outside the sheet) is handled by this layout. */
    public boolean bottomSheetOwnsTouch;

    private View contentView;
    private View sheetView;
    private State state = State.HIDDEN;
    private float peekSheetTranslation;
    private OnSheetStateChangeListener onSheetStateChangeListener;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every addView overload ends here: only the one content child may be added this way. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (contentView != null) {
            throw new IllegalArgumentException("You may not declare more then one child of bottom sheet. The sheet view must be added dynamically with showWithSheetView()");
        }
        contentView = child;
        super.addView(child, index, params);
    }

    /**
     * The library also puts a dim layer over the content behind the sheet. This stub adds only the
     * sheet view, so nothing is dimmed.
     */
    public void showWithSheetView(View sheetView) {
        if (state != State.HIDDEN) {
            removeSheet();
        }
        setState(State.PREPARING);
        ViewGroup.LayoutParams params = sheetView.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) {
            params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        }
        this.sheetView = sheetView;
        super.addView(sheetView, -1, params);
        setState(State.PEEKED);
    }

    public void expandSheet() {
        if (sheetView != null) {
            setState(State.EXPANDED);
        }
    }

    public void dismissSheet() {
        if (state == State.HIDDEN) {
            return;
        }
        removeSheet();
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public State getState() {
        return state;
    }

    /** Sets how many px of the sheet show while peeked; 0 means the default peek. */
    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
        applyTranslation();
    }

    public void setOnSheetStateChangeListener(OnSheetStateChangeListener onSheetStateChangeListener) {
        this.onSheetStateChangeListener = onSheetStateChangeListener;
    }

    private void removeSheet() {
        View sheet = sheetView;
        sheetView = null;
        if (sheet != null) {
            removeView(sheet);
            sheet.setTranslationY(0);
        }
        setState(State.HIDDEN);
    }

    private void setState(State state) {
        if (state != this.state) {
            this.state = state;
            applyTranslation();
            if (onSheetStateChangeListener != null) {
                onSheetStateChangeListener.onSheetStateChanged(state);
            }
        }
    }

    private boolean hasFullHeightSheet() {
        return sheetView == null || sheetView.getHeight() == 0 || sheetView.getHeight() >= getHeight();
    }

    private float getPeekSheetTranslation() {
        if (peekSheetTranslation != 0) {
            return peekSheetTranslation;
        }
        return hasFullHeightSheet() ? getHeight() / 3f : sheetView.getHeight();
    }

    private float getMaxSheetTranslation() {
        return hasFullHeightSheet() ? getHeight() - getPaddingTop() : sheetView.getHeight();
    }

    /** Px of the sheet that show in the current state. */
    private float getSheetTranslation() {
        if (state == State.EXPANDED) {
            return getMaxSheetTranslation();
        } else if (state == State.PEEKED) {
            return Math.min(getPeekSheetTranslation(), getMaxSheetTranslation());
        }
        return 0;
    }

    /** Moves the sheet so that its top sits getSheetTranslation() px above the bottom of this layout. */
    private void applyTranslation() {
        if (sheetView != null) {
            sheetView.setTranslationY(getHeight() - getSheetTranslation() - sheetView.getTop());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTranslation();
    }

    private boolean isOutsideSheet(MotionEvent event) {
        return event.getY() < getHeight() - getSheetTranslation()
                || event.getX() < sheetView.getLeft() || event.getX() >= sheetView.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            bottomSheetOwnsTouch = isSheetShowing() && sheetView != null && isOutsideSheet(event);
        }
        return bottomSheetOwnsTouch || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            bottomSheetOwnsTouch = isSheetShowing() && sheetView != null && isOutsideSheet(event);
        }
        if (!bottomSheetOwnsTouch) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            bottomSheetOwnsTouch = false;
            if (sheetView != null && isOutsideSheet(event)) {
                dismissSheet();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            bottomSheetOwnsTouch = false;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isSheetShowing()) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                dismissSheet();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
