/*
 * Binds each StaticPageFragment view field to its view by id and connects the feedback row's click
 * to onViewClicked. unbind nulls every field and removes that click listener, and it may run only
 * once.
 */
package com.raldato.edumu.fragment.content.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class StaticPageFragment_ViewBinding implements Unbinder {
  private StaticPageFragment target;

  /**
   * Kept so that unbind can remove the click listener after the field itself has been nulled.
   */
  private View layFeedBackView;

  public StaticPageFragment_ViewBinding(final StaticPageFragment target, View source) {
    this.target = target;

    target.wvContentDesc = Utils.findRequiredViewAsType(source, R.id.wvContentDesc, "field 'wvContentDesc'", X5WebView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    View view;
    // The feedback row is looked up once and used both for the field and for the click handler, so
    // the message names both.
    view = Utils.findRequiredView(source, R.id.layFeedBack, "field 'layFeedBack' and method 'onViewClicked'");
    target.layFeedBack = Utils.castView(view, R.id.layFeedBack, "field 'layFeedBack'", LinearLayout.class);
    layFeedBackView = view;
    // The debouncing listener filters out rapid repeated clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Lookups are required, so a layout without dataView throws during binding.
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StaticPageFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContentDesc = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.tvAddress = null;
    target.layFeedBack = null;
    target.dataView = null;

    // Removing the listener stops the old row from calling back into the fragment after unbind.
    layFeedBackView.setOnClickListener(null);
    layFeedBackView = null;
  }
}
