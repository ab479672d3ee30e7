/*
 * Binds VcEndFragment's six view fields to views found by id under a root view, and clears them
 * again on unbind. Each lookup is required and fails if the id is missing or the view has another
 * type. unbind works once per binding.
 */
package com.raldato.edumu.fragment.vc_main.vc_end;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class VcEndFragment_ViewBinding implements Unbinder {
    private VcEndFragment target;

    /**
     * Must be given the inflated layout root. Utils.findRequiredViewAsType throws an
     * IllegalStateException naming the field when a view is absent or of the wrong class.
     */
    public VcEndFragment_ViewBinding(VcEndFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VcEndFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views once its view is
        // gone.
        target.recyclerView = null;
        target.emptyView = null;
        target.contentView = null;
        target.errorView = null;
        target.loadingView = null;
        target.container = null;
    }
}
