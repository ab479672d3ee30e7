/*
 * Binds each of the fragment's view fields to its layout view by id, failing if a required view is
 * missing or has the wrong type. The pending-transaction layout is looked up once, both to fill
 * its field and to send clicks through a debouncing listener to onViewClicked. unbind undoes this:
 * it clears every bound field and detaches the click listener. A second call to unbind throws.
 */
package com.raldato.edumu.fragment.feebill.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class HistoryFeeBillFragment_ViewBinding implements Unbinder {
  private HistoryFeeBillFragment target;

  /**
   * Holds the clickable pending-transaction view so unbind can remove its listener later.
   */
  private View view7f0903b5;

  public HistoryFeeBillFragment_ViewBinding(final HistoryFeeBillFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.layFilterSearch = Utils.findRequiredViewAsType(source, R.id.layFilterSearch, "field 'layFilterSearch'", TextInputLayout.class);
    target.filterSearch = Utils.findRequiredViewAsType(source, R.id.filterSearch, "field 'filterSearch'", TextInputEditText.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.layPendingTransaction, "field 'layPendingTransaction' and method 'onViewClicked'");
    target.layPendingTransaction = Utils.castView(view, R.id.layPendingTransaction, "field 'layPendingTransaction'", LinearLayout.class);
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPendingCount = Utils.findRequiredViewAsType(source, R.id.tvPendingCount, "field 'tvPendingCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryFeeBillFragment target = this.target;
    // Guards against unbinding twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.layFilterSearch = null;
    target.filterSearch = null;
    target.layPendingTransaction = null;
    target.tvPendingCount = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
