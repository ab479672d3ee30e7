/*
 * Binds ProfileFragment's annotated fields to views in its layout and routes taps on five views to
 * a single onViewClicked(View) handler: the photo, the edit-photo button, the edit-password row,
 * the student row and the logout row. The handler receives the tapped view, so it can tell the
 * five apart. Each clickable view is also kept in a private field here, so unbind can later detach
 * its listener. unbind nulls each of the sixteen bound fields, removes all five listeners and
 * throws on a second call.
 */
package com.raldato.edumu.fragment.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * There is one holder per clickable view; the logout row has no field in the fragment, so its
   * holder is the only reference to it.
   */
  private View ivPhotoClickView;
  private View fabEditPhotoClickView;
  private View layEditPasswordClickView;
  private View layStudentClickView;
  private View layLogOutClickView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and its message names both
    // the field and the handler.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", CircularImageView.class);
    ivPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view p0 lets the shared handler work out which control was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabEditPhoto, "field 'fabEditPhoto' and method 'onViewClicked'");
    target.fabEditPhoto = Utils.castView(view, R.id.fabEditPhoto, "field 'fabEditPhoto'", FloatingActionButton.class);
    fabEditPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no click listener is attached to it.
    target.ivEditPassword = Utils.findRequiredViewAsType(source, R.id.ivEditPassword, "field 'ivEditPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layEditPassword, "field 'layEditPassword' and method 'onViewClicked'");
    target.layEditPassword = Utils.castView(view, R.id.layEditPassword, "field 'layEditPassword'", RelativeLayout.class);
    layEditPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.layClass = Utils.findRequiredViewAsType(source, R.id.layClass, "field 'layClass'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.ivStudentPhoto = Utils.findRequiredViewAsType(source, R.id.ivStudentPhoto, "field 'ivStudentPhoto'", CircularImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tvStudentClass, "field 'tvStudentClass'", TextView.class);
    // Bound as a FrameLayout and, like the other plain fields, it gets no listener of its own.
    target.ivChangeStudent = Utils.findRequiredViewAsType(source, R.id.ivChangeStudent, "field 'ivChangeStudent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layStudent, "field 'layStudent' and method 'onViewClicked'");
    target.layStudent = Utils.castView(view, R.id.layStudent, "field 'layStudent'", LinearLayout.class);
    layStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherClass = Utils.findRequiredViewAsType(source, R.id.tvTeacherClass, "field 'tvTeacherClass'", TextView.class);
    target.layTeacherClass = Utils.findRequiredViewAsType(source, R.id.layTeacherClass, "field 'layTeacherClass'", LinearLayout.class);
    // The logout row is looked up only for its click, so the description names just the method and
    // no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.layLogOut, "method 'onViewClicked'");
    layLogOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.fabEditPhoto = null;
    target.ivEditPassword = null;
    target.layEditPassword = null;
    target.tvUserName = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.layClass = null;
    target.contentView = null;
    target.ivStudentPhoto = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
    target.ivChangeStudent = null;
    target.layStudent = null;
    target.tvTeacherClass = null;
    target.layTeacherClass = null;

    // Detaching the listeners drops each view's hold on the fragment, which the anonymous
    // listeners captured as target.
    ivPhotoClickView.setOnClickListener(null);
    ivPhotoClickView = null;
    fabEditPhotoClickView.setOnClickListener(null);
    fabEditPhotoClickView = null;
    layEditPasswordClickView.setOnClickListener(null);
    layEditPasswordClickView = null;
    layStudentClickView.setOnClickListener(null);
    layStudentClickView = null;
    layLogOutClickView.setOnClickListener(null);
    layLogOutClickView = null;
  }
}
