package com.raldato.edumu.model.eventbus;

public class EventPaymentTransDetail {

    /**
     * Payment code of the transaction that changed.
     */
    private String code;

    public EventPaymentTransDetail(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
