/*
 * Shows one attendance record: its photo, a status-and-type title, a timestamp, rows for name,
 * class, school and location, and a favorite toggle. When the view is created it either reuses a
 * record already held or asks the presenter to fetch one by attendanceId. Replies come back
 * through setData, which stores the record and calls bindView, or updates the favorite icon.
 * Clicks on the photo and on the heart act only once a record is held: the first opens a photo
 * dialog, the second sends a favorite request.
 */
package com.raldato.edumu.fragment.attendance.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.ListDescAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.commons.FragmentPhotoViewSingle;
import com.raldato.edumu.commons.FragmentPhotoViewSingleBuilder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Presensi;
import com.raldato.edumu.model.eventbus.EventFavorite;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class AttendanceDetailFragment extends BaseMvpFragment<RelativeLayout, AttendanceDetailContract.View, AttendanceDetailPresenter>
        implements AttendanceDetailContract.View {
    private static final String TAG = AttendanceDetailFragment.class.getSimpleName();

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.tvTile)
    TextView tvTile;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.layAction)
    FrameLayout layAction;

    /**
     * Package-private so AttendanceDetailFragmentBuilder.injectArguments can assign it from the
     * arguments bundle; it is passed to the presenter unchanged, so it is null if nothing was
     * injected.
     */
    String attendanceId;

    private ListDescAdapter adapter;

    /**
     * The loaded record, null until the first successful load; onViewCreated and the click handler
     * check it to decide whether data exists.
     */
    private Presensi presensi;

    @NonNull
    @Override
    public AttendanceDetailPresenter createPresenter() {
        return new AttendanceDetailPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_attendance_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_presensi_detail");

        adapter = new ListDescAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Turns off the list's nested scrolling through both the view method and ViewCompat, so
        // the list does not pass scroll gestures to or from a nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // If the fragment instance still holds a record because only its view was rebuilt, rebind
        // from memory; otherwise fetch through the presenter as a normal, non-refresh load.
        if (presensi != null) {
            bindView();
            showContent();
        } else {
            loadData(false);
        }
    }

    private void bindView() {
        // Clearing first keeps repeated binds, after a reload or a view rebuild, from appending
        // duplicate rows.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }

        // The photo is requested only for a non-empty URL.
        if (!TextUtils.isEmpty(presensi.getPresensiFoto())) Picasso.get().load(presensi.getPresensiFoto()).into(ivImage);

        // Status matching ignores case, so "Present" and "LATE" both hit their cases. A present or
        // late record whose type is "tap out" in any case is titled with the tapout label, and any
        // other status falls to not_taken. The label is lowercased, passed through
        // Str.toTheCapitalize, then joined to the raw type with " | ".
        String status = presensi.getPresensiStatus().toLowerCase();
        switch (status) {
            case "present":
                if (presensi.getPresensiTipe().toLowerCase().equals("tap out")) {
                    tvTile.setText(Str.toTheCapitalize(requireContext().getString(R.string.tapout).toLowerCase()) + " | " + presensi.getPresensiTipe());
                } else {
                    tvTile.setText(Str.toTheCapitalize(requireContext().getString(R.string.present).toLowerCase()) + " | " + presensi.getPresensiTipe());
                }
                break;
            case "absent":
                tvTile.setText(Str.toTheCapitalize(requireContext().getString(R.string.absent).toLowerCase()) + " | " + presensi.getPresensiTipe());
                break;
            case "late":
                if (presensi.getPresensiTipe().toLowerCase().equals("tap out")) {
                    tvTile.setText(Str.toTheCapitalize(requireContext().getString(R.string.tapout).toLowerCase()) + " | " + presensi.getPresensiTipe());
                } else {
                    tvTile.setText(Str.toTheCapitalize(requireContext().getString(R.string.late).toLowerCase()) + " | " + presensi.getPresensiTipe());
                }
                break;
            default:
                tvTile.setText(Str.toTheCapitalize(requireContext().getString(R.string.not_taken).toLowerCase()) + " | " + presensi.getPresensiTipe());
                break;
        }
        // Date and time are joined with a single space, exactly as the record supplies them.
        tvValue.setText(presensi.getPresensiCreateDate() + " " + presensi.getPresensiCreateTime());

        // Identity rows come from stored preferences, not from the record. Level "siswa" shows the
        // user's own name and class, "wali" shows the wali name and class, and any other level
        // gets no name row. A class row is skipped when empty. The school row follows for every
        // level, and the location row only when the record has an address.
        if (presenter.getPrefs().getUserLevel().equals("siswa")) {
            adapter.addItem(getContext().getResources().getString(R.string.name), presenter.getPrefs().getUserFullName());
            if (!TextUtils.isEmpty(presenter.getPrefs().getKelasName())) adapter.addItem(getContext().getResources().getString(R.string.profile_class), presenter.getPrefs().getKelasName());
        } else if (presenter.getPrefs().getUserLevel().equals("wali")) {
            adapter.addItem(getContext().getResources().getString(R.string.name), presenter.getPrefs().getWaliUserName(null));
            if (!TextUtils.isEmpty(presenter.getPrefs().getWaliKelasName(null))) adapter.addItem(getContext().getResources().getString(R.string.profile_class), presenter.getPrefs().getWaliKelasName(null));
        }
        adapter.addItem(getContext().getResources().getString(R.string.school), presenter.getPrefs().getSchoolName());

        if (!TextUtils.isEmpty(presensi.getAlamatLokasi())) {
            adapter.addItem("Lokasi", presensi.getAlamatLokasi());
        }

        setFavorite(presensi.isFavorite());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadDetail(attendanceId, pullToRefresh);
    }

    @Override
    public void setData(ApiResponse response) {
        // Replies are routed by their act tag, which uses the same strings the presenter passes
        // for its two requests; any other tag is ignored.
        switch (response.getAct()) {
            case "favorite":
                // A favorite change is posted with type "absen" for other EventBus subscribers.
                // The reply text is then shown, and the icon follows the reply status rather than
                // the flag stored in presensi.
                EventBus.getDefault().post(new EventFavorite("absen"));
                showLightError(response.getText());
                setFavorite(response.getStatus());
                break;
            case "load":
                // Only a successful load replaces the record, taking the first entry of the
                // returned list; a failed load leaves any earlier record and rows in place.
                if (response.getStatus()) {
                    presensi = response.getData().getPresensis().get(0);
                    bindView();
                }
                break;
        }
    }

    private void setFavorite(boolean isFavorite) {
        if (isFavorite) {
            ivFavorite.setImageResource(R.drawable.ic_favorite_red_500_24dp);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_favorite_border_grey_500_24dp);
        }
    }

    @OnClick({R.id.ivImage, R.id.ivFavorite})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.ivImage:
                // Both click cases do nothing until a record has been loaded.
                if (presensi != null) {
                    FragmentPhotoViewSingle fragmentPhotoViewSingle = new FragmentPhotoViewSingleBuilder(presensi.getPresensiFoto()).build();
                    fragmentPhotoViewSingle.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                    fragmentPhotoViewSingle.show(getFragmentManager(), "photo");
                }
                break;
            case R.id.ivFavorite:
                if (presensi != null) {
                    // The icon is not changed here; it updates when the favorite reply reaches
                    // setData.
                    presenter.requestFavorite(presensi.getPresensiId());
                }
                break;
        }
    }
}
