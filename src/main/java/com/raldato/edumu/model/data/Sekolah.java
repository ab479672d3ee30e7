/*
 * Holds one sekolah record whose nineteen private fields are read only through getters. Nothing in
 * the class assigns a field, so every value stays null until something fills the fields by
 * reflection. Java deserialization, which the Serializable marker allows, is one such path. A JSON
 * mapper that matches the snake_case field names as written is another.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or renaming any field here makes previously serialized Sekolah data unreadable.
 */
public class Sekolah implements Serializable {

    /**
     * Codes that getSekolahLicense() can be compared with; the class does not check that the
     * stored value is one of them.
     */
    public static final int LICENSE_FULL = 1;
    public static final int LICENSE_BASIC = 2;

    private Integer sekolah_id;
    private String sekolah_kode;
    private String sekolah_nama;
    private String sekolah_foto;
    private String sekolah_desc;
    private String sekolah_provinsi;
    private String sekolah_kota;
    private String sekolah_alamat;
    private String sekolah_cp_nama;
    private String sekolah_cp_email;
    private String sekolah_cp_telepon;
    private String sekolah_server_ip;
    private String sekolah_server_domain;
    private String sekolah_exam_server_domain;
    private String sekolah_server_domain_staging;
    private String sekolah_exam_server_domain_staging;
    private String sekolah_status;
    private Integer sekolah_license;
    private String sekolah_create_date;

    public Integer getSekolahId() {
        return sekolah_id;
    }

    public String getSekolahKode() {
        return sekolah_kode;
    }

    public String getSekolahNama() {
        return sekolah_nama;
    }

    public String getSekolahFoto() {
        return sekolah_foto;
    }

    public String getSekolahDesc() {
        return sekolah_desc;
    }

    public String getSekolahProvinsi() {
        return sekolah_provinsi;
    }

    public String getSekolahKota() {
        return sekolah_kota;
    }

    public String getSekolahAlamat() {
        return sekolah_alamat;
    }

    public String getSekolahCpNama() {
        return sekolah_cp_nama;
    }

    public String getSekolahCpEmail() {
        return sekolah_cp_email;
    }

    public String getSekolahCpTelepon() {
        return sekolah_cp_telepon;
    }

    public String getSekolahServerIp() {
        return sekolah_server_ip;
    }

    public String getSekolahServerDomain() {
        return sekolah_server_domain;
    }

    public String getSekolahExamServerDomain() {
        return sekolah_exam_server_domain;
    }

    public String getSekolahServerDomainStaging() {
        return sekolah_server_domain_staging;
    }

    public String getSekolahExamServerDomainStaging() {
        return sekolah_exam_server_domain_staging;
    }

    public String getSekolahStatus() {
        return sekolah_status;
    }

    /**
     * Returns a boxed Integer that is null when no value was set. Compare it with LICENSE_FULL
     * using equals, or unbox only after a null check, since unboxing null throws
     * NullPointerException.
     */
    public Integer getSekolahLicense() {
        return sekolah_license;
    }

    public String getSekolahCreateDate() {
        return sekolah_create_date;
    }
}
