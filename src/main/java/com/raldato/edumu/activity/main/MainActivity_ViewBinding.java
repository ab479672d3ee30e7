/*
 * Copies the main screen's views into MainActivity's fields by looking each id up under one root
 * view, and attaches click listeners to six of them that call back into the activity's
 * onViewClicked handlers. All lookups and listeners are set in the two-argument constructor in one
 * pass. The one-argument form uses the window's decor view as root, so the activity's layout must
 * already be set. unbind() undoes the work: it nulls every bound field and detaches the six
 * listeners. It can run only once per binding.
 */
package com.raldato.edumu.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.HexagonImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the main screen's drawer, toolbar and header views. layBalance calls the
 * no-argument onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MainActivity target;

  /**
   * The six clickable views are kept here only so unbind can remove their listeners; the
   * activity's own fields are nulled separately.
   */
  private View layProfileView;
  private View layDateView;
  private View layNotificationView;
  private View layChangeStudentView;
  private View btnFinishExamView;
  private View layBalanceView;

  /**
   * Uses the decor view as search root, so every id below must exist somewhere in the activity's
   * current window hierarchy.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, with the quoted description in the message,
   * when the id is absent or the view is not of the stated class. Binding therefore fails at once
   * rather than leaving a null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.layHasStudent = Utils.findRequiredViewAsType(source, R.id.layHasStudent, "field 'layHasStudent'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", HexagonImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvDateCount = Utils.findRequiredViewAsType(source, R.id.tvDateCount, "field 'tvDateCount'", TextView.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationCount, "field 'tvNotificationCount'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewStudent = Utils.findRequiredViewAsType(source, R.id.recyclerViewStudent, "field 'recyclerViewStudent'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can be both cast into the field and
    // given a listener; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.layChangeStudent, "field 'layChangeStudent' and method 'onViewClicked'");
    target.layChangeStudent = Utils.castView(view, R.id.layChangeStudent, "field 'layChangeStudent'", FrameLayout.class);
    layChangeStudentView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so one tap cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's onViewClicked(View) can branch on its id;
        // layProfile, layDate, layNotification and btnFinishExam reach the same method this way.
        target.onViewClicked(p0);
      }
    });
    target.ivCurrentStudent = Utils.findRequiredViewAsType(source, R.id.ivCurrentStudent, "field 'ivCurrentStudent'", CircularImageView.class);
    target.tvCurrentStudent = Utils.findRequiredViewAsType(source, R.id.tvCurrentStudent, "field 'tvCurrentStudent'", TextView.class);
    target.ivArrowChangeStudent = Utils.findRequiredViewAsType(source, R.id.ivArrowChangeStudent, "field 'ivArrowChangeStudent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layBalance, "field 'layBalance' and method 'onViewClicked'");
    target.layBalance = Utils.castView(view, R.id.layBalance, "field 'layBalance'", LinearLayout.class);
    layBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layProfile, "field 'layProfile' and method 'onViewClicked'");
    target.layProfile = Utils.castView(view, R.id.layProfile, "field 'layProfile'", LinearLayout.class);
    layProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDate, "field 'layDate' and method 'onViewClicked'");
    target.layDate = Utils.castView(view, R.id.layDate, "field 'layDate'", FrameLayout.class);
    layDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layNotification, "field 'layNotification' and method 'onViewClicked'");
    target.layNotification = Utils.castView(view, R.id.layNotification, "field 'layNotification'", FrameLayout.class);
    layNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViewProfile = Utils.findRequiredViewAsType(source, R.id.tvViewProfile, "field 'tvViewProfile'", TextView.class);
    target.layBtnExamFinish = Utils.findRequiredViewAsType(source, R.id.layBtnExamFinish, "field 'layBtnExamFinish'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFinishExam, "field 'btnFinishExam' and method 'onViewClicked'");
    target.btnFinishExam = Utils.castView(view, R.id.btnFinishExam, "field 'btnFinishExam'", Button.class);
    btnFinishExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
  }

  /**
   * Must be called at most once, after which the activity's bound fields are null and must not be
   * used.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before anything else, so a repeated call lands here and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layHasStudent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSchool = null;
    target.drawerLayout = null;
    target.contentView = null;
    target.toolbar = null;
    target.tvClass = null;
    target.tvToolbarTitle = null;
    target.tvDateCount = null;
    target.tvNotificationCount = null;
    target.appBar = null;
    target.recyclerView = null;
    target.recyclerViewStudent = null;
    target.layChangeStudent = null;
    target.ivCurrentStudent = null;
    target.tvCurrentStudent = null;
    target.ivArrowChangeStudent = null;
    target.layBalance = null;
    target.layProfile = null;
    target.layDate = null;
    target.layNotification = null;
    target.tvViewProfile = null;
    target.layBtnExamFinish = null;
    target.btnFinishExam = null;
    target.layAction = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so views that
    // outlive this binding do not keep it reachable.
    layProfileView.setOnClickListener(null);
    layProfileView = null;
    layDateView.setOnClickListener(null);
    layDateView = null;
    layNotificationView.setOnClickListener(null);
    layNotificationView = null;
    layChangeStudentView.setOnClickListener(null);
    layChangeStudentView = null;
    btnFinishExamView.setOnClickListener(null);
    btnFinishExamView = null;
    layBalanceView.setOnClickListener(null);
    layBalanceView = null;
  }
}
