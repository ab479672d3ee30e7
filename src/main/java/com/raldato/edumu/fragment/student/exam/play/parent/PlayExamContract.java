/*
 * Declares the presenter and view pair for the exam-playing screen. The presenter loads an exam's
 * questions, sends answers for single-choice, multi-choice, matching and essay questions, and
 * reports background and finish events, while the view adds nothing beyond BaseMvpView.
 */
package com.raldato.edumu.fragment.student.exam.play.parent;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;
import com.raldato.edumu.model.data.ExamAnswerMatch;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public interface PlayExamContract {

    interface Presenter extends BaseMvpPresenter<PlayExamContract.View> {
        void loadData(boolean pullToRefresh, int idExam, Integer idEntry);
        void requestAnswerSingle(int positionSelected, int position, Integer questionId, Integer optionId, Integer idEntry, int idExam);
        /**
         * PlayExamPresenter sends the first list as the selected option positions, group as the
         * question position and the fourth list as the option ids.
         */
        void requestAnswerMulti(ArrayList<Integer> idOption, int group, Integer idQuestion, ArrayList<Integer> idAnsToSend, Integer idEntry, int idExam);
        void requestAnswerMatch(ArrayList<ExamAnswerMatch> examMatchReqs, int questionPosition, Integer questionId, Integer entryId, int examId);
        void requestAnswerEssay(String etMatch, int position, Integer questionId, Integer idEntry, int idExam, List<MultipartBody.Part> files, String strDeleteAnswerFiles);
        void requestBackground(Integer entryId, String strTest);
        void requestFinishExam(Integer idEntry, String strTest, boolean isMax);
    }

    interface View extends BaseMvpView {
    }
}
