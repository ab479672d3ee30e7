/*
 * Presenter contract that exposes the shared Preferences instance.
 */
package com.raldato.edumu.base;

import com.raldato.edumu.injection.Preferences;

public interface BaseMvpPresenter<V extends BaseMvpView> {
    Preferences getPrefs();
}
