/*
 * Shows one exam's details and lets the user start it. When the view is created, it asks the
 * presenter for the exam. The results come back through setData, keyed by an act name. A "detail"
 * result fills the screen and stores the exam, and a "start" result opens the play screen for the
 * returned entry. The start button and the "Errorstart" dialog confirm both work out an exit count
 * from shared preferences and send it with the start request.
 */
package com.raldato.edumu.fragment.student.exam.start;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.ExamInstructionAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.model.eventbus.EventExam;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class StartExamFragment extends BaseMvpFragment<SwipeRefreshLayout, StartExamContract.View, StartExamPresenter>
        implements StartExamContract.View, OnChangeToolbar {

    private static final String TAG = "StartExamFragment";

    /**
     * getTitle reads this value, and only "exam" and "tugas" map to a title string.
     */
    @Arg
    String examCatType;
    /**
     * Passed with both the detail and start requests, and also used in the play screen's
     * back-stack tag.
     */
    @Arg
    int examId;

    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvCountExam)
    TextView tvCountExam;
    @BindView(R.id.tvTimeLimit)
    TextView tvTimeLimit;
    @BindView(R.id.tvBtnStart)
    TextView tvBtnStart;

    @BindView(R.id.contentView)
    SwipeRefreshLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.tvTypeExam)
    TextView tvTypeExam;
    @BindView(R.id.tvStatusEntry)
    TextView tvStatusEntry;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.tvMapelName)
    TextView tvMapelName;
    @BindView(R.id.wvGuide)
    X5WebView wvGuide;

    private ExamInstructionAdapter adapter;
    /**
     * Set by a successful "detail" result. The "start" branch reads its title, so a start result
     * is expected only after details have loaded.
     */
    private Exam exam;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_start_exam;
    }

    @Override
    public String getTitle() {
        // Any value other than the two cases falls through and returns null.
        switch (examCatType) {
            case "exam":
                return getString(R.string.text_sub_menu_exam);
            case "tugas":
                return getString(R.string.text_sub_menu_online_assignment);
        }
        return null;
    }

    @NonNull
    @Override
    public StartExamPresenter createPresenter() {
        return new StartExamPresenter(getContext());
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_exam_mulai");

        // The guide HTML is loaded as a UTF-8 string, so the default encoding is set to match.
        // Zoom controls are off and the background is transparent.
        WebSettings settings = wvGuide.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        wvGuide.setBackgroundColor(Color.TRANSPARENT);

        // Nested scrolling is turned off for the guide. API 21 and newer call the view method
        // directly, while older versions go through ViewCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvGuide.setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled(wvGuide, false);
        }

        // The first load is not forced, so the presenter records it as a normal load rather than a
        // pull-to-refresh.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Pull-to-refresh passes true here, which the presenter turns into load type 2.
        presenter.loadData(pullToRefresh, examId);
    }

    @Override
    public void setData(ApiResponse data) {
        // The act string matches the name the presenter passes to loadExam, so each request type
        // lands in its own branch. An unmatched act does nothing.
        switch (data.getAct()) {
            case "detail":
                if (data.getStatus()) {
                    // Only the first exam in the list is used, so a successful detail result must
                    // hold at least one.
                    exam = data.getData().getExams().get(0);

                    // The note HTML goes into the guide web view with an explicit UTF-8 MIME type.
                    wvGuide.loadData(Str.getText(data.getData().getNoteHtml(), ""), "text/html; charset=utf-8", "utf-8");
                    Logs.d(TAG, "setData ==> " + exam.getExamTimeLimit());

                    // Only the "siswa" user level sees the start button. Any other level gets it
                    // removed from the layout (GONE), not just made invisible.
                    if (presenter.getPrefs().getUserLevel().equals("siswa")) {
                        tvBtnStart.setVisibility(android.view.View.VISIBLE);
                    } else {
                        tvBtnStart.setVisibility(android.view.View.GONE);
                    }

                    // The button is enabled exactly when the server reports that the exam can
                    // start.
                    if (exam.getCanStart()) {
                        tvBtnStart.setEnabled(true);
                    } else {
                        tvBtnStart.setEnabled(false);
                    }

                    tvContentTitle.setText(CommonUtilities.toHtml(exam.getExamTitle()));

                    // Server timestamps in yyyy-MM-dd HH:mm:ss form are shown as day, short month
                    // and year, with the time on a second line.
                    tvStartDate.setText(CommonUtilities.getFormatedDate(exam.getExamStartDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy\nHH:mm"));
                    tvEndDate.setText(CommonUtilities.getFormatedDate(exam.getExamEndDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy\nHH:mm"));

                    tvCountExam.setText(String.valueOf(exam.getCountExam()));
                    tvTimeLimit.setText(exam.getExamTimeLimit() + " " + getString(R.string.minutes));

                    description.setText(Str.getText(exam.getExamDesc(), ""));
                    tvTypeExam.setText(exam.getExamType());
                    tvStatusEntry.setText(exam.getEntryStatus().toUpperCase());

                    // An empty or null subject name hides the view, so no blank row remains.
                    if (TextUtils.isEmpty(exam.getMapelNama())) {
                        tvMapelName.setVisibility(android.view.View.GONE);
                    } else {
                        tvMapelName.setVisibility(android.view.View.VISIBLE);
                        tvMapelName.setText(exam.getMapelNama());
                    }
                } else {
                    // The "error_response" tag makes onAlertConfirm go back once the user
                    // confirms.
                    showConfirmDialog(1, "Error!", data.getText(), "Ok", null, "error_response", false);
                }
                break;
            case "start":
                if (data.getStatus()) {
                    if (presenter.getPrefs().getPreferencesLong("exam_last_exit_time") > 0) {//jika sudah pernah mengerjakan, ketika masuk lagi notice show alert
                        presenter.getPrefs().savePreferences("exam_last_exit_alert", true);
                    }
                    // The back-stack tag joins the class name, exam id and first entry id. For
                    // example, exam 12 with entry 34 gives "PlayExamFragment-12-34".
                    String tag = PlayExamFragment.class.getSimpleName() + "-" + examId + "-" + data.getData().getExamEntries().get(0).getEntryId();
                    mListener.gotoPage(new PlayExamFragmentBuilder(data.getData().getExamEntries().get(0),
                            examId, Str.getText(exam.getExamTitle(), ""))
                            .isResult(false)
                            .build(), false, tag);
                } else {
                    // When a start is refused, an EventExam is posted and stored exam preferences
                    // are cleared before the dialog appears. The dialog's tag leads back on
                    // confirm.
                    EventBus.getDefault().post(new EventExam());
                    presenter.getPrefs().clearExamPreference();
                    showConfirmDialog(3, "Error!", data.getText(), "Ok", null, "error_response_start", false);
                }
                break;
        }
    }

    @OnClick(R.id.tvBtnStart)
    public void onViewClicked() {
        // The exit count comes from preferences, and a negative stored value is treated as 0.
        int examExit = presenter.getPrefs().getPreferencesInt("exam_exit_count");
        if (examExit < 0) examExit = 0;

        // An exit counts only if a last exit time is stored and it is more than five whole seconds
        // old. For example, 7000 ms ago gives 7 > 5 and adds one, while 5900 ms gives 5 after
        // integer division and adds nothing.
        if (presenter.getPrefs().getPreferencesLong("exam_last_exit_time") > 0) {
            if ((System.currentTimeMillis() - presenter.getPrefs().getPreferencesLong("exam_last_exit_time")) / 1000 > 5) {
                examExit += 1;
                presenter.getPrefs().savePreferences("exam_last_exit_alert", true);
            }
        }
        presenter.requestExamStart(examId, examExit);
    }

    @Override
    public void onAlertConfirm(String tag) {
        // Both error tags leave the screen. "Errorstart" retries the start with the same
        // exit-count rule as onViewClicked, but does not save the alert flag.
        switch (tag) {
            case "error_response":
            case "error_response_start":
                mListener.back();
                break;
            case "Errorstart":
                int examExit = presenter.getPrefs().getPreferencesInt("exam_exit_count");
                if (examExit < 0) examExit = 0;

                if (presenter.getPrefs().getPreferencesLong("exam_last_exit_time") > 0) {
                    if ((System.currentTimeMillis() - presenter.getPrefs().getPreferencesLong("exam_last_exit_time")) / 1000 > 5) {
                        examExit += 1;
                    }
                }
                presenter.requestExamStart(examId, examExit);
                break;
        }
    }
}
