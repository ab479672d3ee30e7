/*
 * MVP contract for the archives list: the presenter loads one page of a given archive type, and
 * the view adds nothing.
 */
package com.raldato.edumu.fragment.student.archives;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ArchivesContract {

  interface View extends BaseMvpView {

  }

  interface Presenter extends BaseMvpPresenter<View> {

    void loadData(boolean isPullToRefresh, String type, int page);
  }
}
