/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again. The constructor assigns each field through findRequiredViewAsType, which fails when
 * a view is missing or has another class. unbind nulls the same fields and the stored target.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class ContentRumahBelajarDetailFragment_ViewBinding implements Unbinder {
  private ContentRumahBelajarDetailFragment target;

  @UiThread
  public ContentRumahBelajarDetailFragment_ViewBinding(ContentRumahBelajarDetailFragment target,
      View source) {
    this.target = target;

    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.wvContentDesc = Utils.findRequiredViewAsType(source, R.id.wvContentDesc, "field 'wvContentDesc'", X5WebView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContentRumahBelajarDetailFragment target = this.target;
    // A second unbind throws because the first one cleared the target; after unbind the fragment's
    // view fields are null, which its web view callbacks test for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.wvContentDesc = null;
    target.contentView = null;
  }
}
