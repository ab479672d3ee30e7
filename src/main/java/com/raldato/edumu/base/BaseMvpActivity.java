/*
 * Base activity for Mosby loading/content/error screens. On create it reads the user level and
 * school code from preferences, and it wraps the context with the locale. When content is set it
 * binds ButterKnife views and wires a SwipeRefreshLayout content view so a pull calls
 * loadData(true). Presenters drive the UI through numeric codes: showBaseLoading, hideBaseLoading
 * and showBaseError dispatch to a full-screen loader, a pull spinner, a shared progress dialog,
 * next-page hooks, a snackbar or an alert dialog. Alert buttons report back through onAlertConfirm
 * and onAlertCancel with the action string. Subclasses override these and loadData, setData and
 * showLoadingNextPage, which are empty here.
 */
package com.raldato.edumu.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.listener.AnalyticListener;
import com.raldato.edumu.listener.CallbackPermission;
import com.raldato.edumu.listener.CallbackPermissionEach;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.LocaleManager;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseMvpActivity <CV extends View, V extends BaseMvpView, P extends MvpPresenter<V>>
        extends MvpLceActivity<CV, ApiResponse, V, P>
        implements BaseMvpView, MvpLceView<ApiResponse>,
        SwipeRefreshLayout.OnRefreshListener
        , AnalyticListener {
    private static final String TAG = "BaseMvpActivity";

    protected Preferences prefs;

    /**
     * pDialog is the one progress dialog reused by every type-3 loading call. alertDialog holds
     * the last confirm dialog, so a new one is skipped while it is still visible.
     */
    private SweetAlertDialog alertDialog, pDialog;
    private RxPermissions rxPermissions;
    protected FirebaseAnalytics mFirebaseAnalytics;
    /**
     * This is read on every type-3 show, so a subclass that changes it affects the next display of
     * the dialog.
     */
    protected boolean loadingDialogCancelable = false;

    /**
     * These start as empty strings so the analytics bundles below never receive null when
     * preferences have no value.
     */
    protected String levelUser = "";
    protected String schoolCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefs = App.getPrefs(this);
        // The stored level is copied only when it is non-null; otherwise the empty default stays.
        if (prefs.getUserLevel() != null) {
            levelUser = prefs.getUserLevel();
        }
        schoolCode = Str.getText(prefs.getSchoolCode(), "");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // The super call lets Mosby find contentView, so the SwipeRefreshLayout check after it
        // sees the real view.
        ButterKnife.bind(this);
        if (this.contentView instanceof SwipeRefreshLayout){
            ((SwipeRefreshLayout)this.contentView).setOnRefreshListener(this);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops any spinner still running before the activity is torn down.
        if (this.contentView instanceof SwipeRefreshLayout){
            ((SwipeRefreshLayout)this.contentView).setRefreshing(false);
        }
        super.onDestroy();
    }

    @Override
    public void showBaseLoading(int typeLoad, String loadingText, String action) {
        // Type codes that are not handled below do nothing.
        switch (typeLoad){
            case 1: // full screen
                showLoading(false);
                break;
            case 2: // pull to refresh
                showLoading(true);
                break;
            case 3: // progress dialog
                // The dialog is built lazily and then kept. Its title is reset on every call, so a
                // null text shows "Loading..." rather than the previous title.
                if (pDialog==null){
                    pDialog = new SweetAlertDialog(this,
                            SweetAlertDialog.PROGRESS_TYPE);
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                }
                if (loadingText!=null)
                    pDialog.setTitleText(loadingText);
                else
                    pDialog.setTitleText("Loading...");
                pDialog.setCancelable(loadingDialogCancelable);
                // Checking isShowing stops a second overlapping load from calling show twice.
                if (!pDialog.isShowing()){
                    pDialog.show();
                }
                break;
            case 4: // next page
                showLoadingNextPage(true);
                break;

        }
    }

    @Override
    public void hideBaseLoading(int typeLoad, String action) {
        // Only types 4 and 3 are undone here; full-screen and pull-to-refresh loading end when
        // showContent or showError runs.
        switch (typeLoad){
            case 4:
                showLoadingNextPage(false);
                break;
            case 3:
                if (pDialog!=null){
                    if (pDialog.isShowing()){
                        pDialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void showBaseError(final String action, String errorMessage, int errorType, Throwable e) {
        String message = errorMessage;
        // A null message falls back to GeneralErrorMessage, which is called with the
        // pull-to-refresh flag set to true.
        if (message==null){
            message = GeneralErrorMessage.get(this,true, e);
        }
        switch (errorType){
            case 3: // snackbar
                showSnackBar(message);
                break;
            case 2: // light error
                showLightError(message);
                break;
            case 1: // alert dialog
                // The action is prefixed so that onAlertConfirm can tell error retries apart from
                // other confirms. For example, action "Login" arrives as "ErrorLogin".
                showConfirmDialog(SweetAlertDialog.ERROR_TYPE, "Error.", message,
                        getString(R.string.try_again), getString(R.string.cancel),
                        "Error"+action, true);
                break;
        }
    }

    @Override
    public void showSnackBar(String message) {
        // The snackbar is anchored to android.R.id.content so that it works in any layout; its
        // button only dismisses it.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(getString(R.string.closed), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    @Override
    public void onRefresh() {
        // The pull gesture maps to loadData(true), which does nothing until a subclass overrides
        // it.
        loadData(true);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // After Mosby shows the error, the spinner is stopped so it does not keep spinning over
        // the error view.
        if (this.contentView instanceof SwipeRefreshLayout){
            ((SwipeRefreshLayout)this.contentView).setRefreshing(false);
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return GeneralErrorMessage.get(this,pullToRefresh, e);
    }

    @Override
    public void showContent() {
        super.showContent();
        if (contentView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout)contentView).setRefreshing(false);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        if (contentView instanceof SwipeRefreshLayout) {
            SwipeRefreshLayout srl = (SwipeRefreshLayout)contentView;
            // Only pull-to-refresh loads start the spinner, and only when it is not already
            // running. The call is posted to the view's queue so that it runs after the view is
            // laid out.
            if (pullToRefresh) {
                if (!srl.isRefreshing()) {
                    srl.post(new Runnable() {
                        @Override public void run() {
                            ((SwipeRefreshLayout)contentView).setRefreshing(true);
                        }
                    });
                }
            }
        }
    }

    /*
    * ALERT
    * */
    @Override
    public void onAlertConfirm(String action) {

    }

    @Override
    public void onAlertCancel(String action) {

    }

    @Override
    public void showConfirmDialog(int alertType, String title, String content, String confirmLabel,
                                  String cancelLabel, final String action, boolean cancelable) {
        // A new dialog is built only when none is visible, so a request made while one is showing
        // is dropped.
        if (alertDialog==null || !alertDialog.isShowing()){
            alertDialog = CommonUtilities.buildAlert(this, alertType, title, content, confirmLabel, cancelLabel);
            alertDialog.setCancelable(cancelable);
            alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Each button closes the dialog before passing the original action string to
                    // the matching callback.
                    sweetAlertDialog.cancel();
                    onAlertCancel(action);
                }
            });
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                    onAlertConfirm(action);
                }
            });
        }
    }

    /*
    * PERMISSION
    * */
    @Override
    public void requestPermissionEach(final CallbackPermissionEach callbackPermission, String ... permissions) {
        // The RxPermissions instance is created lazily and shared by both request methods.
        if (rxPermissions==null){
            rxPermissions = new RxPermissions(this);
        }
        // requestEach emits one Permission for each requested name, and each one is forwarded to
        // the callback.
        rxPermissions
                .requestEach(permissions)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        callbackPermission.onNext(permission);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestPermission(final CallbackPermission callbackPermission, String ... permissions) {
        if (rxPermissions==null){
            rxPermissions = new RxPermissions(this);
        }
        // request emits a single Boolean, which is true only when every requested permission is
        // granted.
        rxPermissions
                .request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        callbackPermission.onNext(b);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public FragmentInteractionListener getMListener() {
        // By default there is no fragment listener; subclasses that host fragments override this.
        return null;
    }

    public void loadData(boolean pullToRefresh) {

    }

    public void setData(ApiResponse data) {

    }

    @Override
    public void showErrorNextPage(Throwable e) {

    }

    public void showLoadingNextPage(boolean start) {
    }

    @Override
    protected View createLoadingView() {
        // If the layout has no loadingView, a detached placeholder View is returned instead, so
        // Mosby still has a view to toggle. A warning is logged.
        if (findViewById(R.id.loadingView) == null) {
            Logs.w(TAG, "createLoadingView => null");
            return new View(this);
        }
        return super.createLoadingView();
    }

    @Override
    protected TextView createErrorView() {
        // Likewise, a missing errorView is replaced by a detached TextView, so error text goes
        // nowhere visible.
        if (findViewById(R.id.errorView) == null) {
            Logs.w(TAG, "createErrorView => null");
            return new TextView(this);
        }
        return super.createErrorView();
    }

    @Override
    public void createEvent(String event) {
        // Each event attaches the level and school as parameters and also sets them as user
        // properties, so later events carry them too.
        Bundle bundle = new Bundle();
        bundle.putString("level_name", levelUser);
        bundle.putString("school", schoolCode);
        mFirebaseAnalytics.setUserProperty("level_name", levelUser);
        mFirebaseAnalytics.setUserProperty("school", schoolCode);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    @Override
    public void createEventClick(String event, String id, String title, String contentFrom) {
        String cell = contentFrom;
        // contentFrom must be non-null. "Admin" is kept as the content type, and any other source
        // is replaced by the school code; for example, "Teacher" at school code "S01" logs content
        // type "S01".
        if (!contentFrom.equals("Admin")) {
            cell = schoolCode;
        }
        Bundle bundle = new Bundle();
        bundle.putString("level_name", levelUser);
        bundle.putString("school", schoolCode);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cell);
        mFirebaseAnalytics.setUserProperty("level_name", levelUser);
        mFirebaseAnalytics.setUserProperty("school", schoolCode);
        mFirebaseAnalytics.logEvent(event, bundle);
    }
}
