/*
 * Binds TopUpAddFragment's eight view fields by id from the root view and wires clicks on the
 * submit view to onViewClicked. Each lookup throws when an id is missing or the view has another
 * type. unbind reverses this exactly once: it nulls the fields, detaches the click listener and
 * forgets the submit view. A second call throws.
 */
package com.raldato.edumu.fragment.balance.topup.add;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TopUpAddFragment_ViewBinding implements Unbinder {
  private TopUpAddFragment target;

  /**
   * Kept apart from target.tvSubmit so unbind can still remove the click listener after the
   * fragment's fields have been nulled.
   */
  private View tvSubmitView;

  public TopUpAddFragment_ViewBinding(final TopUpAddFragment target, View source) {
    this.target = target;

    target.tvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.tvBalanceLabel, "field 'tvBalanceLabel'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MaterialEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because the same instance is both cast into tvSubmit and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener ignores repeated clicks fired in quick succession, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TopUpAddFragment target = this.target;
    // The first unbind nulls target, so calling it again fails here rather than touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceLabel = null;
    target.tvBalance = null;
    target.etAmount = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;

    // Removing the listener stops the submit view from reaching the fragment through the anonymous
    // class that captured target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
