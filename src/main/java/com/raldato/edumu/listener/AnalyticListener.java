/*
 * Reports a named event, or a click given category, action, label and content.
 */
package com.raldato.edumu.listener;

public interface AnalyticListener {
    void createEvent(String name);
    void createEventClick(String category, String action, String label, String content);
}
