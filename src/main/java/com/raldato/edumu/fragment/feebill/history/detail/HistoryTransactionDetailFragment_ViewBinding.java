/*
 * Binds the detail fragment's views from an inflated layout into the fragment's fields and routes
 * the clicks of seven of them to the fragment's single onViewClicked handler. The constructor
 * looks up every view by id and keeps each clickable one in its own field so that unbind can later
 * detach its listener. unbind reverses the constructor: it clears the fragment's view fields and
 * the listeners, and it may run only once per binding. Calling it when the fragment's view goes
 * away stops the fragment from holding on to stale views.
 */
package com.raldato.edumu.fragment.feebill.history.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class HistoryTransactionDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; unbind uses its null value to detect a second call.
     */
    private HistoryTransactionDetailFragment target;

    /**
     * Each of these seven fields keeps one view that was given a click listener, so unbind can
     * remove that listener. They are set in the constructor and nulled in unbind.
     */
    private View view7f09010f;
    private View view7f090100;
    private View view7f09010b;
    private View view7f090353;
    private View view7f090373;
    private View view7f09035f;
    private View view7f0903be;

    /**
     * Runs on the UI thread with the fragment's inflated root as source. Each required lookup
     * throws IllegalStateException naming the field if the id is missing, and each cast throws if
     * the view has another type, so a layout change shows up here and not as a later null.
     */
    @UiThread
    public HistoryTransactionDetailFragment_ViewBinding(final HistoryTransactionDetailFragment target,
                                                        View source) {
        this.target = target;

        // Scratch variable for each clickable view. The view is found untyped first so that the
        // same instance can be cast into the fragment field and also kept for unbind.
        View view;
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
        target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", NestedScrollView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
        // The description names both the field and the method, so an error for a missing id
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
        view7f09010f = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a reset it
        // posts to the main thread runs, so a quick double tap on Pay calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked with the clicked view, so the
                // fragment must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnInvoice, "field 'btnInvoice' and method 'onViewClicked'");
        target.btnInvoice = Utils.castView(view, R.id.btnInvoice, "field 'btnInvoice'", Button.class);
        view7f09010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These layouts and texts get no listener; in this group only ivCopy below is clickable.
        target.layBankTo = Utils.findRequiredViewAsType(source, R.id.layBankTo, "field 'layBankTo'", LinearLayout.class);
        target.layAccountNumber = Utils.findRequiredViewAsType(source, R.id.layAccountNumber, "field 'layAccountNumber'", LinearLayout.class);
        target.layAccountName = Utils.findRequiredViewAsType(source, R.id.layAccountName, "field 'layAccountName'", LinearLayout.class);
        target.tvBankTo = Utils.findRequiredViewAsType(source, R.id.tvBankTo, "field 'tvBankTo'", TextView.class);
        target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'onViewClicked'");
        target.ivCopy = Utils.castView(view, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
        view7f090353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layAddPhoto, "field 'layAddPhoto' and method 'onViewClicked'");
        target.layAddPhoto = Utils.castView(view, R.id.layAddPhoto, "field 'layAddPhoto'", FrameLayout.class);
        view7f090373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layPhoto gets no listener, while ivPhoto and layRemovePhoto next to it do.
        target.layPhoto = Utils.findRequiredViewAsType(source, R.id.layPhoto, "field 'layPhoto'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layRemovePhoto, "field 'layRemovePhoto' and method 'onViewClicked'");
        target.layRemovePhoto = Utils.castView(view, R.id.layRemovePhoto, "field 'layRemovePhoto'", FrameLayout.class);
        view7f0903be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. unbind clears this field along with the rest, so any newly bound view also
        // needs its own null assignment there.
        target.recyclerViewConfirm = Utils.findRequiredViewAsType(source, R.id.recyclerViewConfirm, "field 'recyclerViewConfirm'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryTransactionDetailFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeat call still throws even if the clearing below fails partway.
        this.target = null;

        // Nulling the fragment's view fields stops it from keeping the old view tree. Code that
        // reads these fields after unbind will see null.
        target.errorView = null;
        target.loadingView = null;
        target.contentView = null;
        target.dataView = null;
        target.emptyView = null;
        target.tvStatus = null;
        target.tvCode = null;
        target.tvDate = null;
        target.recyclerView = null;
        target.tvTotalPrice = null;
        target.tvPaymentMethod = null;
        target.btnPay = null;
        target.btnCancel = null;
        target.btnInvoice = null;
        target.layBankTo = null;
        target.layAccountNumber = null;
        target.layAccountName = null;
        target.tvBankTo = null;
        target.tvAccountNumber = null;
        target.tvAccountName = null;
        target.ivCopy = null;
        target.layAddPhoto = null;
        target.layPhoto = null;
        target.ivPhoto = null;
        target.layRemovePhoto = null;
        target.recyclerViewConfirm = null;

        // The anonymous listeners capture the fragment as a final variable. Removing them breaks
        // the link from the views back to the fragment before the view fields are dropped.
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f09010b.setOnClickListener(null);
        view7f09010b = null;
        view7f090353.setOnClickListener(null);
        view7f090353 = null;
        view7f090373.setOnClickListener(null);
        view7f090373 = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
    }
}
