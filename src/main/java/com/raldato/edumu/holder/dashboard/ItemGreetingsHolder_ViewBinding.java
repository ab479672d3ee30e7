/*
 * Binds the greetings row for ItemGreetingsHolder. The constructor resolves each required view by
 * id into the holder's typed fields and attaches a debouncing click listener on the greetings
 * container that calls onViewClicked. unbind reverses this by nulling every view field and
 * detaching that listener, after which the binding cannot be used again.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemGreetingsHolder_ViewBinding implements Unbinder {
    private ItemGreetingsHolder target;

    /**
     * This is kept apart from target.layGreetings so the listener can still be removed after the
     * holder's fields are nulled.
     */
    private View layGreetingsView;

    public ItemGreetingsHolder_ViewBinding(final ItemGreetingsHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error message.
        target.tvHourMinutes = Utils.findRequiredViewAsType(source, R.id.tvHourMinutes, "field 'tvHourMinutes'", TextView.class);
        target.tv24hours = Utils.findRequiredViewAsType(source, R.id.tv24hours, "field 'tv24hours'", TextView.class);
        target.layTime = Utils.findRequiredViewAsType(source, R.id.layTime, "field 'layTime'", LinearLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.layDateTime = Utils.findRequiredViewAsType(source, R.id.layDateTime, "field 'layDateTime'", RelativeLayout.class);
        target.tvGreetings = Utils.findRequiredViewAsType(source, R.id.tvGreetings, "field 'tvGreetings'", TextView.class);
        target.tvExam = Utils.findRequiredViewAsType(source, R.id.tvExam, "field 'tvExam'", TextView.class);
        // The container is found untyped first because the same view is both a field and a click
        // source; castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.layGreetings, "field 'layGreetings' and method 'onViewClicked'");
        target.layGreetings = Utils.castView(view, R.id.layGreetings, "field 'layGreetings'", LinearLayout.class);
        layGreetingsView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not trigger two
        // calendar navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ItemGreetingsHolder target = this.target;
        // target doubles as the bound flag, where null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHourMinutes = null;
        target.tv24hours = null;
        target.layTime = null;
        target.tvDay = null;
        target.tvDate = null;
        target.layDateTime = null;
        target.tvGreetings = null;
        target.tvExam = null;
        target.layGreetings = null;

        // Detaching the listener removes the anonymous listener's reference to the holder from the
        // view.
        layGreetingsView.setOnClickListener(null);
        layGreetingsView = null;
    }
}
