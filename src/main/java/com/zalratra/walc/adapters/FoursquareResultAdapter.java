/*
 * RecyclerView adapter that shows a list of venues followed by one trailing button row.
 * getItemCount adds one to the venue count, and getItemViewType marks the final position as the
 * button (type 3) and all other positions as venue rows (type 2). Both create and bind switch on
 * that type. Venue rows are filled through data binding and get a click listener that reports the
 * venue to the OnVenueClickListener. setVenues only swaps the list and calls no notify method, so
 * the caller must notify the adapter.
 */
package com.zalratra.walc.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalratra.walc.logic.entities.UIFoursquareVenue;
import com.walcinc.walc.R;

import java.util.List;

public class FoursquareResultAdapter extends RecyclerView.Adapter {
    /**
     * Null until setVenues is called; while it is null, the adapter shows only the button row.
     */
    private List<UIFoursquareVenue> venues;
    /**
     * Package-visible so FoursquareVenueClickListener can read it at click time; it may be null,
     * and that listener checks for this.
     */
    OnVenueClickListener listener;

    public FoursquareResultAdapter(OnVenueClickListener listener) {
        this.listener = listener;
    }

    public interface OnVenueClickListener {
        void onVenueClick(UIFoursquareVenue model);
    }

    public static class FoursquareResultViewHolder extends FoursquareBaseViewHolder {
        private final ViewDataBinding binding;
        @Bind(R.id.divider)
        View divider;

        public FoursquareResultViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The same row view is bound twice: ButterKnife sets divider, and data binding
            // supplies the binding that later receives the venue.
            binding = DataBindingUtil.bind(v);
        }
    }

    public static class FoursquareBaseViewHolder extends RecyclerView.ViewHolder {
        public FoursquareBaseViewHolder(View v) {
            super(v);
        }
    }

    public static class ButtonViewHolder extends FoursquareBaseViewHolder {
        public ButtonViewHolder(View v) {
            super(v);
            v.setOnClickListener(new FoursquareButtonClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createResultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindResultViewHolder(((FoursquareBaseViewHolder) holder), position);
    }

    public FoursquareBaseViewHolder createResultViewHolder(ViewGroup parent, int viewType) {
        FoursquareBaseViewHolder viewHolder;

        switch (viewType) {
            case 2: // venue row
                View venueView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_foursquare_result, parent, false);
                viewHolder = new FoursquareResultViewHolder(venueView);
                break;
            case 3: // last row
                ViewDataBinding binding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(parent.getContext()), R.layout.row_foursquare_button, parent, false);
                // The button row is inflated through data binding and its root view is wrapped;
                // ButtonViewHolder sets its own click listener on that root.
                viewHolder = new ButtonViewHolder(binding.getRoot());
                break;
            default:
                throw new IllegalArgumentException("not implemented view type" + viewType);
        }

        return viewHolder;
    }

    public void bindResultViewHolder(FoursquareBaseViewHolder holder, int index) {
        int viewType = getItemViewType(index);
        switch (viewType) {
            case 2: // venue row
                final UIFoursquareVenue model = venues.get(index);
                FoursquareResultViewHolder viewHolder = (FoursquareResultViewHolder) holder;
                // Hands the venue to the row binding; executePendingBindings below applies it at
                // once, so a recycled row does not show the previous venue.
                viewHolder.binding.setVariable(5, model);
                updateDivider(viewHolder, index);
                viewHolder.binding.executePendingBindings();
                // A new listener on each bind captures this row's venue and replaces the one left
                // by an earlier bind of the recycled view.
                holder.itemView.setOnClickListener(new FoursquareVenueClickListener(this, model));
                break;
            case 3: // last row
                //do nothing
                break;
            default:
                throw new IllegalArgumentException("not implemented view type" + viewType);
        }
    }

    private void updateDivider(FoursquareResultViewHolder holder, int index) {
        // The last venue sits just before the button row, at getItemCount() - 2; e.g. 3 venues
        // give 4 items, so the divider is hidden only at index 2.
        if (index == getItemCount() - 2) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no venues, getItemCount is 1, so position 0 is the button.
        if (position == getItemCount() - 1) {
            return 3; //show button instead of venue
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return venues != null ? venues.size() + 1 : 1;
    }

    public void setVenues(List<UIFoursquareVenue> venues) {
        this.venues = venues;
    }
}
