/*
 * Static helpers that set fonts, drawables, colors, text and remote images on views, taking
 * resource ids as ints. Fonts come from FontCache, drawables and colors are resolved against the
 * view's own context, and images load asynchronously through Picasso.
 */
package com.zalratra.walc.bindings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratra.walc.util.FontCache;
import com.squareup.picasso.Picasso;
import com.walcinc.walc.R;

public class ViewHelpers {
    public static void setFont(TextView textView, String font) {
        textView.setTypeface(FontCache.getTypeface(font));
    }

    public static void setDrawable(ImageView view, int value) {
        view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), value));
    }

    public static void setDrawableOrClear(ImageView view, int value) {
        // Zero is treated as no resource and clears the image, whereas setDrawable would pass zero
        // straight to ContextCompat.
        if (value == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), value));
        }
    }

    public static void setDoYouSeeText(TextView view, String text) {
        // The given text is substituted into the do_you_see_text format string.
        view.setText(view.getContext().getResources().getString(R.string.do_you_see_text, text));
    }

    /**
     * Downloads an image from a url into the view using picasso.
     *
     * @param view       ImageView that will hold this image
     * @param imageUrl   String with image url
     */
    public static void loadImage(ImageView view, String imageUrl) {
        Context context = view.getContext();
        int dimen = context.getResources().getDimensionPixelSize(R.dimen.row_brand_logo_width);
        Picasso.with(context)
                .load(imageUrl)
                .resize(dimen, 0)
                .into(view);
    }

    public static void setBackgroundColor(View view, int value) {
        // A zero id leaves the current background untouched instead of resolving a color.
        if (value == 0) {
            return;
        }
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), value));
    }

    public static void setBackgroundColorIfSet(View view, int value) {
        if (value == 0) {
            return;
        }
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), value));
    }
}
