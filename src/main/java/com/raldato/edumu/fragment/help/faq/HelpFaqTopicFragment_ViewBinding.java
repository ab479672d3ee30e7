/*
 * Binds the fragment's view fields to their layout ids and routes clicks on the clear-search
 * button to onViewClicked; unbind undoes both.
 */
package com.raldato.edumu.fragment.help.faq;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class HelpFaqTopicFragment_ViewBinding implements Unbinder {
  private HelpFaqTopicFragment target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field is cleared.
   */
  private View btnCloseSearchView;

  public HelpFaqTopicFragment_ViewBinding(final HelpFaqTopicFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout and the fields must match.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCloseSearch, "field 'btnCloseSearch' and method 'onViewClicked'");
    target.btnCloseSearch = Utils.castView(view, R.id.btnCloseSearch, "field 'btnCloseSearch'", FrameLayout.class);
    btnCloseSearchView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HelpFaqTopicFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once they are destroyed.
    target.etSearch = null;
    target.btnCloseSearch = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;

    btnCloseSearchView.setOnClickListener(null);
    btnCloseSearchView = null;
  }
}
