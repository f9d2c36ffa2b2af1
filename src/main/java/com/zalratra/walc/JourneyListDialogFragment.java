/*
 * Full-screen dialog that lists the journey's steps, scrolled to the step index it was created
 * with, under a title giving the remaining time or saying the user has arrived. The host activity
 * must implement JourneyDialogCallback. Selecting a list item dismisses the dialog and notifies
 * the host, while the close button only dismisses it. Views and injected fields are set in
 * onCreateView, the adapter is built in onViewCreated, and the list is filled in onStart, so
 * showCurrentStep relies on that order.
 */
package com.zalratra.walc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalratra.walc.adapters.JourneyListAdapter;
import com.zalratra.walc.util.NavigationFormatter;
import com.zalratra.walc.view.DividerItemDecoration;
import com.walcinc.walc.R;

public class JourneyListDialogFragment extends android.support.v7.app.AppCompatDialogFragment {

    /**
     * Implemented by the host activity; called only after a list item is selected, never from the
     * close button.
     */
    interface JourneyDialogCallback {
        void onJourneyDismissed();
    }

    @Bind(R.id.journey_list)
    RecyclerView recyclerView;

    @Bind(R.id.directions_title)
    TextView directionsTitle;

    /**
     * Set from the activity in onAttach; the selection handler checks it for null before
     * dismissing and notifying.
     */
    JourneyDialogCallback callback;

    Journey journey;

    JourneyItemsBuilder itemsBuilder;

    private JourneyListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    public JourneyListDialogFragment() {
    }

    /**
     * The value is stored under "currrent_step_number" and read back in onStart() under exactly that
     * key. It becomes the list position to scroll to.
     */
    public static JourneyListDialogFragment newInstance(int currentStepIndex) {
        JourneyListDialogFragment fragment = new JourneyListDialogFragment();
        Bundle args = new Bundle();
        args.putInt("currrent_step_number", currentStepIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (JourneyDialogCallback) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the interface the host activity must implement.
            throw new ClassCastException("Activity must implement JourneyDialogCallback");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_journey_list, container, false);
        ButterKnife.bind(this, view);

        // journey and itemsBuilder are set only by this injection. showCurrentStep and
        // updateDirectionsTitle both read them.
        WalcApplication.getInstance().getComponent().injectJourneyListDialogFragment(this);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new JourneyListAdapter(new JourneyListAdapter.JourneyListCallback() {

            @Override
            public void onSelected() {
                // Dismisses first, then tells the host, and only when a host callback is present.
                if (callback != null) {
                    dismiss();
                    callback.onJourneyDismissed();
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The keyline_2 dimension is truncated to whole pixels and passed to the divider
        // decoration.
        int dimensionPixelOffset = (int) getActivity().getResources().getDimension(R.dimen.keyline_2);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), dimensionPixelOffset));
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // If getDialog() returns null, only the sizing is skipped. The list is still filled below.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }

        // This runs on every call of onStart(), so items and title are rebuilt each time, not only on
        // first show.
        showCurrentStep(getArguments().getInt("currrent_step_number"));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void showCurrentStep(final int currentStep) {
        // Rebuilds the items from the builder on each call instead of reusing the adapter's
        // previous list.
        adapter.setItems(itemsBuilder.buildItems(getActivity()));
        adapter.notifyDataSetChanged();
        updateDirectionsTitle();
        ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(currentStep, 200);
    }

    private void updateDirectionsTitle() {
        long remainingTime = journey.getRemainingTime();
        // With JourneyImpl, both a finished journey and one not yet running return 0, so both show
        // the arrived title.
        if (remainingTime == 0) {
            directionsTitle.setText(R.string.list_title_arrived);
        } else {
            directionsTitle.setText(getString(R.string.list_title_arrive_in,
                    new Object[]{NavigationFormatter.formatDuration(remainingTime)}));
        }
    }

    @OnClick(R.id.dialog_close)
    public void onCloseClick() {
        dismiss();
    }
}
