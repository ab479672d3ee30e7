/*
 * Connects ConversationActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id inside a root view, casts it to the field's type and
 * stores it on the activity; four of them also get click listeners that forward to onViewClicked.
 * The views carrying listeners are kept in their own fields so unbind can detach them. unbind
 * nulls every field it assigned and may be called only once.
 */
package com.raldato.edumu.activity.message.conversation;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private ConversationActivity target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners.
   */
  private View layProfileView;

  private View ivAttachmentImageView;

  private View ivImageGalleryView;

  private View layButtonSendView;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as root, so the layout must already be set with setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    // A missing view fails right away with an exception whose message includes the given field
    // description.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layProfile, "field 'layProfile' and method 'onViewClicked'");
    target.layProfile = Utils.castView(view, R.id.layProfile, "field 'layProfile'", RelativeLayout.class);
    layProfileView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAttachmentImage, "field 'ivAttachmentImage' and method 'onViewClicked'");
    target.ivAttachmentImage = Utils.castView(view, R.id.ivAttachmentImage, "field 'ivAttachmentImage'", ImageView.class);
    ivAttachmentImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAttachmentName = Utils.findRequiredViewAsType(source, R.id.tvAttachmentName, "field 'tvAttachmentName'", TextView.class);
    target.layImagePreview = Utils.findRequiredViewAsType(source, R.id.layImagePreview, "field 'layImagePreview'", RelativeLayout.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", EditText.class);
    target.layText = Utils.findRequiredViewAsType(source, R.id.layText, "field 'layText'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImageGallery, "field 'ivImageGallery' and method 'onViewClicked'");
    target.ivImageGallery = Utils.castView(view, R.id.ivImageGallery, "field 'ivImageGallery'", ImageView.class);
    ivImageGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layButtonSend, "field 'layButtonSend' and method 'onViewClicked'");
    // The same view is stored both as the activity field and in a private field, the latter for
    // unbinding.
    target.layButtonSend = Utils.castView(view, R.id.layButtonSend, "field 'layButtonSend'", RelativeLayout.class);
    layButtonSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layInput = Utils.findRequiredViewAsType(source, R.id.layInput, "field 'layInput'", LinearLayout.class);
    target.progressSend = Utils.findRequiredViewAsType(source, R.id.progressSend, "field 'progressSend'", AVLoadingIndicatorView.class);
    target.actContainer = Utils.findRequiredViewAsType(source, R.id.actContainer, "field 'actContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer points at the activity even if later steps fail.
    this.target = null;

    target.tvStatus = null;
    target.layProfile = null;
    target.ivAttachmentImage = null;
    target.tvAttachmentName = null;
    target.layImagePreview = null;
    target.etText = null;
    target.layText = null;
    target.ivImageGallery = null;
    target.layButtonSend = null;
    target.layInput = null;
    target.progressSend = null;
    target.actContainer = null;
    target.recyclerView = null;
    target.ivPerson = null;
    target.tvPersonName = null;
    target.toolbar = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;

    // Removing listeners stops the views from calling back into the activity after unbind.
    layProfileView.setOnClickListener(null);
    layProfileView = null;
    ivAttachmentImageView.setOnClickListener(null);
    ivAttachmentImageView = null;
    ivImageGalleryView.setOnClickListener(null);
    ivImageGalleryView = null;
    layButtonSendView.setOnClickListener(null);
    layButtonSendView = null;
  }
}
