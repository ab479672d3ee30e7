/*
 * A presenter with no behaviour of its own: it passes the context to BasePresenter and only adds
 * the ComingSoonContract and Mosby MvpPresenter types.
 */
package com.raldato.edumu.fragment.coming;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class ComingSoonPresenter extends BasePresenter<ComingSoonContract.View>
        implements ComingSoonContract.Presenter, MvpPresenter<ComingSoonContract.View> {

    public ComingSoonPresenter(Context con) {
        super(con);
    }

}
