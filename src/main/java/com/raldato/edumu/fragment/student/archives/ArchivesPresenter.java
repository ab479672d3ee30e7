/*
 * Loads one page of archives for the current account by posting the page, type and user id to
 * "archives/data", with a load type chosen from the page number and the refresh flag.
 */
package com.raldato.edumu.fragment.student.archives;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ArchivesPresenter extends BasePresenter<ArchivesContract.View>
  implements ArchivesContract.Presenter {

  /**
   * Resolved once in the constructor: the user's own id for level "siswa", or else the guardian's
   * id; a null id is sent as the text "null".
   */
  private Integer userId;

  public ArchivesPresenter(Context context) {
    super(context);
    if (prefs.getUserLevel().equals("siswa")) {
      userId = prefs.getUserId();
    } else {
      userId = prefs.getWaliUserId(null);
    }
  }

  @Override public void loadData(boolean isPullToRefresh, String type, int page) {
    // Page 1 gives type 2 on refresh and 1 otherwise; any later page gives 4, which the fragment
    // treats as a next page.
    if (page == 1) {
      if (isPullToRefresh) {
        typeLoad = 2;
      } else {
        typeLoad = 1;
      }
    } else {
      typeLoad = 4;
    }

    HashMap<String, String> map = new HashMap<>();
    map.put("page", String.valueOf(page));
    map.put("type", type);
    map.put("user_id", String.valueOf(userId));
    load(map, "archives/data", "load", "POST");
  }
}
