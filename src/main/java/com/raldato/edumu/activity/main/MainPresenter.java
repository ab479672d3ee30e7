/*
 * Presenter for the main screen. It sends the logout request through the base class's load, and as
 * an EventBus subscriber it turns drawer-menu, logout, profile-update, student-change and counter
 * events into calls on the attached view. Every handler runs on the main thread and does nothing
 * to the view when none is attached. The student-change handler is the only one that writes prefs
 * before refreshing.
 */
package com.raldato.edumu.activity.main;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventCounterNotification;
import com.raldato.edumu.model.eventbus.EventDrawerMenu;
import com.raldato.edumu.model.eventbus.EventDrawerStudent;
import com.raldato.edumu.model.eventbus.EventLogout;
import com.raldato.edumu.model.eventbus.EventUpdateProfile;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Logout request of the main screen, and the events of the drawer, the profile and the counters.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(Context context) {
        super(context);
        // EventBus calls the @Subscribe methods below only while this object is registered;
        // isEventBus is the base-class flag that asks for it.
        isEventBus = true;
    }

    @Override
    public void logout(Integer userId) {
        typeLoad = 3;
        errorType = 3;
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf on a null Integer gives the text "null", so a missing id is still sent as
        // a value.
        params.put("user_id", String.valueOf(userId));
        // Sends user_id as a POST parameter to user/logout; "logout" is the tag passed along with
        // the request.
        load(params, "user/logout", "logout", "POST");
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the view methods may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDrawerMenu(EventDrawerMenu event) {
        ifViewAttached(view -> view.onMenuDrawerEventClick(event.getResTitle()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(EventLogout event) {
        ifViewAttached(view -> view.eventLogout());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateProfile(EventUpdateProfile event) {
        ifViewAttached(view -> view.setupProfile());
    }

    /**
     * The chosen child becomes the selected one; the drawer and the dashboard are rebuilt for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDrawerStudent(EventDrawerStudent event) {
        // Saved before the view callbacks and even when no view is attached, so the next refresh
        // reads the new selection.
        prefs.saveSiswaSelected(event.getPosition());
        ifViewAttached(view -> {
            view.setOnUserLevelWali();
            view.refreshData();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCounterNotification(EventCounterNotification event) {
        ifViewAttached(view -> view.setupCounterNotification(true));
    }
}
