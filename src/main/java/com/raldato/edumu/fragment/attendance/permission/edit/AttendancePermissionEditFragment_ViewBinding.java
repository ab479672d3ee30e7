/*
 * Connects the edit fragment's layout to its fields and taps: the constructor looks up each view
 * by id, casts it onto the fragment's matching field and, for nine of them, installs a click
 * listener that forwards to the single onViewClicked(View) method. unbind() reverses this by
 * nulling every field and detaching every listener, and it can run only once per binding. The nine
 * click views are kept in this class so that unbind() can still reach them after the fragment's
 * own fields are cleared.
 */
package com.raldato.edumu.fragment.attendance.permission.edit;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AttendancePermissionEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already cleared.
   */
  private AttendancePermissionEditFragment target;

  /**
   * Kept only so unbind() can remove this view's listener; the other eight click-view fields below
   * serve the same purpose.
   */
  private View startDateClickView;

  private View endDateClickView;

  private View statusClickView;

  private View addPhotoClickView;

  private View photoClickView;

  private View removePhotoClickView;

  private View layPhotoClickView;

  private View submitClickView;

  private View cancelClickView;

  public AttendancePermissionEditFragment_ViewBinding(
      final AttendancePermissionEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error; castView throws in the same way if the view is not
    // a MaterialEditText.
    view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'onViewClicked'");
    target.etStartDate = Utils.castView(view, R.id.etStartDate, "field 'etStartDate'", MaterialEditText.class);
    startDateClickView = view;
    // ButterKnife's debouncing listener drops a tap that arrives right after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound tap lands in this one method with the tapped view, so the fragment must tell
        // the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'onViewClicked'");
    target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", MaterialEditText.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etStatus, "field 'etStatus' and method 'onViewClicked'");
    target.etStatus = Utils.castView(view, R.id.etStatus, "field 'etStatus'", MaterialEditText.class);
    statusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etDescription is bound as a field only, with no listener, so unbind() has no click view to
    // clear for it.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.layAddPhoto, "field 'layAddPhoto' and method 'onViewClicked'");
    target.layAddPhoto = Utils.castView(view, R.id.layAddPhoto, "field 'layAddPhoto'", FrameLayout.class);
    addPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    photoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRemovePhoto, "field 'layRemovePhoto' and method 'onViewClicked'");
    target.layRemovePhoto = Utils.castView(view, R.id.layRemovePhoto, "field 'layRemovePhoto'", FrameLayout.class);
    removePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPhoto, "field 'layPhoto' and method 'onViewClicked'");
    target.layPhoto = Utils.castView(view, R.id.layPhoto, "field 'layPhoto'", FrameLayout.class);
    layPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit also goes through the debounced listener, which keeps a fast double tap from reaching
    // onViewClicked twice for the same button.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one call because it has no click handler.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AttendancePermissionEditFragment target = this.target;
    // A second call throws here, because the first call nulls this.target straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.etStartDate = null;
    target.etEndDate = null;
    target.etStatus = null;
    target.etDescription = null;
    target.layAddPhoto = null;
    target.ivPhoto = null;
    target.layRemovePhoto = null;
    target.layPhoto = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.contentView = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // holds the fragment through target and the views could otherwise keep it reachable.
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;
    statusClickView.setOnClickListener(null);
    statusClickView = null;
    addPhotoClickView.setOnClickListener(null);
    addPhotoClickView = null;
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    removePhotoClickView.setOnClickListener(null);
    removePhotoClickView = null;
    layPhotoClickView.setOnClickListener(null);
    layPhotoClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
