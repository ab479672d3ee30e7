/*
 * Shows the dashboard list and a short "connected" banner, and hands loading to
 * DashboardPresenter. onViewCreated reads the school licence, wires the RecyclerView to a
 * DashboardAdapter, prepares the banner's slide animations and starts a non-refresh load. Each
 * setData call slides the banner in, refills the adapter with the items the licence allows, and
 * slides the banner out four seconds later. onRefreshData only asks for a refresh once a first
 * result has arrived.
 */
package com.raldato.edumu.fragment.dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.DashboardAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.ItemType;
import com.raldato.edumu.utils.Logs;

public class DashboardFragment extends BaseMvpFragment<SwipeRefreshLayout, DashboardContract.View, DashboardPresenter>
        implements DashboardContract.View, OnChangeToolbar {
    private static final String TAG = "DashboardFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.contentView)
    SwipeRefreshLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @BindView(R.id.tvConnected)
    TextView tvConnected;

    private Animation animationSlideDownIn;
    private Animation animationSlideDownOut;
    private DashboardAdapter adapter;

    /**
     * Stays true until the first setData call, so onRefreshData cannot request a refresh before
     * the initial data has arrived.
     */
    private boolean firstLoad = true;

    /**
     * Read once in onViewCreated; setData uses it to hide some item types.
     */
    private Integer schoolLicense;

    @Override
    public DashboardPresenter createPresenter() {
        return new DashboardPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_dashboard");
        schoolLicense = presenter.getPrefs().getSchoolLicence();

        adapter = new DashboardAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        animationSlideDownIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_connected);
        animationSlideDownOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_connected);
        // The in-animation only confirms visibility when it ends, because setData already makes
        // the banner visible before starting it.
        animationSlideDownIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvConnected.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Ending the out-animation sets GONE, so the hidden banner stops taking layout space.
        animationSlideDownOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvConnected.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        Logs.d(TAG, "loadData ==> " + pullToRefresh);
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void setData(ApiResponse data) {
        tvConnected.setVisibility(View.VISIBLE);
        tvConnected.startAnimation(animationSlideDownIn);
        firstLoad = false;

        // Clearing first means each response replaces the list instead of being appended to it.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }

        for (ItemType i : data.getData().getItemType()) {
            // Drops type 3 items for licence 2 and type 7 items for licence 1; with licence 2 and
            // types 1, 3, 7, only 1 and 7 are added, and any other licence keeps every item.
            if (!(schoolLicense.equals(2) && i.getType() == 3) && !(schoolLicense.equals(1) && i.getType() == 7)) {
                adapter.addItem(i);
            }
        }

        // Hides the banner after 4000 ms; the checks skip the animation if the fragment has no
        // context, the binding has been cleared, or the banner is no longer visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null && tvConnected != null && tvConnected.getVisibility() == View.VISIBLE)
                    tvConnected.startAnimation(animationSlideDownOut);
            }
        }, 4000);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.text_menu_dashboard);
    }

    /**
     * Reloads as pull-to-refresh, but only after the first data load and while a presenter exists.
     */
    public void onRefreshData() {
        if (!firstLoad && presenter != null) {
            loadData(true);
        }
    }
}
