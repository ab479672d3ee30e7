/*
 * Shows a form for creating or editing a to-do entry and submits it through CalendarAddPresenter.
 * When a JSON-encoded Calendar arrives in jsonCalendar, the form is prefilled and saving calls
 * updateDate; otherwise saving calls addData. The due date is held as separate date and time
 * strings. A date picker fills the date, then a time picker fills the time, and on save the two
 * are joined as "yyyy-MM-dd HH:mm:ss". The server reply comes back through setData, which decides
 * where to navigate.
 */
package com.raldato.edumu.fragment.calendar.add;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Calendar;
import com.raldato.edumu.model.eventbus.EventUpdateTodo;
import com.raldato.edumu.utils.CommonUtilities;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CalendarAddFragment extends BaseMvpFragment<NestedScrollView, CalendarAddContract.View, CalendarAddPresenter> implements CalendarAddContract.View, OnChangeToolbar {
    @BindView(R.id.etTitle)
    MaterialEditText etTitle;
    @BindView(R.id.etDescription)
    MaterialEditText etDescription;
    @BindView(R.id.etDueDate)
    MaterialEditText etDueDate;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.contentView)
    NestedScrollView contentView;

    /**
     * Filled from the fragment arguments by CalendarAddFragmentBuilder.injectArguments; null means
     * add mode and non-null means edit mode.
     */
    String jsonCalendar;
    /**
     * Date part "yyyy-MM-dd", with time below as "HH:mm:ss"; save is refused until both are
     * non-empty.
     */
    private String date;
    private String time;
    /**
     * The parsed entry being edited, null in add mode; when it is set, saving sends an update
     * instead of an add, and the pickers start at its due date.
     */
    private Calendar calendar;

    @Override
    public CalendarAddPresenter createPresenter() {
        return new CalendarAddPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_calendar_add;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(jsonCalendar != null){
            mAnalyticListener.createEvent("page_todo_edit");
            calendar = new Gson().fromJson(jsonCalendar, Calendar.class);
            etTitle.setText(calendar.getCalendarTitle());
            etDescription.setText(calendar.getCalendarDesc());
            try{
                // The stored end time "yyyy-MM-dd HH:mm:ss" is shown in a readable form and split
                // into date and time, so saving without touching the picker resubmits the same due
                // date.
                etDueDate.setText(CommonUtilities.getFormatedDate(calendar.getCalendarTimeEnd(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH:mm"));
                date = CommonUtilities.getFormatedDate(calendar.getCalendarTimeEnd(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                time = CommonUtilities.getFormatedDate(calendar.getCalendarTimeEnd(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            }catch (NullPointerException e){}
            btnSave.setText(R.string.edit);
        }else {
            mAnalyticListener.createEvent("page_todo_add");
        }

        showContent();
    }

    @Override
    public String getTitle() {
        return getString(R.string.todo);
    }

    @OnClick({R.id.btnSave, R.id.etDueDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // Fields are checked in the order title, description, due date; the first empty
                // one gets an error marker and focus, and nothing is sent.
                if (TextUtils.isEmpty(etTitle.getText())) {
                    etTitle.setError("");
                    etTitle.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(etDescription.getText())) {
                    etDescription.setError("");
                    etDescription.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
                    etDueDate.setError("");
                    etDueDate.requestFocus();
                    return;
                }
                // An entry loaded for editing is updated by its id; otherwise a new entry is added
                // with the joined due date.
                if(calendar != null) {
                    presenter.updateDate(etTitle.getText().toString(), etDescription.getText().toString(), date+" "+time, calendar.getCalendarId());
                } else {
                    presenter.addData(etTitle.getText().toString(), etDescription.getText().toString(), date + " " + time);
                }
                break;
            case R.id.etDueDate:
                // Start the pickers at the existing due date when editing
                java.util.Calendar mcurrentDate = java.util.Calendar.getInstance();
                if(calendar != null){
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dateCal = null;
                    try {
                        dateCal = format.parse(calendar.getCalendarTimeEnd());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // If the stored end time fails to parse, the pickers fall back to the current
                    // moment.
                    if(dateCal != null) mcurrentDate.setTime(dateCal);
                }
                DatePickerDialog.OnDateSetListener date_listener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                        // DatePicker months are zero-based, hence the +1; month 2 and day 5 give
                        // "-03-05" after the year.
                        date = selectedyear + "-" + String.format("%02d", selectedmonth + 1) + "-" + String.format("%02d", selectedday);
                        // The time picker opens only after a date is set, so dismissing it leaves
                        // the new date stored while time and the shown text keep their old values.
                        TimePickerDialog time_dialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                // Seconds are always zero; hour 9 and minute 5 give "09:05:00",
                                // matching the 24-hour picker mode passed below.
                                time = String.format("%02d", hourOfDay)+":"+String.format("%02d", minute)+":00";
                                etDueDate.setText(CommonUtilities.getFormatedDate(date+" "+time, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH:mm"));
                            }
                        }, mcurrentDate.get(java.util.Calendar.HOUR_OF_DAY), mcurrentDate.get(java.util.Calendar.MINUTE), true);
                        time_dialog.show();
                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), date_listener, mcurrentDate.get(java.util.Calendar.YEAR), mcurrentDate.get(java.util.Calendar.MONTH), mcurrentDate.get(java.util.Calendar.DAY_OF_MONTH));
                // Days before today cannot be picked.
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.show();
                break;
        }
    }

    @Override
    public void setData(ApiResponse data) {
        // On success the branch keys on act "update", the label updateDate passes to load: an edit
        // posts EventUpdateTodo with the first returned entry for EventBus subscribers, then goes
        // back.
        if(data.getStatus()){
            if(data.getAct().equals("update")){
                EventBus.getDefault().post(new EventUpdateTodo(data.getData().getCalendars().get(0)));
                showLightError(data.getText());
                mListener.back();
            } else{
                showLightError(data.getText());
                mListener.back();
                Calendar calendar = data.getData().getCalendars().get(0);
                mListener.gotoPage(new CalendarDetailFragmentBuilder(calendar.getCalendarId(), calendar.getCalendarType(), CalendarDetailFragment.FROM_TODO).build(), false, CalendarDetailFragment.class.getSimpleName()+"-"+calendar.getCalendarType()+"-"+data.getData().getCalendars().get(0).getCalendarId());
            }
        }else {
            // Failures show the server text in a snackbar and leave the form open for another try.
            showSnackBar(data.getText());
        }
    }
}
