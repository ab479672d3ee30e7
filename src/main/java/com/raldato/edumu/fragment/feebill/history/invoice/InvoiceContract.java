/*
 * Declares the invoice screen's presenter, which loads one invoice by number, and its view.
 */
package com.raldato.edumu.fragment.feebill.history.invoice;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface InvoiceContract {

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean refresh, String noInvoice);
    }

    interface View extends BaseMvpView {
    }

}
