/*
 * Row holder that shows a SimpleList's name as HTML inside an X5WebView, using the item_simple
 * layout. The view constructor fills the fields through ButterKnife.bind, so bindView works only
 * on a constructed holder. Each bindView call reapplies the web view settings, loads the content
 * and marks the container selected for the active row.
 */
package com.raldato.edumu.holder;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.other.SimpleList;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;

public class ItemSimpleWebViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvText)
    X5WebView tvText;
    @BindView(R.id.container)
    FrameLayout container;

    public ItemSimpleWebViewHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_simple, container, false));
    }

    public ItemSimpleWebViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(SimpleList model, boolean active) {
        WebSettings webSettings = tvText.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        tvText.setBackgroundColor(Color.TRANSPARENT);
        // API 21 and later have setNestedScrollingEnabled on the view itself; older levels go
        // through the ViewCompat equivalent to turn nested scrolling off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvText.setNestedScrollingEnabled(false);
        } else {
            ViewCompat.setNestedScrollingEnabled(tvText, false);
        }
        tvText.setVisibility(View.VISIBLE);
        tvText.loadData(Str.getText(model.getName(), ""), "text/html; charset=utf-8", "utf-8");
        container.setSelected(active);
    }

}
