/*
 * Binds the four views of a banner row to the fields of RecyclerBannerAdapter.ItemBannerHolder,
 * and clears them again on unbind. The constructor looks up each view by id inside the row. unbind
 * drops the holder reference and nulls each field, and can succeed only once per binding.
 */
package com.raldato.edumu.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class RecyclerBannerAdapter$ItemBannerHolder_ViewBinding implements Unbinder {
  private RecyclerBannerAdapter.ItemBannerHolder target;

  @UiThread
  public RecyclerBannerAdapter$ItemBannerHolder_ViewBinding(RecyclerBannerAdapter.ItemBannerHolder target,
      View view) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; ButterKnife throws when a
    // required view is missing, and the quoted field name appears in that error.
    target.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.loading_bar = Utils.findRequiredViewAsType(view, R.id.loading_bar, "field 'loading_bar'", ProgressBar.class);
    target.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(view, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerBannerAdapter.ItemBannerHolder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding keeps no hold on the holder once
    // it returns.
    this.target = null;

    target.ivImage = null;
    target.loading_bar = null;
    target.description = null;
    target.layContainer = null;
  }
}
