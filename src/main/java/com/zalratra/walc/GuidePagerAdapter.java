/*
 * ViewPager adapter that shows one data-bound guide page per journey step, with a brand logo
 * loaded by Picasso. Each page carries three tags: its position under guide_banner, its binding as
 * the default tag, and its Picasso target under guide_brand_icon. refreshGuide uses the position
 * tag to find a live page and the binding tag to rebind it in place. The target tag lets a pending
 * logo load be cancelled when the page is rebound or destroyed. The constructor asks the
 * application component to inject journey, which getCount and bindGuide need.
 */
package com.zalratra.walc;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.walcinc.walc.R;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Filled by the injection call in the constructor; getCount and bindGuide dereference it, so
     * it must be set before the pager asks for pages.
     */
    Journey journey;

    private Context context;
    /**
     * The last container passed to createItemView; findGuideView searches its children, and it
     * stays null until the first page is instantiated.
     */
    private ViewGroup container;

    public GuidePagerAdapter(Context context) {
        this.context = context;

        WalcApplication.getInstance().getComponent().injectGuidePagerAdapter(this);
    }

    @Override
    public int getCount() {
        // Counts the journey's steps; with JourneyImpl that is the tactics plus the end step, e.g.
        // 3 tactics give 4 pages and no direction gives 1.
        return journey.getStepCount();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt on notifyDataSetChanged, so a new route never shows old steps.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    /**
     * Remembers the container for findGuideView and casts it to ViewPager, so the parent must be a
     * ViewPager; the page view is added here and also returned as the page key.
     */
    public View createItemView(ViewGroup container, int position) {
        this.container = container;
        ViewPager viewPager = (ViewPager) container;
        View guideView = inflateGuide(viewPager, position);
        viewPager.addView(guideView);
        return guideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cancels first, so a logo load that finishes after removal cannot write into the detached
        // page's views.
        cancelBrandIconLoad((View) object);

        container.removeView((View) object);
    }

    private View inflateGuide(ViewPager viewPager, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.guide_journey, viewPager, false);
        View rootView = binding.getRoot();
        // findGuideView matches on this boxed Integer tag.
        rootView.setTag(R.id.guide_banner, position);
        bindGuide(position, binding, rootView);
        return binding.getRoot();
    }

    public void refreshGuide(int position) {
        View rootView = findGuideView(position);

        if (rootView !=null) {
            // bindGuide stored the binding as the default tag, which is why this cast holds for
            // any page found here.
            ViewDataBinding binding = (ViewDataBinding) rootView.getTag();
            bindGuide(position, binding, rootView);

            // Applies the new variables now instead of on the next frame, so the refreshed page is
            // current as soon as this returns.
            binding.executePendingBindings();
        }
    }

    public View findGuideView(int position){
        if (this.container != null) {
            for (int i = 0; i < this.container.getChildCount(); i++) {
                View child = this.container.getChildAt(i);

                // Compares the boxed Integer tag set in inflateGuide with position; the first
                // matching child is returned.
                if (child.getTag(R.id.guide_banner).equals(position)) {
                    return child;
                }
            }

        } else {
            Log.d("ViewPagerAdapter", "container is null");
        }

        return null;
    }

    /**
     * Sets the step and place index on the binding, stores the binding for refreshGuide, and
     * replaces any pending logo load with a new one for this page.
     */
    private void bindGuide(int position, ViewDataBinding binding, View rootView) {
        StepInfo step = this.journey.getSteps().get(position);
        // 3 and 1 are the binding variable ids of the step and the place index
        binding.setVariable(3, step);
        // The place index is always 0, matching getPlaceLogoUrl(0) used for the icon.
        binding.setVariable(1, 0);

        rootView.setTag(binding);

        // Cancelling before the new load means a rebind does not leave two requests racing for the
        // same ImageView.
        cancelBrandIconLoad(rootView);
        // For the end step, getPlaceLogoUrl returns null.
        BrandIconTarget iconTarget = loadBrandIcon(rootView, step);
        // Kept as a tag so cancelBrandIconLoad can find this load later, and so the target stays
        // reachable while Picasso works.
        rootView.setTag(R.id.guide_brand_icon, iconTarget);
    }

    /**
     * Builds a target over the page's icon and loader views and starts the logo load into it.
     * Height 0 in resize makes Picasso keep the aspect ratio at the logo width, and the
     * placeholder is the error image.
     */
    private BrandIconTarget loadBrandIcon(View rootView, StepInfo step) {
        BrandIconTarget iconTarget = new BrandIconTarget(
                (ImageView) rootView.findViewById(R.id.guide_brand_icon),
                (ProgressBar) rootView.findViewById(R.id.guide_icon_loader));

        int width = context.getResources().getDimensionPixelSize(R.dimen.guide_brand_logo_width);
        Picasso.with(this.context)
                .load(step.getPlaceLogoUrl(0))
                .error(R.drawable.ic_logo_placeholder)
                .resize(width, 0)
                .into(iconTarget);
        return iconTarget;
    }

    private void cancelBrandIconLoad(View rootView) {
        // the target is kept as a tag on the page's root view (see bindGuide)
        BrandIconTarget iconTarget = (BrandIconTarget) rootView.getTag(R.id.guide_brand_icon);
        if (iconTarget != null) {
            Picasso.with(this.context).cancelRequest(iconTarget);
        }
    }

    /**
     * Picasso target that swaps a progress bar and an icon. While loading, the bar is shown and
     * the icon hidden; on success or failure, the bar is hidden and the icon shows the bitmap or
     * the error drawable. Either view may be null.
     */
    public static class BrandIconTarget implements Target {
        private ImageView icon;
        private ProgressBar loader;

        public BrandIconTarget(ImageView icon, ProgressBar loader) {
            this.icon = icon;
            this.loader =  loader;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (loader != null) {
                loader.setVisibility(View.INVISIBLE);
            }

            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
            if (loader != null) {
                loader.setVisibility(View.INVISIBLE);
            }

            if (icon != null) {
                icon.setVisibility(View.VISIBLE);

                if (icon != null) {
                    icon.setImageDrawable(drawable);
                }
            }
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
            if (loader != null) {
                loader.setVisibility(View.VISIBLE);
            }

            if (icon != null) {
                icon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
