/*
 * Presenter for the settings screen that only passes its context to BasePresenter and adds no
 * behaviour of its own.
 */
package com.raldato.edumu.fragment.setting;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    public SettingPresenter(Context context) {
        super(context);
    }

}
