/*
 * Presenter for the class detail screen; it adds nothing beyond passing the Context to
 * BasePresenter.
 */
package com.raldato.edumu.fragment.student.sclass.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class ClassDetailPresenter extends BasePresenter<ClassDetailContract.View>
        implements ClassDetailContract.Presenter {

    public ClassDetailPresenter(Context context) {
        super(context);
    }
}
