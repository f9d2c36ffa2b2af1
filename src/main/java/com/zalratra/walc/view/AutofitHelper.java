package com.zalratra.walc.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.walcinc.walc.R;

import java.util.ArrayList;

/**
 * Decreases the text size of a TextView so that its text fits within the view's width
 * and its maximum number of lines.
 */
public class AutofitHelper {

    /**
     * Callback fired by refitText() only when the size after fitting differs from the size before
     * it.
     */
    public interface OnTextSizeChangeListener {
        /**
         * Called in {@link AutofitHelper#refitText()} after the autofit has changed the text size.
         *
         * @param textSize     The new view text size.
         * @param previousSize The old view text size.
         */
        void onTextSizeChange(float textSize, float previousSize);
    }

    private static final int NO_LINE_LIMIT = -1;

    /**
     * In sp. The constructor scales it by scaledDensity, so at a scaledDensity of 2.0 the floor is
     * 14px.
     */
    private static final float DEFAULT_MIN_TEXT_SIZE = 7;

    /**
     * In pixels. The search stops halving once high - low falls below this.
     */
    private static final float DEFAULT_PRECISION = 0.5f;

    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();

    /**
     * Refits on every layout pass, including width changes that alter how the text wraps.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            refitText();
        }
    }

    /**
     * Refits as soon as the text changes. The other two callbacks are deliberately empty.
     */
    private class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refitText();
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

    private TextWatcher textWatcher = new TextChangeWatcher();
    private ArrayList<OnTextSizeChangeListener> sizeChangeListeners;

    private TextView textView;
    private TextPaint textPaint;

    private boolean autofitEnabled;

    private int maxLines;
    private float minTextSize;
    private float maxTextSize;
    private float precision;

    private boolean updating;
    private float defaultTextSize;

    /**
     * Creates a AutofitHelper object. Note: The target view must be a TextView or subclass.
     *
     * @param view the target view. If null a NullPointerException will be thrown.
     * @return An instance of AutofitHelper, used to enable autofit behavior.
     */
    public static AutofitHelper create(TextView view, AttributeSet attrs, int defStyle) {
        // Index 0 of the styled attributes is read as the min size, 1 as precision and 2 as the
        // enabled flag. Each falls back to the helper's current value.
        AutofitHelper helper = new AutofitHelper(view);

        boolean enabled = true;

        if (attrs != null) {
            Context context = view.getContext();

            // Truncated to whole pixels because getDimensionPixelSize takes an int default.
            int minTextSize = (int) helper.getMinTextSize();
            float precision = helper.getPrecision();

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);

            enabled = ta.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            minTextSize = ta.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, minTextSize);
            precision = ta.getFloat(R.styleable.AutofitTextView_precision, precision);

