package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Calendar;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemCalendarHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivImage) ImageView ivImage;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvDesc) TextView tvDesc;
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvType) TextView tvType;
    @BindView(R.id.layContainer) LinearLayout layContainer;

    public ItemCalendarHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_calendar, parent, false));
    }

    public ItemCalendarHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(Calendar model) {
        tvTitle.setText(Str.getText(model.getCalendarTitle(),""));
        tvDesc.setText(CommonUtilities.toHtml(Str.getText(model.getCalendarDesc(),"")));

        tvType.setText(model.getCalendarType());

        StringBuilder sb = new StringBuilder();
        // This comparison is case-sensitive, as is the switch below, and a null type throws here.
        if (model.getCalendarType().equals("Schedule")) {
            // Schedule times may come as either time-only or full date-time strings
            try {
                // Each of the four attempts is wrapped on its own, so a NullPointerException in
                // one skips only that piece. Any attempt that returns appends its text, and the
                // two start attempts also append the " - " separator.
                sb.append(CommonUtilities.getFormatedDate(model.getCalendarTimeStart(), "HH:mm:ss", "HH:mm"));
                sb.append(" - ");
            } catch (NullPointerException e) { }

            try {
                sb.append(CommonUtilities.getFormatedDate(model.getCalendarTimeStart(),
                        "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                sb.append(" - ");
            } catch (NullPointerException e) { }

            try {
                sb.append(CommonUtilities.getFormatedDate(model.getCalendarTimeEnd(), "HH:mm:ss", "HH:mm"));
            } catch (NullPointerException e) { }

            try {
                sb.append(CommonUtilities.getFormatedDate(model.getCalendarTimeEnd(),
                        "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            } catch (NullPointerException e) { }

            // For Schedule, calendarDate holds a day index rather than a date. Values 0 to 6
            // select from the days string array, and 7 or above falls back to index 0, so "9"
            // shows the same day as "0". A non-numeric value throws NumberFormatException.
            int idx = Integer.parseInt(model.getCalendarDate());
            if (idx >= 7) idx = 0;
            sb.append(" | ");
            sb.append(itemView.getContext().getResources().getStringArray(R.array.days)[idx]);

        } else {
            // Outside Schedule the start time is optional: when it is null or empty, the line
            // begins with the end time alone, giving "HH:mm | dd/MM/yy".
            if (!TextUtils.isEmpty(model.getCalendarTimeStart())) {
                sb.append(CommonUtilities.getFormatedDate(model.getCalendarTimeStart(),
                        "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                sb.append(" - ");
            }
            sb.append(CommonUtilities.getFormatedDate(model.getCalendarTimeEnd(),
                    "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            sb.append(" | ");
            sb.append(CommonUtilities.getFormatedDate(model.getCalendarDate(),
                    "yyyy-MM-dd HH:mm:ss", "dd/MM/yy"));
        }
        tvDate.setText(sb);


        if (model.getCalendarStatus().equalsIgnoreCase("0") && !model.getCalendarType()
                .equalsIgnoreCase("Todo")) {
            tvTitle.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.strike_through));
        } else {
            tvTitle.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
        }

        switch (model.getCalendarType()) {

            case "Schedule":

                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_orange_300));
                ivImage.setImageResource(R.drawable.calendar);

                break;

            case "Event":


                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_300));
                ivImage.setImageResource(R.drawable.ic_event);

                break;

            case "Todo":

                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_purple_300));
                ivImage.setImageResource(R.drawable.ic_todo);

                if (model.getCalendarStatus().equals("1")) {
                    tvType.setText(model.getCalendarType() + " - " +
                            itemView.getContext().getResources().getString(R.string.complete));
                } else {
                    tvType.setText(model.getCalendarType() + " - " +
                            itemView.getContext().getResources().getString(R.string.active));
                }

                break;

            case "Academic":

                ivImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_blue_300));
                ivImage.setImageResource(R.drawable.ic_academic);

                break;
        }
    }
}
