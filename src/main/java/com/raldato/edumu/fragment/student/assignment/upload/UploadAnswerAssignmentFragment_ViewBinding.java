/*
 * Connects UploadAnswerAssignmentFragment to its layout: the constructor finds each view by id in
 * the inflated source view and writes it into the fragment's field, and unbind clears them again.
 * The upload button and the choose-file button share one click handler, target.onViewClicked,
 * which receives the clicked view and so must tell the two apart by it. Each binding is meant to
 * be unbound once; a second unbind throws.
 */
package com.raldato.edumu.fragment.student.assignment.upload;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;
import com.google.android.material.appbar.AppBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class UploadAnswerAssignmentFragment_ViewBinding implements Unbinder {
  private UploadAnswerAssignmentFragment target;

  /**
   * Kept apart from target.btnUpload so unbind can still remove the click listener after the
   * fragment's field has been nulled.
   */
  private View btnUploadView;

  private View btnChooseFileView;

  public UploadAnswerAssignmentFragment_ViewBinding(final UploadAnswerAssignmentFragment target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here instead of leaving
    // a null field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    View view;
    // findRequiredView returns a plain View so the same reference can carry the click listener,
    // while castView checks its type before it is stored as a TextView.
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", TextView.class);
    btnUploadView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.radioTypeFile = Utils.findRequiredViewAsType(source, R.id.radioTypeFile, "field 'radioTypeFile'", RadioButton.class);
    target.radioTypeUrl = Utils.findRequiredViewAsType(source, R.id.radioTypeUrl, "field 'radioTypeUrl'", RadioButton.class);
    target.radioType = Utils.findRequiredViewAsType(source, R.id.radioType, "field 'radioType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnChooseFile, "field 'btnChooseFile' and method 'onViewClicked'");
    target.btnChooseFile = Utils.castView(view, R.id.btnChooseFile, "field 'btnChooseFile'", Button.class);
    btnChooseFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layChooseFile = Utils.findRequiredViewAsType(source, R.id.layChooseFile, "field 'layChooseFile'", LinearLayout.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.etUrl, "field 'etUrl'", MaterialEditText.class);
    target.recyclerViewFile = Utils.findRequiredViewAsType(source, R.id.recyclerViewFile, "field 'recyclerViewFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UploadAnswerAssignmentFragment target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.btnUpload = null;
    target.webView = null;
    target.radioTypeFile = null;
    target.radioTypeUrl = null;
    target.radioType = null;
    target.btnChooseFile = null;
    target.layChooseFile = null;
    target.etUrl = null;
    target.recyclerViewFile = null;

    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    btnChooseFileView.setOnClickListener(null);
    btnChooseFileView = null;
  }
}
