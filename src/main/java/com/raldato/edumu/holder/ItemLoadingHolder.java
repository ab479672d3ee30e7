package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldato.edumu.R;

/**
 * Footer row of a paged list: a spinner while the next page loads, or the error text that asks
 * the listener to retry when tapped.
 */
public class ItemLoadingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tvErrorMsg)
    TextView tvErrorMsg;
    @BindView(R.id.errorView)
    RelativeLayout errorView;

    private ItemViewLoadingListener listener;

    public ItemLoadingHolder(LayoutInflater inflater, ViewGroup parent, ItemViewLoadingListener listener) {
        this(inflater.inflate(R.layout.item_loading, parent, false), listener);
    }

    public ItemLoadingHolder(View view, ItemViewLoadingListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
    }

    /**
     * A null message shows the spinner, any other the error row.
     */
    public void bindView(String errorMessage) {
        loadingView.setVisibility(errorMessage == null ? View.VISIBLE : View.GONE);
        errorView.setVisibility(errorMessage == null ? View.GONE : View.VISIBLE);
        tvErrorMsg.setText(errorMessage);
    }

    @OnClick(R.id.errorView)
    public void onViewClicked() {
        listener.onRetryNextPage();
    }

    public interface ItemViewLoadingListener {
        void onRetryNextPage();
    }
}
