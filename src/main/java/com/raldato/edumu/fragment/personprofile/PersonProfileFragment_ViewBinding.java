/*
 * Binds PersonProfileFragment's annotated fields to views in the inflated layout and routes taps
 * on the photo to onViewClicked. The constructor must run before the fragment uses any of these
 * fields. unbind sets them back to null, detaches the click listener and throws if it is called
 * again.
 */
package com.raldato.edumu.fragment.personprofile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class PersonProfileFragment_ViewBinding implements Unbinder {
  private PersonProfileFragment target;

  /**
   * Kept only so that unbind can remove the listener from the same view.
   */
  private View ivPhotoClickView;

  public PersonProfileFragment_ViewBinding(final PersonProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, and its message names both
    // the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", CircularImageView.class);
    ivPhotoClickView = view;
    // The debouncing listener guards against quick repeated taps opening several photo viewers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PersonProfileFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.recyclerView = null;
    target.dataView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;

    // Removing the listener drops the view's hold on the fragment, which the anonymous listener
    // captured as target.
    ivPhotoClickView.setOnClickListener(null);
    ivPhotoClickView = null;
  }
}
