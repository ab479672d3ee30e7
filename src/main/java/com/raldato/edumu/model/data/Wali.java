/*
 * Holds a wali record with its own User and a list of Siswa, each read through a getter with no
 * setter. The int selected is the one mutable value, defaulting to 0 and changed through
 * setSelected().
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Wali implements Serializable {
    private Integer wali_id;
    private Integer user_id;
    private String wali_provinsi;
    private String wali_kota;
    private String wali_alamat;
    private String wali_nohp;
    private String wali_gender;
    private String wali_tempat_lahir;
    private String wali_tanggal_lahir;
    private String wali_create_date;

    private User user;
    /**
     * May be null when the input has no siswa key, since no empty list is assigned here.
     */
    private ArrayList<Siswa> siswa;

    /**
     * The explicit 0 matches the int default; nothing here checks a range, so any int passed to
     * setSelected() is kept.
     */
    private int selected = 0;

    public Integer getWaliId() {
        return wali_id;
    }

    public Integer getUserId() {
        return user_id;
    }

    public String getWaliProvinsi() {
        return wali_provinsi;
    }

    public String getWaliKota() {
        return wali_kota;
    }

    public String getWaliAlamat() {
        return wali_alamat;
    }

    public String getWaliNohp() {
        return wali_nohp;
    }

    public String getWaliGender() {
        return wali_gender;
    }

    public String getWaliTempatLahir() {
        return wali_tempat_lahir;
    }

    public String getWaliTanggalLahir() {
        return wali_tanggal_lahir;
    }

    public String getWaliCreateDate() {
        return wali_create_date;
    }

    public ArrayList<Siswa> getSiswa() {
        return siswa;
    }

    public User getUser() {
        return user;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
