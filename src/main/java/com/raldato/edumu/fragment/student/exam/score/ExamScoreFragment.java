/*
 * Shows a student's result for one exam: a header with the exam title and category, a pie chart of
 * the score percentage, a list of score rows, and the time taken. When the view is created it
 * builds the list, fills the header from the exam passed in the arguments and asks the presenter
 * for data. The response comes back through setData, which fills the list, chart and duration and
 * stores the first exam entry. The result button later uses that stored entry to open
 * PlayExamFragment in result mode. A failed response shows a warning dialog, and confirming it
 * navigates back.
 */
package com.raldato.edumu.fragment.student.exam.score;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.ExamScoreAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.model.data.ExamEntry;
import com.raldato.edumu.model.data.ExamScoreStatistic;
import com.raldato.edumu.model.data.ExamSummaryScore;
import com.raldato.edumu.utils.Logs;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ExamScoreFragment extends BaseMvpFragment<RelativeLayout, ExamScoreContract.View, ExamScorePresenter> implements ExamScoreContract.View, OnChangeToolbar {
    private static final String TAG = "ExamScoreFragment";

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvSubHeader)
    TextView tvSubHeader;
    @BindView(R.id.chart1)
    PieChart chart1;
    @BindView(R.id.layAction)
    LinearLayout layAction;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    /**
     * Copied from the fragment arguments by ExamScoreFragmentBuilder.injectArguments, and
     * dereferenced in onViewCreated, loadData and the click handler, so it has to be set before
     * the view is created.
     */
    Exam exam;
    String examCategory;

    @BindView(R.id.btnLeaderboard)
    TextView btnLeaderboard;
    @BindView(R.id.btnResult)
    TextView btnResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDurationHour)
    TextView tvDurationHour;
    @BindView(R.id.tvDurationMinute)
    TextView tvDurationMinute;
    @BindView(R.id.tvDurationSecond)
    TextView tvDurationSecond;

    private ExamScoreAdapter adapter;
    /**
     * Holds the first entry of the last successful exam-score response and stays null until one
     * arrives, while setDurationresult and the result button both dereference it.
     */
    private ExamEntry examEntry;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_exam_score;
    }

    @Override
    public ExamScorePresenter createPresenter() {
        return new ExamScorePresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_exam_score");

        // The adapter is created before any data is requested, so setData can always call
        // getItemCount and clear on it.
        adapter = new ExamScoreAdapter();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off through both the widget and ViewCompat, so the list does
        // not take scroll gestures for itself.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        tvHeader.setText(exam.getExamTitle());
        tvSubHeader.setText(examCategory);

        // A first load, not a pull-to-refresh, so the presenter sets typeLoad to 1.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Only the exam id is passed on; the presenter adds the class and student ids and posts
        // under the label "exam-score", which setData matches below.
        presenter.loadData(pullToRefresh, exam.getExamId());
    }

    @Override
    public void setData(ApiResponse data) {
        // Only the "exam-score" action is handled, and any other act value is ignored.
        switch (data.getAct()) {
            case "exam-score":
            {
                // The old rows are cleared first so that a reload replaces the list instead of
                // appending a second copy.
                if(adapter.getItemCount() > 0 ) {
                    adapter.clear();
                }

                if(data.getStatus()) {
                    // This takes the first entry only, and get(0) throws if the response holds no
                    // entries.
                    examEntry = data.getData().getExamEntries().get(0);

                    // summary row shown above the per-question-type statistics
                    ExamScoreStatistic examScoreStatistic = new ExamScoreStatistic();
                    examScoreStatistic.setQuestionType("");
                    // Score and maximum come from the overall summary, not from any single
                    // question type.
                    examScoreStatistic.setScore(data.getData().getExamSummaryScore().getScore());
                    examScoreStatistic.setScoreMax(data.getData().getExamSummaryScore().getScoreMax());

                    adapter.addItem(examScoreStatistic);
                    adapter.setItems(data.getData().getExamSummaryScore().getExamScoreStatistic());

                    // The chart and duration are filled after examEntry is assigned above, because
                    // setDurationresult reads the entry's start and end dates.
                    setupScoreChart(data.getData().getExamSummaryScore());
                    setDurationresult();
                } else {
                    // The code "status_false" is what onAlertConfirm matches to go back when the
                    // dialog is confirmed.
                    showConfirmDialog(3, "Warning!", data.getText(), "OK", null, "status_false", false);
                }

                break;
            }
        }
    }

    private void setupScoreChart(ExamSummaryScore examSummaryScore) {
        ArrayList<PieEntry> values = new ArrayList<>();

        // With percent values on, the two slices are shown as shares of their total, which is 100
        // by construction below.
        chart1.setUsePercentValues(true);
        chart1.getDescription().setEnabled(false);
        // The negative left and right offsets shrink the horizontal padding around the chart.
        chart1.setExtraOffsets(-5, 0, -5, 0);
        chart1.setDragDecelerationFrictionCoef(0.95f);
        chart1.setCenterText(generateCenterSpannable(examSummaryScore.getScorePercent()+""));
        chart1.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart1.setRotationEnabled(true);
        chart1.setHighlightPerTapEnabled(false);

        // An 80 percent hole leaves a thin ring around the centre text.
        chart1.setHoleRadius(80f);

        // Example: a score percent of 72.5 gives slices of 72.5 and 27.5, so the first slice
        // covers 72.5 percent of the ring.
        float score = examSummaryScore.getScorePercent();
        values.add(new PieEntry(score, ""));
        values.add(new PieEntry(100-score, ""));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        dataSet.setLabel("");

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(15f);

        // score slice and remainder slice
        ArrayList<Integer> colors = new ArrayList<>();

        // The colours are applied in entry order, so green marks the score slice and grey the
        // remainder.
        colors.add(ContextCompat.getColor(getContext(), R.color.md_green_400));
        colors.add(ContextCompat.getColor(getContext(), R.color.md_grey_400));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        chart1.setData(data);

        // undo all highlights
        chart1.highlightValues(null);

        chart1.invalidate();
        chart1.setDrawEntryLabels(false);
        // The slices sweep in over 1400 ms with an ease-in-out curve.
        chart1.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = chart1.getLegend();
        l.setEnabled(false);
    }

    /**
     * Enlarges the whole percent text to 1.6 times the chart's centre text size; for example,
     * "72.5" is shown larger with no percent sign added.
     */
    private SpannableString generateCenterSpannable(String percent) {

        SpannableString s = new SpannableString(percent);
        s.setSpan(new RelativeSizeSpan(1.6f), 0, s.length(), 0);
        return s;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_sub_menu_score);
    }

    @Override
    public void onAlertConfirm(String code) {
        // Only the code set by the failed-response dialog is handled, and it navigates back when a
        // listener is attached.
        switch (code) {
            case "status_false":
            {
                if(mListener != null) {
                    mListener.back();
                }
                break;
            }
        }
    }

    @OnClick({R.id.btnLeaderboard, R.id.btnResult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnResult: {
                // For exam 12 and entry 345 the screen name is "PlayExamFragment-12-345";
                // examEntry is only non-null after a successful load.
                String screenName = PlayExamFragment.class.getSimpleName() + "-" + exam.getExamId() + "-" + examEntry.getEntryId();
                mListener.gotoPage(new PlayExamFragmentBuilder(examEntry, exam.getExamId(), exam.getExamTitle()).isResult(true).build(), false, screenName);
                break;
            }
        }
    }

    /**
     * Parses the entry's start and end timestamps with the same pattern and shows their difference
     * as zero-padded hours, minutes and seconds; anything missing or invalid shows 00 in all three
     * fields.
     */
    private void setDurationresult() {
        long startMillis = 0;
        long endMillis = 0;

        // An empty or unparsable date leaves its value at 0; the parse error is only printed.
        if(!TextUtils.isEmpty(examEntry.getEntryStartDate())) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = f.parse(examEntry.getEntryStartDate());
                startMillis = d.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if(!TextUtils.isEmpty(examEntry.getEntryEndDate())) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = f.parse(examEntry.getEntryEndDate());
                endMillis = d.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Both times must have parsed, because a 0 on either side would make the difference
        // meaningless.
        if(endMillis != 0 && startMillis != 0) {
            Logs.d(TAG, "time tidak ada yang kosong");
            long diff = endMillis-startMillis;
            try {
                // A zero or negative span, where the end is not after the start, shows zeros.
                if (diff > 0) {
                    String hours = String.format("%02d", TimeUnit.MILLISECONDS.toHours(diff));
                    // Minutes and seconds are the remainders after whole hours and whole minutes.
                    // For example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720
                    // = 5 seconds, shown as 01:02:05.
                    String minutes = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)));
                    String second = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff)));
                    Logs.d(TAG, "hours => " + hours);
                    Logs.d(TAG, "minutes => " + minutes);
                    Logs.d(TAG, "second => " + second);

                    tvDurationHour.setText(hours);
                    tvDurationMinute.setText(minutes);
                    tvDurationSecond.setText(second);
                } else {
                    setDurationResultEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setDurationResultEmpty();
        }
    }

    /**
     * Used for every case where no valid duration can be computed.
     */
    private void setDurationResultEmpty(){
        tvDurationHour.setText("00");
        tvDurationMinute.setText("00");
        tvDurationSecond.setText("00");
    }

}
