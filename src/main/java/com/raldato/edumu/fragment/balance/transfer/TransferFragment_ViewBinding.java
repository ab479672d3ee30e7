/*
 * Connects TransferFragment's fields to views in its layout and routes clicks on the scan button
 * and the submit text to the fragment's onViewClicked. The constructor looks up each view by id
 * inside the given source view and throws if a required one is absent or has the wrong type.
 * unbind later clears every field and both click listeners, and it may be called only once.
 */
package com.raldato.edumu.fragment.balance.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TransferFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also uses it to tell a second call from the first.
     */
    private TransferFragment target;

    /**
     * Kept so unbind can detach the listener set on each clickable view.
     */
    private View btnScanView;
    private View tvSubmitView;

    @UiThread
    public TransferFragment_ViewBinding(final TransferFragment target, View source) {
        this.target = target;

        View view;
        target.tvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.tvBalanceLabel, "field 'tvBalanceLabel'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MaterialEditText.class);
        // The raw view is looked up first so the same object can be cast into the field,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", Button.class);
        btnScanView = view;
        // ButterKnife's debouncing listener ignores a second click delivered in quick succession,
        // so a double tap does not open the scanner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TransferFragment target = this.target;
        // A second unbind throws instead of quietly clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalanceLabel = null;
        target.tvBalance = null;
        target.etAmount = null;
        target.btnScan = null;
        target.tvSubmit = null;

        target.contentView = null;
        target.errorView = null;
        target.loadingView = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, so the
        // views stop holding it.
        btnScanView.setOnClickListener(null);
        btnScanView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
