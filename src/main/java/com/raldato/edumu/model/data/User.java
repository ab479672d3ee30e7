/*
 * Holds a user record with its linked Wali and Siswa, plus kelas_nama, a siswa_id and an int
 * position. Fields carry no annotations, so any name-based mapper matches them by their exact
 * snake_case names. Setters exist only for user_nama, user_foto, kelas_nama and position; the rest
 * are read-only. It is Serializable and is held inside Tugas.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;

public class User implements Serializable {
    private Integer user_id;
    private String user_level;
    private String user_regid;
    private String user_nama;
    private String user_foto;
    private String user_username;
    private String user_password;
    private String user_status;
    private String user_create_date;
    private String user_gender;
    private String kelas_nama;
    /**
     * A Wali also holds a User, so two objects may reference each other; Java serialization
     * handles such a cycle by writing each object once.
     */
    private Wali wali;
    private Siswa siswa;

    /**
     * Primitive int, so it reads 0 until setPosition() is called; it is the only field in the
     * class that cannot be null.
     */
    private int position;
    private Integer siswa_id;

    public Integer getUserId() {
        return user_id;
    }

    public String getUserLevel() {
        return user_level;
    }

    public String getUserRegid() {
        return user_regid;
    }

    public String getUserNama() {
        return user_nama;
    }

    public String getUserFoto() { return user_foto; }

    public String getUserUsername() {
        return user_username;
    }

    public String getUserPassword() {
        return user_password;
    }

    public String getUserStatus() {
        return user_status;
    }

    public String getUserCreateDate() {
        return user_create_date;
    }

    public String getUserGender() {
        return user_gender;
    }

    public Wali getWali() {
        return wali;
    }

    public Siswa getSiswa() {
        return siswa;
    }

    public void setUser_nama(String user_nama) {
        this.user_nama = user_nama;
    }

    public void setUser_foto(String user_foto) {
        this.user_foto = user_foto;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setKelas_nama(String kelas_nama) {
        this.kelas_nama = kelas_nama;
    }

    public String getKelas_nama() {
        return kelas_nama;
    }

    public Integer getSiswa_id() {
        return siswa_id;
    }
}
