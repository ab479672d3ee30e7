/*
 * Fills the web page activity's bound view fields with views found by id and clears them again.
 * The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. A lookup fails at once if its id is missing or its view has another type. unbind
 * nulls every field and can run only once.
 */
package com.raldato.edumu.activity.webview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;
import com.google.android.material.appbar.AppBarLayout;

public class WebViewActivity_ViewBinding implements Unbinder {

    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        // The layout must declare X5WebView for this id, because the view is cast to that class.
        target.wvContentDesc = Utils.findRequiredViewAsType(source, R.id.wvContentDesc, "field 'wvContentDesc'", X5WebView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws, since target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.toolbar = null;
        target.appBar = null;
        target.wvContentDesc = null;
        target.contentView = null;
        target.errorView = null;
        target.loadingView = null;
    }
}
