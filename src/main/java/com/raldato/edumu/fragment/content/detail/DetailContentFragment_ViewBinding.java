/*
 * Connects DetailContentFragment's fields to the views of its layout and forwards clicks. The
 * constructor looks up each required id in the source view and assigns it to the fragment, failing
 * with the given description if a view is missing or of the wrong type; the image and favorite
 * views also get debounced listeners that call onViewClicked. Those two views are kept in fields
 * so unbind can remove their listeners after nulling every fragment field.
 */
package com.raldato.edumu.fragment.content.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class DetailContentFragment_ViewBinding implements Unbinder {
  private DetailContentFragment target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View ivImageView;

  private View ivFavoriteView;

  @UiThread
  public DetailContentFragment_ViewBinding(final DetailContentFragment target, View source) {
    this.target = target;

    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvContentDate = Utils.findRequiredViewAsType(source, R.id.tvContentDate, "field 'tvContentDate'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it is re-enabled on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvContentDesc = Utils.findRequiredViewAsType(source, R.id.wvContentDesc, "field 'wvContentDesc'", X5WebView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onViewClicked'");
    target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    ivFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layFile = Utils.findRequiredViewAsType(source, R.id.layFile, "field 'layFile'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailContentFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.tvContentDate = null;
    target.ivImage = null;
    target.wvContentDesc = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.ivFavorite = null;
    target.layFile = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners that call it.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
  }
}
