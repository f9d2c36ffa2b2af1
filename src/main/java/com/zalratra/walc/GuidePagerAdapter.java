package com.zalratra.walc;

import android.content.Context;
import android.databinding.d_2;
import android.databinding.p;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ag;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.d.b.ab;
import com.d.b.ap;
import com.zalratra.walc.logic.entities.steps.StepInfo;
import com.walcinc.walc.R;

/**
 * One page per journey step, including the end step. Each page root carries three tags: its
 * position under guide_banner, its binding as the plain tag, and the icon target under
 * guide_brand_icon.
 */
public class GuidePagerAdapter extends ag {

    Journey journey;

    private Context context;
    private ViewGroup container;

    public GuidePagerAdapter(Context context) {
        this.context = context;

        WalcApplication.getInstance().getComponent().injectGuidePagerAdapter(this);
    }

    @Override
    public int a() {
        return journey.getStepCount();
    }

    @Override
    public boolean a(View view, Object o) {
        // Each page is its own key object, so a match is plain identity.
        return view == o;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    public View createItemView(ViewGroup container, int position) {
        // The last container is kept so findGuideView can search its children. It stays null until
        // the first page is created.
        this.container = container;
        ViewPager viewPager = (ViewPager) container;
        View guideView = inflateGuide(viewPager, position);
        viewPager.addView(guideView);
        return guideView;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The pending icon load is cancelled before removal, so a late image is not delivered to a
        // discarded page.
        cancelBrandIconLoad((View) object);

        container.removeView((View) object);
    }

    private View inflateGuide(ViewPager viewPager, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        p binding = d_2.a(layoutInflater, R.layout.guide_journey, viewPager, false);
        View rootView = binding.e();
        // findGuideView matches on this tag. The autoboxed Integer is compared by value there.
        rootView.setTag(R.id.guide_banner, position);
        bindGuide(position, binding, rootView);
        return binding.e();
    }

    /**
     * Rebinds a page in place. Positions not currently among the container's children are skipped
     * without any effect.
     */
    public void refreshGuide(int position) {
        View rootView = findGuideView(position);

        if (rootView !=null) {
            // The plain tag holds the binding that bindGuide stored.
            p binding = (p) rootView.getTag();
            bindGuide(position, binding, rootView);

            binding.a();
        }
    }

    public View findGuideView(int position){
        if (this.container != null) {
            for (int i = 0; i < this.container.getChildCount(); i++) {
                View child = this.container.getChildAt(i);

                if (child.getTag(R.id.guide_banner).equals(position)) {
                    return child;
                }
            }

        } else {
            Log.d("ViewPagerAdapter", "container is null");
        }

        return null;
    }

    private void bindGuide(int position, p binding, View rootView) {
        // Throws if position is past the end of getSteps().
        StepInfo step = this.journey.getSteps().get(position);
        // 3 and 1 are the binding variable ids of the step and the place index
        binding.a(3, step);
        // The place index is always 0, matching getPlaceName(0) used for the icon.
        binding.a(1, 0);

        rootView.setTag(binding);

        // An earlier load for this page is cancelled first, so a refresh cannot end up showing the
        // older image.
        cancelBrandIconLoad(rootView);
        // For the end step, getPlaceName returns null.
        BrandIconTarget iconTarget = loadBrandIcon(rootView, step);
        rootView.setTag(R.id.guide_brand_icon, iconTarget);
    }

    private BrandIconTarget loadBrandIcon(View rootView, StepInfo step) {
        BrandIconTarget iconTarget = new BrandIconTarget(
                (ImageView) rootView.findViewById(R.id.guide_brand_icon),
                (ProgressBar) rootView.findViewById(R.id.guide_icon_loader));

        int width = context.getResources().getDimensionPixelSize(R.dimen.guide_brand_logo_width);
        ab.a(this.context)
                .a(step.getPlaceName(0))
                .b(R.drawable.ic_logo_placeholder)
                .a(width, 0)
                .a(iconTarget);
        return iconTarget;
    }

    private void cancelBrandIconLoad(View rootView) {
        // the target is kept as a tag on the page's root view (see bindGuide)
        BrandIconTarget iconTarget = (BrandIconTarget) rootView.getTag(R.id.guide_brand_icon);
        // The tag is null before the page's first bind.
        if (iconTarget != null) {
            ab.a(this.context).a(iconTarget);
        }
    }

    /**
     * Swaps between loader and icon as a load progresses. Either view may be null, so each is
     * checked on its own.
     */
    public static class BrandIconTarget implements ap {
        private ImageView icon;
        private ProgressBar loader;

        public BrandIconTarget(ImageView icon, ProgressBar loader) {
            this.icon = icon;
            this.loader =  loader;
        }

        @Override
        public void a(Bitmap bitmap, ab.d_2 from) {
            if (loader != null) {
                loader.setVisibility(View.INVISIBLE);
            }

            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageBitmap(bitmap);
            }
        }

        @Override
        public void a(Drawable drawable) {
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
        public void b(Drawable drawable) {
            if (loader != null) {
                loader.setVisibility(View.VISIBLE);
            }

            if (icon != null) {
                icon.setVisibility(View.INVISIBLE);
            }
        }
    }
}
