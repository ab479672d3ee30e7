/*
 * Connects the help fragment's view fields and click handlers to the views of an inflated layout,
 * and undoes both on unbind. The clear-search button and the call and email rows are stored in
 * fields and also route clicks to onViewClicked. The survey row gets only a click handler, and its
 * view is kept here so the handler can be removed later. The other views are looked up by id and
 * cast to their declared types, and a missing view throws at bind time. unbind clears the
 * fragment's fields, removes each click listener and drops the stored views.
 */
package com.raldato.edumu.fragment.help;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * These four views are kept only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View btnCloseSearchView;
  private View layCallView;
  private View layEmailView;
  private View laySurveyView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description passed names both the field
    // and the method, so the error shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.btnCloseSearch, "field 'btnCloseSearch' and method 'onViewClicked'");
    target.btnCloseSearch = Utils.castView(view, R.id.btnCloseSearch, "field 'btnCloseSearch'", FrameLayout.class);
    btnCloseSearchView = view;
    // DebouncingOnClickListener forwards a click to doClick but drops rapid repeat clicks, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layCall, "field 'layCall' and method 'onViewClicked'");
    target.layCall = Utils.castView(view, R.id.layCall, "field 'layCall'", LinearLayout.class);
    layCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layEmail, "field 'layEmail' and method 'onViewClicked'");
    target.layEmail = Utils.castView(view, R.id.layEmail, "field 'layEmail'", LinearLayout.class);
    layEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // laySurvey has no field in the fragment, so only its view is kept, for removing the listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.laySurvey, "method 'onViewClicked'");
    laySurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseSearch = null;
    target.recyclerView = null;
    target.layCall = null;
    target.layEmail = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.etSearch = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners after unbind.
    btnCloseSearchView.setOnClickListener(null);
    btnCloseSearchView = null;
    layCallView.setOnClickListener(null);
    layCallView = null;
    layEmailView.setOnClickListener(null);
    layEmailView = null;
    laySurveyView.setOnClickListener(null);
    laySurveyView = null;
  }
}
