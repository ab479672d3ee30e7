/*
 * Connects a SingleExamFragment to its inflated layout. The constructor looks up every bound view
 * by id and stores it in the fragment's fields, and routes clicks on webView, btnSendAnswer and
 * btnFinish to onViewClicked. unbind reverses this by clearing the fields and removing the
 * listeners, so the fragment no longer holds the views. It may run only once per binding.
 */
package com.raldato.edumu.fragment.student.exam.play.single;

import android.view.View;
import android.widget.Button;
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

public class SingleExamFragment_ViewBinding implements Unbinder {
  private SingleExamFragment target;

  /**
   * Views that have listeners are kept so unbind can detach those listeners after the fragment's
   * fields are cleared.
   */
  private View webViewView;
  private View btnSendAnswerView;
  private View btnFinishView;

  @UiThread
  public SingleExamFragment_ViewBinding(final SingleExamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the layout lacks this id, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.webView, "field 'webView' and method 'onViewClicked'");
    target.webView = Utils.castView(view, R.id.webView, "field 'webView'", X5WebView.class);
    webViewView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before it re-enables
    // itself on the main thread, so one rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no listeners; each is only looked up, type-checked and stored.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSendAnswer, "field 'btnSendAnswer' and method 'onViewClicked'");
    target.btnSendAnswer = Utils.castView(view, R.id.btnSendAnswer, "field 'btnSendAnswer'", Button.class);
    btnSendAnswerView = view;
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
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.containerAttachment = Utils.findRequiredViewAsType(source, R.id.containerAttachment, "field 'containerAttachment'", LinearLayout.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tvAttachmentTitle, "field 'tvAttachmentTitle'", TextView.class);
    target.webViewAttachmentContent = Utils.findRequiredViewAsType(source, R.id.webViewAttachmentContent, "field 'webViewAttachmentContent'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call already cleared target.
    SingleExamFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.btnSendAnswer = null;
    target.btnFinish = null;
    target.ivImage = null;
    target.containerAttachment = null;
    target.tvAttachmentTitle = null;
    target.webViewAttachmentContent = null;

    webViewView.setOnClickListener(null);
    webViewView = null;
    btnSendAnswerView.setOnClickListener(null);
    btnSendAnswerView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
