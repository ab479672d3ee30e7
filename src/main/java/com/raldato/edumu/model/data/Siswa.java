/*
 * Holds one siswa record whose fields, including the linked User, Wali and Kelas objects, are read
 * only through getters and never assigned by the class itself. position is the single mutable
 * field; it starts at 0 and is changed through setPosition.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;

public class Siswa implements Serializable {

    /**
     * The *_id integers sit beside the full user, wali and kelas objects, and the class does not
     * keep the two in step, so an id can be set while its object is null.
     */
    private Integer siswa_id;
    private Integer user_id;
    private Integer wali_id;
    private Integer kelas_id;
    private String siswa_nisn;
    private String siswa_nis;
    private Integer siswa_tahun;
    private String siswa_provinsi;
    private String siswa_kota;
    private String siswa_alamat;
    private String siswa_nohp;
    private String siswa_gender;
    private String siswa_tempat_lahir;
    private String siswa_tanggal_lahir;
    private String siswa_create_date;
    /**
     * Serializing a Siswa with a non-null user, wali or kelas requires those classes to be
     * Serializable as well, or writeObject throws NotSerializableException.
     */
    private User user;
    private Wali wali;
    private Kelas kelas;
    private int position = 0;

    public Integer getSiswaId() {
        return siswa_id;
    }

    public Integer getUserId() {
        return user_id;
    }

    public Integer getWaliId() {
        return wali_id;
    }

    public Integer getKelasId() {
        return kelas_id;
    }

    public String getSiswaNisn() {
        return siswa_nisn;
    }

    public String getSiswaNis() {
        return siswa_nis;
    }

    public Integer getSiswaTahun() {
        return siswa_tahun;
    }

    public String getSiswaProvinsi() {
        return siswa_provinsi;
    }

    public String getSiswaKota() {
        return siswa_kota;
    }

    public String getSiswaAlamat() {
        return siswa_alamat;
    }

    public String getSiswaNohp() {
        return siswa_nohp;
    }

    public String getSiswaGender() {
        return siswa_gender;
    }

    public String getSiswaTempatLahir() {
        return siswa_tempat_lahir;
    }

    public String getSiswaTanggalLahir() {
        return siswa_tanggal_lahir;
    }

    public String getSiswaCreateDate() {
        return siswa_create_date;
    }

    public User getUser() {
        return user;
    }

    public Wali getWali() {
        return wali;
    }

    public Kelas getKelas() {
        return kelas;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
