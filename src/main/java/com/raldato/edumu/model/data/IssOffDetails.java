/*
 * Mutable record mapped to JSON by Gson through the @SerializedName keys, with a getter and setter
 * for each field and a toString that prints each value under its JSON key.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.SerializedName;

public class IssOffDetails {

	@SerializedName("libur_desc")
	private String liburDesc;

	/**
	 * Primitive int, so a missing key leaves 0 rather than null; the same holds for kelasId.
	 */
	@SerializedName("libur_id")
	private int liburId;

	@SerializedName("kelas_nama")
	private String kelasNama;

	@SerializedName("kelas_id")
	private int kelasId;

	@SerializedName("libur_tanggal")
	private String liburTanggal;

	public void setLiburDesc(String liburDesc){
		this.liburDesc = liburDesc;
	}

	public String getLiburDesc(){
		return liburDesc;
	}

	public void setLiburId(int liburId){
		this.liburId = liburId;
	}

	public int getLiburId(){
		return liburId;
	}

	public void setKelasNama(String kelasNama){
		this.kelasNama = kelasNama;
	}

	public String getKelasNama(){
		return kelasNama;
	}

	public void setKelasId(int kelasId){
		this.kelasId = kelasId;
	}

	public int getKelasId(){
		return kelasId;
	}

	public void setLiburTanggal(String liburTanggal){
		this.liburTanggal = liburTanggal;
	}

	public String getLiburTanggal(){
		return liburTanggal;
	}

	@Override
 	public String toString(){
		// Example: liburId 5 with a null liburDesc prints libur_desc = 'null',libur_id = '5'.
		// Every value, numbers included, is wrapped in single quotes.
		return 
			"IssOffDetails{" + 
			"libur_desc = '" + liburDesc + '\'' + 
			",libur_id = '" + liburId + '\'' + 
			",kelas_nama = '" + kelasNama + '\'' + 
			",kelas_id = '" + kelasId + '\'' + 
			",libur_tanggal = '" + liburTanggal + '\'' + 
			"}";
		}
}
