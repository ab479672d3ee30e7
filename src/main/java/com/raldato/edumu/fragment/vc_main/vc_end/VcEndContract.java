/*
 * Pairs a presenter, which loads one page of results from a pull-to-refresh flag and an offset,
 * with the view it reports back to.
 */
package com.raldato.edumu.fragment.vc_main.vc_end;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface VcEndContract {
    interface Presenter  extends BaseMvpPresenter<View> {
        void loadData(boolean isPulled, Integer offset);
    }
    interface View   extends BaseMvpView {
        
    }
}
