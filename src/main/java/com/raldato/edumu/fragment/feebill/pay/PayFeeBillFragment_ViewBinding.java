/*
 * Links the pay fragment's view fields to views found by id in its layout and routes clicks from
 * four views to the fragment's single onViewClicked handler, which switches on the clicked view's
 * id. Each clickable view is also kept in a field of its own, so unbind can detach its listener
 * later. unbind clears every fragment field and listener and may run only once per binding.
 */
package com.raldato.edumu.fragment.feebill.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PayFeeBillFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses its null state to reject a second
   * call.
   */
  private PayFeeBillFragment target;

  /**
   * These view fields are kept only so unbind can remove the click listeners set on them.
   */
  private View btnPayView;
  private View layHeaderProfileView;
  private View etPaymentMethodView;
  /**
   * The pending-transaction view has no field in the fragment, so this is the only reference to
   * it.
   */
  private View layPendingTransactionView;

  @UiThread
  public PayFeeBillFragment_ViewBinding(final PayFeeBillFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain every one of these views.
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    // Clickable views are first found as plain views, so one reference serves both the cast field
    // and the listener.
    View view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The debouncing listener ignores a click that comes too quickly after one it has just passed
    // on, and then forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target, which is why unbind has to remove it.
        target.onViewClicked(p0);
      }
    });
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
    target.icColEx = Utils.findRequiredViewAsType(source, R.id.icColEx, "field 'icColEx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layHeaderProfile, "field 'layHeaderProfile' and method 'onViewClicked'");
    target.layHeaderProfile = Utils.castView(view, R.id.layHeaderProfile, "field 'layHeaderProfile'", LinearLayout.class);
    layHeaderProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etPaymentMethod, "field 'etPaymentMethod' and method 'onViewClicked'");
    target.etPaymentMethod = Utils.castView(view, R.id.etPaymentMethod, "field 'etPaymentMethod'", MaterialEditText.class);
    etPaymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layProfileContainer = Utils.findRequiredViewAsType(source, R.id.layProfileContainer, "field 'layProfileContainer'", LinearLayout.class);
    target.layPaymentMethodContainer = Utils.findRequiredViewAsType(source, R.id.layPaymentMethodContainer, "field 'layPaymentMethodContainer'", LinearLayout.class);
    target.tvPaymentHeader = Utils.findRequiredViewAsType(source, R.id.tvPaymentHeader, "field 'tvPaymentHeader'", TextView.class);
    target.tvPendingCount = Utils.findRequiredViewAsType(source, R.id.tvPendingCount, "field 'tvPendingCount'", TextView.class);
    // Bound by id only for its click; the description text names just the method, because the
    // fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.layPendingTransaction, "method 'onViewClicked'");
    layPendingTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeeBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment no longer holds views from the unbound layout.
    target.rvProfile = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.rvPayment = null;
    target.btnPay = null;
    target.layAction = null;
    target.icColEx = null;
    target.layHeaderProfile = null;
    target.emptyView = null;
    target.tvTotalPrice = null;
    target.etPaymentMethod = null;
    target.layProfileContainer = null;
    target.layPaymentMethodContainer = null;
    target.tvPaymentHeader = null;
    target.tvPendingCount = null;

    // Removing the listeners breaks the views' references to the fragment, which the anonymous
    // listeners captured in the constructor.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    layHeaderProfileView.setOnClickListener(null);
    layHeaderProfileView = null;
    etPaymentMethodView.setOnClickListener(null);
    etPaymentMethodView = null;
    layPendingTransactionView.setOnClickListener(null);
    layPendingTransactionView = null;
  }
}
