/*
 * Connects BalanceMainFragment's annotated fields to views in an inflated layout and routes clicks
 * on its six rows to onViewClicked. The constructor looks up each required view by ID and casts it
 * to the field's type. It also stores each clickable view in a private field so that unbind can
 * later detach its listener. unbind works only once: it clears the target's fields, removes the
 * six click listeners and throws if called again.
 */
package com.raldato.edumu.fragment.balance.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

/**
 * Holds the target fragment until unbind; a null target marks the bindings as cleared.
 */
public class BalanceMainFragment_ViewBinding implements Unbinder {
  private BalanceMainFragment target;

  /**
   * This field and the next five each keep one clickable row, so unbind can remove the listener
   * set on it in the constructor.
   */
  private View view7f0903d0;

  private View view7f0903d3;

  private View view7f0903c0;

  private View view7f0903bd;

  private View view7f0903d2;

  private View view7f0903d6;

  /**
   * The Utils lookups throw when a required ID is absent from source or the view has another type,
   * so every field set here is non-null once the constructor returns.
   */
  public BalanceMainFragment_ViewBinding(final BalanceMainFragment target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    // Clickable rows are found untyped first so the same view can be cast into the field and also
    // given a listener; the description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.layTopUp, "field 'layTopUp' and method 'onViewClicked'");
    target.layTopUp = Utils.castView(view, R.id.layTopUp, "field 'layTopUp'", LinearLayout.class);
    // Kept for unbind, because target.layTopUp is set to null there before listeners are removed.
    view7f0903d0 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so a double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can tell the rows apart by getId.
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, save and listen pattern repeats for each remaining row, each stored in
    // its own view field.
    view = Utils.findRequiredView(source, R.id.layTransfer, "field 'layTransfer' and method 'onViewClicked'");
    target.layTransfer = Utils.castView(view, R.id.layTransfer, "field 'layTransfer'", LinearLayout.class);
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layScan, "field 'layScan' and method 'onViewClicked'");
    target.layScan = Utils.castView(view, R.id.layScan, "field 'layScan'", LinearLayout.class);
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layReceive, "field 'layReceive' and method 'onViewClicked'");
    target.layReceive = Utils.castView(view, R.id.layReceive, "field 'layReceive'", LinearLayout.class);
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layTransaction, "field 'layTransaction' and method 'onViewClicked'");
    target.layTransaction = Utils.castView(view, R.id.layTransaction, "field 'layTransaction'", LinearLayout.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layWithdraw, "field 'layWithdraw' and method 'onViewClicked'");
    target.layWithdraw = Utils.castView(view, R.id.layWithdraw, "field 'layWithdraw'", LinearLayout.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceMainFragment target = this.target;
    // A second unbind fails loudly instead of working on view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call sees null and throws.
    this.target = null;

    // Nulling these lets the fragment drop its references to the bound views once unbind returns.
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.layTopUp = null;
    target.layTransfer = null;
    target.layScan = null;
    target.layReceive = null;
    target.layTransaction = null;
    target.layWithdraw = null;

    // Listeners are removed through the saved view fields because the target's fields are already
    // null at this point.
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
  }
}
