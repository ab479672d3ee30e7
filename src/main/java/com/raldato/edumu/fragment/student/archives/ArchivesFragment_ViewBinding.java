/*
 * Looks up each of the archives fragment's thirteen bound views by id at construction and assigns
 * them to its fields, then sets all of them to null on unbind. Every lookup is required, so a
 * layout that lacks an id or holds a different view type fails during binding rather than later.
 * The binding is single-use: a second unbind call throws because the target reference was already
 * cleared.
 */
package com.raldato.edumu.fragment.student.archives;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ArchivesFragment_ViewBinding implements Unbinder {
  private ArchivesFragment target;

  public ArchivesFragment_ViewBinding(ArchivesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
      "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'",
      TextView.class);
    // contentView is typed as SwipeRefreshLayout here, matching the first type argument of the
    // fragment's base class.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView,
      "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'",
      TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView,
      "field 'loadingView'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
      FrameLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'",
      NestedScrollView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'",
      CircularImageView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'",
      TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'",
      TextView.class);
    target.tvNISN = Utils.findRequiredViewAsType(source, R.id.tvNISN, "field 'tvNISN'",
      TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'",
      TextView.class);
    target.layProfile = Utils.findRequiredViewAsType(source, R.id.layProfile, "field 'layProfile'",
      LinearLayout.class);
  }

  @Override public void unbind() {
    ArchivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without keeping references to
    // destroyed views.
    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.container = null;
    target.dataView = null;
    target.ivPhoto = null;
    target.tvSchool = null;
    target.tvUserName = null;
    target.tvNISN = null;
    target.tvClass = null;
    target.layProfile = null;
  }
}
