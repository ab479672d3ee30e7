/*
 * Connects a SchoolInfoFragment to its inflated layout. The constructor looks up each required
 * view in source, casts it into the matching fragment field and attaches click listeners to the
 * three rows. unbind reverses all of it. Each view with a listener is also kept in its own field,
 * so unbind can detach that listener after the fragment's fields are cleared.
 */
package com.raldato.edumu.fragment.schoolinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class SchoolInfoFragment_ViewBinding implements Unbinder {
  private SchoolInfoFragment target;

  private View view7f09036f;

  private View view7f0903c5;

  private View view7f0903a0;

  public SchoolInfoFragment_ViewBinding(final SchoolInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.layAchievement, "field 'layAchievement' and method 'onViewClicked'");
    target.layAchievement = Utils.castView(view, R.id.layAchievement, "field 'layAchievement'", LinearLayout.class);
    view7f09036f = view;
    // DebouncingOnClickListener filters out a click that follows another one too quickly before it
    // forwards the tapped view to onViewClicked, so a fast double tap does not stack two page
    // changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layStaff, "field 'layStaff' and method 'onViewClicked'");
    target.layStaff = Utils.castView(view, R.id.layStaff, "field 'layStaff'", LinearLayout.class);
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layExtra, "field 'layExtra' and method 'onViewClicked'");
    target.layExtra = Utils.castView(view, R.id.layExtra, "field 'layExtra'", LinearLayout.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view has no click handler, so it is bound by type alone and no separate reference
    // is kept for unbind.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SchoolInfoFragment target = this.target;
    // Clearing target right after this check marks the binding as used, so a second unbind throws
    // here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layAchievement = null;
    target.layStaff = null;
    target.layExtra = null;
    target.contentView = null;

    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
  }
}
