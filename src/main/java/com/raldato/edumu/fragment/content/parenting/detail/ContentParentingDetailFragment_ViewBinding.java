/*
 * Connects the detail fragment's fields to the views in its layout and wires the click on the
 * image area. The constructor looks up each view by id and assigns it, and it fails when a
 * required view is missing or has the wrong type. unbind clears every field and removes the click
 * listener, and it may run only once.
 */
package com.raldato.edumu.fragment.content.parenting.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class ContentParentingDetailFragment_ViewBinding implements Unbinder {
  private ContentParentingDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View layPlayView;

  @UiThread
  public ContentParentingDetailFragment_ViewBinding(final ContentParentingDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // This view is looked up and cast as separate steps because the raw view is also needed to
    // attach the listener and to be stored in layPlayView.
    view = Utils.findRequiredView(source, R.id.layPlay, "field 'layPlay' and method 'onViewClicked'");
    target.layPlay = Utils.castView(view, R.id.layPlay, "field 'layPlay'", FrameLayout.class);
    layPlayView = view;
    // The debouncing listener ignores repeated taps in quick succession, so one quick double tap
    // opens the player once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvContentDate = Utils.findRequiredViewAsType(source, R.id.tvContentDate, "field 'tvContentDate'", TextView.class);
    target.wvContentDesc = Utils.findRequiredViewAsType(source, R.id.wvContentDesc, "field 'wvContentDesc'", X5WebView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentParentingDetailFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.ivImage = null;
    target.layPlay = null;
    target.tvContentTitle = null;
    target.tvContentDate = null;
    target.wvContentDesc = null;
    target.contentView = null;
    target.ivPlay = null;

    // Detaching the listener stops a later tap from calling onViewClicked on a fragment whose
    // views are already cleared.
    layPlayView.setOnClickListener(null);
    layPlayView = null;
  }
}
