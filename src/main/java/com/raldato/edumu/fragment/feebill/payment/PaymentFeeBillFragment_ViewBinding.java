/*
 * Binds the fragment's annotated fields to views found by id in the given root view and routes
 * taps on the three option rows and the pay button to onViewClicked. The binding keeps the four
 * clickable views so unbind can detach their listeners and null every bound field. Unbind works
 * once; a second call throws.
 */
package com.raldato.edumu.fragment.feebill.payment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class PaymentFeeBillFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private PaymentFeeBillFragment target;

  /**
   * The four clickable views are stored separately because unbind needs them to remove click
   * listeners after the fragment's own fields have been nulled.
   */
  private View layEmoneyView;

  private View layBankTransferView;

  private View layCCView;

  private View btnPayView;

  /**
   * Each required lookup fails with the given description when the id is missing or the view has
   * the wrong type, so a layout without one of these views breaks binding at construction.
   */
  public PaymentFeeBillFragment_ViewBinding(final PaymentFeeBillFragment target, View source) {
    this.target = target;

    target.radioEmoney = Utils.findRequiredViewAsType(source, R.id.radioEmoney, "field 'radioEmoney'", RadioButton.class);
    // The description names both the field and the click method because this one view serves both
    // purposes.
    View view = Utils.findRequiredView(source, R.id.layEmoney, "field 'layEmoney' and method 'onViewClicked'");
    target.layEmoney = Utils.castView(view, R.id.layEmoney, "field 'layEmoney'", LinearLayout.class);
    layEmoneyView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding the tapped view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only assigned to the fragment's fields, with no listener
    // attached.
    target.radioBankTransfer = Utils.findRequiredViewAsType(source, R.id.radioBankTransfer, "field 'radioBankTransfer'", RadioButton.class);
    target.tvBankTransfer = Utils.findRequiredViewAsType(source, R.id.tvBankTransfer, "field 'tvBankTransfer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layBankTransfer, "field 'layBankTransfer' and method 'onViewClicked'");
    target.layBankTransfer = Utils.castView(view, R.id.layBankTransfer, "field 'layBankTransfer'", LinearLayout.class);
    layBankTransferView = view;
    // Same forwarding as the e-money row, so all four clickable views share one handler in the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioCC = Utils.findRequiredViewAsType(source, R.id.radioCC, "field 'radioCC'", RadioButton.class);
    target.tvCC = Utils.findRequiredViewAsType(source, R.id.tvCC, "field 'tvCC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layCC, "field 'layCC' and method 'onViewClicked'");
    target.layCC = Utils.castView(view, R.id.layCC, "field 'layCC'", LinearLayout.class);
    layCCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button goes through the same debounced path, which limits duplicate create requests
    // from quick double taps.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups cover the action bar, the state views, both lists and their labels.
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    target.tvPaymentHeader = Utils.findRequiredViewAsType(source, R.id.tvPaymentHeader, "field 'tvPaymentHeader'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethod, "field 'rvPaymentMethod'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.emptyViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.emptyViewPaymentMethod, "field 'emptyViewPaymentMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentFeeBillFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioEmoney = null;
    target.layEmoney = null;
    target.radioBankTransfer = null;
    target.tvBankTransfer = null;
    target.layBankTransfer = null;
    target.radioCC = null;
    target.tvCC = null;
    target.layCC = null;
    target.btnPay = null;
    target.layAction = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.rvPayment = null;
    target.tvPaymentHeader = null;
    target.tvTotalPrice = null;
    target.rvPaymentMethod = null;
    target.emptyView = null;
    target.emptyViewPaymentMethod = null;

    // Listeners are removed from the stored views because the fragment's fields pointing at them
    // are already null at this point.
    layEmoneyView.setOnClickListener(null);
    layEmoneyView = null;
    layBankTransferView.setOnClickListener(null);
    layBankTransferView = null;
    layCCView.setOnClickListener(null);
    layCCView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
