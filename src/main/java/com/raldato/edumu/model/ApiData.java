/*
 * Holds the payload of a server reply, with one field per possible JSON key, so one class can
 * carry whatever data a given request returns; fields a reply omits keep their defaults. Fields
 * annotated with @SerializedName take their JSON key from the annotation, while unannotated ones
 * such as spp_list, item_type or note_html are keyed by their own field name. Many list getters
 * put a new empty ArrayList in place of a null field so callers can loop without a null check;
 * others return the field unchanged and can yield null.
 */
package com.raldato.edumu.model;

import com.raldato.edumu.model.data.Archive;
import com.raldato.edumu.model.data.AttendanceClass;
import com.raldato.edumu.model.data.Calendar;
import com.raldato.edumu.model.data.Category;
import com.raldato.edumu.model.data.ChannelPayment;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.model.data.Conversation;
import com.raldato.edumu.model.data.Counter;
import com.raldato.edumu.model.data.Dm;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.model.data.ExamAnswer;
import com.raldato.edumu.model.data.ExamAnswerMatch;
import com.raldato.edumu.model.data.ExamCategory;
import com.raldato.edumu.model.data.ExamEntry;
import com.raldato.edumu.model.data.ExamScore;
import com.raldato.edumu.model.data.ExamSummaryScore;
import com.raldato.edumu.model.data.FaqCategory;
import com.raldato.edumu.model.data.FaqTopic;
import com.raldato.edumu.model.data.Favorite;
import com.raldato.edumu.model.data.FilterMapel;
import com.raldato.edumu.model.data.Finance;
import com.raldato.edumu.model.data.GroupInfo;
import com.raldato.edumu.model.data.HistorySubscription;
import com.raldato.edumu.model.data.IssOffDetails;
import com.raldato.edumu.model.data.ItemType;
import com.raldato.edumu.model.data.Izin;
import com.raldato.edumu.model.data.Jadwal;
import com.raldato.edumu.model.data.Level;
import com.raldato.edumu.model.data.Materi;
import com.raldato.edumu.model.data.Notification;
import com.raldato.edumu.model.data.PaymentTransaction;
import com.raldato.edumu.model.data.Presensi;
import com.raldato.edumu.model.data.SchoolContent;
import com.raldato.edumu.model.data.Sekolah;
import com.raldato.edumu.model.data.Setting;
import com.raldato.edumu.model.data.Smartmu;
import com.raldato.edumu.model.data.Spp;
import com.raldato.edumu.model.data.SppTagihan;
import com.raldato.edumu.model.data.SppTransaction;
import com.raldato.edumu.model.data.Tracking;
import com.raldato.edumu.model.data.Tugas;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.model.data.Vc;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The class has only the implicit no-argument constructor, so Gson calls it and every field
 * initializer runs before JSON values are written; a key missing from the reply therefore leaves
 * the initial value, which is null for objects and false for isOff.
 */
public class ApiData {
    /**
     * getNotifications returns this field without putting an empty list in its place, so a reply
     * with no notifications key gives null to callers.
     */
    private ArrayList<Notification> notifications = null;
    private ArrayList<Spp> spp_list = null;
    private ArrayList<FilterMapel> filtermapel;
    /**
     * Primitive, so it can never be null; a reply without an isOff key reads as false.
     */
    private boolean isOff = false;

    public Setting getSetting() {
        return setting;
    }

    private Setting setting;
    private ArrayList<Sekolah> sekolahs;
    private ArrayList<User> users;
    private ArrayList<Tracking> trackings;
    private ArrayList<Presensi> presensis;
    private ArrayList<Jadwal> jadwals;
    private ArrayList<Tugas> tugas;
    private ArrayList<Materi> materi;
    private ArrayList<Content> content;
    private ArrayList<Calendar> calendars;
    private String foto;
    private ArrayList<ItemType> item_type;
    /**
     * Keyed isOffDetails; getIsOffDetails returns it as is, so it is null when absent, unlike the
     * null-safe list getters further down.
     */
    private ArrayList<IssOffDetails> isOffDetails;

    public Counter getCounter() {
        return counter;
    }

    @SerializedName("counter")
    @Expose
    private Counter counter;


