/*
 * Binds PayConfirmFeeBillFragment's view fields and pay button click to the inflated layout by id,
 * and undoes this in unbind. The constructor fills every field and throws if a required id is
 * absent or has the wrong view type. unbind may be called only once.
 */
package com.raldato.edumu.fragment.feebill.payconfirm;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class PayConfirmFeeBillFragment_ViewBinding implements Unbinder {
  private PayConfirmFeeBillFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's btnPay field has been
   * cleared.
   */
  private View btnPayView;

  public PayConfirmFeeBillFragment_ViewBinding(final PayConfirmFeeBillFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The debouncing listener blocks repeat taps until its re-enable runs on the main thread, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PayConfirmFeeBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the fragment again.
    this.target = null;

    target.btnPay = null;
    target.layAction = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.tvPaymentMethod = null;
    target.tvTotalPrice = null;

    // Removing the listener stops the button from calling back into the fragment after unbinding.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
