/*
 * Connects the fragment's bound fields to views found under a source view and sends clicks on the
 * two vote buttons to onViewClicked. The constructor looks up each required view by id, casts it
 * to the field type and assigns it on the target. It also keeps the two buttons so their listeners
 * can be removed later. unbind nulls every field and detaches both listeners, and calling it again
 * throws.
 */
package com.raldato.edumu.fragment.help.faqdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class HelpFaqTopicDetailFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks that unbind has already run.
   */
  private HelpFaqTopicDetailFragment target;

  /**
   * Kept only so unbind can detach the yes button's click listener.
   */
  private View view7f0907d1;

  /**
   * Kept only so unbind can detach the no button's click listener.
   */
  private View view7f090795;

  public HelpFaqTopicDetailFragment_ViewBinding(final HelpFaqTopicDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from source, so every id listed here must
    // exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.tvYes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tvYes, "field 'tvYes'", TextView.class);
    view7f0907d1 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, which limits repeated votes from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tvNo, "field 'tvNo'", TextView.class);
    view7f090795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HelpFaqTopicDetailFragment target = this.target;
    // Guards against a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.tvYes = null;
    target.tvNo = null;
    target.dataView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;

    // Listeners are removed so the buttons no longer refer to the fragment through the anonymous
    // classes.
    view7f0907d1.setOnClickListener(null);
    view7f0907d1 = null;
    view7f090795.setOnClickListener(null);
    view7f090795 = null;
  }
}
