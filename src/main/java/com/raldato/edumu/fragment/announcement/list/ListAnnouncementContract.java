/*
 * Declares the view and presenter roles for the announcement list, whose presenter fetches one
 * numbered page at a time.
 */
package com.raldato.edumu.fragment.announcement.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ListAnnouncementContract {
  public interface View extends BaseMvpView {
  }

  public interface Presenter extends BaseMvpPresenter<View> {

    void loadData(int page, boolean pullToRefresh);
  }
}