    /**
     * Boxed Boolean, like the other flags below, so a missing key gives null rather than false;
     * unboxing it in an if without a null check throws NullPointerException.
     */
    @SerializedName("without_distance")
    @Expose
    private Boolean withoutDistance;
    /**
     * Returns the field keyed max_upload_size as parsed; null when absent.
     */
    public Double getMaxUploadSize() {
        return max_upload_size;
    }

    private Double max_upload_size;

    public String getNoteHtml() {
        return note_html;
    }

    /**
     * Keyed note_html and returned as the string the reply holds.
     */
    private String note_html;

    public Boolean getCanPermission() {
        return canPermission;
    }

    @SerializedName("can_permission")
    @Expose
    private Boolean canPermission;

    @SerializedName("izin")
    @Expose
    private ArrayList<Izin> izin ;

    /**
     * Returns a new empty list when izin is null, but does not store it, so each call creates
     * another and anything added to it is lost; for example, getIzin().add(x) leaves
     * getIzin().size() at 0.
     */
    public ArrayList<Izin> getIzin() {
        if (izin == null)
            return new ArrayList<>();
        else
            return izin;
    }

    public Izin getIzinPresensi() {
        return izinPresensi;
    }

    @SerializedName("izin_presensi")
    @Expose
    private Izin izinPresensi ;
    /**
     * Integer, so a reply without distance_tolerance leaves null, and a number outside the int
     * range makes Gson fail the whole parse.
     */
    @SerializedName("distance_tolerance")
    @Expose
    private Integer distanceTolerance;
    @SerializedName("smartmu")
    @Expose
    private Smartmu smartmu;



    /**
     * default_lat, default_lng and default_address are separate keys, so any of them can be
     * present while the others are null.
     */
    @SerializedName("default_lat")
    @Expose
    private Double defaultLat;

    @SerializedName("spp_tagihan")
    @Expose
    private ArrayList<SppTagihan> sppTagihan;

    @SerializedName("spp_transaction")
    @Expose
    private ArrayList<SppTransaction> sppTransaction;

    @SerializedName("level")
    @Expose
    private ArrayList<Level> level ;

    /**
     * Null when the reply omits exam_exit_max_count; callers comparing it to a count must check
     * for null first.
     */
    @SerializedName("exam_exit_max_count")
    @Expose
    private Integer examExitMaxCount;

    public Boolean getWithoutDistance() {
        return withoutDistance;
    }

    public Integer getDistanceTolerance() {
        return distanceTolerance;
    }

    public Double getDefaultLat() {
        return defaultLat;
    }

    public Double getDefaultLng() {
        return defaultLng;
    }

    public String getDefaulAddress() {
        return defaulAddress;
    }

    public Boolean getAttendanceOut() {
        return attendanceOut;
    }

    public Boolean getAttendanceIn() {
        return attendanceIn;
    }

    @SerializedName("default_lng")
    @Expose
    private Double defaultLng;
    @SerializedName("default_address")
    @Expose
    private String defaulAddress;
    @SerializedName("attendance_out")
    @Expose
    private Boolean attendanceOut;
    @SerializedName("attendance_in")
    @Expose
    private Boolean attendanceIn;

    public Integer getTotalDebet() {
        return totalDebet;
    }

    public Integer getTotalKredit() {
        return totalKredit;
    }

    public Integer getTotalBalance() {
        return totalBalance;
    }
    /**
     * The plural key payment_transactions fills this list, while the singular payment_transaction
     * below fills a single object; each is null unless its own key is present.
     */
    @SerializedName("payment_transactions")
    @Expose
    private ArrayList<PaymentTransaction> paymentTransactions ;
    @SerializedName("payment_transaction")
    @Expose
    private PaymentTransaction paymentTransaction ;

    public PaymentTransaction getPaymentTransaction() {
        return paymentTransaction;
    }

    /**
     * Null-safe like getIzin: returns the parsed list itself when present, or a fresh empty list
     * that is not stored.
     */
    public ArrayList<PaymentTransaction> getPaymentTransactions() {
        if (paymentTransactions == null)
            return new ArrayList<>();
        else
            return paymentTransactions;
    }
    @SerializedName("pending_count")
    @Expose
    private Integer pendingCount;

