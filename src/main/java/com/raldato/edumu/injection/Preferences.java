/*
 * Wraps one private SharedPreferences file. The user is parsed from its JSON and cached until the
 * stored string changes, and the student, parent and child getters derive from that object, giving
 * null at any missing step. A stored child index picks the child that the null-argument getters
 * read, and saving a user resets that index to 0 when it no longer fits. School, setting,
 * search-history and message keys are plain entries, and clearing removes either the exam keys or
 * every key except three.
 */
package com.raldato.edumu.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.raldato.edumu.App;
import com.raldato.edumu.model.data.Kelas;
import com.raldato.edumu.model.data.Siswa;
import com.raldato.edumu.model.data.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The session store. The logged-in user is kept whole as JSON under "user"; the user, student and
 * child getters read from it and return null when there is no session. For a parent account the
 * children are wali.siswa and getWali*(null) means the selected child ("siswa_selected").
 */
public class Preferences {
    private static final String KEY_USER = "user";
    /**
     * Holds an index, not an id, so it is checked against the children count whenever a user is
     * saved.
     */
    private static final String KEY_SISWA_SELECTED = "siswa_selected";
    /**
     * Kept by clearAllPreferences: the login histories and the device's push token are not
     * session data.
     */
    private static final String[] KEEP = {"school_code_history", "username_history", "user_reg_id"};

    private final SharedPreferences sp;
    private final Gson gson = new Gson();
    /**
     * The JSON last parsed and its User. getPreferenceUser parses again only when the stored
     * string differs, so repeated calls return the same object.
     */
    private String cachedJson;
    private User cachedUser;

    public Preferences() {
        sp = App.getAppContext().getSharedPreferences("edumu", Context.MODE_PRIVATE);
    }

    /* SESSION */

    public void savePreferenceUserNew(User user) {
        // apply updates the in-memory values at once, so the count check below already sees the
        // new user's children.
        sp.edit().putString(KEY_USER, gson.toJson(user)).apply();
        // Clamps the selection: with index 2 saved and a new user with 2 children, 2 >= 2 resets
        // it to 0; a user with no children also stores 0.
        if (getSiswaSelected() >= getCountSiswa()) saveSiswaSelected(0);
    }

    public User getPreferenceUser() {
        String json = sp.getString(KEY_USER, null);
        if (json == null) return null;
        // equals is false against a null cache, so the first call always parses.
        if (!json.equals(cachedJson)) {
            cachedUser = gson.fromJson(json, User.class);
            cachedJson = json;
        }
        // The returned User is shared, so changing it changes what later calls get until new JSON
        // is stored; saveUserFoto changes it and then saves it back.
        return cachedUser;
    }

    public Integer getUserId() {
        User u = getPreferenceUser();
        return u == null ? null : u.getUserId();
    }

    public String getUserLevel() {
        User u = getPreferenceUser();
        return u == null ? null : u.getUserLevel();
    }

    public String getUsername() {
        User u = getPreferenceUser();
        return u == null ? null : u.getUserUsername();
    }

    public String getUserFullName() {
        User u = getPreferenceUser();
        return u == null ? null : u.getUserNama();
    }

    public String getUserFoto() {
        User u = getPreferenceUser();
        return u == null ? null : u.getUserFoto();
    }

    public void saveUserFoto(String foto) {
        User u = getPreferenceUser();
        // Without a session nothing is saved; otherwise the whole user is written again, which
        // also rechecks the child selection.
        if (u == null) return;
        u.setUser_foto(foto);
        savePreferenceUserNew(u);
    }

    public String getUserGender() {
        User u = getPreferenceUser();
        return u == null ? null : u.getUserGender();
    }

    /* STUDENT ACCOUNT */

    private Siswa siswa() {
        // Student getters read user.siswa; a missing session, student or class gives null.
        User u = getPreferenceUser();
        return u == null ? null : u.getSiswa();
    }

    private Kelas kelas() {
        Siswa s = siswa();
        return s == null ? null : s.getKelas();
    }

    public Integer getSiswaId() {
        Siswa s = siswa();
        return s == null ? null : s.getSiswaId();
    }

