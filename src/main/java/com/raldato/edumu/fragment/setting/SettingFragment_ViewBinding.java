/*
 * Binds SettingFragment's four view fields to the layout passed as source and forwards taps on the
 * language row to onViewClicked, which takes no view argument. unbind nulls those fields and
 * detaches the row's listener, kept in view7f0903ac. A second unbind call throws.
 */
package com.raldato.edumu.fragment.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view7f0903ac;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.layLanguage, "field 'layLanguage' and method 'onViewClicked'");
    target.layLanguage = Utils.castView(view, R.id.layLanguage, "field 'layLanguage'", RelativeLayout.class);
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguage = null;
    target.layLanguage = null;
    target.contentView = null;
    target.tvVersion = null;

    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
