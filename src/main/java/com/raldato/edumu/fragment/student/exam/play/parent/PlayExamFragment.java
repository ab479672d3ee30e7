/*
 * Runs one timed exam attempt: it loads the questions for an exam entry through the presenter,
 * shows one pager page per question according to its type, and keeps every answer in the shared
 * examQuestions list. Pages report answers through the onAnswer and onChangeAnswer methods. Sent
 * answers return through setData, which is keyed by the response act, and are written back into
 * the model and the page. A Handler loop ticks about once a second to show the time left, sends
 * the whole answer set in the background at random intervals, and asks for a final submit when
 * time runs out. Exits are counted through preferences: onBackPressed stores the exit time, and
 * the next view creation counts the exit and may finish the exam instead of loading it.
 */
package com.raldato.edumu.fragment.student.exam.play.parent;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.exam.ExamMainFragment;
import com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment;
import com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment;
import com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.play.multi.MultiExamFragment;
import com.raldato.edumu.fragment.student.exam.play.multi.MultiExamFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.play.single.SingleExamFragment;
import com.raldato.edumu.fragment.student.exam.play.single.SingleExamFragmentBuilder;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.model.data.ExamAnswer;
import com.raldato.edumu.model.data.ExamAnswerFile;
import com.raldato.edumu.model.data.ExamAnswerMatch;
import com.raldato.edumu.model.data.ExamEntry;
import com.raldato.edumu.model.data.ExamQuestion;
import com.raldato.edumu.model.data.ExamQuestionOption;
import com.raldato.edumu.model.data.ExamQuestionOptionMatch;
import com.raldato.edumu.model.data.RequestExam;
import com.raldato.edumu.model.data.RequestExamFormat;
import com.raldato.edumu.model.eventbus.EventExam;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.raldato.edumu.utils.Str;
import com.instacart.library.truetime.TrueTimeRx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP view for the exam screen. The presenter answers each request with setData, where the act
 * string names the request, or with showBaseError on failure. examEntry and examId must be set
 * before the view is created, because loadData and both timers read them.
 */
