/*
 * TextView whose size, lines and max-lines setters also feed AutofitHelper, which keeps the
 * default text size and line limit that the text is fitted against. Each constructor hands its
 * attrs and style to AutofitHelper.create only after the superclass constructor has finished. The
 * helper is therefore created over a fully built view, and the setter guards cover the calls made
 * before that.
 */
package com.zalratra.walc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shrinks its text to fit its width and line count through AutofitHelper.
 */
public class AutofitTextView extends TextView {

    private AutofitHelper helper;

    public AutofitTextView(Context context) {
        super(context);
        // Built from code, with no AttributeSet, so the helper gets null attrs and style 0.
        helper = AutofitHelper.create(this, null, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = AutofitHelper.create(this, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        helper = AutofitHelper.create(this, attrs, defStyle);
    }

    /**
     * The helper is null while the TextView constructor applies its own attributes.
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (helper != null) {
            helper.setDefaultTextSize(unit, size);
        }
    }

    @Override
    public void setLines(int lines) {
        // TextView.setLines fixes both the minimum and the maximum line count, but the helper is
        // told only the limit.
        super.setLines(lines);
        // The same null guard as in setTextSize: the superclass constructor can reach this setter
        // before helper is assigned.
        if (helper != null) {
            helper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (helper != null) {
            helper.setMaxLines(maxLines);
        }
    }
}
