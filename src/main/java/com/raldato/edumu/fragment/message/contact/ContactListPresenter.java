/*
 * Builds the contact list request and maps page numbers to the loading type the view checks.
 * attachView reads the user id and, depending on whether the user level is "siswa", one of two ids
 * from prefs; loadData sends these with page, query and level to chat/contact-new with act "load".
 */
package com.raldato.edumu.fragment.message.contact;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class ContactListPresenter extends BasePresenter<ContactListContract.View> implements ContactListContract.Presenter {

    private Integer userId;
    private Integer siswaId;

    public ContactListPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(ContactListContract.View view) {
        super.attachView(view);
        userId = prefs.getUserId();
        // Any level other than "siswa" takes the getWaliSiswaId branch; the level must be non-null
        // for equals to be called.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean fromRefresh, String querySearch, int page, String level) {
        // 1: full loading, 2: pull to refresh, 4: next page at the bottom
        if (page == 1) {
            // Page 1 gives type 2 for pull to refresh and 1 otherwise; page 2 or later gives 4,
            // which setData appends.
            typeLoad = fromRefresh ? 2 : 1;
        } else {
            typeLoad = 4;
        }
        HashMap<String, String> query = new HashMap<>();
        query.put("page", String.valueOf(page));
        query.put("query", querySearch);
        query.put("level", level);
        query.put("userId", String.valueOf(userId));
        query.put("siswa_id", String.valueOf(siswaId));

        load(query, "chat/contact-new", "load", "POST");
    }

    @Override
    public void cancelRequest() {
        // Sends no cancellation itself; it only hides both loading indicators when a view is
        // attached.
        if (isViewAttached()) {
            getView().showLoading(false);
            getView().showLoadingNextPage(false);
        }
    }
}