    public Integer getKelasId() {
        Siswa s = siswa();
        return s == null ? null : s.getKelasId();
    }

    public String getKelasName() {
        Kelas k = kelas();
        return k == null ? null : k.getKelasNama();
    }

    public String getSiswaNISN() {
        Siswa s = siswa();
        return s == null ? null : s.getSiswaNisn();
    }

    /**
     * Student account: the homeroom teacher of the student's class.
     */
    public String getWaliKelasName() {
        Kelas k = kelas();
        return k == null ? null : k.getWali_kelas_name();
    }

    /* PARENT ACCOUNT */

    public Integer getWaliId() {
        User u = getPreferenceUser();
        // Null when there is no session or the account has no wali object.
        return u == null || u.getWali() == null ? null : u.getWali().getWaliId();
    }

    private ArrayList<Siswa> children() {
        User u = getPreferenceUser();
        return u == null || u.getWali() == null ? null : u.getWali().getSiswa();
    }

    public int getCountSiswa() {
        ArrayList<Siswa> list = children();
        // No session, or no wali object, counts as 0 children.
        return list == null ? 0 : list.size();
    }

    public int getSiswaSelected() {
        // Reads 0 when never saved.
        return sp.getInt(KEY_SISWA_SELECTED, 0);
    }

    /**
     * Selects the child (index into the children list) that every later parent request is about.
     */
    public void saveSiswaSelected(int position) {
        // No range check here: a stale index makes child() return null instead of another child.
        sp.edit().putInt(KEY_SISWA_SELECTED, position).apply();
    }

