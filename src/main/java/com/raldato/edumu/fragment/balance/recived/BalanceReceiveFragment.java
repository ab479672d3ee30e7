/*
 * Loads a fixed QR code image from the network into an ImageView, then switches straight to the
 * content state without fetching anything through the presenter. The presenter only receives the
 * fragment's context. The layout resource supplies the views that the annotated fields are bound
 * to.
 */
package com.raldato.edumu.fragment.balance.recived;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.squareup.picasso.Picasso;

public class BalanceReceiveFragment extends BaseMvpFragment<RelativeLayout, BalanceReceiveContract.View, BalanceReceivePresenter> implements BalanceReceiveContract.View {

    /**
     * These fields are filled in by BalanceReceiveFragment_ViewBinding and set back to null on
     * unbind, so use them only while the view exists.
     */
    @BindView(R.id.ivBarcode)
    ImageView ivBarcode;

    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @Override
    public BalanceReceivePresenter createPresenter() {
        return new BalanceReceivePresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // QR code image rendered by the zxing.org chart service
        Picasso.get()
                .load("https://zxing.org/w/chart?cht=qr&chs=350x350&chld=H&choe=UTF-8&chl=http%3A%2F%2Fapp.example")
                .into(ivBarcode);

        // Runs after the image request is queued, so the content shows while Picasso may still be
        // loading the image in the background.
        loadData(false);

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Ignores pullToRefresh: there is nothing to fetch, so every call just reveals the content
        // view.
        showContent();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_balance_receive;
    }
}
