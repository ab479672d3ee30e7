/*
 * Turns a staff-list page request into request parameters and hands them to the inherited load
 * call. attachView reads the user id from prefs, so it must run before loadData for the id to be
 * filled in. Each loadData call also sets typeLoad from the page number and the refresh flag.
 */
package com.raldato.edumu.fragment.staff.page;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class StaffPagePresenter extends BasePresenter<StaffPageContract.View> implements StaffPageContract.Presenter {

    private Integer userId;

    @Override
    public void attachView(StaffPageContract.View mvpView) {
        super.attachView(mvpView);

        userId = prefs.getUserId();

    }

    public StaffPagePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(boolean pullToRefresh, int page, String level) {
        // Load type: 1 = first load, 2 = pull to refresh, 4 = next page
        if (page == 1) {
            // Only page 1 can be a first load or a refresh: page 1 with pullToRefresh true gives
            // 2, while page 3 gives 4 whatever the flag is.
            if (pullToRefresh)
                typeLoad = 2;
            else
                typeLoad = 1;
        } else
            typeLoad = 4;

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("level", level);
        // If attachView has not run yet, userId is null and String.valueOf sends the text "null".
        params.put("userId", String.valueOf(userId));
        // Passes the parameters to BasePresenter.load along with "staff/list", "load" and "POST".
        load(params, "staff/list", "load", "POST");
    }
}
