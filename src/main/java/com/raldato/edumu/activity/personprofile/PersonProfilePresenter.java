/*
 * Presenter for the profile screen that only passes its context to BasePresenter, so all of its
 * behaviour is inherited.
 */
package com.raldato.edumu.activity.personprofile;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class PersonProfilePresenter extends BasePresenter<PersonProfileContract.View> implements PersonProfileContract.Presenter {

    public PersonProfilePresenter(Context context) {
        super(context);
    }
}
