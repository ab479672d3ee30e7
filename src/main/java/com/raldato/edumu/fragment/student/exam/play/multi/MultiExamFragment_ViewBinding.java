/*
 * Connects the views of a MultiExamFragment layout to its fields and sends clicks on the send and
 * finish buttons to MultiExamFragment.onViewClicked, which switches on the view id. The
 * constructor resolves each id under the given root and stores the typed view on the fragment. The
 * two button views are also held here so unbind can clear their listeners. unbind must follow
 * construction and may run only once; a second call throws IllegalStateException.
 */
package com.raldato.edumu.fragment.student.exam.play.multi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class MultiExamFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, and that null is what marks the bindings as cleared.
   */
  private MultiExamFragment target;

  /**
   * Reference to the send button kept only for detaching its listener in unbind.
   */
  private View view2131296534;

  /**
   * Reference to the finish button kept only for detaching its listener in unbind.
   */
  private View view2131296521;

  public MultiExamFragment_ViewBinding(final MultiExamFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View because one object receives both the Button field and the listener;
    // castView fails with the description string if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSendAnswer, "field 'btnSendAnswer' and method 'onViewClicked'");
    target.btnSendAnswer = Utils.castView(view, R.id.btnSendAnswer, "field 'btnSendAnswer'", Button.class);
    view2131296534 = view;
    // The debouncing wrapper drops rapid repeat clicks, so a quick double tap on send does not
    // call onAnswerMulti twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    view2131296521 = view;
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
  public void unbind() {
    MultiExamFragment target = this.target;
    // Reading and nulling this.target before clearing fields makes any later unbind fail here
    // rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone; any later
    // access to them in the fragment meets null.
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

    // Clearing the listeners removes the views' reference to the fragment held by the anonymous
    // listener classes.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
