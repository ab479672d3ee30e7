/*
 * Builds the two POST requests of the content detail screen as string maps and hands them to the
 * inherited load call, tagged "load" or "favorite" to match the cases in the fragment's setData.
 */
package com.raldato.edumu.fragment.content.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class DetailContentPresenter extends BasePresenter<DetailContentContract.View>
        implements DetailContentContract.Presenter {

    /**
     * Read once when the presenter is built, after the superclass constructor has run, and sent as
     * a string with each request.
     */
    private Integer userId = prefs.getUserId();

    public DetailContentPresenter(Context con) {
        super(con);
    }

    @Override
    public void loadDetail(Integer content_id) {
        typeLoad = 1;
        HashMap<String, String> mp = new HashMap<>();
        mp.put("content_id", String.valueOf(content_id));
        mp.put("userId", String.valueOf(userId));
        load(mp, "content/detail-content", "load", "POST");
    }

    @Override
    public void requestFavorite(Integer id, String contentType) {
        typeLoad = 3;
        HashMap<String, String> mp = new HashMap<>();
        mp.put("dataId", String.valueOf(id));
        mp.put("userId", String.valueOf(userId));
        // Only "pengumuman" and "content" add a type entry, the latter sent as "berita"; any other
        // type sends the request without one.
        switch (contentType) {
            case "pengumuman":
                mp.put("type", "pengumuman");
                break;
            case "content":
                mp.put("type", "berita");
                break;
        }
        load(mp, "favorite/change", "favorite", "POST");
    }
}
