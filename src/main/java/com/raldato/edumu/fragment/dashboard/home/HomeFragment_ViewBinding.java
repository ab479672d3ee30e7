/*
 * Wires the home dashboard layout to HomeFragment: the constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches click listeners that forward to
 * target.onViewClicked. unbind reverses all of this. The fragment's view must contain every id
 * looked up here, and unbind may run only once per binding. The click-view fields exist so that
 * unbind can detach the listeners later.
 */
package com.raldato.edumu.fragment.dashboard.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.example.banner.BannerLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Binds the home dashboard views; twelve views route their taps to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Views that carry a click listener. They are kept here because those from layProfile onward
   * have no field on the fragment, and unbind still has to reach them.
   */
  private View laySmartMUView;
  private View laySmartMUBalanceView;
  private View laySmartMUAddBalanceView;
  private View layProfileView;
  private View layNotificationView;
  private View layCounterInfoView;
  private View layCounterExamView;
  private View layCounterMaterialView;
  private View layCounterAssignmentView;
  private View layCounterAttendanceView;
  private View layChatView;
  private View layOnlineClassView;

  /**
   * Runs the lookups in order; the first missing or mis-typed view aborts the binding with an
   * exception, and fields assigned before it stay set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the quoted text only names the field in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircularImageView.class);
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.ivSchool, "field 'ivSchool'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", BannerLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    target.tvInfoHoliday = Utils.findRequiredViewAsType(source, R.id.tvInfoHoliday, "field 'tvInfoHoliday'", TextView.class);
    target.tvCountExam = Utils.findRequiredViewAsType(source, R.id.tvCountExam, "field 'tvCountExam'", TextView.class);
    target.tvCountOnlineClass = Utils.findRequiredViewAsType(source, R.id.tvCountOnlineClass, "field 'tvCountOnlineClass'", TextView.class);
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationCount, "field 'tvNotificationCount'", TextView.class);
    target.tvMaterialFileCount = Utils.findRequiredViewAsType(source, R.id.tvMaterialFileCount, "field 'tvMaterialFileCount'", TextView.class);
    target.tvMaterialVideoCount = Utils.findRequiredViewAsType(source, R.id.tvMaterialVideoCount, "field 'tvMaterialVideoCount'", TextView.class);
    target.tvAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tvAttendanceTime, "field 'tvAttendanceTime'", TextView.class);
    target.tvAttendanceDate = Utils.findRequiredViewAsType(source, R.id.tvAttendanceDate, "field 'tvAttendanceDate'", TextView.class);
    target.tvAttendanceStatus = Utils.findRequiredViewAsType(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'", TextView.class);
    target.tvAssignmentCountCurrent = Utils.findRequiredViewAsType(source, R.id.tvAssignmentCountCurrent, "field 'tvAssignmentCountCurrent'", TextView.class);
    target.tvAssignmentCountDone = Utils.findRequiredViewAsType(source, R.id.tvAssignmentCountDone, "field 'tvAssignmentCountDone'", TextView.class);
    target.tvAssignmentSchoolYear = Utils.findRequiredViewAsType(source, R.id.tvAssignmentSchoolYear, "field 'tvAssignmentSchoolYear'", TextView.class);
    target.tvAnnouncementCount = Utils.findRequiredViewAsType(source, R.id.tvAnnouncementCount, "field 'tvAnnouncementCount'", TextView.class);
    target.cardHoliday = Utils.findRequiredViewAsType(source, R.id.cardHoliday, "field 'cardHoliday'", CardView.class);
    target.tvTitleHoliday = Utils.findRequiredViewAsType(source, R.id.tvTitleHoliday, "field 'tvTitleHoliday'", TextView.class);
    target.tvDescHoliday = Utils.findRequiredViewAsType(source, R.id.tvDescHoliday, "field 'tvDescHoliday'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvPointPlus = Utils.findRequiredViewAsType(source, R.id.tvPointPlus, "field 'tvPointPlus'", TextView.class);
    target.cardSmartMU = Utils.findRequiredViewAsType(source, R.id.cardSmartMU, "field 'cardSmartMU'", CardView.class);
    // One lookup serves both the laySmartMU field and its click handler, so the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.laySmartMU, "field 'laySmartMU' and method 'onViewClicked'");
    // castView does the type check that findRequiredViewAsType did in one step above, so a
    // laySmartMU that is not a FrameLayout fails here.
    target.laySmartMU = Utils.castView(view, R.id.laySmartMU, "field 'laySmartMU'", FrameLayout.class);
    laySmartMUView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive, on this or any other
    // debouncing listener, before the main thread re-enables clicks after the previous tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can tell the sources apart by id. The
        // anonymous listener captures target, which is why unbind must remove it.
        target.onViewClicked(p0);
      }
    });
    // view is reused for each clickable lookup; the earlier View is already saved in its own
    // field, so reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.laySmartMUBalance, "field 'laySmartMUBalance' and method 'onViewClicked'");
    // Same pattern as laySmartMU, but this view must be a LinearLayout.
    target.laySmartMUBalance = Utils.castView(view, R.id.laySmartMUBalance, "field 'laySmartMUBalance'", LinearLayout.class);
    laySmartMUBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySmartMUAddBalance, "field 'laySmartMUAddBalance' and method 'onViewClicked'");
    // Back to a FrameLayout check; the three SmartMU views are the only clickable ones that are
    // also stored on the fragment.
    target.laySmartMUAddBalance = Utils.castView(view, R.id.laySmartMUAddBalance, "field 'laySmartMUAddBalance'", FrameLayout.class);
    laySmartMUAddBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: no fragment field is set, so the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.layProfile, "method 'onViewClicked'");
    layProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layNotification, "method 'onViewClicked'");
    layNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCounterInfo, "method 'onViewClicked'");
    layCounterInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCounterExam, "method 'onViewClicked'");
    layCounterExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCounterMaterial, "method 'onViewClicked'");
    layCounterMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCounterAssignment, "method 'onViewClicked'");
    layCounterAssignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layCounterAttendance, "method 'onViewClicked'");
    layCounterAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layChat, "method 'onViewClicked'");
    layChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layOnlineClass is the last view that sends taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layOnlineClass, "method 'onViewClicked'");
    layOnlineClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the fragment holds no views after its view is
   * destroyed.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above trips on a repeat call even if a later line here
    // throws.
    this.target = null;

    // Fragment fields are nulled in the order they were bound; the click-only views never had
    // fields, so they appear only in the listener block below.
    target.ivPhoto = null;
    target.ivSchool = null;
    target.tvUserName = null;
    target.tvSchoolName = null;
    target.tvClass = null;
    target.bannerLayout = null;
    target.rvMenu = null;
    target.tvInfoHoliday = null;
    target.tvCountExam = null;
    target.tvCountOnlineClass = null;
    target.tvNotificationCount = null;
    target.tvMaterialFileCount = null;
    target.tvMaterialVideoCount = null;
    target.tvAttendanceTime = null;
    target.tvAttendanceDate = null;
    target.tvAttendanceStatus = null;
    target.tvAssignmentCountCurrent = null;
    target.tvAssignmentCountDone = null;
    target.tvAssignmentSchoolYear = null;
    target.tvAnnouncementCount = null;
    target.cardHoliday = null;
    target.tvTitleHoliday = null;
    target.tvDescHoliday = null;
    target.tvBalance = null;
    target.tvPointPlus = null;
    target.cardSmartMU = null;
    target.laySmartMU = null;
    target.laySmartMUBalance = null;
    target.laySmartMUAddBalance = null;

    // Removing each listener drops the anonymous listener, and with it the captured target, from
    // views that may outlive this binding. The field is then cleared as well.
    laySmartMUView.setOnClickListener(null);
    laySmartMUView = null;
    laySmartMUBalanceView.setOnClickListener(null);
    laySmartMUBalanceView = null;
    laySmartMUAddBalanceView.setOnClickListener(null);
    laySmartMUAddBalanceView = null;
    layProfileView.setOnClickListener(null);
    layProfileView = null;
    layNotificationView.setOnClickListener(null);
    layNotificationView = null;
    layCounterInfoView.setOnClickListener(null);
    layCounterInfoView = null;
    layCounterExamView.setOnClickListener(null);
    layCounterExamView = null;
    layCounterMaterialView.setOnClickListener(null);
    layCounterMaterialView = null;
    layCounterAssignmentView.setOnClickListener(null);
    layCounterAssignmentView = null;
    layCounterAttendanceView.setOnClickListener(null);
    layCounterAttendanceView = null;
    layChatView.setOnClickListener(null);
    layChatView = null;
    layOnlineClassView.setOnClickListener(null);
    layOnlineClassView = null;
  }
}
