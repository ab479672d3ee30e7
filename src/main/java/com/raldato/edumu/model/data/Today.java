/*
 * Holds four Integer counts and four Float percentages, read only through getters. The class never
 * assigns them, so they stay null until filled by reflection, for example by Gson matching the
 * snake_case field names as written.
 */
package com.raldato.edumu.model.data;

public class Today {

    private Integer count_present;
    private Integer count_late;
    private Integer count_absent;
    private Integer count_not_taken;
    /**
     * The class does not derive the percentages from the counts or check that either group adds
     * up.
     */
    private Float percent_present;
    private Float percent_late;
    private Float percent_absent;
    private Float percent_not_taken;

    public Integer getCountPresent() {
        return count_present;
    }

    public Integer getCountLate() {
        return count_late;
    }

    public Integer getCountAbsent() {
        return count_absent;
    }

    public Integer getCountNotTaken() {
        return count_not_taken;
    }

    public Float getPercentPresent() {
        return percent_present;
    }

    public Float getPercentLate() {
        return percent_late;
    }

    public Float getPercentAbsent() {
        return percent_absent;
    }

    public Float getPercentNotTaken() {
        return percent_not_taken;
    }
}
