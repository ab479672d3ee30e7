/*
 * Binds TransferAccountFragment's annotated fields to views in an inflated layout and forwards
 * pay-button clicks to onViewClicked. The constructor looks up nine views by ID. It also keeps the
 * pay button in a private field, so unbind can remove its listener after the fragment's fields are
 * cleared. unbind works only once and throws if called again.
 */
package com.raldato.edumu.fragment.balance.profile;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TransferAccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind.
   */
  private TransferAccountFragment target;

  /**
   * The only clickable view, kept so its listener can be removed after target.btnPay has been set
   * to null.
   */
  private View view7f09010f;

  public TransferAccountFragment_ViewBinding(final TransferAccountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view has another type.
    target.tvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.tvBalanceLabel, "field 'tvBalanceLabel'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MaterialEditText.class);
    // Found untyped so the same view can be cast into btnPay and also given a click listener.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    view7f09010f = view;
    // The debounced listener ignores quick repeat taps, so a burst of taps opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TransferAccountFragment target = this.target;
    // A second unbind throws instead of touching the already-cleared button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceLabel = null;
    target.tvBalance = null;
    target.rvProfile = null;
    target.etAmount = null;
    target.btnPay = null;
    target.layAction = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;

    // Uses the saved view because btnPay was set to null just above.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
  }
}
