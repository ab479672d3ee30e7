package com.raldato.edumu.utils;

import android.content.Context;

/**
 * The RecyclerView list divider (orientation 0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
