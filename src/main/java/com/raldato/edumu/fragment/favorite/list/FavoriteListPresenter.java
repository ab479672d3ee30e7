/*
 * Loads a page of favorites of one type by POSTing to favorite/list with user and student ids read
 * from preferences at construction. It also reloads page 1 when a matching favorite event arrives
 * on the main thread.
 */
package com.raldato.edumu.fragment.favorite.list;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventFavorite;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteListPresenter extends BasePresenter<FavoriteListContract.View> implements FavoriteListContract.Presenter {

    private String favoriteType;

    private Integer userId;
    private Integer siswaId;

    public FavoriteListPresenter(Context context) {
        super(context);
        isEventBus = true;
        userId = prefs.getUserId();
        // Users whose level is "siswa" send their own siswa id; any other level sends the wali
        // siswa id, and a null id is sent as the string "null".
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean forceRefresh, String favoriteType, int page) {
        this.favoriteType = favoriteType;

        // Page 1 gives load type 1, or 2 when forced; any other page, e.g. 3, gives 4.
        if (page == 1) {
            if (forceRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", favoriteType);
        params.put("userId", String.valueOf(userId));
        params.put("siswa_id", String.valueOf(siswaId));

        load(params, "favorite/list", "load", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFavorite(EventFavorite event) {
        // Acts only after loadData has stored a type, and only for events of that same type.
        if (favoriteType != null && favoriteType.equals(event.getFavoriteType())) {
            loadData(false, event.getFavoriteType(), 1);
        }
    }
}
