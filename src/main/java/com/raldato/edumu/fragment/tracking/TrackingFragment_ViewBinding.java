/*
 * Looks up each view that TrackingFragment needs in a source view and stores it in the fragment's
 * fields, and unbind undoes this. The constructor fills every field and routes taps on tvTrack to
 * the fragment's onViewClicked. unbind clears the same fields and removes that listener. The
 * source view must contain every listed id, and unbind may run only once per binding.
 */
package com.raldato.edumu.fragment.tracking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.maps.MapView;

public class TrackingFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. The first unbind sets it to null, which is how a
   * second call is detected.
   */
  private TrackingFragment target;

  /**
   * Kept apart from target.tvTrack so that unbind can still remove the click listener after it has
   * nulled the fragment's fields.
   */
  private View tvTrackView;

  public TrackingFragment_ViewBinding(final TrackingFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted description in its message, if the id is missing or the
    // view has another type. A layout that drops one of these ids therefore fails at bind time
    // rather than later.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.layDesc = Utils.findRequiredViewAsType(source, R.id.layDesc, "field 'layDesc'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.layTracking = Utils.findRequiredViewAsType(source, R.id.layTracking, "field 'layTracking'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    // tvTrack is found once and used for both the field and the click listener, so the message
    // names both uses.
    View view = Utils.findRequiredView(source, R.id.tvTrack, "field 'tvTrack' and method 'onViewClicked'");
    target.tvTrack = Utils.castView(view, R.id.tvTrack, "field 'tvTrack'", TextView.class);
    tvTrackView = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TrackingFragment target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvAddress = null;
    target.layDesc = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.dataView = null;
    target.emptyView = null;
    target.layTracking = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvClassName = null;
    target.tvTrack = null;
    target.tvDate = null;
    target.progressBarHorizontal = null;

    tvTrackView.setOnClickListener(null);
    tvTrackView = null;
  }
}
