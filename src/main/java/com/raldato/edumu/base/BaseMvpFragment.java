/*
 * Base fragment that shows a presenter's load, content and error states and gives every screen the
 * same loading indicators, error styles, confirmation dialogs and permission requests. It inflates
 * the subclass layout and binds views, and Mosby's load-content-error handling then finds the
 * loading, content and error views. If the content view is a SwipeRefreshLayout, a swipe calls
 * loadData(true) and the indicator is kept in step with the content and error states. The
 * presenter picks how loading and errors look by passing integer codes to showBaseLoading and
 * showBaseError. The hosting activity must implement both listener interfaces or attaching fails.
 */
package com.raldato.edumu.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.raldato.edumu.R;
import com.raldato.edumu.listener.AnalyticListener;
import com.raldato.edumu.listener.CallbackPermission;
import com.raldato.edumu.listener.CallbackPermissionEach;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.Logs;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceFragment;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

abstract public class BaseMvpFragment<CV extends View, V extends BaseMvpView, P extends MvpPresenter<V>>
        extends MvpLceFragment<CV, ApiResponse, V, P> 
        implements BaseMvpView, MvpLceView<ApiResponse>, SwipeRefreshLayout.OnRefreshListener {
    
    private static final String TAG = BaseMvpFragment.class.getSimpleName();
    /**
     * Set from the hosting context in onAttach and cleared in onDetach, so it is null while the
     * fragment is detached.
     */
    protected FragmentInteractionListener mListener;
    protected AnalyticListener mAnalyticListener;
    protected Unbinder unbinder;
    /**
     * Read each time the progress dialog is shown, so a subclass can change it before any loading
     * call.
     */
    protected boolean loadingDialogCancelable = false;
    /**
     * Created on the first permission request and reused after that.
     */
    private RxPermissions rxPermissions;
    /**
     * pDialog is the progress dialog for loading code 3 and is reused between loads. alertDialog
     * holds the latest confirmation dialog.
     */
    private SweetAlertDialog pDialog, alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the subclass's annotated argument fields from the arguments bundle before any view
        // work that might read them.
        FragmentArgs.inject(this);
    }

    protected abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds it to
        // the container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated because the superclass is where contentView gets
        // assigned.
        if (contentView instanceof SwipeRefreshLayout) {
            Logs.d(TAG, "onCreateView ==> contentView instanceof SwipeRefreshLayout");
            ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the indicator and dismisses both dialogs so none of them outlive the destroyed
        // view. After that the ButterKnife bindings from onCreateView are released.
        if (contentView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) contentView).setRefreshing(false);
        }
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        unbinder.unbind();
    }

    @Override
    public void setData(ApiResponse data) {
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoadingNextPage(boolean isloading) {
    }

    @Override
    public void showErrorNextPage(Throwable e) {
    }

    @Override
    public void showBaseLoading(int typeLoad, String loadingText, String action) {
        // Loading codes: 1 is the full loading view, 2 is the pull-to-refresh indicator, 3 is a
        // progress dialog and 4 is the next-page indicator. Any other code, such as the
        // presenter's default of -1, shows nothing.
        switch (typeLoad) {
            // loading view
            case 1:
                showLoading(false);
                break;
            // pull-to-refresh indicator
            case 2:
                showLoading(true);
                break;

            // progress dialog
            case 3:
                // The dialog is created lazily and then kept, so later loads only change its title
                // and cancelable flag.
                if (pDialog == null) {
                    pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                }
                if (loadingText != null) {
                    pDialog.setTitleText(loadingText);
                } else {
                    pDialog.setTitleText("Loading...");
                }
                pDialog.setCancelable(loadingDialogCancelable);
                // The isShowing check keeps back-to-back loads with code 3 from showing the same
                // dialog twice.
                if (!pDialog.isShowing()) {
                    pDialog.show();
                }
                break;

            // next page of a paged list
            case 4:
                showLoadingNextPage(true);
                break;
        }
    }

    @Override
    public void hideBaseLoading(int typeLoad, String act) {
        // Only codes 3 and 4 need an explicit hide. Codes 1 and 2 are cleared by showContent or
        // showError.
        switch (typeLoad) {
            case 3:
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                break;

            case 4:
                showLoadingNextPage(false);
                break;
        }
    }

    @Override
    public void showBaseError(final String action, String errorMsg, int erroType, Throwable e) {

        // A null message is replaced by a generic one built from the throwable. The
        // pull-to-refresh flag is always passed as true here.
        if (errorMsg == null) {
            errorMsg = GeneralErrorMessage.get(getContext(), true, e);
        }

        // Error types: 1 is a confirmation dialog, 2 is Mosby's light error and 3 is a snackbar.
        // Any other value, including -1, shows nothing.
        switch (erroType) {
            // alert dialog
            case 1:
                // The action is prefixed with "Error", so for action "login" the dialog callbacks
                // receive "Errorlogin". This lets a subclass tell a retry apart from a normal
                // confirmation.
                showConfirmDialog(1,
                        "Error.", errorMsg, getContext().getString(R.string.try_again), getContext().getString(R.string.cancel),
                        "Error" + action, true);
                break;

            // light error
            case 2:
                showLightError(errorMsg);
                break;

            // snackbar
            case 3:
                showSnackBar(errorMsg);
                break;
        }
    }

    @Override
    public void showSnackBar(String errorMsg) {
        // getView() is null before the view is created and after it is destroyed. In those cases
        // the message is dropped.
        if (getView() != null) {
            final Snackbar snackbar = Snackbar.make(getView(), errorMsg, Snackbar.LENGTH_LONG);
            snackbar.setAction(getString(R.string.closed), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void onAlertConfirm(String action) {
    }

    @Override
    public void onAlertCancel(String action) {
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);

        // The superclass switches to the error state, and this also stops the swipe indicator so
        // it does not keep spinning.
        if (contentView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) contentView).setRefreshing(false);
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return GeneralErrorMessage.get(getContext(), pullToRefresh, e);
    }

    @Override
    public void showContent() {
        super.showContent();

        if (contentView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) contentView).setRefreshing(false);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);

        // The isRefreshing check skips a swipe the user has already started. setRefreshing is
        // posted so it runs after the current UI pass instead of inside it.
        if (contentView instanceof SwipeRefreshLayout && pullToRefresh && !((SwipeRefreshLayout) contentView).isRefreshing()) {
            ((SwipeRefreshLayout) contentView).post(new Runnable() {
                @Override
                public void run() {
                    ((SwipeRefreshLayout) contentView).setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void showConfirmDialog(int alertType, String title, String content, String labelSubmit, String labelCancel, final String action, boolean cancelable) {
        // A new dialog is built only when none is currently showing, so a second call while one is
        // visible is ignored. Both buttons cancel the dialog first and then pass the caller's
        // action to onAlertCancel or onAlertConfirm.
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = CommonUtilities.buildAlert(getActivity(), alertType,
                    title, content, labelSubmit, labelCancel);
            alertDialog.setCancelable(cancelable);
            alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.cancel();
                    onAlertCancel(action);
                }
            });
            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.cancel();
                    onAlertConfirm(action);
                }
            });
        }
    }

    @Override
    public void requestPermissionEach(final CallbackPermissionEach callbackPermission, final String... permissions) {
        // requestEach emits one Permission result per requested permission, and each result is
        // forwarded to the callback.
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);

        rxPermissions.requestEach(permissions)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        Logs.d(TAG, "onNext ==> toppppp");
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
    public void requestPermission(final CallbackPermission callbackPermission, final String... permissions) {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);

        // request emits a single Boolean, which is true only when every requested permission is
        // granted.
        rxPermissions.request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        callbackPermission.onNext(aBoolean);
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
    protected View createLoadingView(View parent) {
        // A layout without a loadingView id gets a new View that is never attached to it, so the
        // Mosby state switching still has a non-null view to work with.
        if (parent.findViewById(R.id.loadingView) == null) {
            Logs.w(TAG, "createLoadingView => null");
            return new View(getContext());
        } else
            return super.createLoadingView(parent);
    }

    @Override
    protected TextView createErrorView(View parent) {
        // Same fallback for layouts without an errorView id. The TextView that stands in for it is
        // never attached.
        if (parent.findViewById(R.id.errorView) == null) {
            Logs.w(TAG, "createErrorView => null");
            return new TextView(getContext());
        } else
            return super.createErrorView(parent);
    }

    @Override
    public FragmentInteractionListener getMListener() {
        return mListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The FragmentInteractionListener check runs first, so a host that implements neither
        // interface fails on that one.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        if (context instanceof AnalyticListener) {
            mAnalyticListener = (AnalyticListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement AnalyticListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mAnalyticListener = null;
    }

}
