/*
 * Connects AttendanceDetailFragment's view fields to a layout view tree and can remove those links
 * again. The constructor finds each required view by id in source, casts it and stores it in the
 * target's field. It also gives ivImage and ivFavorite click listeners that forward to
 * onViewClicked. unbind may run only once, after construction: it nulls every field, detaches both
 * listeners and drops the target.
 */
package com.raldato.edumu.fragment.attendance.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class AttendanceDetailFragment_ViewBinding implements Unbinder {
  private AttendanceDetailFragment target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners after it has
   * nulled the target's fields.
   */
  private View ivImageView;

  private View ivFavoriteView;

  @UiThread
  public AttendanceDetailFragment_ViewBinding(final AttendanceDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two photo
    // dialogs or send two favorite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tvTile, "field 'tvTile'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onViewClicked'");
    target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    ivFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDetailFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.recyclerView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.tvTile = null;
    target.tvValue = null;
    target.ivFavorite = null;
    target.layAction = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
  }
}