    /**
     * Child i, or the selected child when i is null; null when there is no such child.
     */
    private Siswa child(Integer i) {
        ArrayList<Siswa> list = children();
        // Example: with 3 children and selection 1, child(null) gives the second child, while
        // child(5) or child(-1) gives null.
        int index = i == null ? getSiswaSelected() : i;
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public Integer getWaliSiswaId(Integer i) {
        Siswa s = child(i);
        return s == null ? null : s.getSiswaId();
    }

    public Integer getWaliKelasId(Integer i) {
        Siswa s = child(i);
        return s == null ? null : s.getKelasId();
    }

    public Integer getWaliUserId(Integer i) {
        Siswa s = child(i);
        return s == null ? null : s.getUserId();
    }

    public String getWaliUserName(Integer i) {
        Siswa s = child(i);
        // Name and photo need the child's user object, and class names need its Kelas; a missing
        // one gives null.
        return s == null || s.getUser() == null ? null : s.getUser().getUserNama();
    }

    public String getWaliUserFoto(Integer i) {
        Siswa s = child(i);
        return s == null || s.getUser() == null ? null : s.getUser().getUserFoto();
    }

    public String getWaliKelasName(Integer i) {
        Siswa s = child(i);
        return s == null || s.getKelas() == null ? null : s.getKelas().getKelasNama();
    }

    public String getWaliNISN(Integer i) {
        Siswa s = child(i);
        return s == null ? null : s.getSiswaNisn();
    }

    public String getWaliWaliKelasName(Integer i) {
        Siswa s = child(i);
        return s == null || s.getKelas() == null ? null : s.getKelas().getWali_kelas_name();
    }

    /* SCHOOL */

    public void saveSchoolCode(String value) {
        savePreferences("school_code", value);
    }

    public String getSchoolCode() {
        return getPreferencesString("school_code");
    }

    public void saveSchoolName(String value) {
        savePreferences("school_name", value);
    }

    public String getSchoolName() {
        return getPreferencesString("school_name");
    }

    public void saveSchoolFoto(String value) {
        savePreferences("school_foto", value);
    }

    public String getSchoolFoto() {
        return getPreferencesString("school_foto");
    }

    public void saveSchoolAlamat(String value) {
        savePreferences("school_alamat", value);
    }

    /**
     * A null licence is stored as absent; absent reads as 0 (neither full nor basic).
     */
    public void saveSchoolLicence(Integer value) {
        if (value == null) sp.edit().remove("school_licence").apply();
        else savePreferences("school_licence", value.intValue());
    }

    public Integer getSchoolLicence() {
        // getPreferencesInt returns a primitive that is boxed here, so this never returns null.
        return getPreferencesInt("school_licence");
    }

    public void saveSchoolDomain(String value) {
        savePreferences("school_domain", value);
    }

    public String getSchoolDomain() {
        return getPreferencesString("school_domain");
    }

    public void saveSchoolDomainExam(String value) {
        savePreferences("school_domain_exam", value);
    }

    public String getSchoolDomainExam() {
        return getPreferencesString("school_domain_exam");
    }

    /* SETTING */

    public void saveSettingHelpMail(String value) {
        savePreferences("setting_help_mail", value);
    }

    public String getSettingHelpMail() {
        return getPreferencesString("setting_help_mail");
    }

    public void saveSettingHelpPhone(String value) {
        savePreferences("setting_help_phone", value);
    }

    public String getSettingHelpPhone() {
        return getPreferencesString("setting_help_phone");
    }

    public void saveBuildConfigDebug(boolean value) {
        savePreferences("build_config_debug", value);
    }

    public boolean getBuildConfigDebug() {
        // Reads false when never saved.
        return getPreferencesBoolean("build_config_debug");
    }

    /* GENERIC */

    public void savePreferences(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void savePreferences(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void savePreferences(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * A null value removes the key.
     */
    public void savePreferences(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Missing keys read as false, 0, 0 and null in these four getters.
     */
    public boolean getPreferencesBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getPreferencesInt(String key) {
        return sp.getInt(key, 0);
    }

    public long getPreferencesLong(String key) {
        return sp.getLong(key, 0);
    }

    public String getPreferencesString(String key) {
        return sp.getString(key, null);
    }

    /**
     * A copy: the set may be changed and saved back with addSearchInput.
     */
    public Set<String> getPreferencesStringSet(String key) {
        // SharedPreferences sets must not be changed in place, hence the copy; a missing key gives
        // an empty set.
        return new HashSet<>(sp.getStringSet(key, new HashSet<String>()));
    }

    public void setAutoCompleteSource(Context context, AutoCompleteTextView view, Set<String> source) {
        // The adapter is built from an array snapshot, so later changes to source need another
        // call to show.
        view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line,
                source.toArray(new String[0])));
    }

    /**
     * Adds the field's text to the history set, stores the set under key and refreshes the
     * field's suggestions.
     */
    public void addSearchInput(Context context, AutoCompleteTextView view, Set<String> source, String key) {
        // The set drops a repeated entry; whatever text is in the field is added, including an
        // empty one.
        source.add(view.getText().toString());
        // A fresh copy is stored, so later edits to source do not touch the set given to the
        // editor.
        sp.edit().putStringSet(key, new HashSet<>(source)).apply();
        setAutoCompleteSource(context, view, source);
    }

    /* DIRECT MESSAGES: "dm_<id>" marks a conversation with unread messages */

    public boolean dmSharePreferencesExist(Integer dmId) {
        // Only the key's presence matters; its value is never read here.
        return sp.contains("dm_" + dmId);
    }

    public void removeDmPreference(int dmId) {
        sp.edit().remove("dm_" + dmId).apply();
    }

    /* CLEARING */

    public void clearExamPreference() {
        // All five exam keys are removed in one edit.
        sp.edit().remove("exam_exit_count").remove("exam_last_exit_time").remove("exam_last_exit_alert")
                .remove("exam_is_attach_file").remove("exam_essay_attach_file").apply();
    }

    /**
     * Ends the session: everything but the KEEP keys is removed.
     */
    public void clearAllPreferences() {
        SharedPreferences.Editor editor = sp.edit();
        // Removals queue on the editor, so editing does not disturb the loop over getAll's keys;
        // nothing is removed until apply.
        for (String key : sp.getAll().keySet()) {
            // Example: keys user, school_code and username_history leave only username_history.
            if (!Arrays.asList(KEEP).contains(key)) editor.remove(key);
        }
        // The cached User stays in memory, but getPreferenceUser returns null once the "user" key
        // is gone, so no old session is read.
        editor.apply();
    }
}
