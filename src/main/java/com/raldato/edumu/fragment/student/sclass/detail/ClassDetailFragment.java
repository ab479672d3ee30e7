/*
 * Shows one schedule entry that arrives as a JSON string in the jsonString field, which must be
 * set before the view is created. onViewCreated parses that string into a Jadwal with Gson, and
 * loadData then fills the header, time, room and teacher views from it without calling the
 * presenter. The list view is hidden and the content is shown straight away, and the toolbar title
 * comes from a string resource.
 */
package com.raldato.edumu.fragment.student.sclass.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.data.Jadwal;
import com.raldato.edumu.utils.CommonUtilities;
import com.google.gson.Gson;

public class ClassDetailFragment extends BaseMvpFragment<RelativeLayout, ClassDetailContract.View, ClassDetailPresenter>
        implements ClassDetailContract.View, OnChangeToolbar {

    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvSubHeader)
    TextView tvSubHeader;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRoom)
    TextView tvRoom;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.contentView)
    NestedScrollView contentView;

    /**
     * Package-private so ClassDetailFragmentBuilder.injectArguments can write the raw JSON here.
     */
    String jsonString;
    private Jadwal jadwal;

    @Override
    public ClassDetailPresenter createPresenter() {
        return new ClassDetailPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnalyticListener.createEvent("page_pelajaran_detail");
        // Parsing happens once here rather than in loadData, so later loadData calls reuse the
        // same Jadwal.
        jadwal = new Gson().fromJson(jsonString, Jadwal.class);
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; every call redraws the views from the already parsed jadwal.
        tvHeader.setText(jadwal.getMapelNama());
        tvSubHeader.setText("");
        // Only the description goes through CommonUtilities.toHtml before display; the other
        // fields are set as plain strings.
        tvTime.setText(CommonUtilities.toHtml(jadwal.getDesc()));
        tvRoom.setText(jadwal.getJadwalLokasi());
        tvTeacherName.setText(jadwal.getUserNama());

        recyclerView.setVisibility(View.GONE);
        showContent();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_class_detail;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_sub_menu_class);
    }
}
