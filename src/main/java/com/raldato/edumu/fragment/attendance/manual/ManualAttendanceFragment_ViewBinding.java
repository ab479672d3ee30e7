/*
 * Binds the fragment's views by id onto its package-visible fields. Taps on the photo and on the
 * submit button go to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * every bound field and removing both click listeners. A second unbind call throws, because the
 * first one clears the target reference.
 */
package com.raldato.edumu.fragment.attendance.manual;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ManualAttendanceFragment_ViewBinding implements Unbinder {
  private ManualAttendanceFragment target;

  /**
   * These keep the two clickable views, so that unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewIvPhoto;
  private View viewBtnSubmit;

  @UiThread
  public ManualAttendanceFragment_ViewBinding(final ManualAttendanceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    // The debouncing listener ignores further taps that arrive before the current one has been
    // handled, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.layLocation = Utils.findRequiredViewAsType(source, R.id.layLocation, "field 'layLocation'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.layDistance = Utils.findRequiredViewAsType(source, R.id.layDistance, "field 'layDistance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.laySubmit = Utils.findRequiredViewAsType(source, R.id.laySubmit, "field 'laySubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualAttendanceFragment target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvLocation = null;
    target.layLocation = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.tvDistance = null;
    target.layDistance = null;
    target.btnSubmit = null;
    target.laySubmit = null;

    // Detaching the listeners removes their references to the fragment.
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
