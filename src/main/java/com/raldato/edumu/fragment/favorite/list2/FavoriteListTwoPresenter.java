/*
 * Builds the request for one page of favorites. It also reloads page 1 whenever an EventFavorite
 * is posted on the event bus.
 */
package com.raldato.edumu.fragment.favorite.list2;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventFavorite;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteListTwoPresenter extends BasePresenter<FavoriteListTwoContract.View> implements FavoriteListTwoContract.Presenter {
	/**
	 * Fixed at construction from the stored preferences. siswaId comes from the siswa id for users
	 * of level siswa, and from the wali siswa id for any other level.
	 */
	private Integer userId, siswaId;
	
	public FavoriteListTwoPresenter(Context context) {
		super(context);
		isEventBus = true;
		userId = prefs.getUserId();
		if (prefs.getUserLevel().equals("siswa"))
			siswaId = prefs.getSiswaId();
		else
			siswaId = prefs.getWaliSiswaId(null);
	}
	
	@Override
	public void loadData(boolean useCache, int page) {
		// 1 = first load, 2 = pull to refresh, 4 = next page
		if (page == 1)
			if (useCache)
				typeLoad = 2;
			else
				typeLoad = 1;
		else
			typeLoad = 4;
		
		
		// For example, page 3 sets typeLoad to 4 and sends page=3 together with both ids as
		// strings. A null id is sent as the text null.
		HashMap<String, String> params = new HashMap<>();
		params.put("page", String.valueOf(page));
		params.put("userId", String.valueOf(userId));
		params.put("siswa_id", String.valueOf(siswaId));
		
		load(params, "favorite/all", "load", "POST");
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventFavorite(EventFavorite event) {
		// Reloads page 1 without cache on the main thread, so typeLoad becomes 1.
		loadData(false, 1);
	}
}