public class PlayExamFragment extends BaseMvpFragment<RelativeLayout, PlayExamContract.View, PlayExamPresenter> implements PlayExamContract.View, OnChangeToolbar, FragmentStack.OnBackPressedHandlingFragment {
    private static final String TAG = "PlayExamFragment";
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.dataView)
    FrameLayout dataView;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.btnPrev)
    Button btnPrev;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvPageNumber)
    TextView tvPageNumber;
    /**
     * Set by the creator of this fragment. examEntry supplies the entry id and the start and end
     * date strings, which are parsed as yyyy-MM-dd HH:mm:ss.
     */
    ExamEntry examEntry;
    int examId;
    /**
     * Passed to every page builder. When true it also shows the fixed elapsed time instead of a
     * countdown, and it turns off both exit counting and the back confirmation.
     */
    boolean isResult = false;

    private Exam exam;
    /**
     * Single store of answer state for all questions. It stays null until detail-question
     * succeeds; after that, local edits, server echoes and request building all read and mutate
     * the same objects.
     */
    private ArrayList<ExamQuestion> examQuestions;
    String title;
    private ExamPagerAdapter pagerAdapter;
    protected Preferences prefs;
    private Calendar cal;
    private SimpleDateFormat dateFormat;
    /**
     * Starts at 5 and is replaced by the server value when detail-question succeeds.
     * showDialogExitIsAutoFinish runs in onViewCreated before that load, so a new instance
     * compares against 5.
     */
    private int examExitMaxCount = 5;
    /**
     * Set only by the confirm_back dialog action, so that the next onBackPressed lets the exit
     * through instead of asking again.
     */
    private boolean isBack = false;
    private static final int NAVIGATION_NEXT = 0x01;
    private static final int NAVIGATION_PREV = 0x02;
    private static final int NAVIGATION_STAY = 0x03;
    /**
     * Pending navigation intent, which an answer response carries out once it succeeds: move
     * forward, move back, or stay. Every path that consumes it resets it to NEXT.
     */
    private int navigationTo = NAVIGATION_NEXT;
    /**
     * Updated in onPageSelected. prevPage is the page the pager returns to when an answer request
     * fails while the intent is STAY.
     */
    private int prevPage = 0;
    private int currentPage = 0;
    /**
     * Latch so that the timeout branch, which the runnable reaches on every tick after the end
     * time, triggers validateFinish only once.
     */
    private boolean showDialogForceFinish = false;

    /**
     * duration counts runnable ticks while time remains, and nextRequest is the tick count that
     * triggers the next background upload. Example: the first draw gives 200, so at tick 201 the
     * answers are uploaded and nextRequest becomes 200 plus a new draw of 180 to 300, for example
     * 450.
     */
    private int duration = 0;
    private int minRand = 180;
    private int maxRand = 300;
    private int nextRequest = 0;

    /**
     * JSON of all answers, last built by validateFinish or the auto-finish check. The finish_exam
     * confirmation sends whatever is stored here, so a background upload that runs between the
     * dialog and the confirmation replaces it with a newer snapshot.
     */
    private String requestExamString;

    private Handler handler;
    /**
     * The countdown loop; onDestroyView removes it so that it stops posting.
     */
    private Runnable runnable;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_play_exam;
    }

    @Override
    public PlayExamPresenter createPresenter() {
        return new PlayExamPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cal = Calendar.getInstance();
        prefs = App.getPrefs(getContext());
        Date now = null;
        if(TrueTimeRx.isInitialized()) {
            try {
                now = TrueTimeRx.now();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if(now == null) {
            now = new Date(System.currentTimeMillis());
        }

        cal.setTime(now);
        // The attach-file flag is cleared here, before showDialogExitIsAutoFinish reads it below.
        prefs.savePreferences("exam_essay_attach_file", false);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // When the exit check has already sent a forced finish, the questions are not loaded; the
        // finish response arrives in setData as exam-finish.
        if(!showDialogExitIsAutoFinish()) {
            loadData(false);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh, examId, examEntry.getEntryId());
    }



    @Override
    public void setData(final ApiResponse data) {
        // Dispatches on the act name of the response. An act that matches none of the cases is
        // ignored.
        switch (data.getAct()) {
            // Only the first exam in the response is used. Its questions are copied into a new
            // list, which becomes the model shared by all pages.
            case "detail-question":
                if (data.getStatus()) {
                    examExitMaxCount = data.getData().getExamExitMaxCount();
                    exam = data.getData().getExams().get(0);
                    examQuestions = new ArrayList<>(data.getData().getExams().get(0).getExamQuestions());

                    // The first page has no previous question, and Next appears only when there
                    // are at least two questions.
                    btnPrev.setVisibility(View.INVISIBLE);
                    if (examQuestions.size() > 1)
                        btnNext.setVisibility(View.VISIBLE);
                    else
                        btnNext.setVisibility(View.INVISIBLE);
                    // Result mode shows the fixed length of the attempt; otherwise the live
                    // countdown loop starts.
                    if(isResult)
                        setDurationresult();
                    else
                        setCountDownTimer();
                    dataView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    setCurrentPageNumber(1);
                    // The adapter is created only after examQuestions is filled, because getCount
                    // and getItem read it.
                    pagerAdapter = new ExamPagerAdapter(getChildFragmentManager());
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setViewPager(viewPager);
                    viewPager.setCurrentItem(0);
                    // On each page change the listener records the previous and current pages,
                    // pushes the model into the newly shown page, shows or hides the buttons for
                    // the first and last page, and updates the page counter.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            prevPage = currentPage;
                            currentPage = position;
                            Logs.d(TAG, "prevPage => " + prevPage);
                            Logs.d(TAG, "currentPage => " + currentPage);
                            // The intent stays STAY only when mustBeUpload(prevPage) is true. In
                            // that case a later success keeps the current page, and a failure
                            // sends the pager back to prevPage.
                            navigationTo = NAVIGATION_STAY;
                            if(!mustBeUpload(prevPage))
                                navigationTo = NAVIGATION_NEXT;
                            refreshButton(position);
                            if (position < examQuestions.size() - 1)
                                btnNext.setVisibility(View.VISIBLE);
                            else
                                btnNext.setVisibility(View.INVISIBLE);

                            if (position > 0)
                                btnPrev.setVisibility(View.VISIBLE);
                            else
                                btnPrev.setVisibility(View.INVISIBLE);
                            setCurrentPageNumber(position + 1);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    dataView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(data.getText());
                }
                break;
            // A successful finish clears the stored exam preferences and posts EventExam. After
            // 150 ms it shows a success dialog whose action, success_response_finish, leaves the
            // screen in onAlertConfirm.
            case "exam-finish":
                if(data.getStatus()) {
                    presenter.getPrefs().clearExamPreference();
                    EventBus.getDefault().post(new EventExam());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showConfirmDialog(2, "Done", data.getText(), "Ok", null, "success_response_finish", false);
                        }
                    }, 150);
                } else
                    showLightError(data.getText());
                break;
            // Only a successful background response whose method is "done" ends the exam like
            // exam-finish. Other successful responses and failed ones change nothing here.
            case "exam-background":
                if(data.getStatus()) {
                    if (data.getMethod().equals("done")) {
                        presenter.getPrefs().clearExamPreference();
                        EventBus.getDefault().post(new EventExam());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showConfirmDialog(2, "Done", data.getText(), "Ok", null, "success_response_finish", false);
                            }
                        }, 150);
                    }


                }
                break;
            // The server echoes the question and option positions that were sent. Every option of
            // that question is reset, and the echoed option is flagged as uploaded.
            case "answer-question-single":
                if (data.getStatus()) {
                    ExamAnswer examAnswerReq = data.getData().getExamAnswers().get(0);
                    int questionPosition = examAnswerReq.getQuestionPosition();
                    int size = examQuestions.get(questionPosition).getExamQuestionOption().size();
                    for (int i = 0; i < size; i ++) {
                        examQuestions.get(questionPosition).getExamQuestionOption().get(i).setSelected(false);
                        examQuestions.get(questionPosition).getExamQuestionOption().get(i).setUploaded(false);
                    }
                    examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerReq.getQuestionOptionPosition()).setUploaded(true);
                    // getRegisteredFragment can return null for a page that is not currently
                    // created; instanceof is then false and only the model is updated.
                    Fragment fragment = pagerAdapter.getRegisteredFragment(questionPosition);
                    if (fragment instanceof SingleExamFragment) {
                        ((SingleExamFragment) fragment).updateAnswerUploaded(examAnswerReq.getQuestionOptionPosition());
                    }

                    // Carries out the intent that was pending when the answer was sent. STAY only
                    // resets the intent, so the pager remains where the user swiped.
                    switch (navigationTo) {
                        case NAVIGATION_NEXT:
                            navigationNext();
                            break;
                        case NAVIGATION_PREV:
                            navigationPrev();
                            break;
                        case NAVIGATION_STAY:
                            navigationTo = NAVIGATION_NEXT;
                            break;
                    }
                } else {
                    // On failure the pager returns to the page whose answer was rejected when the
                    // intent was STAY, and the server text is shown.
                    if(navigationTo == NAVIGATION_STAY) {
                        viewPager.setCurrentItem(prevPage);
                    }
                    navigationTo = NAVIGATION_NEXT;
                    showLightError(data.getText());
                }
                break;
            // Every option of the question is reset, then each echoed option is marked selected
            // and uploaded. The echoed positions are collected so the multi page can mark the same
            // ones.
            case "answer-question-multi":
                if (data.getStatus()) {
                    ArrayList<ExamAnswer> examAnswerReqs = data.getData().getExamAnswers();
                    int questionPosition = examAnswerReqs.get(0).getQuestionPosition();
                    int size = examQuestions.get(questionPosition).getExamQuestionOption().size();
                    for (int i = 0; i < size; i ++) {
                        examQuestions.get(questionPosition).getExamQuestionOption().get(i).setSelected(false);
                        examQuestions.get(questionPosition).getExamQuestionOption().get(i).setUploaded(false);
                    }
                    ArrayList<Integer> positions = new ArrayList<>();
                    for (int i = 0; i < examAnswerReqs.size(); i ++) {
                        examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerReqs.get(i).getQuestionOptionPosition()).setUploaded(true);
                        examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerReqs.get(i).getQuestionOptionPosition()).setSelected(true);

                        positions.add(examAnswerReqs.get(i).getQuestionOptionPosition());
                    }
                    Fragment fragment = pagerAdapter.getRegisteredFragment(questionPosition);
                    if (fragment instanceof MultiExamFragment) {
                        ((MultiExamFragment) fragment).updateAnswerUploaded(positions);
                    }
                    switch (navigationTo) {
                        case NAVIGATION_NEXT:
                            navigationNext();
                            break;
                        case NAVIGATION_PREV:
                            navigationPrev();
                            break;
                        case NAVIGATION_STAY:
                            navigationTo = NAVIGATION_NEXT;
                            break;
                    }
                } else {
                    if(navigationTo == NAVIGATION_STAY) {
                        viewPager.setCurrentItem(prevPage);
                    }
                    navigationTo = NAVIGATION_NEXT;
                    showLightError(data.getText());
                }
                break;
            // Each echoed pairing with a positive optionMatchId is resolved by id against the
            // match list of that question and stored as selected and uploaded. A non-positive id
            // clears the pairing for that option.
            case "answer-question-match":
                if (data.getStatus()) {
                    ArrayList<ExamAnswerMatch> examAnswerMatchReqs = data.getData().getExamAnswerMatches();
                    int questionPosition = examAnswerMatchReqs.get(0).getQuestionPosition();
                    for (ExamAnswerMatch examAnswerMatch: examAnswerMatchReqs) {
                        if (examAnswerMatch.getOptionMatchId() > 0) {
                            for (ExamQuestionOptionMatch examQuestionOptionMatch: examQuestions.get(questionPosition).getExamQuestionOptionMatches()) {
                                if (examAnswerMatch.getOptionMatchId().equals(examQuestionOptionMatch.getOptionMatchId())) {
                                    examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setOptionMatch(examQuestionOptionMatch);
                                    examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setSelected(true);
                                    examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setUploaded(true);
                                }
                            }
                        } else {
                            examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setOptionMatch(null);
                            examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setSelected(false);
                            examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setUploaded(false);
                        }
                    }

                    Fragment fragment = pagerAdapter.getRegisteredFragment(questionPosition);
                    if (fragment instanceof MatchExamFragment) {
                        ((MatchExamFragment) fragment).updateAnswerUploaded(examAnswerMatchReqs);
                    }

                    switch (navigationTo) {
                        case NAVIGATION_NEXT:
                            navigationNext();
                            break;
                        case NAVIGATION_PREV:
                            navigationPrev();
                            break;
                        case NAVIGATION_STAY:
                            navigationTo = NAVIGATION_NEXT;
                            break;
                    }
                } else {
                    if(navigationTo == NAVIGATION_STAY) {
                        viewPager.setCurrentItem(prevPage);
                    }
                    navigationTo = NAVIGATION_NEXT;
                    showLightError(data.getText());
                }
                break;
            // The server copy of the essay text and files replaces the local one and is flagged as
            // uploaded; the page then receives the whole question.
            case "answer-question-essay":
                if (data.getStatus()) {
                    ExamAnswer examAnswerReq = data.getData().getExamAnswers().get(0);
                    int questionPosition = examAnswerReq.getQuestionPosition();
                    examQuestions.get(questionPosition).setAnswerText(examAnswerReq.getAnswerText());
                    examQuestions.get(questionPosition).setUploaded(true);
                    examQuestions.get(questionPosition).setExamAnswerFiles(examAnswerReq.getExamAnswerFiles());
                    Fragment fragment = pagerAdapter.getRegisteredFragment(questionPosition);
                    if (fragment instanceof EssayExamFragment) {
                        ((EssayExamFragment) fragment).updateAnswerUploaded(examQuestions.get(questionPosition));
                    }

                    switch (navigationTo) {
                        case NAVIGATION_NEXT:
                            navigationNext();
                            break;
                        case NAVIGATION_PREV:
                            navigationPrev();
                            break;
                        case NAVIGATION_STAY:
                            navigationTo = NAVIGATION_NEXT;
                            break;
                    }
                } else {
                    if(navigationTo == NAVIGATION_STAY) {
                        viewPager.setCurrentItem(prevPage);
                    }
                    navigationTo = NAVIGATION_NEXT;
                    showLightError(data.getText());
                }
                break;
        }
    }

    /**
     * Maps the failing api to a code. Only the four answer requests, codes 1 to 4, undo a STAY
     * navigation and reset the intent. detail-question, exam-finish and unknown apis (code -1) get
     * only the base handling.
     */
    @Override
    public void showBaseError(String api, String message, int type, Throwable throwable) {
        super.showBaseError(api, message, type, throwable);
        int errorCode = -1;
        switch (api) {
            case "detail-question" :
                errorCode = 0;
                break;
            case "answer-question-single" :
                errorCode = 1;
                break;
            case "answer-question-multi" :
                errorCode = 2;
                break;
            case "answer-question-match" :
                errorCode = 3;
                break;
            case "answer-question-essay" :
                errorCode = 4;
                break;
            case "exam-finish" :
                errorCode = 5;
                break;
        }
        switch (errorCode) {
            case 1 : case 2 : case 3 : case 4 :
                if(navigationTo == NAVIGATION_STAY) {
                    viewPager.setCurrentItem(prevPage);
                }
                navigationTo = NAVIGATION_NEXT;
                break;
        }
    }

    /**
     * Shows how long the attempt took, from entry start to entry end. A date that fails to parse
     * stays 0. Example: start 08:00:00 and end 09:15:30 give 4,530,000 ms, shown as "01 : 15 :
     * 30". A zero or negative difference shows all zeros.
     */
    private void setDurationresult() {
        long startDate = 0;
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            startDate = sd.parse(examEntry.getEntryStartDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long endDate = 0;
        try {
            endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(examEntry.getEntryEndDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long difference = endDate - startDate;
        try{
            if (difference > 0) {
                String result = String.format("%02d : %02d : %02d"
                        , TimeUnit.MILLISECONDS.toHours(difference)
                        , TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference))
                        , TimeUnit.MILLISECONDS.toSeconds(difference) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(difference))
                );
                tvCountDown.setText(result);
            } else {
                tvCountDown.setText("00 : 00 : 00");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The end time is the entry start plus the exam time limit in minutes. Example: start 10:00:00
     * with a limit of 90 gives 11:30:00; at 10:45:10 the difference is 2,690,000 ms, shown as "00
     * : 44 : 50".
     */
    private void setCountDownTimer() {
        long startDate = 0;
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            startDate = sd.parse(examEntry.getEntryStartDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final long endDate =  startDate + TimeUnit.MINUTES.toMillis(exam.getExamTimeLimit());
        Logs.d(TAG, "setCountDownTimer ==> " + TimeUnit.MINUTES.toMillis(exam.getExamTimeLimit()));

        //countdown timer to  send answer of exam
        handler = new Handler();
        // Reposts itself every 1000 ms even after an exception or after time is up, so it runs
        // until onDestroyView removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                try{
                    Date now = null;
                    if(TrueTimeRx.isInitialized()) {
                        try {
                            now = TrueTimeRx.now();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                    if(now == null) {
                        now = new Date(System.currentTimeMillis());
                    }
                    long diff = endDate - now.getTime();
                    if (diff > 0) {
                        // duration counts ticks, not measured seconds, so a delayed tick also
                        // delays the background upload.
                        duration = duration + 1;
                        // Drawn lazily on the first tick: nextInt(121) + 180 gives a value from
                        // 180 to 300 inclusive.
                        if (nextRequest == 0)
                            nextRequest = new Random().nextInt((maxRand - minRand) + 1) + minRand;

                        if (duration > nextRequest) {
                            // Builds the full answer JSON and sends it as a background request
                            // without a dialog. Its result comes back as exam-background.
                            validateFinish(false, true);
                            Logs.d(TAG, "try to upload");
                            nextRequest = nextRequest + (new Random().nextInt((maxRand - minRand) + 1) + minRand);
                        }
                        Logs.d(TAG, "duration = " + duration);
                        Logs.d(TAG, "nextRequest = " + nextRequest);


                        // Hours, then the remaining minutes and seconds, each taken from the same
                        // diff, so 3,725,000 ms becomes "01 : 02 : 05".
                        String result = String.format("%02d : %02d : %02d"
                                , TimeUnit.MILLISECONDS.toHours(diff)
                                , TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))
                                , TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff))
                        );
                        tvCountDown.setText(result);
                    } else {
                        tvCountDown.setText("00 : 00 : 00");
                        showDialogForceFinish();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                handler.postDelayed(this, 1000);
            }

        };
        handler.post(runnable);
    }

    /**
     * Sets the latch before building the request. If examQuestions is still null or empty,
     * validateFinish returns early, and because the latch is already set no dialog follows on
     * later ticks.
     */
    private void showDialogForceFinish() {
        if(!showDialogForceFinish) {
            showDialogForceFinish = true;
            validateFinish(true, false);
        }
    }

    @Override
    public void onAlertConfirm(String action) {
        switch(action) {
            case "confirm_back" :
                // isBack must be set before mListener.back() so that the next onBackPressed lets
                // the exit through and stores the exit time.
                isBack = true;
                mListener.back();
                break;
            case "finish_exam" :
                // Sends the snapshot that validateFinish or the auto-finish check last stored,
                // with the forced flag false.
                presenter.requestFinishExam(examEntry.getEntryId(), requestExamString, false);
                break;
            case "success_response_finish" :
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.gotoPage(new ExamMainFragment(), false, null);
                    }
                }, 150);
                break;
        }
    }


    /**
     * The intent is set before the mustBeUpload check, so that when the check holds back the move,
     * the later answer response still moves in the direction the user pressed.
     */
    @OnClick({R.id.btnNext, R.id.btnPrev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                navigationTo = NAVIGATION_NEXT;
                if(mustBeUpload(viewPager.getCurrentItem()))
                    return;
                navigationNext();
                break;
            case R.id.btnPrev:
                navigationTo = NAVIGATION_PREV;
                if(mustBeUpload(viewPager.getCurrentItem()))
                    return;
                navigationPrev();
                break;
        }
    }

    /**
     * Resets the intent and moves one page forward with animation; nothing happens on the last
     * page. The move fires onPageSelected, which recomputes the intent.
     */
    private void navigationNext() {
        navigationTo = NAVIGATION_NEXT;
        int currentItem = viewPager.getCurrentItem() + 1;
        if(currentItem < examQuestions.size()) {
            viewPager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Mirror of navigationNext: moves back one page, and nothing happens on the first page.
     */
    private void navigationPrev() {
        navigationTo = NAVIGATION_NEXT;
        int currentItem = viewPager.getCurrentItem() - 1;
        if(currentItem >= 0) {
            viewPager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Shows the 1-based page against the total, joined by R.string.from, for example "3 <from>
     * 10".
     */
    private void setCurrentPageNumber(int page) {
        tvPageNumber.setText(page + " " + getString(R.string.from) + " " + (examQuestions.size()));
    }

    /**
     * Builds one page fragment per question. Each page receives the question as a Gson JSON string
     * rather than the shared object, so its edits reach the model only through the onAnswer and
     * onChangeAnswer methods.
     */
    public class ExamPagerAdapter extends SmartFragmentStatePagerAdapter {
        public ExamPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // An unrecognised question type falls through the switch to a single-choice page.
            String data = App.getGson().toJson(examQuestions.get(position));
            switch (examQuestions.get(position).getQuestionType()) {
                case "single":
                    return new SingleExamFragmentBuilder(data, isResult, position).build();
                case "multi":
                    return new MultiExamFragmentBuilder(data, isResult, position).build();
                case "essay":
                    return new EssayExamFragmentBuilder(data, isResult, position).build();
                case "match":
                    return new MatchExamFragmentBuilder(data, isResult, position).build();
            }
            return new SingleExamFragmentBuilder(data, isResult, position).build();
        }

        @Override
        public int getCount() {
            return examQuestions.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels are the 1-based question number padded with spaces, for example " 4 ".
            return " " + (position + 1) + " ";
        }
    }

    /**
     * Leaves only the chosen option selected and clears every uploaded flag before sending. Both
     * positions travel with the request so that the answer-question-single response can find the
     * question and option again.
     */
    public void onAnswerSingle(int optionPositionSelected, int questionPosition) {
        int size = examQuestions.get(questionPosition).getExamQuestionOption().size();
        for (int i = 0; i < size; i ++) {
            examQuestions.get(questionPosition).getExamQuestionOption().get(i).setSelected(false);
            examQuestions.get(questionPosition).getExamQuestionOption().get(i).setUploaded(false);
        }
        examQuestions.get(questionPosition).getExamQuestionOption().get(optionPositionSelected).setSelected(true);
        presenter.requestAnswerSingle(optionPositionSelected, questionPosition,
                examQuestions.get(questionPosition).getQuestionId(),
                examQuestions.get(questionPosition).getExamQuestionOption().get(optionPositionSelected).getOptionId(),
                examEntry.getEntryId(),
                examId);
    }

    /**
     * Walks every option index and keeps the ids of those listed in optionPositions. Example:
     * positions [0, 2] out of 4 options send the ids of options 0 and 2. Listed options keep their
     * uploaded flag, and the others lose both flags.
     */
    public void onAnswerMulti(ArrayList<Integer> optionPositions, int questionPosition) {
        int size = examQuestions.get(questionPosition).getExamQuestionOption().size();
        ArrayList<Integer> optionIds = new ArrayList<>();
        for (int i = 0; i < size; i ++) {
            if(optionPositions.contains(i)) {
                optionIds.add(examQuestions.get(questionPosition).getExamQuestionOption().get(i).getOptionId());
                examQuestions.get(questionPosition).getExamQuestionOption().get(i).setSelected(true);
            } else {
                examQuestions.get(questionPosition).getExamQuestionOption().get(i).setSelected(false);
                examQuestions.get(questionPosition).getExamQuestionOption().get(i).setUploaded(false);
            }
        }
        presenter.requestAnswerMulti(optionPositions, questionPosition,
                examQuestions.get(questionPosition).getQuestionId(),
                optionIds, examEntry.getEntryId(), examId);
    }

    /**
     * Applies the pairings locally with the same rules as the response handler, but without
     * setting uploaded; that happens only when answer-question-match succeeds.
     */
    public void onAnswerMatch(ArrayList<ExamAnswerMatch> examAnswerReqs, int questionPosition) {
        for (ExamAnswerMatch examAnswerMatch: examAnswerReqs) {
            if (examAnswerMatch.getOptionMatchId() > 0) {
                for (ExamQuestionOptionMatch examQuestionOptionMatch: examQuestions.get(questionPosition).getExamQuestionOptionMatches()) {
                    if (examAnswerMatch.getOptionMatchId().equals(examQuestionOptionMatch.getOptionMatchId())) {
                        examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setOptionMatch(examQuestionOptionMatch);
                        examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setSelected(true);
                    }
                }
            } else {
                examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setOptionMatch(null);
                examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setSelected(false);
                examQuestions.get(questionPosition).getExamQuestionOption().get(examAnswerMatch.getOptionPosition()).setUploaded(false);
            }
        }
        presenter.requestAnswerMatch(examAnswerReqs, questionPosition,
                examQuestions.get(questionPosition).getQuestionId(),
                examEntry.getEntryId(), examId);
    }

    /**
     * Stores the text and the full file list at once. The uploaded flag is set only by the
     * answer-question-essay response.
     */
    public void onAnswerEssay(String answerText, int questionPosition, List<MultipartBody.Part> answerFiles, String deletedAnswerFileIds, List<ExamAnswerFile> allExamAnswerFiles) {
        examQuestions.get(questionPosition).setAnswerText(answerText);
        examQuestions.get(questionPosition).setExamAnswerFiles(allExamAnswerFiles);
        presenter.requestAnswerEssay(answerText, questionPosition,
                examQuestions.get(questionPosition).getQuestionId(),
                examEntry.getEntryId(),
                examId, answerFiles, deletedAnswerFileIds);
    }

    /**
     * Local-only change: stamps the answer time and selects one option. Nothing is sent; the next
     * background or finish request picks it up through the selected flags.
     */
    public void onChangeAnswerSingle(int optionPositionSelected, int questionPosition) {
        int size = examQuestions.get(questionPosition).getExamQuestionOption().size();
        Date now = null;
        if(TrueTimeRx.isInitialized()) {
            try {
                now = TrueTimeRx.now();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if(now == null) {
            now = new Date(System.currentTimeMillis());
        }

        cal.setTime(now);
        examQuestions.get(questionPosition).setAnsweredTime(dateFormat.format(cal.getTime()));
        for (int i = 0; i < size; i ++) {
            examQuestions.get(questionPosition).getExamQuestionOption().get(i).setSelected(false);
        }
        examQuestions.get(questionPosition).getExamQuestionOption().get(optionPositionSelected).setSelected(true);
    }

    /**
     * Stamps the answer time and toggles one option, leaving the other options and all uploaded
     * flags as they are.
     */
    public void onChangeAnswerMulti(int optionPositionSelected, int questionPosition, boolean selected) {
        Date now = null;
        if(TrueTimeRx.isInitialized()) {
            try {
                now = TrueTimeRx.now();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if(now == null) {
            now = new Date(System.currentTimeMillis());
        }

        cal.setTime(now);
        examQuestions.get(questionPosition).setAnsweredTime(dateFormat.format(cal.getTime()));
        examQuestions.get(questionPosition).getExamQuestionOption().get(optionPositionSelected).setSelected(selected);
    }

    /**
     * Stamps the answer time; a selected option stores the given match, and deselecting clears the
     * pairing.
     */
    public void onChangeAnswerMatch(int optionPosition, int questionPosition, boolean selected, ExamQuestionOptionMatch examQuestionOptionMatch) {
        Date now = null;
        if(TrueTimeRx.isInitialized()) {
            try {
                now = TrueTimeRx.now();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if(now == null) {
            now = new Date(System.currentTimeMillis());
        }

        cal.setTime(now);
        examQuestions.get(questionPosition).setAnsweredTime(dateFormat.format(cal.getTime()));
        examQuestions.get(questionPosition).getExamQuestionOption().get(optionPosition).setSelected(selected);
        if (selected) {
            examQuestions.get(questionPosition).getExamQuestionOption().get(optionPosition).setOptionMatch(examQuestionOptionMatch);
        } else {
            examQuestions.get(questionPosition).getExamQuestionOption().get(optionPosition).setOptionMatch(null);
        }
    }
    /**
     * Keeps unsent essay edits in the tmp fields. Empty parts, delete or file lists leave the
     * previous tmp values in place. Uploaded is cleared when the text differs from the saved
     * answer or when files were added or removed; for example, text equal to the saved answer with
     * no file changes leaves it untouched.
     */
    public void onChangeAnswerEssay(String tmpAnswerText, int questionPosition, List<MultipartBody.Part> parts, ArrayList<Integer> deleteAnswerFileIds, List<ExamAnswerFile> allExamAnswerFiles) {
        examQuestions.get(questionPosition).setTmpAnswerText(tmpAnswerText);
        Date now = null;
        if(TrueTimeRx.isInitialized()) {
            try {
                now = TrueTimeRx.now();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if(now == null) {
            now = new Date(System.currentTimeMillis());
        }

        cal.setTime(now);
        examQuestions.get(questionPosition).setAnsweredTime(dateFormat.format(cal.getTime()));

        if(parts.size() > 0) {
            examQuestions.get(questionPosition).setTmpPartAnswerFiles(parts);
        }
        if(deleteAnswerFileIds.size() > 0) {
            examQuestions.get(questionPosition).setTmpDeleteAnswerFiles(deleteAnswerFileIds);
        }
        if(allExamAnswerFiles.size() > 0) {
            examQuestions.get(questionPosition).setTmpAnswerFiles(new ArrayList<>(allExamAnswerFiles));
        }
        if(!Str.getText(examQuestions.get(questionPosition).getAnswerText(), "").equals(Str.getText(tmpAnswerText, ""))
                || parts.size() > 0 || deleteAnswerFileIds.size() > 0) {
            examQuestions.get(questionPosition).setUploaded(false);
        }
        Logs.d(TAG, "tmp answer text => " + tmpAnswerText);
        Logs.d(TAG, "tmp part file size => " + parts.size());
        Logs.d(TAG, "tmp delete file size => " + deleteAnswerFileIds.size());
        Logs.d(TAG, "tmp file size => " + allExamAnswerFiles.size());
    }



    @Override
    public String getTitle() {
        if(!TextUtils.isEmpty(title)) {
            return title;
        }
        return null;
    }

    /**
     * One entry point with three modes. A background upload sends at once; showDialog asks for
     * submission at timeout; otherwise the manual finish dialog lists the unanswered question
     * numbers, for example "2,5". The dialog confirmation later sends requestExamString as
     * finish_exam.
     */
    public void validateFinish(boolean showDialog, boolean isBackgroundProses) {
        RequestExamFormat requestExamFormat = getRequestExamString();
        // Returns null when there are no questions yet; nothing is stored or sent.
        if(requestExamFormat == null)
            return;
        requestExamString = requestExamFormat.getRequestExamString();
        Logs.d(TAG, "requestExamString => " + requestExamString);

        if (isBackgroundProses) {
            presenter.requestBackground(examEntry.getEntryId(), requestExamString);
        } else {
            if (showDialog) {
                showConfirmDialog(3, "Warning!", "Durasi telah habis, kirim jawabanmu sekarang!", "Selesai", null, "finish_exam", false);
            } else {
                if (requestExamFormat.getNumbers().size() > 0)
                    showConfirmDialog(3, "Warning!", getString(R.string.dialog_text_exam_finish_not_all_first) + " " + TextUtils.join(",", requestExamFormat.getNumbers()) + ". " + getString(R.string.dialog_text_exam_finish_not_all_last), getString(R.string.continue1), getString(R.string.no), "finish_exam", true);
                else
                    showConfirmDialog(3, "Warning!", getString(R.string.dialog_text_exam_finish_all), getString(R.string.yes), getString(R.string.no), "finish_exam", true);
            }
        }
    }

    /**
     * Builds one RequestExam per question in pager order, including unanswered ones, and collects
     * the 1-based numbers of questions with no answer. The JSON of the full list and those numbers
     * are returned together.
     */
    private RequestExamFormat getRequestExamString() {
        if(examQuestions == null) {
            return null;
        }
        if(examQuestions.size() == 0) {
            return null;
        }
        ArrayList<RequestExam> requestExams = new ArrayList<>();
        ArrayList<String> numbers = new ArrayList<>();
        for (int i = 0; i < examQuestions.size(); i ++) {
            boolean isExamUploaded = false;
            ExamQuestion examQuestion = examQuestions.get(i);
            RequestExam requestExam = new RequestExam(examQuestion.getQuestionId(), examQuestion.getQuestionType(), examQuestion.getAnsweredTime());
            switch (examQuestion.getQuestionType()) {
                case "single" :
                    // For single questions the last selected option found wins, if several are
                    // flagged.
                    for (int j = 0; j < examQuestion.getExamQuestionOption().size(); j ++) {
                        if(examQuestion.getExamQuestionOption().get(j).isSelected()) {
                            isExamUploaded = true;
                            requestExam.setOptionId(String.valueOf(examQuestion.getExamQuestionOption().get(j).getOptionId()));
                        }
                    }
                    break;

                case "multi" :
                    ArrayList<Integer> optionIds = new ArrayList<>();
                    for (int j = 0; j < examQuestion.getExamQuestionOption().size(); j ++) {
                        if(examQuestion.getExamQuestionOption().get(j).isSelected()) {
                            optionIds.add(examQuestion.getExamQuestionOption().get(j).getOptionId());
                        }
                    }
                    // Multi answers are comma-joined option ids, for example "4,7". A question
                    // with none selected counts as unanswered.
                    if(optionIds.size() > 0) {
                        isExamUploaded = true;
                        requestExam.setOptionId(TextUtils.join(",", optionIds));
                    }
                    break;
                case "match" :
                    ArrayList<String> optionMIds = new ArrayList<>();
                    for (int j = 0; j < examQuestion.getExamQuestionOption().size(); j ++) {
                        // Match answers are "optionId|optionMatchId" pairs, comma-joined, for
                        // example "3|9,5|11". An option that is selected but has no match is
                        // skipped.
                        if(examQuestion.getExamQuestionOption().get(j).isSelected() && examQuestion.getExamQuestionOption().get(j).getOptionMatch() != null) {
                            optionMIds.add(examQuestion.getExamQuestionOption().get(j).getOptionId() + "|" + examQuestion.getExamQuestionOption().get(j).getOptionMatch().getOptionMatchId());
                        }
                    }
                    if(optionMIds.size() > 0) {
                        isExamUploaded = true;
                        requestExam.setOptionId(TextUtils.join(",", optionMIds));
                    }
                    break;
                case "essay" :
                    if(!TextUtils.isEmpty(examQuestion.getAnswerText())) {
                        isExamUploaded = true;
                        requestExam.setAnswerText(examQuestion.getAnswerText());
                    }
                    // A non-empty unsent text overrides the saved essay text, so a snapshot
                    // includes edits that were not yet uploaded.
                    if(!TextUtils.isEmpty(examQuestion.getTmpAnswerText())) {
                        isExamUploaded = true;
                        requestExam.setAnswerText(examQuestion.getTmpAnswerText());
                    }
                    break;
            }
            requestExams.add(requestExam);
            // Types outside the four known ones never set the flag, so they are always listed as
            // unanswered.
            if (!isExamUploaded) {
                numbers.add(String.valueOf(i + 1));
            }
        }
        return new RequestExamFormat(numbers, App.getGson().toJson(requestExams));
    }

    /**
     * Pushes the model into the shown page for single and essay questions only. An unregistered
     * page, which is null, is skipped.
     */
    private void refreshButton(int page) {
        Fragment fragment = pagerAdapter.getRegisteredFragment(page);
        if (fragment instanceof SingleExamFragment) {
            ((SingleExamFragment) fragment).refreshData(examQuestions.get(page));
        } else if (fragment instanceof MultiExamFragment) {
            // multi pages are not refreshed
        } else if (fragment instanceof MatchExamFragment) {
            // match pages are not refreshed
        } else if (fragment instanceof EssayExamFragment) {
            ((EssayExamFragment) fragment).refreshData(examQuestions.get(page));
        }
    }

    /**
     * Counts app exits during a live exam. It acts only when the attach-file flag is off, the
     * exit-alert flag is set, and more than 5 seconds passed since the stored exit time. Example
     * with a maximum of 5: exits 1 to 5 show a warning with the count, and the 6th sends a forced
     * finish and returns true so the questions are not loaded.
     */
    public boolean showDialogExitIsAutoFinish() {
        if(!isResult) {
            if(!prefs.getPreferencesBoolean("exam_essay_attach_file")) {
                if(presenter.getPrefs().getPreferencesBoolean("exam_last_exit_alert")) {
                    long diffTime = System.currentTimeMillis() - presenter.getPrefs().getPreferencesLong("exam_last_exit_time");
                    long seconds = diffTime / 1000;
                    if(seconds > 5) {
                        int exitCount = presenter.getPrefs().getPreferencesInt("exam_exit_count");
                        // A negative stored count is treated as zero before incrementing.
                        exitCount = exitCount < 0 ? 0 : exitCount;
                        exitCount ++;
                        presenter.getPrefs().savePreferences("exam_exit_count", exitCount);
                        // The alert flag and the exit time are reset, so the same exit is counted
                        // only once.
                        presenter.getPrefs().savePreferences("exam_last_exit_alert", false);
                        presenter.getPrefs().savePreferences("exam_last_exit_time", 0L);
                        if(exitCount > examExitMaxCount) {
                            // On a freshly created view examQuestions is still null at this point,
                            // so the forced finish is sent with an empty answer string.
                            RequestExamFormat requestExamFormat = getRequestExamString();
                            if(requestExamFormat != null) {
                                requestExamString = requestExamFormat.getRequestExamString();
                                presenter.requestFinishExam(examEntry.getEntryId(), requestExamString, true);
                            } else {
                                presenter.requestFinishExam(examEntry.getEntryId(), "", true);
                            }
                            return true;
                        } else showConfirmDialog(3, "Warning!", "Anda sudah keluar aplikasi " + exitCount + "x, batas keluar aplikasi " + examExitMaxCount + "x", getString(R.string.dialog_ok), null, "alert_exit_exam", true);
                        Logs.d(TAG, "onResume => diff time in second => " + seconds);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if(handler != null)
            handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        if(!isResult) {
            if(isBack) {
                long currenttime = System.currentTimeMillis();
                presenter.getPrefs().savePreferences("exam_last_exit_time", currenttime);
                return false;
            } else {
                showConfirmDialog(3, "Warning!", "Apakah kamu yakin keluar dari ujian? Gunakan tombol sebelumnya di pojok kiri untuk kembali ke soal sebelumnya.", getString(R.string.yes), getString(R.string.no), "confirm_back", true);
                return true;
            }
        }
        return false;
    }

    private boolean mustBeUpload(int prevPage) {
        return false;
    }
}
