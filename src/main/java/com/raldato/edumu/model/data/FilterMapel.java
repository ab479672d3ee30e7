/*
 * Pairs a mapel id and name with a list of Tugas items, read from JSON by Gson. It presents itself
 * through SimpleList's getName and getId.
 */
package com.raldato.edumu.model.data;

import com.raldato.edumu.model.other.SimpleList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterMapel implements SimpleList {
    @SerializedName("mapel_id")
    @Expose
    private Integer mapelId;
    @SerializedName("mapel_nama")
    @Expose
    private String mapelNama;

    @SerializedName("tugases")
    @Expose
    private ArrayList<Tugas> tugases = new ArrayList<>();
    public Integer getMapelId() {
        return mapelId;
    }

    public void setMapelId(Integer mapelId) {
        this.mapelId = mapelId;
    }

    public String getMapelNama() {
        return mapelNama;
    }

    public void setMapelNama(String mapelNama) {
        this.mapelNama = mapelNama;
    }

    @Override
    public String getName() {
        return mapelNama;
    }

    @Override
    public String getId() {
        // String.valueOf on the Integer gives its digits, so 7 becomes "7". If mapelId is null,
        // the result is the four-letter string "null", not a null reference.
        return String.valueOf(mapelId);
    }

    public ArrayList<Tugas> getTugases() {
        return tugases;
    }
}