    /**
     * The three totals are read independently from total_debet, total_kredit and total_balance;
     * this class does not compute any of them from the others.
     */
    @SerializedName("total_debet")
    @Expose
    private Integer totalDebet;
    @SerializedName("total_kredit")
    @Expose
    private Integer totalKredit;
    @SerializedName("total_balance")
    @Expose
    private Integer totalBalance;
    @SerializedName("archives")
    @Expose
    private ArrayList<Archive> archives = null;
    @SerializedName("prakerin")
    @Expose
    private Boolean prakerin;
    @SerializedName("favorites")
    @Expose
    private ArrayList<Favorite> favorites ;
    /**
     * The JSON key is the singular group_info even though the field holds a list, so the reply
     * value must be an array for Gson to parse it.
     */
    @SerializedName("group_info")
    @Expose
    private ArrayList<GroupInfo> groupInfos ;
    @SerializedName("faq_categories")
    @Expose
    private ArrayList<FaqCategory> faqCategories ;
    @SerializedName("faq_topics")
    @Expose
    private ArrayList<FaqTopic> faqTopics ;
    @SerializedName("categories")
    @Expose
    private ArrayList<Category> categories ;
    @SerializedName("attendance_classes")
    @Expose
    private ArrayList<AttendanceClass> attendanceClasses ;
    @SerializedName("channel_payments")
    @Expose
    private ArrayList<ChannelPayment> channelPayment;
    @SerializedName("finances")
    @Expose
    private ArrayList<Finance> finances ;


    @SerializedName("dms")
    @Expose
    private ArrayList<Dm> dms;
    @SerializedName("conversations")
    @Expose
    private ArrayList<Conversation> conversations;
    /**
     * exam_category is also expected as an array despite its singular key.
     */
    @SerializedName("exam_category")
    @Expose
    private ArrayList<ExamCategory> examCategory;
    @SerializedName("exams")
    @Expose
    private ArrayList<Exam> exams;
    @SerializedName("exam_entries")
    @Expose
    private ArrayList<ExamEntry> examEntries;
    @SerializedName("exam_answers")
    @Expose
    private ArrayList<ExamAnswer> examAnswers;
    /**
     * A single object, not a list; getExamScore returns null when absent, as getExamSummaryScore
     * does for exam_summary_score.
     */
    @SerializedName("exam_score")
    @Expose
    private ExamScore examScore;
    @SerializedName("school_contents")
    @Expose
    private ArrayList<SchoolContent> schoolContents;
    @SerializedName("exam_answer_match")
    @Expose
    private ArrayList<ExamAnswerMatch> examAnswerMatches;

    @SerializedName("exam_summary_score")
    @Expose
    private ExamSummaryScore examSummaryScore;

    @SerializedName("history_subscriptions")
    @Expose
    private ArrayList<HistorySubscription> historySubscriptions ;

    @SerializedName("vcs")
    @Expose
    private ArrayList<Vc> vcs = null;


    /**
     * Returns the field unchanged, so it can be null, unlike getSppList and the other null-safe
     * list getters that follow.
     */
    public ArrayList<Notification> getNotifications() {
       return notifications;
    }
    public ArrayList<Spp> getSppList() {
        if (spp_list == null)
            return new ArrayList<>();
        else
            return spp_list;
    }
    /**
     * Keyed filtermapel; a missing key gives a fresh empty list, the same pattern as getSppList.
     */
    public ArrayList<FilterMapel> getFilterMapel() {
        if (filtermapel == null)
            return new ArrayList<>();
        else
            return filtermapel;
    }

    public ArrayList<Dm> getDms() {
        if (dms == null)
            return new ArrayList<>();
        else
            return dms;
    }

    public ArrayList<Conversation> getConversations() {
        if (conversations == null)
            return new ArrayList<>();
        else
            return conversations;
    }

    public ArrayList<ExamCategory> getExamCategory() {
        if (examCategory == null)
            return new ArrayList<>();
        else
            return examCategory;
    }

    /**
     * When the list is present the caller gets the same ArrayList this object holds, so sorting it
     * or removing from it changes what later calls see.
     */
    public ArrayList<Exam> getExams() {
        if (exams == null)
            return new ArrayList<>();
        else
            return exams;
    }

    public ArrayList<ExamEntry> getExamEntries() {
        if (examEntries == null)
            return new ArrayList<>();
        else
            return examEntries;
    }

