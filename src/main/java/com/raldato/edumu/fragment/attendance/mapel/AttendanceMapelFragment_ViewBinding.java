/*
 * Connects AttendanceMapelFragment's view fields to the views in its layout. The constructor finds
 * each required view by id, casts it and stores it in the fragment. It also makes the date button
 * call onViewClicked through a debouncing listener. unbind clears the fields and the listener, and
 * can run only once per binding.
 */
package com.raldato.edumu.fragment.attendance.mapel;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class AttendanceMapelFragment_ViewBinding implements Unbinder {
    private AttendanceMapelFragment target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View btnDateClickView;

    public AttendanceMapelFragment_ViewBinding(final AttendanceMapelFragment target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method in the error raised when the layout has
        // no view with this id.
        view = Utils.findRequiredView(source, R.id.btnDate, "field 'btnDate' and method 'onViewClicked'");
        target.btnDate = Utils.castView(view, R.id.btnDate, "field 'btnDate'", Button.class);
        btnDateClickView = view;
        // The debouncing listener drops extra taps that arrive in quick succession, so one tap
        // opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AttendanceMapelFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDate = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.contentView = null;
        target.errorView = null;
        target.loadingView = null;

        // Detaching the listener stops a late click from reaching a fragment whose fields are now
        // null.
        btnDateClickView.setOnClickListener(null);
        btnDateClickView = null;
    }
}
