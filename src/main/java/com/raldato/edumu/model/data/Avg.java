/*
 * Read-only status and attendance strings, set by reflection since no setters exist.
 */
package com.raldato.edumu.model.data;

public class Avg {
    private String status;
    private String attendance;

    public String getAttendance() {
        return attendance;
    }

    public String getStatus() {
        return status;
    }
}
