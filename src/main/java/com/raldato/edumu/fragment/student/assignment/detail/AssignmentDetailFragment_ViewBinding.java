/*
 * Wires every annotated view field of AssignmentDetailFragment to views under the given root and
 * routes clicks on six of them to the fragment's single onViewClicked handler. Each clickable view
 * is also kept in a private field so that unbind can remove its listener later. unbind clears the
 * fragment's fields first, then detaches the six listeners, and can run only once.
 */
package com.raldato.edumu.fragment.student.assignment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class AssignmentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state marks the bindings as already cleared.
   */
  private AssignmentDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's tvStatus field is nulled
   * separately.
   */
  private View tvStatusView;

  /**
   * Like tvStatusView, each of these holds a clickable view for the later listener removal.
   */
  private View ivFavoriteView;

  private View btnViewTugasView;

  private View btnViewResultView;

  private View tvAnswerFileView;

  private View tvCorrectFileView;

  public AssignmentDetailFragment_ViewBinding(final AssignmentDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, then cast to its field type,
    // then given a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which fails with an error naming the quoted field
    // when the id is missing or the type differs.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // The description names both the field and the method, so an error for a missing tvStatus says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onViewClicked'");
    // castView checks the found view against TextView before it is stored.
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument, so the view
        // passed in is what tells the clicks apart.
        target.onViewClicked(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvUploadDate = Utils.findRequiredViewAsType(source, R.id.tvUploadDate, "field 'tvUploadDate'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvStatusLabel, "field 'tvStatusLabel'", TextView.class);
    // ivFavorite is bound the same way: looked up, cast to ImageView, kept for unbind and routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onViewClicked'");
    target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    ivFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnViewTugas and btnViewResult follow the same pattern, with TextView as the cast type.
    view = Utils.findRequiredView(source, R.id.btnViewTugas, "field 'btnViewTugas' and method 'onViewClicked'");
    target.btnViewTugas = Utils.castView(view, R.id.btnViewTugas, "field 'btnViewTugas'", TextView.class);
    btnViewTugasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewResult, "field 'btnViewResult' and method 'onViewClicked'");
    target.btnViewResult = Utils.castView(view, R.id.btnViewResult, "field 'btnViewResult'", TextView.class);
    btnViewResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout containers here are not clickable and are bound without listeners.
    target.layButtonView = Utils.findRequiredViewAsType(source, R.id.layButtonView, "field 'layButtonView'", LinearLayout.class);
    target.layTuggas = Utils.findRequiredViewAsType(source, R.id.layTuggas, "field 'layTuggas'", LinearLayout.class);
    target.tvAnswerDate = Utils.findRequiredViewAsType(source, R.id.tvAnswerDate, "field 'tvAnswerDate'", TextView.class);
    target.tvVerifyDate = Utils.findRequiredViewAsType(source, R.id.tvVerifyDate, "field 'tvVerifyDate'", TextView.class);
    target.layVerifyDate = Utils.findRequiredViewAsType(source, R.id.layVerifyDate, "field 'layVerifyDate'", LinearLayout.class);
    target.tvCorrectDate = Utils.findRequiredViewAsType(source, R.id.tvCorrectDate, "field 'tvCorrectDate'", TextView.class);
    target.layCorrectDate = Utils.findRequiredViewAsType(source, R.id.layCorrectDate, "field 'layCorrectDate'", LinearLayout.class);
    target.layScore = Utils.findRequiredViewAsType(source, R.id.layScore, "field 'layScore'", LinearLayout.class);
    // tvAnswerFile and tvCorrectFile are the last two clickable views, bound like tvStatus.
    view = Utils.findRequiredView(source, R.id.tvAnswerFile, "field 'tvAnswerFile' and method 'onViewClicked'");
    target.tvAnswerFile = Utils.castView(view, R.id.tvAnswerFile, "field 'tvAnswerFile'", TextView.class);
    tvAnswerFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCorrectFile, "field 'tvCorrectFile' and method 'onViewClicked'");
    target.tvCorrectFile = Utils.castView(view, R.id.tvCorrectFile, "field 'tvCorrectFile'", TextView.class);
    tvCorrectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.layResult = Utils.findRequiredViewAsType(source, R.id.layResult, "field 'layResult'", LinearLayout.class);
    // recycleViewAnswerFile is a separate RecyclerView from the recyclerView bound earlier, each
    // with its own id.
    target.recycleViewAnswerFile = Utils.findRequiredViewAsType(source, R.id.recycleViewAnswerFile, "field 'recycleViewAnswerFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssignmentDetailFragment target = this.target;
    // Calling unbind twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the fragment no longer holds views from the
    // discarded layout.
    target.tvHeader = null;
    target.tvSubHeader = null;
    target.tvTime = null;
    target.tvTeacherName = null;
    target.tvDesc = null;
    target.tvStatus = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.tvUploadDate = null;
    target.tvProgress = null;
    target.ivStatus = null;
    target.tvStatusLabel = null;
    target.ivFavorite = null;
    target.btnViewTugas = null;
    target.btnViewResult = null;
    target.layButtonView = null;
    target.layTuggas = null;
    target.tvAnswerDate = null;
    target.tvVerifyDate = null;
    target.layVerifyDate = null;
    target.tvCorrectDate = null;
    target.layCorrectDate = null;
    target.layScore = null;
    target.tvAnswerFile = null;
    target.tvCorrectFile = null;
    target.tvScore = null;
    target.layResult = null;
    target.recycleViewAnswerFile = null;

    // Each anonymous listener captured the fragment as target, so removing the listeners stops
    // these views from pointing back at it.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
    btnViewTugasView.setOnClickListener(null);
    btnViewTugasView = null;
    btnViewResultView.setOnClickListener(null);
    btnViewResultView = null;
    tvAnswerFileView.setOnClickListener(null);
    tvAnswerFileView = null;
    tvCorrectFileView.setOnClickListener(null);
    tvCorrectFileView = null;
  }
}
