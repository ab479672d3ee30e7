/*
 * Flat record that Gson fills from one JSON object, mapping each snake_case key named in
 * @SerializedName onto a camelCase field and back again when serialized. It holds in one row what
 * the keys group by prefix: user, kelas, mapel, jadwal and siswa values, plus two blocks tagged pg
 * and pgd, each with its own id, status, note and create date. Every field has a public getter and
 * setter. No method does more than read or assign, so the object enforces no rules beyond what the
 * parser puts in.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceClass {
    /**
     * Ids are Integer, not int, so a key that is missing or null in the JSON leaves the field
     * null. Unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_nama")
    @Expose
    private String userNama;
    @SerializedName("kelas_id")
    @Expose
    private Integer kelasId;
    @SerializedName("kelas_nama")
    @Expose
    private String kelasNama;
    @SerializedName("mapel_id")
    @Expose
    private Integer mapelId;
    @SerializedName("mapel_nama")
    @Expose
    private String mapelNama;
    @SerializedName("jadwal_id")
    @Expose
    private Integer jadwalId;
    /**
     * Day, start, end, semester and location arrive as raw strings with no parsing. Any comparison
     * of them is therefore lexical: for example "9:00" sorts after "10:00" because '9' is greater
     * than '1'.
     */
    @SerializedName("jadwal_hari")
    @Expose
    private String jadwalHari;
    @SerializedName("jadwal_mulai")
    @Expose
    private String jadwalMulai;
    @SerializedName("jadwal_selesai")
    @Expose
    private String jadwalSelesai;
    @SerializedName("jadwal_semester")
    @Expose
    private String jadwalSemester;
    @SerializedName("jadwal_lokasi")
    @Expose
    private String jadwalLokasi;
    /**
     * siswa_id sits outside both the pg and pgd blocks, and nothing here ties it to either of
     * them.
     */
    @SerializedName("siswa_id")
    @Expose
    private Integer siswaId;
    /**
     * pgId and pgdId come from separate keys with no check between them. Either may be null while
     * the other is set, and setting one does not change the other.
     */
    @SerializedName("pg_id")
    @Expose
    private Integer pgId;
    @SerializedName("pgd_id")
    @Expose
    private Integer pgdId;
    @SerializedName("pg_status")
    @Expose
    private String pgStatus;
    @SerializedName("pg_note")
    @Expose
    private String pgNote;
    /**
     * Create dates are kept as the server sent them; no date format is assumed or checked here.
     */
    @SerializedName("pg_create_date")
    @Expose
    private String pgCreateDate;
    @SerializedName("pgd_status")
    @Expose
    private String pgdStatus;
    @SerializedName("pgd_note")
    @Expose
    private String pgdNote;
    @SerializedName("pgd_create_date")
    @Expose
    private String pgdCreateDate;

    /**
     * Accessors follow a different order from the fields, but each one pairs with exactly one
     * field of matching name. Setters only assign and never validate.
     */
    public Integer getPgId() {
        return pgId;
    }

    public void setPgId(Integer pgId) {
        this.pgId = pgId;
    }

    public Integer getJadwalId() {
        return jadwalId;
    }

    public void setJadwalId(Integer jadwalId) {
        this.jadwalId = jadwalId;
    }

    public Integer getKelasId() {
        return kelasId;
    }

    public void setKelasId(Integer kelasId) {
        this.kelasId = kelasId;
    }

    public Integer getMapelId() {
        return mapelId;
    }

    public void setMapelId(Integer mapelId) {
        this.mapelId = mapelId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getJadwalHari() {
        return jadwalHari;
    }

    public void setJadwalHari(String jadwalHari) {
        this.jadwalHari = jadwalHari;
    }

    public String getJadwalMulai() {
        return jadwalMulai;
    }

    public void setJadwalMulai(String jadwalMulai) {
        this.jadwalMulai = jadwalMulai;
    }

    public String getJadwalSelesai() {
        return jadwalSelesai;
    }

    public void setJadwalSelesai(String jadwalSelesai) {
        this.jadwalSelesai = jadwalSelesai;
    }

    public String getJadwalSemester() {
        return jadwalSemester;
    }

    public void setJadwalSemester(String jadwalSemester) {
        this.jadwalSemester = jadwalSemester;
    }

    public String getJadwalLokasi() {
        return jadwalLokasi;
    }

    public void setJadwalLokasi(String jadwalLokasi) {
        this.jadwalLokasi = jadwalLokasi;
    }

    public String getPgStatus() {
        return pgStatus;
    }

    public void setPgStatus(String pgStatus) {
        this.pgStatus = pgStatus;
    }

    public String getPgNote() {
        return pgNote;
    }

    public void setPgNote(String pgNote) {
        this.pgNote = pgNote;
    }

    public String getPgCreateDate() {
        return pgCreateDate;
    }

    public void setPgCreateDate(String pgCreateDate) {
        this.pgCreateDate = pgCreateDate;
    }

    public Integer getPgdId() {
        return pgdId;
    }

    public void setPgdId(Integer pgdId) {
        this.pgdId = pgdId;
    }

    public Integer getSiswaId() {
        return siswaId;
    }

    public void setSiswaId(Integer siswaId) {
        this.siswaId = siswaId;
    }

    public String getPgdStatus() {
        return pgdStatus;
    }

    public void setPgdStatus(String pgdStatus) {
        this.pgdStatus = pgdStatus;
    }

    public String getPgdNote() {
        return pgdNote;
    }

    public void setPgdNote(String pgdNote) {
        this.pgdNote = pgdNote;
    }

    public String getPgdCreateDate() {
        return pgdCreateDate;
    }

    public void setPgdCreateDate(String pgdCreateDate) {
        this.pgdCreateDate = pgdCreateDate;
    }

    public String getKelasNama() {
        return kelasNama;
    }

    public void setKelasNama(String kelasNama) {
        this.kelasNama = kelasNama;
    }

    public String getMapelNama() {
        return mapelNama;
    }

    public void setMapelNama(String mapelNama) {
        this.mapelNama = mapelNama;
    }

    public String getUserNama() {
        return userNama;
    }

    public void setUserNama(String userNama) {
        this.userNama = userNama;
    }
}
