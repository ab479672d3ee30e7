/*
 * Resolves the drawer row's seven views by id into the fields of ItemMenuDrawerHolder when
 * ButterKnife.bind runs, and nulls them again in unbind. Each lookup fails at bind time if the
 * layout lacks the id or holds a view of another type, so the layout and the holder's fields must
 * change together. The holder reference is kept only until unbind, which rejects a second call.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemMenuDrawerHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind call.
   */
  private ItemMenuDrawerHolder target;

  @UiThread
  public ItemMenuDrawerHolder_ViewBinding(ItemMenuDrawerHolder target, View source) {
    this.target = target;

    target.ivMenuDrawer = Utils.findRequiredViewAsType(source, R.id.ivMenuDrawer, "field 'ivMenuDrawer'", ImageView.class);
    target.tvMenuDrawer = Utils.findRequiredViewAsType(source, R.id.tvMenuDrawer, "field 'tvMenuDrawer'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.layCounter = Utils.findRequiredViewAsType(source, R.id.layCounter, "field 'layCounter'", FrameLayout.class);
    // The nested list is found like any other view here; its adapter and layout manager are set
    // later in bindView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMenuDrawerHolder target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenuDrawer = null;
    target.tvMenuDrawer = null;
    target.tvCounter = null;
    target.ivArrow = null;
    target.layCounter = null;
    target.recyclerView = null;
    target.container = null;
  }
}
