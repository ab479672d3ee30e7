/*
 * Butter Knife binder for SppTransactionDetailFragment. The constructor finds each required view
 * by id in the inflated layout and assigns it to the matching fragment field. It also attaches
 * click listeners to layHeaderProfile and btnCancel that forward to onViewClicked. unbind reverses
 * all of this. The quoted field and method names only appear in the exception raised when a view
 * is missing or has the wrong type.
 */
package com.raldato.edumu.fragment.feebill.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class SppTransactionDetailFragment_ViewBinding implements Unbinder {
  private SppTransactionDetailFragment target;

  /**
   * Kept only so unbind can remove the listeners attached to these two views.
   */
  private View layHeaderProfileView;
  private View btnCancelView;

  public SppTransactionDetailFragment_ViewBinding(final SppTransactionDetailFragment target,
                                                  View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rvDate, "field 'rvDate'", RecyclerView.class);
    target.icColEx = Utils.findRequiredViewAsType(source, R.id.icColEx, "field 'icColEx'", ImageView.class);
    // The two clickable views are first found as plain Views so that one object can receive the
    // listener and be stored for unbind. castView then checks that it has the declared type.
    View view = Utils.findRequiredView(source, R.id.layHeaderProfile, "field 'layHeaderProfile' and method 'onViewClicked'");
    target.layHeaderProfile = Utils.castView(view, R.id.layHeaderProfile, "field 'layHeaderProfile'", LinearLayout.class);
    layHeaderProfileView = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks before forwarding
    // to onViewClicked, which branches on the view id. target is final so the anonymous listener
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    // Reuses the local view variable for the second clickable view, the cancel button.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SppTransactionDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvStatus = null;
    target.rvDate = null;
    target.icColEx = null;
    target.layHeaderProfile = null;
    target.rvProfile = null;
    target.rvPayment = null;
    target.dataView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.tvTotalPrice = null;
    target.btnCancel = null;
    target.layAction = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from
    // referring to it after unbind.
    layHeaderProfileView.setOnClickListener(null);
    layHeaderProfileView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
