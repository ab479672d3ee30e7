/*
 * Read-only record of one location point: Double coordinates, an address and a creation-date
 * string. With no constructor or setter, the private fields can only be filled by reflection,
 * which matches them by their exact snake_case names.
 */
package com.raldato.edumu.model.data;

public class Tracking {
    private Integer tracking_id;
    private Integer siswa_id;
    private Double tracking_lat;
    private Double tracking_lng;
    private String tracking_address;
    private String tracking_create_date;

    public Integer getTrackingId() {
        return tracking_id;
    }

    public Integer getSiswaId() {
        return siswa_id;
    }

    public Double getTrackingLat() {
        return tracking_lat;
    }

    public Double getTrackingLng() {
        return tracking_lng;
    }

    public String getTrackingAddress() {
        return tracking_address;
    }

    public String getTrackingCreateDate() {
        return tracking_create_date;
    }
}
