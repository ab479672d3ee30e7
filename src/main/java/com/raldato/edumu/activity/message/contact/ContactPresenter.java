/*
 * Presenter for the contact screen; it adds nothing to BasePresenter.
 */
package com.raldato.edumu.activity.message.contact;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class ContactPresenter extends BasePresenter<ContactContract.View> implements ContactContract.Presenter {

    public ContactPresenter(Context context) {
        super(context);
    }
}
