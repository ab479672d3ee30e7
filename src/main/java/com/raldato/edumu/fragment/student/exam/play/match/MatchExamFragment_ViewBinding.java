/*
 * Connects the views of a MatchExamFragment layout to the fragment's fields and routes its send
 * and finish buttons to the fragment's onViewClicked. The constructor takes the fragment and the
 * root of its inflated layout, looks up each id under that root and assigns the typed result to
 * the matching target field. The two clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. The object is meant to be constructed once and unbound once;
 * a second unbind throws.
 */
package com.raldato.edumu.fragment.student.exam.play.match;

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

public class MatchExamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; the null check there is what detects a repeated call.
   */
  private MatchExamFragment target;

  /**
   * Kept only so unbind can remove the send button's click listener; the same View also sits in
   * target.btnSendAnswer.
   */
  private View view2131296534;

  /**
   * Kept only so unbind can remove the finish button's click listener.
   */
  private View view2131296521;

  public MatchExamFragment_ViewBinding(final MatchExamFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View because the same object receives both the typed field and the
    // listener; castView then fails with the description string if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSendAnswer, "field 'btnSendAnswer' and method 'onViewClicked'");
    target.btnSendAnswer = Utils.castView(view, R.id.btnSendAnswer, "field 'btnSendAnswer'", Button.class);
    view2131296534 = view;
    // Both buttons forward to one onViewClicked, so that method has to tell them apart by the
    // clicked view; the debouncing wrapper drops rapid repeat clicks.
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
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.containerAttachment = Utils.findRequiredViewAsType(source, R.id.containerAttachment, "field 'containerAttachment'", LinearLayout.class);
    target.tvAttachmentTitle = Utils.findRequiredViewAsType(source, R.id.tvAttachmentTitle, "field 'tvAttachmentTitle'", TextView.class);
    target.webViewAttachmentContent = Utils.findRequiredViewAsType(source, R.id.webViewAttachmentContent, "field 'webViewAttachmentContent'", X5WebView.class);
  }

  @Override
  public void unbind() {
    MatchExamFragment target = this.target;
    // Nulling this.target before anything else makes any later unbind throw here instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.recyclerView = null;
    target.btnSendAnswer = null;
    target.btnFinish = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.ivImage = null;
    target.containerAttachment = null;
    target.tvAttachmentTitle = null;
    target.webViewAttachmentContent = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it reachable.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
