/*
 * Fetches one person's details for the profile fragment by posting a person_id to
 * "user/person-detail" through the inherited load helper.
 */
package com.raldato.edumu.fragment.personprofile;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class PersonProfilePresenter extends BasePresenter<PersonProfileContract.View> implements PersonProfileContract.Presenter {
    public PersonProfilePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(Integer userId) {
        // typeLoad is set before load so that the inherited request runs with it.
        typeLoad = 1;
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf on a null Integer yields "null".
        params.put("person_id", String.valueOf(userId));
        load(params, "user/person-detail", "load", "POST");
    }
}
