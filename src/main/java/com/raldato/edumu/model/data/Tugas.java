/*
 * Holds one tugas as received, with its TugasAnswer, its TugasFile list, a User and a Mapel, plus
 * progress values and three can_* flags. It is Serializable so an instance can be passed as one
 * value. Every field is read-only except the favorite flag.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Tugas implements Serializable {

    /**
     * None of these is used inside this class, so any check against getTugasProgress() is made by
     * callers and must use equals(), since parsed strings are separate instances.
     */
    public static final String PROGRESS_PENDING = "pending";
    public static final String PROGRESS_ANSWER = "answer";
    public static final String PROGRESS_VERIFY = "verify";
    public static final String PROGRESS_CORRECTION = "correction";
    public static final String PROGRESS_COMPLETE = "complete";

    public static final String PROGRESS_UNCOMPLETE = "uncomplete";
    public static final String PROGRESS_NOT_ANSWER = "unanswer";

    private Integer tugas_id;
    private Integer kelas_id;
    private Integer mapel_id;
    private Integer user_id;
    private String tugas_judul;
    private String tugas_desc;
    private String tugas_status;
    private String tugas_create_date;
    private String tugas_due_date;
    @Expose
    @SerializedName("tugas_answer")
    private TugasAnswer tugasAnswer;
    private User user;
    private Mapel mapel;
    /**
     * Starts as an empty list, so when the input has no tugas_file key and the default constructor
     * runs, getTugasFile() returns an empty list rather than null.
     */
    @Expose
    @SerializedName("tugas_file")
    private ArrayList<TugasFile> tugasFile = new ArrayList<>();
    private String tugas_progress;
    private boolean isFavorite;
    private String tugas_progress_text;

    /**
     * Primitive flags read false when their key is missing from the input; they are never null.
     */
    private boolean can_answer;
    private boolean can_verify;
    private boolean can_edit;

    public Integer getTugasId() {
        return tugas_id;
    }

    public Integer getKelasId() {
        return kelas_id;
    }

    public Integer getMapelId() {
        return mapel_id;
    }

    public Integer getUserId() {
        return user_id;
    }

    public String getTugasJudul() {
        return tugas_judul;
    }

    public String getTugasDesc() {
        return tugas_desc;
    }

    public String getTugasStatus() {
        return tugas_status;
    }

    public String getTugasCreateDate() {
        return tugas_create_date;
    }

    public String getTugasDueDate() {
        return tugas_due_date;
    }

    public User getUser() {
        return user;
    }

    public Mapel getMapel() {
        return mapel;
    }

    public ArrayList<TugasFile> getTugasFile() {
        return tugasFile;
    }

    public String getTugasProgress() {
        return tugas_progress;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * The only setter in the class, so the favorite flag is the one value a caller can change
     * after parsing.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getTugasProgressText() {
        return tugas_progress_text;
    }

    public TugasAnswer getTugasAnswer() {
        return tugasAnswer;
    }

    public boolean isCanAnswer() {
        return can_answer;
    }

    public boolean isCanVerify() {
        return can_verify;
    }

    public boolean isCanEdit() {
        return can_edit;
    }
}
