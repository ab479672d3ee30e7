/*
 * Presenter for the struck fee bill screen; it adds no behavior beyond passing the context to
 * BasePresenter.
 */
package com.raldato.edumu.fragment.feebill.struck;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class StruckFeeBIllPresenter extends BasePresenter<StruckFeeBIllContract.View>
        implements StruckFeeBIllContract.Presenter {

    public StruckFeeBIllPresenter(Context context) {
        super(context);
    }
}
