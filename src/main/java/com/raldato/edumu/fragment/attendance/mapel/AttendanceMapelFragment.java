/*
 * Shows the subject attendance rows for one chosen day. A Calendar holds that day and drives both
 * the date button's label and the "yyyy-MM-dd" string sent to the presenter. The fragment builds
 * the list and loads today's data once the view exists. The reply comes back through setData,
 * which shows either the list or the server's message in the empty view. Tapping the date button
 * opens a picker, and a picked day updates the calendar, the string and the label, then loads
 * again.
 */
package com.raldato.edumu.fragment.attendance.mapel;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AttendanceClassAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AttendanceMapelFragment extends BaseMvpFragment<RelativeLayout, AttendanceMapelContract.View, AttendanceMapelPresenter> implements AttendanceMapelContract.View, OnChangeToolbar {

    @BindView(R.id.btnDate)
    Button btnDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;


    /**
     * The selected day. It must be set before filterText or the date picker reads it.
     */
    private Calendar cal;
    private SimpleDateFormat sdf;
    private AttendanceClassAdapter adapter;

    /**
     * Request form of cal, four-digit year then zero-padded month and day separated by hyphens,
     * for example month 3 and day 5 give "03" and "05".
     */
    private String date;

    @Override
    public AttendanceMapelPresenter createPresenter() {
        return new AttendanceMapelPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_attendance_mapel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        cal = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Starts on the current day, so the first load and label show today.
        date = sdf.format(cal.getTime());

        filterText();

        // set up the attendance list
        adapter = new AttendanceClassAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        // First request, for today's date string built above.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The pullToRefresh flag does not change the request; it always asks for the day currently
        // held in date.
        presenter.loadData(date);
    }

    @Override
    public void setData(ApiResponse data) {
        // A true status shows the list and hides the empty view. A false status hides the list and
        // shows the reply's text in the empty view instead.
        if (data.getStatus()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // Old rows are cleared first when there are any, so a new day's classes replace the
            // previous day's in the adapter.
            if (adapter.getItemCount() > 0) {
                adapter.clear();
            }
            adapter.setItems(data.getData().getAttendanceClasses());
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(data.getText());
        }
    }

    @OnClick(R.id.btnDate)
    public void onViewClicked() {
        // This local listener is named date and hides the field of the same name, which is why the
        // field is reached through AttendanceMapelFragment.this below.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);

                AttendanceMapelFragment.this.date = sdf.format(cal.getTime());

                filterText();

                loadData(false);
            }
        };

        // The picker opens on the day already selected, not always today.
        new DatePickerDialog(getActivity(), date, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void filterText() {
        // The day is padded to two digits, so 5 becomes "05". The month name is looked up in
        // months_MMM by the zero-based Calendar.MONTH, so that array needs twelve entries starting
        // with January.
        String day = String.format("%02d", cal.get(Calendar.DAY_OF_MONTH));
        String month = getContext().getResources().getStringArray(R.array.months_MMM)[cal.get(Calendar.MONTH)];
        btnDate.setText(day + " " + month + " " + cal.get(Calendar.YEAR));
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.text_menu_class_attendance);
    }
}
