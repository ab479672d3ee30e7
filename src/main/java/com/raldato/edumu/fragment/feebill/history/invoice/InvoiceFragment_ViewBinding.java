/*
 * Binds InvoiceFragment's annotated view fields to views in the inflated layout and routes
 * fabDownload clicks to onViewClicked; unbind reverses both.
 */
package com.raldato.edumu.fragment.feebill.history.invoice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  /**
   * Keeps the download button so that unbind can remove its click listener after the target's
   * fields are cleared.
   */
  private View view7f0902ab;

  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", FrameLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    // The button is looked up once and used both for the field and for the listener, which is why
    // castView is a separate step.
    view = Utils.findRequiredView(source, R.id.fabDownload, "field 'fabDownload' and method 'onViewClicked'");
    target.fabDownload = Utils.castView(view, R.id.fabDownload, "field 'fabDownload'", FloatingActionButton.class);
    view7f0902ab = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceFragment target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.contentView = null;
    target.dataView = null;
    target.pdfView = null;
    target.emptyView = null;
    target.fabDownload = null;

    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
