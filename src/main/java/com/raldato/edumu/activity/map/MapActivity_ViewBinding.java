/*
 * Connects MapActivity's view fields to views found under a root view and sends clicks on three of
 * them to the activity's onViewClicked, then undoes all of it in unbind. The constructor looks
 * each view up by id, casts it to the field's type and stores it in the activity. The three
 * clickable views are also kept in this object so unbind can detach their listeners after the
 * activity's fields are cleared. unbind works once; a second call finds the target already cleared
 * and throws.
 */
package com.raldato.edumu.activity.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MapActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View view7f090117;

  private View view7f09075c;

  private View view7f0905d0;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the root, so every id is searched for within the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is of another type; the quoted text
    // names the field in that error.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.layAddress, "field 'layAddress'", CardView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    view7f090117 = view;
    // All three clickable views share one handler, onViewClicked, which receives the clicked view
    // so the activity gets to know which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChose, "field 'tvChose' and method 'onViewClicked'");
    target.tvChose = Utils.castView(view, R.id.tvChose, "field 'tvChose'", TextView.class);
    view7f09075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", LinearLayout.class);
    view7f0905d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.layAddress = null;
    target.mapView = null;
    target.btnSubmit = null;
    target.tvChose = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.rlAddress = null;
    target.contentView = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity
    // through the captured target.
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
  }
}
