/*
 * Supplies the detail screen's presenter, which adds no behaviour beyond the base presenter built
 * with the given context.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class ContentRumahBelajarDetailPresenter extends BasePresenter<ContentRumahBelajarDetailContract.View> implements ContentRumahBelajarDetailContract.Presenter {
    public ContentRumahBelajarDetailPresenter(Context context) {
        super(context);
    }
}
