/*
 * Connects DashboardFragment's annotated view fields to the views of an inflated layout and
 * disconnects them again. The constructor looks each view up by id and expected type and fails if
 * one is missing; unbind nulls the fields and drops the stored target.
 */
package com.raldato.edumu.fragment.dashboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class DashboardFragment_ViewBinding implements Unbinder {
    private DashboardFragment target;

    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
        target.tvConnected = Utils.findRequiredViewAsType(source, R.id.tvConnected, "field 'tvConnected'", TextView.class);
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // Clearing target makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulled fields are why the fragment's delayed banner task checks tvConnected for
        // null.
        target.recyclerView = null;
        target.contentView = null;
        target.errorView = null;
        target.loadingView = null;
        target.tvConnected = null;
    }
}
