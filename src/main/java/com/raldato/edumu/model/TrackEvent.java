/*
 * Mutable pair of a uid string and a boxed siswaId, either of which may be null.
 */
package com.raldato.edumu.model;

public class TrackEvent {
    private String uid;
    private Integer siswaId;

    public TrackEvent(String uid, Integer siswaId) {
        this.uid = uid;
        this.siswaId = siswaId;
    }
    /**
     * Leaves both fields null until the setters run.
     */
    public TrackEvent() {

    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getSiswaId() {
        return siswaId;
    }

    public void setSiswaId(Integer siswaId) {
        this.siswaId = siswaId;
    }

    /**
     * Prints, for example, TrackEvent{uid='a1', siswaId=7}; null fields print as null.
     */
    @Override
    public String toString() {
        return "TrackEvent{" +
                "uid='" + uid + '\'' +
                ", siswaId=" + siswaId +
                '}';
    }
}
