/*
 * Connects ExamScoreFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the fragment, and it fails if a view is missing
 * or has the wrong type. Both buttons send clicks through DebouncingOnClickListener to the
 * fragment's onViewClicked, so each click reaches one handler that switches on the view id. The
 * two button views are kept so that unbind can detach their listeners. unbind clears every field
 * it set and may be called only once.
 */
package com.raldato.edumu.fragment.student.exam.score;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.mikephil.charting.charts.PieChart;

public class ExamScoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ExamScoreFragment target;

  private View btnLeaderboardView;

  private View btnResultView;

  public ExamScoreFragment_ViewBinding(final ExamScoreFragment target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", PieChart.class);
    target.layAction = Utils.findRequiredViewAsType(source, R.id.layAction, "field 'layAction'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    View view;
    // The error text names both the field and onViewClicked, because this one lookup serves both
    // the field assignment and the click wiring.
    view = Utils.findRequiredView(source, R.id.btnLeaderboard, "field 'btnLeaderboard' and method 'onViewClicked'");
    target.btnLeaderboard = Utils.castView(view, R.id.btnLeaderboard, "field 'btnLeaderboard'", TextView.class);
    btnLeaderboardView = view;
    // Debouncing drops a click that arrives too soon after the previous one, which guards against
    // opening the result page twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResult, "field 'btnResult' and method 'onViewClicked'");
    target.btnResult = Utils.castView(view, R.id.btnResult, "field 'btnResult'", TextView.class);
    btnResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDurationHour = Utils.findRequiredViewAsType(source, R.id.tvDurationHour, "field 'tvDurationHour'", TextView.class);
    target.tvDurationMinute = Utils.findRequiredViewAsType(source, R.id.tvDurationMinute, "field 'tvDurationMinute'", TextView.class);
    target.tvDurationSecond = Utils.findRequiredViewAsType(source, R.id.tvDurationSecond, "field 'tvDurationSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamScoreFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvSubHeader = null;
    target.chart1 = null;
    target.layAction = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.btnLeaderboard = null;
    target.btnResult = null;
    target.recyclerView = null;
    target.tvDurationHour = null;
    target.tvDurationMinute = null;
    target.tvDurationSecond = null;

    // The listeners are removed so the views no longer hold references to this fragment after
    // unbinding.
    btnLeaderboardView.setOnClickListener(null);
    btnLeaderboardView = null;
    btnResultView.setOnClickListener(null);
    btnResultView = null;
  }
}
