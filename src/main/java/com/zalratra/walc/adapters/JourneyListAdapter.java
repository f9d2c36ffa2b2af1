/*
 * RecyclerView adapter that shows a prepared list of journey steps, one data-bound row each. The
 * items come from setItems. The constructor injects the Journey and an items builder from the
 * application component and keeps the callback. Clicking a row moves the Journey's step index to
 * that row's position and then calls the callback's onSelected.
 */
package com.zalratra.walc.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratra.walc.Journey;
import com.zalratra.walc.JourneyItemsBuilder;
import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.logic.entities.steps.JourneyStep;
import com.walcinc.walc.R;

import java.util.List;

import javax.inject.Inject;

public class JourneyListAdapter extends RecyclerView.Adapter {
    private static final String TAG = JourneyListAdapter.class.getSimpleName();
    /**
     * Null until setItems is called; getItemCount then reports zero, so no bind reads this list.
     */
    private List<JourneyStep> items = null;
    @Inject
    JourneyItemsBuilder builder;
    @Inject
    Journey journey;
    JourneyListCallback callback;

    public interface JourneyListCallback {
        void onSelected();
    }

    public JourneyListAdapter(JourneyListCallback callback) {
        // Injection runs before the callback is stored, and journey must be set before any row is
        // clicked.
        WalcApplication.getInstance().getComponent().inject(this);
        this.callback = callback;
    }

    public void setItems(List<JourneyStep> items) {
        this.items = items;
    }

    public JourneyViewHolder createJourneyViewHolder(ViewGroup parent, int viewType) {
        // Inflate the row layout into this recyclerview
        ViewDataBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.row_journey, parent, false);

        return new JourneyViewHolder(binding.getRoot());
    }

    public void bindJourneyViewHolder(final JourneyViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder at position: " + position);
        JourneyStep item = items.get(position);
        // Puts the step into the row binding, then executes pending bindings at once so a recycled
        // row shows this step immediately.
        holder.getBinding().setVariable(2, item);
        holder.getBinding().executePendingBindings();
        // The listener captures the position at bind time, so after the list changes a row must be
        // rebound for its click to match its step.
        holder.binding.getRoot().setOnClickListener(new JourneyItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createJourneyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindJourneyViewHolder((JourneyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        int itemCount = items == null ? 0 : items.size();
        Log.d(TAG, "item count: " + itemCount);
        return itemCount;
    }

    public static class JourneyViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public JourneyViewHolder(View view) {
            super(view);
            // The binding is taken from a view that createJourneyViewHolder already inflated
            // through data binding.
            binding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
