/*
 * Turns the exam screen's actions into server requests. Each method builds a map of string fields,
 * or multipart parts for essays, and passes it with an endpoint path to the inherited loadExam or
 * uploadExam, after setting the inherited typeLoad and, for answer and finish calls, errorType.
 * The student and class ids come from preferences once, in the constructor, according to user
 * level, and only loadData sends them. Answer submissions also carry the stored exam exit count.
 */
package com.raldato.edumu.fragment.student.exam.play.parent;

import android.content.Context;
import android.os.Handler;

import com.raldato.edumu.App;
import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.data.ExamAnswerMatch;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PlayExamPresenter extends BasePresenter<PlayExamContract.View> implements PlayExamContract.Presenter {

    private static final String TAG = PlayExamPresenter.class.getSimpleName();

    /**
     * Resolved once in the constructor and reused by loadData; for users whose level is not
     * "siswa" they come from getWaliSiswaId and getWaliKelasId.
     */
    private Integer siswaId;
    private Integer kelasId;

    public PlayExamPresenter(Context context) {
        super(context);
        // equals is called on the stored level, so getUserLevel must not return null here.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
            kelasId = prefs.getKelasId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
            kelasId = prefs.getWaliKelasId(null);
        }
    }

    @Override
    public void loadData(final boolean isRefresh, int idExam, Integer idEntry) {
        // loadData is the only method here that sets typeLoad to 1; the ids are turned into text
        // with String.valueOf, so a null idEntry is sent as the text "null".
        typeLoad = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("examId", String.valueOf(idExam));
        map.put("entryId", String.valueOf(idEntry));
        if (prefs.getUserLevel().equals("siswa")) {
            map.put("kelas_id", String.valueOf(kelasId));
            map.put("siswa_id", String.valueOf(siswaId));
            loadExam(map, "exam/detail-question", "detail-question", "POST");
        } else {
            // Only students can take an exam; other users are sent back
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ifViewAttached(view -> view.getMListener().back());
                }
            },100);
        }
    }

    @Override
    public void requestAnswerSingle(int positionSelected, int position, Integer idQuestion, Integer idOption, Integer idEntry, int idExam) {
        typeLoad = 3;
        errorType = 2;
        // A negative stored exit count, for example -1, is clamped so the server receives "0"; a
        // count of 3 is sent as "3".
        int countExit = prefs.getPreferencesInt("exam_exit_count");
        if (countExit < 0) countExit = 0;
        HashMap<String, String> map = new HashMap<>();
        map.put("questionPosition", String.valueOf(position));
        map.put("questionOptionPosition", String.valueOf(positionSelected));
        map.put("questionId", String.valueOf(idQuestion));
        map.put("optionId", String.valueOf(idOption));
        map.put("entryId", String.valueOf(idEntry));
        map.put("examId", String.valueOf(idExam));
        map.put("countExamExit", String.valueOf(countExit));
        Logs.d(TAG, "requestAnswerSingle ==> " + map);
        loadExam(map, "exam/answer-question-single", "answer-question-single", "POST");
    }

    @Override
    public void requestAnswerMulti(ArrayList<Integer> positionSelected, int position, Integer idQuestion, ArrayList<Integer> idOption, Integer idEntry, int idExam) {
        typeLoad = 3;
        errorType = 2;
        int countExit = prefs.getPreferencesInt("exam_exit_count");
        if (countExit < 0) countExit = 0;
        HashMap<String, String> map = new HashMap<>();
        map.put("questionPosition", String.valueOf(position));
        // Gson turns each list into one JSON array field, so selected positions 0 and 2 are sent
        // as "[0,2]" rather than as repeated keys.
        map.put("questionOptionPosition", App.getGson().toJson(positionSelected));
        map.put("questionId", String.valueOf(idQuestion));
        map.put("optionId", App.getGson().toJson(idOption));
        map.put("entryId", String.valueOf(idEntry));
        map.put("examId", String.valueOf(idExam));
        map.put("countExamExit", String.valueOf(countExit));
        Logs.d(TAG, "requestAnswerMulti ==> " + map);
        loadExam(map, "exam/answer-question-multi", "answer-question-multi", "POST");
    }

    @Override
    public void requestAnswerMatch(ArrayList<ExamAnswerMatch> examMatchReqs, int questionPosition, Integer questionId, Integer entryId, int examId) {
        typeLoad = 3;
        errorType = 2;
        int countExit = prefs.getPreferencesInt("exam_exit_count");
        if (countExit < 0) countExit = 0;
        HashMap<String, String> map = new HashMap<>();
        map.put("questionPosition", String.valueOf(questionPosition));
        // The whole match list goes out as one JSON array of ExamAnswerMatch objects, serialized
        // field by field by Gson.
        map.put("examMatchReq", App.getGson().toJson(examMatchReqs));
        map.put("questionId", String.valueOf(questionId));
        map.put("entryId", String.valueOf(entryId));
        map.put("examId", String.valueOf(examId));
        map.put("countExamExit", String.valueOf(countExit));
        Logs.d(TAG, "requestAnswerMatch ==> " + map);
        loadExam(map, "exam/answer-question-match", "answer-question-match", "POST");
    }

    @Override
    public void requestAnswerEssay(String etMatch, int position, Integer idQuestion, Integer idEntry, int idExam, List<MultipartBody.Part> files, String strDeleteAnswerFiles) {
        typeLoad = 3;
        errorType = 2;
        int countExit = prefs.getPreferencesInt("exam_exit_count");
        if (countExit < 0) countExit = 0;
        // Essay answers may carry files, so every field is built as a multipart RequestBody and
        // the request goes through uploadExam instead of loadExam; strDeleteAnswerFiles is passed
        // on unchanged as deletedAnswerFileIds.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("questionPosition", CommonUtilities.createPartFromString(String.valueOf(position)));
        map.put("answerText", CommonUtilities.createPartFromString(etMatch));
        map.put("questionId", CommonUtilities.createPartFromString(String.valueOf(idQuestion)));
        map.put("entryId", CommonUtilities.createPartFromString(String.valueOf(idEntry)));
        map.put("examId", CommonUtilities.createPartFromString(String.valueOf(idExam)));
        map.put("deletedAnswerFileIds", CommonUtilities.createPartFromString(strDeleteAnswerFiles));
        map.put("countExamExit", CommonUtilities.createPartFromString(String.valueOf(countExit)));
        Logs.d(TAG, "requestAnswerEssay ==> " + map);
        uploadExam(map, files, "exam/answer-question-essay", "answer-question-essay");
    }

    @Override
    public void requestBackground(Integer entryId, String strTest) {
        // Unlike the answer calls, this leaves errorType as it was and sends no exit count.
        typeLoad = 5;
        HashMap<String, String> map = new HashMap<>();
        map.put("entryId", String.valueOf(entryId));
        map.put("test", strTest);
        Logs.d(TAG, map.toString());
        loadExam(map, "exam/exam-background", "exam-background", "POST");
    }

    @Override
    public void requestFinishExam(Integer idEntry, String strTest, boolean isMax) {
        typeLoad = 3;
        errorType = 2;
        HashMap<String, String> map = new HashMap<>();
        map.put("entryId", String.valueOf(idEntry));
        map.put("test", strTest);
        // isMax is encoded as "1" or "0" in max_exit; unlike the answer requests, no exit count is
        // attached here.
        map.put("max_exit", isMax ? "1" : "0");
        loadExam(map, "exam/exam-finish-new", "exam-finish", "POST");
    }
}
