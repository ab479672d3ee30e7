/*
 * Pairs a view with a presenter that loads one topic by id and sends a text response for that
 * topic.
 */
package com.raldato.edumu.fragment.help.faqdetail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface HelpFaqTopicDetailContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(Integer topicId);

        void requestResponse(Integer topicId, String response);

    }
}
