/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires the start
 * button's click to onViewClicked; unbind undoes all of it. The constructor looks up each view by
 * id in the source view and casts it to the field's type. It fails with the given field
 * description if a view is missing or has another type. The start button view is kept in its own
 * field so that unbind can still remove its click listener after the fragment's fields are
 * cleared.
 */
package com.raldato.edumu.fragment.student.exam.start;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class StartExamFragment_ViewBinding implements Unbinder {
  private StartExamFragment target;

  /**
   * Kept here because unbind nulls the fragment's tvBtnStart field before it detaches the
   * listener.
   */
  private View tvBtnStartView;

  @UiThread
  public StartExamFragment_ViewBinding(final StartExamFragment target, View source) {
    this.target = target;

    View view;
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvCountExam = Utils.findRequiredViewAsType(source, R.id.tvCountExam, "field 'tvCountExam'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    // The start button is first looked up as a plain view, so one reference serves both as the
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.tvBtnStart, "field 'tvBtnStart' and method 'onViewClicked'");
    target.tvBtnStart = Utils.castView(view, R.id.tvBtnStart, "field 'tvBtnStart'", TextView.class);
    tvBtnStartView = view;
    // The debouncing listener drops clicks that follow too quickly, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvTypeExam = Utils.findRequiredViewAsType(source, R.id.tvTypeExam, "field 'tvTypeExam'", TextView.class);
    target.tvStatusEntry = Utils.findRequiredViewAsType(source, R.id.tvStatusEntry, "field 'tvStatusEntry'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tvMapelName = Utils.findRequiredViewAsType(source, R.id.tvMapelName, "field 'tvMapelName'", TextView.class);
    target.wvGuide = Utils.findRequiredViewAsType(source, R.id.wvGuide, "field 'wvGuide'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartExamFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvCountExam = null;
    target.tvTimeLimit = null;
    target.tvBtnStart = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.tvTypeExam = null;
    target.tvStatusEntry = null;
    target.description = null;
    target.tvMapelName = null;
    target.wvGuide = null;

    // Removing the listener stops the anonymous class, which captures the fragment, from keeping
    // it reachable through the view.
    tvBtnStartView.setOnClickListener(null);
    tvBtnStartView = null;
  }
}
