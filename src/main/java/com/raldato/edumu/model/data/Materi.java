/*
 * Read-only record of materi_ fields with nested User and Mapel objects, exposed through getters
 * only.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;

/**
 * Implementing Serializable obliges every non-transient field to be serializable at write time.
 * Mapel is; a user object that is not makes writeObject throw NotSerializableException.
 */
public class Materi implements Serializable {

	private Integer materi_id;
	private Integer kelas_id;
	private Integer mapel_id;
	private Integer user_id;
	private String materi_tipe;
	private String materi_judul;
	private String materi_filesize;
	private String materi_status;
	private String materi_create_date;
	/**
	 * materi_file and materi_file_url are separate keys, both kept as raw strings with no joining
	 * or checks here.
	 */
	private String materi_file;
	private String materi_file_url;
	private User user;
	private Mapel mapel;

	public Integer getMateriId() {
		return materi_id;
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

	public String getMateriTipe() {
		return materi_tipe;
	}

	public String getMateriJudul() {
		return materi_judul;
	}

	public String getMateriFilesize() {
		return materi_filesize;
	}

	public String getMateriStatus() {
		return materi_status;
	}

	public String getMateriCreateDate() {
		return materi_create_date;
	}

	public String getMateriFile() {
		return materi_file;
	}

	public String getMateriFileUrl() {
		return materi_file_url;
	}

	public User getUser() {
		return user;
	}

	public Mapel getMapel() {
		return mapel;
	}
}
