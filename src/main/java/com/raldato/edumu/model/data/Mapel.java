/*
 * Read-only record of four mapel_ fields. It is Serializable with only Integer and String members,
 * so Java serialization can write it, as a Materi holding it needs.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;

public class Mapel implements Serializable {

	private Integer mapel_id;
	private String mapel_nama;
	private String mapel_status;
	private String mapel_create_date;

	public Integer getMapelId() {
		return mapel_id;
	}

	public String getMapelNama() {
		return mapel_nama;
	}

	public String getMapelStatus() {
		return mapel_status;
	}

	public String getMapelCreateDate() {
		return mapel_create_date;
	}
}
