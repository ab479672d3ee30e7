/*
 * Connects the calendar list fragment's view fields to views found by id in its inflated layout,
 * and releases them again. The constructor assigns each of the nine fields through
 * findRequiredViewAsType, which throws if a view with that id is missing or has a different type,
 * naming the field in the message. unbind clears every field and the stored target, so a second
 * call fails instead of silently doing nothing.
 */
package com.raldato.edumu.fragment.calendar.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class CalendarListFragment_ViewBinding implements Unbinder {
  private CalendarListFragment target;

  public CalendarListFragment_ViewBinding(CalendarListFragment target, View source) {
    // The target is kept so that unbind can later null the same fragment's fields.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.tvDateHoliday = Utils.findRequiredViewAsType(source, R.id.tvDateHoliday, "field 'tvDateHoliday'", TextView.class);
    target.tvClassInfo = Utils.findRequiredViewAsType(source, R.id.tvClassInfo, "field 'tvClassInfo'", TextView.class);
    target.tvTitleHoliday = Utils.findRequiredViewAsType(source, R.id.tvTitleHoliday, "field 'tvTitleHoliday'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.layParentHoliday = Utils.findRequiredViewAsType(source, R.id.layParentHoliday, "field 'layParentHoliday'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarListFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields marks the binding as used, even for the steps
    // that follow.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.tvDateHoliday = null;
    target.tvClassInfo = null;
    target.tvTitleHoliday = null;
    target.loadingView = null;
    target.layParentHoliday = null;
  }
}
