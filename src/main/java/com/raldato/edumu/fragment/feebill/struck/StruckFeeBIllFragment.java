/*
 * Shows a fee bill receipt as a vertical list of label and value rows. The NIS, name and class
 * rows come from the presenter's preferences, chosen by user level, and the other rows are fixed
 * text. All rows are added in onViewCreated before loadData runs. loadData only switches to the
 * content state and does not call the presenter. A back press is consumed and, after a short
 * delay, moves to the parent fee bill page through the shared listener.
 */
package com.raldato.edumu.fragment.feebill.struck;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.StruckFeeBillAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.feebill.parent.ParentFeeBillFragment;
import com.raldato.edumu.model.other.DataTitle;
import com.raldato.edumu.utils.FragmentStack;

public class StruckFeeBIllFragment extends BaseMvpFragment<RelativeLayout, StruckFeeBIllContract.View, StruckFeeBIllPresenter>
        implements StruckFeeBIllContract.View, FragmentStack.OnBackPressedHandlingFragment {

    @BindView(R.id.rvData) RecyclerView rvData;
    @BindView(R.id.contentView) NestedScrollView contentView;
    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;

    /**
     * A new adapter is created in each onViewCreated, so rows from an earlier view are not carried
     * over.
     */
    private StruckFeeBillAdapter adapter;

    public StruckFeeBIllFragment() {}

    @Override
    public StruckFeeBIllPresenter createPresenter() {
        return new StruckFeeBIllPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new StruckFeeBillAdapter();

        rvData.setHasFixedSize(true);
        rvData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvData.setAdapter(adapter);
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling; both the RecyclerView setter and the ViewCompat call
        // do this.
        rvData.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvData, false);

        String profileNIS;
        String profileName;
        String profileClass;

        // Level "siswa" uses the student's own NISN, name and class; any other level reads the
        // wali values, passing null to each getter. equals is called on getUserLevel's result, so
        // a null level throws here.
        if (presenter.getPrefs().getUserLevel().equals("siswa")) {
            profileNIS = presenter.getPrefs().getSiswaNISN();
            profileName = presenter.getPrefs().getUserFullName();
            profileClass = presenter.getPrefs().getKelasName();
        } else {
            profileNIS = presenter.getPrefs().getWaliNISN(null);
            profileName = presenter.getPrefs().getWaliUserName(null);
            profileClass = presenter.getPrefs().getWaliKelasName(null);
        }

        // Rows are listed in the order they are added, so this order is the order shown on screen.
        adapter.addItem(new DataTitle("Tanggal", "24 Februari 2018"));
        adapter.addItem(new DataTitle("NIS", profileNIS));
        adapter.addItem(new DataTitle("Nama", profileName));
        adapter.addItem(new DataTitle("Nama Sekolah", presenter.getPrefs().getSchoolName()));
        adapter.addItem(new DataTitle("Kelas", profileClass));
        adapter.addItem(new DataTitle("Keterangan", "- SPP Bulan Februari\n- Uang Seragam"));
        adapter.addItem(new DataTitle("Nominal", "Rp 1.800.000"));
        adapter.addItem(new DataTitle("Biaya Admin", "Rp 2.500"));
        adapter.addItem(new DataTitle("Total", "Rp 1.802.500"));

        // Called last so the content state is shown only after every row is in the adapter.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        showContent();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_struck_fee_bill;
    }

    @Override
    public boolean onBackPressed() {
        // The Handler is bound to the current thread's looper and runs the navigation after 200
        // ms; returning true reports the press as handled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.gotoPage(new ParentFeeBillFragment(), false, null);
            }
        }, 200);
        return true;
    }

}
