/*
 * Callbacks a presenter uses to drive a screen. They combine Mosby's load-content-error view over
 * ApiResponse with numbered loading modes, a next-page indicator, selectable error styles,
 * confirmation dialogs keyed by an action string, and runtime permission requests. The presenter
 * chooses the mode with integer codes, and the implementation decides how each mode looks.
 */
package com.raldato.edumu.base;

import com.raldato.edumu.listener.CallbackPermission;
import com.raldato.edumu.listener.CallbackPermissionEach;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.model.ApiResponse;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface BaseMvpView extends MvpLceView<ApiResponse> {
    FragmentInteractionListener getMListener();

    void showLoadingNextPage(boolean isLoading);

    void showErrorNextPage(Throwable e);

    /**
     * typeLoad selects the indicator. The same code is later passed to hideBaseLoading so the
     * matching indicator is removed.
     */
    void showBaseLoading(int typeLoad, String loadingText, String action);

    void hideBaseLoading(int typeLoad, String act);

    void showBaseError(String action, String errorMessage, int errorType, Throwable e);

    void showSnackBar(String errorMessage);

    void showConfirmDialog(int alertType, String title, String content, String labelSubmit, String labelCancel, final String action, boolean cancelable);

    void onAlertConfirm(String action);

    void onAlertCancel(String action);

    void requestPermissionEach(final CallbackPermissionEach callbackPermission, final String... permission);

    void requestPermission(final CallbackPermission callbackPermission, final String... permission);
}
