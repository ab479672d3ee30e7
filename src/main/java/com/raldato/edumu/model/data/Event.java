/*
 * Read-only record with no setters, holding only Integer and String fields. Its snake_case field
 * names serve as JSON keys under Gson's default naming, and it implements Serializable so it can
 * be written with Java object serialization.
 */
package com.raldato.edumu.model.data;

import java.io.Serializable;

public class Event implements Serializable {

    private Integer event_id ;
    private String event_type ;
    private String event_judul;
    private String event_foto;
    private String event_shortdesc ;
    private String event_desc ;

    /**
     * Start and end are kept as unparsed strings; nothing checks that they form a valid range.
     */
    private String event_mulai;
    private String event_selesai;
    private String event_status;
    private String event_create_date;

    public Integer getEventId() {
        return event_id;
    }

    public String getEventType() {
        return event_type;
    }

    public String getEventJudul() {
        return event_judul;
    }

    public String getEventFoto() {
        return event_foto;
    }

    public String getEventShortdesc() {
        return event_shortdesc;
    }

    public String getEventDesc() {
        return event_desc;
    }

    public String getEventMulai() {
        return event_mulai;
    }

    public String getEventSelesai() {
        return event_selesai;
    }

    public String getEventStatus() {
        return event_status;
    }

    public String getEventCreateDate() {
        return event_create_date;
    }
}
