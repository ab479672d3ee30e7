/*
 * Pairs a list of strings with one request string. A null list becomes empty in the constructor,
 * while the string may stay null.
 */
package com.raldato.edumu.model.data;

import java.util.ArrayList;

public class RequestExamFormat {
    ArrayList<String> numbers;
    String requestExamString;

    public RequestExamFormat(ArrayList<String> numbers, String requestExamString) {
        this.numbers = numbers == null ? new ArrayList<>() : numbers;
        this.requestExamString = requestExamString;
    }


    public ArrayList<String> getNumbers() {
        return numbers;
    }

    public String getRequestExamString() {
        return requestExamString;
    }
}
