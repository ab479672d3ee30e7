/*
 * Record of presensi_ fields read through getters, plus one local boolean flag, isFavorite, which
 * setFavorite alone can change.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;

public class Presensi implements Serializable {

	private Integer presensi_id;
	private Integer siswa_id;
	private String presensi_foto;
	private String presensi_tipe;
	private String presensi_status;
	private String presensi_create_date;
	private String presensi_create_time;
	/**
	 * Defaults to false. As a non-transient field, it is carried along by Java serialization with
	 * the rest of the record.
	 */
	private boolean isFavorite;
	private String alamat_lokasi;

	public Integer getPresensiId() {
		return presensi_id;
	}

	public Integer getSiswaId() {
		return siswa_id;
	}

	public String getPresensiFoto() {
		return presensi_foto;
	}

	public String getPresensiTipe() {
		return presensi_tipe;
	}

	public String getPresensiStatus() {
		return presensi_status;
	}

	public String getPresensiCreateDate() {
		return presensi_create_date;
	}

	public String getPresensiCreateTime() {
		return presensi_create_time;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public void setFavorite(boolean favorite) {
		isFavorite = favorite;
	}

	public String getAlamatLokasi() {
		return alamat_lokasi;
	}
}
