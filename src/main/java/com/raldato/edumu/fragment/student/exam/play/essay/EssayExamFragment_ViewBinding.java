/*
 * Looks up the essay question page's views in an inflated layout, stores them in the fragment's
 * fields and routes taps on the send, finish and attach buttons to the fragment's onViewClicked.
 * The constructor must run on a view tree that contains every listed id. Each lookup is required,
 * so a missing or wrongly typed view throws in the constructor. unbind undoes this once: it drops
 * the target, nulls every field and detaches the three click listeners, which is why the button
 * views are also kept in fields of this class.
 */
package com.raldato.edumu.fragment.student.exam.play.essay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class EssayExamFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that marks the binding as cleared.
   */
  private EssayExamFragment target;

  /**
   * The button views are kept apart from the target so unbind can still remove their listeners
   * after the target's fields have been nulled.
   */
  private View btnSendAnswerView;

  private View btnFinishView;

  private View btnAttachFileView;

  @UiThread
  public EssayExamFragment_ViewBinding(final EssayExamFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.bgOption1 = Utils.findRequiredViewAsType(source, R.id.bgOption1, "field 'bgOption1'", FrameLayout.class);
    target.bgOption2 = Utils.findRequiredViewAsType(source, R.id.bgOption2, "field 'bgOption2'", FrameLayout.class);
    target.bgOption3 = Utils.findRequiredViewAsType(source, R.id.bgOption3, "field 'bgOption3'", FrameLayout.class);
    target.bgOption4 = Utils.findRequiredViewAsType(source, R.id.bgOption4, "field 'bgOption4'", FrameLayout.class);
    target.etQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.etQuestionAnswer, "field 'etQuestionAnswer'", EditText.class);
    target.etQuestionAnswerCorrection = Utils.findRequiredViewAsType(source, R.id.etQuestionAnswerCorrection, "field 'etQuestionAnswerCorrection'", TextView.class);
    target.layAnswerCorrection = Utils.findRequiredViewAsType(source, R.id.layAnswerCorrection, "field 'layAnswerCorrection'", LinearLayout.class);
    // Buttons are fetched as plain Views first so that one reference can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btnSendAnswer, "field 'btnSendAnswer' and method 'onViewClicked'");
    target.btnSendAnswer = Utils.castView(view, R.id.btnSendAnswer, "field 'btnSendAnswer'", Button.class);
    btnSendAnswerView = view;
    // All three buttons lead to the same handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.layAnswer = Utils.findRequiredViewAsType(source, R.id.layAnswer, "field 'layAnswer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAttachFile, "field 'btnAttachFile' and method 'onViewClicked'");
    target.btnAttachFile = Utils.castView(view, R.id.btnAttachFile, "field 'btnAttachFile'", Button.class);
    btnAttachFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.containerAttachment = Utils.findRequiredViewAsType(source, R.id.containerAttachment, "field 'containerAttachment'", LinearLayout.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tvAttachmentTitle, "field 'tvAttachmentTitle'", TextView.class);
    target.webViewAttachmentContent = Utils.findRequiredViewAsType(source, R.id.webViewAttachmentContent, "field 'webViewAttachmentContent'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayExamFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference means this binding no longer holds on to the fragment.
    this.target = null;

    target.webView = null;
    target.bgOption1 = null;
    target.bgOption2 = null;
    target.bgOption3 = null;
    target.bgOption4 = null;
    target.etQuestionAnswer = null;
    target.etQuestionAnswerCorrection = null;
    target.layAnswerCorrection = null;
    target.btnSendAnswer = null;
    target.btnFinish = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.layAnswer = null;
    target.btnAttachFile = null;
    target.recyclerView = null;
    target.ivImage = null;
    target.containerAttachment = null;
    target.tvAttachmentTitle = null;
    target.webViewAttachmentContent = null;

    // This step still reaches the buttons after the target's fields are cleared, because this
    // class keeps its own references to them.
    btnSendAnswerView.setOnClickListener(null);
    btnSendAnswerView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnAttachFileView.setOnClickListener(null);
    btnAttachFileView = null;
  }
}