    public ArrayList<ExamAnswer> getExamAnswers() {
        if (examAnswers == null)
            return new ArrayList<>();
        else
            return examAnswers;

    }
    public ExamScore getExamScore() {
        return examScore;

    }
    public ArrayList<SchoolContent> getSchoolContents() {
        if (schoolContents == null)
            return new ArrayList<>();
        else
            return schoolContents;
    }
    public ArrayList<ExamAnswerMatch> getExamAnswerMatches() {
        if (examAnswerMatches == null)
            return new ArrayList<>();
        else
            return examAnswerMatches;

    }

    public ExamSummaryScore getExamSummaryScore() {
        return examSummaryScore;
    }

    public ArrayList<Level> getLevel() {
        if (level == null)
            return new ArrayList<>();
        else
            return level;
    }


    public ArrayList<SppTagihan> getSppTagihan() {
        if (sppTagihan == null)
            return new ArrayList<>();
        else
            return sppTagihan;
    }

    public ArrayList<SppTransaction> getSppTransaction() {
        if (sppTransaction == null)
            return new ArrayList<>();
        else
            return sppTransaction;
    }

    public ArrayList<Favorite> getFavorites() {
        if (favorites == null)
            return new ArrayList<>();
        else
            return favorites;
    }


    public ArrayList<GroupInfo> getGroupInfos() {
        if (groupInfos == null)
            return new ArrayList<>();
        else
            return groupInfos;
    }

    public ArrayList<FaqCategory> getFaqCategories() {
        if (faqCategories == null)
            return new ArrayList<>();
        else
            return faqCategories;
    }

    public ArrayList<FaqTopic> getFaqTopics() {
        if (faqTopics == null)
            return new ArrayList<>();
        else
            return faqTopics;
    }

    public ArrayList<Category> getCategories() {
        if (categories == null)
            return new ArrayList<>();
        else
            return categories;
    }

    public ArrayList<AttendanceClass> getAttendanceClasses() {
        if (attendanceClasses == null)
            return new ArrayList<>();
        else
            return attendanceClasses;
    }

    public ArrayList<Finance> getFinances() {
        if (finances == null)
            return new ArrayList<>();
        else
            return finances;
    }
    /**
     * archives is explicitly set to null, which matches the default; this getter still returns an
     * empty list for it.
     */
    public ArrayList<Archive> getArchives() {
        if (archives == null)
            return new ArrayList<>();
        else
            return archives;
    }
    /**
     * May return null; auto-unboxing the result into an int throws NullPointerException when
     * exam_exit_max_count was absent.
     */
    public Integer getExamExitMaxCount() {
        return examExitMaxCount;
    }

    public Boolean getPrakerin() {
        return prakerin;
    }
    public ArrayList<ChannelPayment> getChannelPayment() {
        if (channelPayment == null)
            return new ArrayList<>();
        else
            return channelPayment;
    }
    public ArrayList<HistorySubscription> getHistorySubscriptions() {
        if (historySubscriptions == null)
            return new ArrayList<>();
        else
            return historySubscriptions;
    }

    public Integer getPendingCount() {
        return pendingCount;
    }

    public ArrayList<Vc> getVcs() {
        if (vcs == null)
            return new ArrayList<>();
        else
            return vcs;
    }

    /**
     * Reads the primitive isOff flag, so it returns false rather than null when the key is
     * missing.
     */
    public boolean isOff() {
        return  isOff;
    }

    public ArrayList<IssOffDetails> getIsOffDetails() {
        return isOffDetails;
    }

    /**
     * From here to the end of the class every getter returns its field unchanged, so each result
     * is null when the reply lacks that key.
     */
    public ArrayList<Sekolah> getSekolahs() {
        return sekolahs;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public ArrayList<Tracking> getTrackings() {
        return trackings;
    }

    public ArrayList<Presensi> getPresensis() {
        return presensis;
    }

    public ArrayList<Jadwal> getJadwals() {
        return jadwals;
    }

    public ArrayList<Tugas> getTugas() {
        return tugas;
    }

    public ArrayList<Materi> getMateri() {
        return materi;
    }

    public ArrayList<Content> getContent() {
        return content;
    }


    public ArrayList<Calendar> getCalendars() {
        return calendars;
    }

    public String getFoto() {
        return foto;
    }

    /**
     * Returns the list keyed item_type, which is null when absent.
     */
    public ArrayList<ItemType> getItemType() {
        return item_type;
    }

    /**
     * Returns the smartmu object as parsed, which is null when absent.
     */
    public Smartmu getSmartmu() {
        return smartmu;
    }
}
