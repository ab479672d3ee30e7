/*
 * Holds one record of jadwal_ fields plus mapel_nama, user_nama, desc and a nested list of further
 * Jadwal objects. All values are read through getters; nothing inside the class sets them.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable works here because every field type (Integer, String, ArrayList of Jadwal) is
 * serializable too.
 */
public class Jadwal implements Serializable {

	/**
	 * Field names carry no mapping annotation, so a field-name-based mapper such as Gson reads
	 * them under these exact snake_case keys. Renaming one changes its key.
	 */
	private Integer jadwal_id;
	private Integer kelas_id;
	private Integer mapel_id;
	private Integer user_id;
	private String jadwal_hari;
	private String jadwal_mulai;
	private String jadwal_selesai;
	private String jadwal_semester;
	private String jadwal_lokasi;
	private String jadwal_status;
	private String jadwal_create_date;

	private String mapel_nama;
	private String user_nama;
	private String desc;

	private String jadwal_hari_name;
	/**
	 * Starts empty, so getJadwals returns an empty list rather than null when no value replaced
	 * it. The getter hands out this same list, so changes made by callers show here.
	 */
	private ArrayList<Jadwal> jadwals = new ArrayList<>();

	public Integer getJadwalId() {
		return jadwal_id;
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

	public String getJadwalHari() {
		return jadwal_hari;
	}

	public String getJadwalMulai() {
		return jadwal_mulai;
	}

	public String getJadwalSelesai() {
		return jadwal_selesai;
	}

	public String getJadwalSemester() {
		return jadwal_semester;
	}

	public String getJadwalLokasi() {
		return jadwal_lokasi;
	}

	public String getJadwalStatus() {
		return jadwal_status;
	}

	public String getJadwalCreateDate() {
		return jadwal_create_date;
	}

	public String getMapelNama() {
		return mapel_nama;
	}

	public String getUserNama() {
		return user_nama;
	}

	public String getDesc() {
		return desc;
	}

	public String getJadwalHariName() {
		return jadwal_hari_name;
	}

	public ArrayList<Jadwal> getJadwals() {
		return jadwals;
	}
}
