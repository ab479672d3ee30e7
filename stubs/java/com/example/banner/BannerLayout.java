// Stand-in for BannerLayout (a local module of the original project, no artifact): a horizontal, page-snapping RecyclerView with dot indicators.
package com.example.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout indicator;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView.Adapter<?> adapter;
    private boolean showIndicator = true;
    private int current;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { updateIndicator(); }

        @Override public void onItemRangeInserted(int start, int count) { updateIndicator(); }

        @Override public void onItemRangeRemoved(int start, int count) { updateIndicator(); }
    };

    public BannerLayout(Context context) { this(context, null); }

    public BannerLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                View snapped = snapHelper.findSnapView(layoutManager);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapped != null) {
                    current = layoutManager.getPosition(snapped);
                    updateIndicator();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(0, pad, 0, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAdapter(RecyclerView.Adapter<?> newAdapter) {
        if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
        adapter = newAdapter;
        adapter.registerAdapterDataObserver(observer);
        current = 0;
        recyclerView.setAdapter(adapter);
        updateIndicator();
    }

    /** Also applies to the inner list, which is what scrolls. */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (recyclerView != null) recyclerView.setNestedScrollingEnabled(enabled);
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
        updateIndicator();
    }

    /** One dot per banner (none for a single banner), the shown one opaque. */
    private void updateIndicator() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        indicator.setVisibility(showIndicator && count > 1 ? VISIBLE : GONE);
        indicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.argb(102, 255, 255, 255));
            View v = new View(getContext());
            v.setBackground(dot);
            v.setSelected(i == current);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(v, lp);
        }
    }
}
