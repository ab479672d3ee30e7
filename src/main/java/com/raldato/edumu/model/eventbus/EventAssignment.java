/*
 * Message object holding one Integer id, which may be null and can be replaced through the setter.
 */
package com.raldato.edumu.model.eventbus;

public class EventAssignment {

    private Integer idTugas;

    public EventAssignment(Integer idTugas) {
        this.idTugas = idTugas;
    }

    public Integer getIdTugas() {
        return idTugas;
    }

    public void setIdTugas(Integer idTugas) {
        this.idTugas = idTugas;
    }
}
