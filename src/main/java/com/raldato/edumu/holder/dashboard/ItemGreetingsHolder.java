/*
 * Shows a dashboard greeting row with a live clock, the day and date, a time-of-day greeting
 * addressed to the user, and an optional event title. The constructor builds the addressee name
 * from stored preferences and fills the day and date once. It also registers an attach listener
 * that starts a once-per-second tick while the row is on screen. Each tick calls setTime, which
 * uses the TrueTime clock when it is available and the device clock otherwise, then rewrites the
 * hour-minute text and the greeting. bindView only shows or hides the event line, and tapping the
 * row opens the calendar page.
 */
package com.raldato.edumu.holder.dashboard;

import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.fragment.calendar.CalendarFragmentBuilder;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.utils.Str;
import com.instacart.library.truetime.TrueTimeRx;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ItemGreetingsHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "ItemGreetingsHolder";

    @OnClick(R.id.layGreetings)
    public void onViewClicked() {
        // The click is wired by the binding class, and mListener is set in the constructor before
        // any click can arrive.
        mListener.gotoPage(new CalendarFragmentBuilder(4).build(), false, null);
    }

    private FragmentInteractionListener mListener;
    @BindView(R.id.tvHourMinutes)
    TextView tvHourMinutes;
    @BindView(R.id.tv24hours)
    TextView tv24hours;
    @BindView(R.id.layTime)
    LinearLayout layTime;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.layDateTime)
    RelativeLayout layDateTime;
    @BindView(R.id.tvGreetings)
    TextView tvGreetings;
    @BindView(R.id.tvExam)
    TextView tvExam;
    @BindView(R.id.layGreetings)
    LinearLayout layGreetings;

    // Seconds since midnight at which each greeting period starts
    private float secondMorning = 18000;
    /**
     * 18000, 45000 and 59400 seconds are 05:00, 12:30 and 16:30; times from 16:30 through midnight
     * to 04:59:59 all get the evening greeting.
     */
    private float secondAfternoon = 45000;
    private float secondEvening = 59400;

    private Preferences prefs;
    private Handler handler;
    /**
     * One Calendar is reused by every tick, and setTime overwrites its time on each call instead
     * of allocating a new one.
     */
    private Calendar cal;
    /**
     * The name is computed once in the constructor, so a later change to the stored preferences
     * does not reach an existing holder.
     */
    private String name;

    public ItemGreetingsHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dashboard_greetings, parent, false));
    }

    public ItemGreetingsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = (FragmentInteractionListener) itemView.getContext();
        prefs = App.getPrefs(itemView.getContext());

        String userFullName = prefs.getUserFullName();

        // Parent accounts ("wali") get a salutation chosen by gender. Str.getText is given "p" as
        // its default, a result equal to "p" ignoring case picks the mrs string, and any other
        // value picks the mr string.
        if (prefs.getUserLevel().equals("wali")) {
            if (Str.getText(prefs.getUserGender(), "p").equalsIgnoreCase("p")) {
                name = itemView.getContext().getResources().getString(R.string.greetings_parent_mrs) + " " + userFullName;
            } else {
                name = itemView.getContext().getResources().getString(R.string.greetings_parent_mr) + " " + userFullName;
            }
        } else {
            name = userFullName;
        }

        cal = Calendar.getInstance();
        // SimpleDateFormat without a Locale uses the device default, so month abbreviations follow
        // the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
        tvDate.setText(sdf.format(cal.getTime()));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes a
        // seven-entry array that starts at Sunday; for example, Wednesday is 4 and gives index 3.
        tvDay.setText(itemView.getContext().getResources().getStringArray(R.array.days)[cal.get(Calendar.DAY_OF_WEEK) - 1]);

        tv24hours.setVisibility(View.GONE);

        // A Handler created with no arguments is bound to the looper of the thread running the
        // constructor, and the ticker runs on that thread.
        handler = new Handler();
        // Runs setTime once the view is attached, then reposts itself every 1000 ms while attached
        // so the clock and greeting stay current.
        final Runnable ticker = new Runnable() {
            @Override
            public void run() {
                setTime();
                handler.postDelayed(this, 1000);
            }
        };
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before posting prevents a second chain of ticks if attach fires again
                // without a detach in between.
                handler.removeCallbacks(ticker);
                handler.post(ticker);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stopping on detach ends the self-reposting loop, so a row that is off screen or
                // recycled does not keep updating.
                handler.removeCallbacks(ticker);
            }
        });
    }

    private void setTime() {
        SimpleDateFormat nsdf = new SimpleDateFormat("HH:mm");
        Date nowDate = null;

        // TrueTimeRx.now() is only tried after initialization; if it throws, the trace is printed
        // and nowDate stays null.
        if (TrueTimeRx.isInitialized()) {
            try {
                nowDate = TrueTimeRx.now();
            } catch (java.lang.RuntimeException e) {
                e.printStackTrace();
            }
        }

        // The device clock is the fallback whenever the TrueTime clock is not initialized or has
        // failed.
        if (nowDate == null) nowDate = new Date(System.currentTimeMillis());

        cal.setTime(nowDate);
        SystemClock.elapsedRealtime();

        tvHourMinutes.setText(nsdf.format(cal.getTime()));

        // For example, 14:05:30 gives 3600*14 + 60*5 + 30 = 50730 seconds. That falls in [45000,
        // 59400), which selects the afternoon greeting.
        float second = 3600 * cal.get(Calendar.HOUR_OF_DAY) + 60 * cal.get(Calendar.MINUTE) + cal.get(Calendar.SECOND);

        // Lower bounds are inclusive and upper bounds exclusive, so exactly 12:30:00 (45000) is
        // already afternoon.
        if (second >= secondMorning && second < secondAfternoon) {
            tvGreetings.setText(new StringBuilder(itemView.getContext().getString(R.string.greetings_morning)).append(", ").append(name));
        } else if (second >= secondAfternoon && second < secondEvening) {
            tvGreetings.setText(new StringBuilder(itemView.getContext().getString(R.string.greetings_afternoon)).append(", ").append(name));
        } else {
            tvGreetings.setText(new StringBuilder(itemView.getContext().getString(R.string.greetings_evening)).append(", ").append(name));
        }
    }

    /**
     * A null event hides the exam line. A non-null event shows it with its title, passing an empty
     * string as the default to Str.getText.
     */
    public void bindView(com.raldato.edumu.model.data.Calendar event) {
        if (event != null) {
            tvExam.setVisibility(View.VISIBLE);
            tvExam.setText(Str.getText(event.getCalendarTitle(), ""));
        } else {
            tvExam.setVisibility(View.GONE);
        }
    }
}