            ta.recycle();

            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                  .setPrecision(precision);
        }

        // Enabling comes last, so the watchers attach and the first refit runs with the styled
        // values already applied.
        helper.setEnabled(enabled);

        return helper;
    }

    /**
     * Re-sizes the textView to make sure that the text fits within the views bounds.
     * Uses a binary search technique to find the optimal text size.
     *
     * @param textView  the text view with text to be fitted
     * @param textPaint the text paint to be updated
     * @param minSize   the minimum size to use for fitting the text
     * @param maxSize   the maximum size to use
     * @param maxLines  the maximum number of lines in which the text will be fitted into
     * @param threshold the precision required <b>(in pixels)</b> in order to consider the best
     *                  text size found
     */

    private static void autofit(TextView textView, TextPaint textPaint, float minSize, float maxSize, int maxLines, float threshold) {
        // Values of 0 or less, including NO_LINE_LIMIT, and Integer.MAX_VALUE all mean unlimited
        // lines, so the size is left unchanged.
        if ((maxLines <= 0) || (maxLines == Integer.MAX_VALUE)) {
            // Don't auto-size since there's no limit on lines.
            return;
        }

        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Before the first layout the width is 0, so there is nothing to fit against yet.
        if (targetWidth <= 0) {
            return;
        }

        CharSequence text = textView.getText();
        TransformationMethod method = textView.getTransformationMethod();

        if (method != null) {
            // Measures the text as it is displayed; a single-line transformation, for example,
            // changes how it wraps.
            text = method.getTransformation(text, textView);
        }

        final Context context = textView.getContext();

        Resources systemResources = Resources.getSystem();
        if (context != null) {
            systemResources = context.getResources();
        }

        DisplayMetrics displayMetrics = systemResources.getDisplayMetrics();
        float size = maxSize;

        // Copies typeface and other paint settings from the view so that measurements match its
        // rendering.
        textPaint.set(textView.getPaint());
        textPaint.setTextSize(size);

        // Searches only if the text overflows at maxSize. Otherwise it keeps maxSize, so autofit
        // never grows text past it.
        if ((maxLines == 1 && textPaint.measureText(text, 0, text.length()) > targetWidth)
                || getLineCount(text, textPaint, size, targetWidth, displayMetrics) > maxLines) {
            // Binary search over 0..maxSize. With maxSize 48 and precision 0.5, the range narrows
            // 48, 24, 12 … 0.375, which takes about 7 steps.
            size = findOptimalSize(text, textPaint, targetWidth, maxLines, 0.0f, size, threshold, displayMetrics);
        }

        // The result is clamped to minSize, so text can still overflow when even the minimum does
        // not fit.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size < minSize ? minSize : size);
    }

    /**
     * @param text        the text to fit
     * @param paint       the paint to which apply the text size
     * @param targetWidth the width in which the text should fit
     * @param maxLines    the maximum number of lines in which the text should fit
     * @param low         the lowest bound for the size to use
     * @param high        the highest bound for the size to use
     * @param precision   the threshold in pixels at which the values becomes precise
     * @param dm          a reference to the display metrics that the paint works on
     * @return the optimal text size in pixels
     */
    private static float findOptimalSize(CharSequence text, TextPaint paint, float targetWidth, int maxLines, float low, float high, float precision, DisplayMetrics dm) {
        float mid = (low + high) / 2.0f;
        int lineCount = 1;
        StaticLayout staticLayout = null;

        // A PX unit leaves mid unchanged, so the paint is sized in pixels directly.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, dm));

        // For a single line the count stays 1, and only the measured width decides.
        if (maxLines != 1) {
            staticLayout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

            lineCount = staticLayout.getLineCount();
        }

        if (lineCount > maxLines) {
            return ((high - low) < precision) ? low : findOptimalSize(text, paint, targetWidth, maxLines, low, mid, precision, dm);
        }

        // Fewer lines than allowed means there is room to grow, so the lower half is discarded.
        if (lineCount < maxLines) {
            return findOptimalSize(text, paint, targetWidth, maxLines, mid, high, precision, dm);
        }

        float maxLineWidth = 0;

        if (maxLines == 1) {
            maxLineWidth = paint.measureText(text, 0, text.length());
        } else {
            // Compute the largest line width
            for (int i = 0; i < lineCount; i++) {
                if (staticLayout.getLineWidth(i) > maxLineWidth) {
                    maxLineWidth = staticLayout.getLineWidth(i);
                }
            }
        }

        // Returns low, the side that has not been shown to overflow. Narrowing ends only here or
        // on an exact width match, so precision should be positive.
        if ((high - low) < precision) {
            return low;
        }

        if (maxLineWidth > targetWidth) {
            return findOptimalSize(text, paint, targetWidth, maxLines, low, mid, precision, dm);
        }

        if (maxLineWidth < targetWidth) {
            return findOptimalSize(text, paint, targetWidth, maxLines, mid, high, precision, dm);
        }

        return mid;
    }

    /**
     * @param text        the text to fit
     * @param paint       the paint to which apply the text size
     * @param textSize    TextSize to be applied to the text paint.
     * @param targetWidth the width in which the text should fit
     * @param dm          a reference to the display metrics that the paint works on
     * @return TextView line count if the given text sized with paint occupies to entire width.
     */
    private static int getLineCount(CharSequence text, TextPaint paint, float textSize, float targetWidth, DisplayMetrics dm) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, dm));

        // Wraps at the padded content width with no extra line spacing, matching findOptimalSize.
        final StaticLayout staticLayout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        return staticLayout.getLineCount();
    }

    /**
     * @param textView the text view from which to retrieve the max lines value
     * @return the max number of lines that the TextView has
     */
    private static int getMaxLines(TextView textView) {
        int maxLines = NO_LINE_LIMIT;

        final TransformationMethod method = textView.getTransformationMethod();

        // Single-line mode wins over any maxLines value.
        if (method != null && method instanceof SingleLineTransformationMethod) {
            maxLines = 1;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // getMaxLines exists only from API 16; on older versions the result stays
            // NO_LINE_LIMIT and autofit never resizes.
            maxLines = textView.getMaxLines();
        }

        return maxLines;
    }

    /**
     * Instantiates all members of the AutofitHelper. This constructor is private as AutofitHelper
     * objects should be retrieved using the static create() method.
     *
     * @param textView the target TextView. Cannot be null.
     */
    private AutofitHelper(TextView textView) {
        final Context context = textView.getContext();
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();

        this.textView = textView;
        this.textPaint = new TextPaint();
        // Restored by setEnabled(false).
        this.setDefaultTextSizeValue(textView.getTextSize());  // save this value for if autofit is disabled in this instance
        this.maxLines = getMaxLines(textView);

        this.minTextSize = (DEFAULT_MIN_TEXT_SIZE * dm.scaledDensity);
        // The view's initial size is the ceiling, so fitting can only shrink text below what was
        // styled.
        this.maxTextSize = (this.defaultTextSize);
        this.precision = DEFAULT_PRECISION;
    }

    public AutofitHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (sizeChangeListeners == null) {
            // Created lazily. Duplicates are kept, so a listener added twice is notified twice.
            sizeChangeListeners = new ArrayList<>();
        }

        sizeChangeListeners.add(listener);

        return this;
    }

    /**
     * @return the precision used to calculate the best text size
     */
    public float getPrecision() {
        return precision;
    }

    /**
     * Sets the specified precision.
     *
     * @param precision the precision for the search binary algorithm
     */
    public AutofitHelper setPrecision(float precision) {
        // Refits only on a real change, so repeated setters do no layout work.
        if (this.precision != precision) {
            this.precision = precision;
            refitText();
        }

        return this;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public AutofitHelper setMinTextSize(int unit, float size) {
        final Context context = this.textView.getContext();

        Resources systemResources = Resources.getSystem();
        if (context != null) {
            systemResources = context.getResources();
        }

        // Converted to pixels immediately; the stored value is always in px.
        this.setMinTextSizeValue(TypedValue.applyDimension(unit, size, systemResources.getDisplayMetrics()));

        return this;
    }

    private void setMinTextSizeValue(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            refitText();
        }
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public AutofitHelper setMaxTextSize(float maxTextSize) {
        // Interpreted as sp. For example, 20 at a scaledDensity of 3 gives 60px.
        return this.setMaxTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
    }

    public AutofitHelper setMaxTextSizeWithUnit(int unit, float maxTextSize) {
        final Context context = this.textView.getContext();

        Resources systemResources = Resources.getSystem();
        if (context != null) {
            systemResources = context.getResources();
        }

        this.setMaxTextSizeValue(TypedValue.applyDimension(unit, maxTextSize, systemResources.getDisplayMetrics()));

        return this;
    }

    private void setMaxTextSizeValue(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;
            refitText();
        }
    }

    public AutofitHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            refitText();
        }

        return this;
    }

    public AutofitHelper setEnabled(boolean enabled) {
        // The guard keeps the text watcher and layout listener from being registered twice.
        if (autofitEnabled != enabled) {
            autofitEnabled = enabled;

            if (autofitEnabled) {
                textView.addTextChangedListener(textWatcher);

                textView.addOnLayoutChangeListener(layoutChangeListener);

                refitText();
            } else {
                textView.removeTextChangedListener(textWatcher);

                textView.removeOnLayoutChangeListener(layoutChangeListener);

                // Disabling puts back the last recorded default size and discards any fitted size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.defaultTextSize);
            }
        }

        return this;
    }

    private void setDefaultTextSizeValue(float defaultTextSize) {
        if (this.defaultTextSize != defaultTextSize) {
            this.defaultTextSize = defaultTextSize;
        }
    }

    public void setDefaultTextSize(int unit, float size) {
        // Ignored while refitText() is changing the size itself.
        if (!updating) {
            final Context context = this.textView.getContext();

            Resources systemResources = Resources.getSystem();
            if (context != null) {
                systemResources = context.getResources();
            }

            // Records the size to restore when autofit is disabled.
            this.setDefaultTextSizeValue(TypedValue.applyDimension(unit, size, systemResources.getDisplayMetrics()));
        }
    }

    /**
     * Automatically fit the text if autofit is enabled
     */
    private void refitText() {
        if (!autofitEnabled) {
            return;
        }
        float previousSize = textView.getTextSize();  // save this for notifying the listener

        // Held true only while autofit runs, so size changes it causes are not taken as a new
        // default.
        updating = true;
        autofit(textView, textPaint, minTextSize, maxTextSize, maxLines, precision);
        updating = false;

        float textSize = textView.getTextSize();

        if (textSize != previousSize) {
            notifyTextSizeChanged(textSize, previousSize);
        }
    }

    private void notifyTextSizeChanged(float size, float previousSize) {
        if (sizeChangeListeners != null) {
            // Listeners are called in the order they were added.
            for (OnTextSizeChangeListener listener : sizeChangeListeners) {
                listener.onTextSizeChange(size, previousSize);
            }
        }
    }
}
