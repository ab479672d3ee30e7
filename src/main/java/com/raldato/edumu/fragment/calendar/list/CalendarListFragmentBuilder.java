package com.raldato.edumu.fragment.calendar.list;

import android.os.Bundle;

/**
 * Builder for {@link com.raldato.edumu.fragment.calendar.list.CalendarListFragment}.
 *
 */
@SuppressWarnings("all")
public final class CalendarListFragmentBuilder {

    private final Bundle mArguments;

    /**
     * Creates a builder for a {@link CalendarListFragment} with the required arguments.
     */
    public CalendarListFragmentBuilder(String date, String type, String typeDate) {
        // These keys must match the ones read back in injectArguments.
        mArguments = new Bundle();
        mArguments.putString("date", date);
        mArguments.putString("type", type);
        mArguments.putString("typeDate", typeDate);
    }

    public static CalendarListFragment newCalendarListFragment(String date, String type, String typeDate) {
        return new CalendarListFragmentBuilder(date, type, typeDate).build();
    }

    /**
     * Constructs a new {@link CalendarListFragment} with the current builder parameters.
     */
    public CalendarListFragment build() {
        CalendarListFragment fragment = new CalendarListFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * @param fragment Target fragment
     * @return The fragment initialized with the arguments set on the builder
     */
    public <F extends CalendarListFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }


    /**
     * @param fragment Fragment to initialise
     */
    public static final void injectArguments(CalendarListFragment fragment) {
        Bundle args = fragment.getArguments();
        // Fails fast rather than leave the fields null. A key present with a null value still
        // passes and yields null.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("date")) {
            throw new IllegalStateException("required argument date is not set");
        }
        fragment.date = args.getString("date");
        if (!args.containsKey("typeDate")) {
            throw new IllegalStateException("required argument typeDate is not set");
        }
        fragment.typeDate = args.getString("typeDate");
        if (!args.containsKey("type")) {
            throw new IllegalStateException("required argument type is not set");
        }
        fragment.type = args.getString("type");
    }

}
