package com.zalratra.walc.resources;

import com.walcinc.walc.R;

/**
 * Styleable arrays read by the views. AutofitHelper indexes AutofitTextView as 0 minTextSize,
 * 1 precision and 2 sizeToFit.
 */
public class StyleableAttrs {
    public static final int[] AutofitTextView = R.styleable.AutofitTextView;
}
