/*
 * Binds SadPathView's four fields from the inflated layout and attaches a click handler to the
 * button when it exists. heading and imageView are required lookups. description and button are
 * optional and stay null when the layout lacks their ids.
 */
package com.zalratra.walc.view;

import android.view.View;

import butterknife.ButterKnife;

import com.walcinc.walc.R;

public class SadPathView$$ViewBinder<T extends SadPathView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sad_path_heading, "field 'heading'");
        target.heading = finder.castView(view, R.id.sad_path_heading, "field 'heading'");
        view = finder.findOptionalView(source, R.id.sad_path_description, null);
        target.description = finder.castView(view, R.id.sad_path_description, "field 'description'");
        view = finder.findRequiredView(source, R.id.sad_path_image, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.sad_path_image, "field 'imageView'");
        // After this line, view holds the button lookup, so the check below attaches the click
        // handler only when the layout has a button.
        view = finder.findOptionalView(source, R.id.sad_path_button, null);
        target.button = finder.castView(view, R.id.sad_path_button, "field 'button'");

        if (view != null) {
            view.setOnClickListener(new EnableLocationClickListener(this, target));
        }
    }

    @Override
    public void unbind(T target) {
        target.heading = null;
        target.description = null;
        target.imageView = null;
        target.button = null;
    }
}
