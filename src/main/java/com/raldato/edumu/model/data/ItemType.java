/*
 * Pairs an int type code, compared against the TYPE_ constants 1 to 8, with optional payload
 * fields. The class has no constructor or setters, so its fields are filled only by
 * reflection-based deserialization or stay at their defaults.
 */
package com.raldato.edumu.model.data;

import java.util.ArrayList;

public class ItemType {
    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_GREETINGS = 2;
    public static final int TYPE_ATTENDANCE = 3;
    public static final int TYPE_COUNTER = 4;
    public static final int TYPE_ANNOUNCEMENTS = 5;
    public static final int TYPE_ACTIVITIES = 6;
    public static final int TYPE_EXAM = 7;
    public static final int TYPE_TEACHER_CLASS = 8;

    /**
     * Defaults to 0, which matches none of the TYPE_ constants.
     */
    private int type;
    private ArrayList<Content> content;
    /**
     * Calendar here is the same-package type, not java.util.Calendar, since only
     * java.util.ArrayList is imported.
     */
    private Calendar todo;
    private Today today;
    private Avg avg;
    private Counter counter;
    private String event;
    private String teacherName;

    public int getType() {
        return type;
    }

    public ArrayList<Content> getContent() {
        return content;
    }

    public Calendar getTodo() {
        return todo;
    }

    public Today getToday() {
        return today;
    }

    public Avg getAvg() {
        return avg;
    }

    public Counter getCounter() {
        return counter;
    }

    public String getEvent() {
        return event;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
