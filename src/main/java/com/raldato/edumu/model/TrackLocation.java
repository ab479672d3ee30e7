package com.raldato.edumu.model;

/**
 * A tracked position; no-arg constructor and setters for the database mapper.
 */
public class TrackLocation {
    private Double lat;
    private Double lng;

    public TrackLocation() {
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
