/*
 * Connects the four @BindView fields of PersonProfileActivity to their views by id, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. unbind
 * nulls the stored target before clearing the fields, so a second call throws.
 */
package com.raldato.edumu.activity.personprofile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.google.android.material.appbar.AppBarLayout;

public class PersonProfileActivity_ViewBinding implements Unbinder {
  private PersonProfileActivity target;

  public PersonProfileActivity_ViewBinding(PersonProfileActivity target) {
    // Searches from the decor view so that ids inside the layout set by setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonProfileActivity_ViewBinding(PersonProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PersonProfileActivity target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.contentView = null;
  }
}
