/*
 * Both getters return fixed literals; the class holds no state.
 */
package com.raldato.edumu.model.data;

public class Chat {

    public String getPersonImage() {
        return "";
    }

    public String getPersonName() {
        return "Person Name";
    }
}
