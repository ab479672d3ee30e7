/*
 * Read-only record of kelas_ fields plus wali_kelas_name, filled only from outside the class since
 * it has no setters or constructor. Unlike Mapel, it does not implement Serializable.
 */
package com.raldato.edumu.model.data;

public class Kelas {

	private Integer kelas_id;
	private String kelas_nama;
	private String kelas_level;
	private String kelas_status;
	private String kelas_create_date;

	private String wali_kelas_name;

	public Integer getKelasId() {
		return kelas_id;
	}

	public String getKelasNama() {
		return kelas_nama;
	}

	public String getKelasLevel() {
		return kelas_level;
	}

	public String getKelasStatus() {
		return kelas_status;
	}

	public String getKelasCreateDate() {
		return kelas_create_date;
	}

	public String getWali_kelas_name() {
		return wali_kelas_name;
	}
}
