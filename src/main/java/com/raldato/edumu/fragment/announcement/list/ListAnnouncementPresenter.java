/*
 * Builds the request for one page of announcements for the current student and passes it to the
 * base presenter's load. The student id is chosen once in the constructor from the user level, so
 * a later level change needs a new presenter.
 */
package com.raldato.edumu.fragment.announcement.list;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class ListAnnouncementPresenter extends BasePresenter<ListAnnouncementContract.View> implements ListAnnouncementContract.Presenter {
  private Integer siswaId;

  public ListAnnouncementPresenter(Context context) {
    super(context);

    // Level "siswa" uses its own id, and every other level uses the value from getWaliSiswaId.
    if (prefs.getUserLevel().equals("siswa")) {
      siswaId = prefs.getSiswaId();
    } else {
      siswaId = prefs.getWaliSiswaId(null);
    }
  }

  @Override
  public void loadData(int page, boolean isManualLoad) {
    // 2 = manual load, 1 = skeleton load, 4 = next page load
    if (page == 1) {
      if (isManualLoad) {
        typeLoad = 2;
      } else {
        typeLoad = 1;
      }
    } else {
      typeLoad = 4;
    }

    HashMap<String, String> map = new HashMap<>();
    map.put("section", "pengumuman");
    map.put("page", String.valueOf(page));
    // A null siswaId is sent as the text "null", because String.valueOf turns a null object into
    // that string.
    map.put("siswa_id", String.valueOf(siswaId));

    load(map, "content/list", "load", "POST");
  }
}
