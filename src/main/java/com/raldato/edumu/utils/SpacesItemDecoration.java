/*
 * Every item gets a bottom gap of space pixels, and only the first spanCount adapter positions
 * also get a top gap, so each gap between rows is a single space.
 */
package com.raldato.edumu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * space pixels below every item and above the first row; spanCount items make a row.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpacesItemDecoration(int space) {
        this(space, 1);
    }

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        // With space 8 and spanCount 2, positions 0 and 1 get top 8 and bottom 8, while position 2
        // gets only bottom 8.
        if (parent.getChildAdapterPosition(view) < spanCount) outRect.top = space;
    }
}
