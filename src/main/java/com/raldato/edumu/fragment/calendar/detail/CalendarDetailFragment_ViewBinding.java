/*
 * Connects CalendarDetailFragment's fields to the views of its layout and sends clicks on four
 * action views to onViewClicked. The constructor looks up each view by id and stores it in the
 * matching fragment field. unbind undoes this, clearing the fields and the listeners so the
 * fragment no longer holds the views. The binding keeps its own reference to each clickable view
 * because the listener must be removed from the same instance it was set on.
 */
package com.raldato.edumu.fragment.calendar.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class CalendarDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private CalendarDetailFragment target;

  /**
   * Clickable view for btnComplete, kept so unbind can detach its listener.
   */
  private View view2131296516;

  /**
   * Clickable view for btnEdit, kept for unbind.
   */
  private View view2131296520;

  /**
   * Clickable view for ivFavorite, kept for unbind.
   */
  private View view2131297113;

  /**
   * Clickable view for btnDelete, kept for unbind.
   */
  private View view2131296519;

  public CalendarDetailFragment_ViewBinding(final CalendarDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has a different type, so the
    // layout and these field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    // Each clickable view is found once and cast into its field, and that same instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", TextView.class);
    view2131296516 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends only one request. It
    // forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onViewClicked'");
    target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.layStartDate = Utils.findRequiredViewAsType(source, R.id.layStartDate, "field 'layStartDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarDetailFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment stops referencing views after unbinding.
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDueDate = null;
    target.tvLabel = null;
    target.btnComplete = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.btnEdit = null;
    target.layAction = null;
    target.tvHeader = null;
    target.tvSubHeader = null;
    target.ivFavorite = null;
    target.tvStartDate = null;
    target.layStartDate = null;
    target.btnDelete = null;

    // Listeners are removed so the views stop referring to the fragment.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}
