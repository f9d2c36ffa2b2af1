// Stand-in for com.flipboard.bottomsheet.commons.IntentPickerSheetView of the Flipboard bottomsheet library 1.4.x
// (bottomsheet-commons), which cannot be had here. It carries only the members the app calls, under the real
// names, and shows a placeholder look: a title and one text row per app label, sorted by label as the library does.
package com.flipboard.bottomsheet.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IntentPickerSheetView extends FrameLayout {

    public interface Filter {
        boolean include(ActivityInfo info);
    }

    public interface OnIntentPickedListener {
        void onIntentPicked(ActivityInfo activityInfo);
    }

    public static class ActivityInfo {
        public final String label;
        public final ComponentName componentName;
        public final ResolveInfo resolveInfo;

        public ActivityInfo(ResolveInfo resolveInfo, CharSequence label, ComponentName componentName) {
            this.resolveInfo = resolveInfo;
            this.label = label.toString();
            this.componentName = componentName;
        }

        public Intent getConcreteIntent(Intent intent) {
            Intent concreteIntent = new Intent(intent);
            concreteIntent.setComponent(componentName);
            return concreteIntent;
        }
    }

    private final Intent intent;
    private final OnIntentPickedListener listener;
    private final LinearLayout rows;
    private final List<ActivityInfo> activityInfos = new ArrayList<ActivityInfo>();
    private Filter filter;

    public IntentPickerSheetView(Context context, Intent intent, String title, OnIntentPickedListener listener) {
        super(context);
        this.intent = intent;
        this.listener = listener;
        setBackgroundColor(Color.WHITE);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(dp(16), dp(16), dp(16), dp(8));
        column.addView(titleView);

        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        column.addView(scroll);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        loadActivities();
    }

    /** Keeps only the activities the filter includes; null keeps all. */
    public void setFilter(Filter filter) {
        this.filter = filter;
        loadActivities();
    }

    /** The activities shown, in row order. */
    public List<ActivityInfo> getActivityInfos() {
        return Collections.unmodifiableList(activityInfos);
    }

    /** The row for getActivityInfos().get(position); a click on it picks that activity. */
    public View getRowView(int position) {
        return rows.getChildAt(position);
    }

    private void loadActivities() {
        PackageManager pm = getContext().getPackageManager();
        activityInfos.clear();
        // The library also appends any mixins set on it. This stub lists only what the package
        // manager returns.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            ComponentName componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            ActivityInfo activityInfo = new ActivityInfo(info, info.loadLabel(pm), componentName);
            if (filter == null || filter.include(activityInfo)) {
                activityInfos.add(activityInfo);
            }
        }
        Collections.sort(activityInfos, new Comparator<ActivityInfo>() {
            @Override
            public int compare(ActivityInfo lhs, ActivityInfo rhs) {
                return lhs.label.compareTo(rhs.label);
            }
        });

        rows.removeAllViews();
        for (final ActivityInfo activityInfo : activityInfos) {
            TextView row = new TextView(getContext());
            row.setText(activityInfo.label);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onIntentPicked(activityInfo);
                    }
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
