/*
 * Shows one exam as a row: title, description, time limit, start and end each split into date and
 * time, an optional subject name and a color strip for the entry status. bindView fills these from
 * an Exam each time the holder is bound. It sets the subject view's visibility in both directions,
 * so a recycled row does not keep the previous exam's state.
 */
package com.raldato.edumu.holder.exam;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemExamHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layColor)
    View layColor;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTimeLabel)
    TextView tvTimeLabel;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDateStart)
    TextView tvDateStart;
    @BindView(R.id.tvTimeStart)
    TextView tvTimeStart;
    @BindView(R.id.tvDateEnd)
    TextView tvDateEnd;
    @BindView(R.id.tvTimeEnd)
    TextView tvTimeEnd;
    @BindView(R.id.tvMapelName)
    TextView tvMapelName;

    public ItemExamHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_exam, container, false));
    }

    public ItemExamHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(Exam model) {
        tvTitle.setText(Str.getText(model.getExamTitle(),""));
        tvDesc.setText(Str.getText(model.getExamDesc(),""));
        // The time limit is shown in minutes, so a limit of 90 becomes "90 min".
        tvTime.setText(model.getExamTimeLimit()+" min");

        // Each timestamp is read in the yyyy-MM-dd HH:mm:ss pattern twice: once for the "dd MMM
        // yy" date view and once for the "HH:mm" time view.
        tvDateStart.setText(CommonUtilities.getFormatedDate(model.getExamStartDate(),"yyyy-MM-dd HH:mm:ss", "dd MMM yy"));
        tvTimeStart.setText(CommonUtilities.getFormatedDate(model.getExamStartDate(),"yyyy-MM-dd HH:mm:ss", "HH:mm"));

        tvDateEnd.setText(CommonUtilities.getFormatedDate(model.getExamEndDate(),"yyyy-MM-dd HH:mm:ss", "dd MMM yy"));
        tvTimeEnd.setText(CommonUtilities.getFormatedDate(model.getExamEndDate(),"yyyy-MM-dd HH:mm:ss", "HH:mm"));

        // Grey is the fallback color, kept when the entry status matches none of the five cases
        // below.
        int color = ContextCompat.getColor(itemView.getContext(), R.color.md_grey_500);

        // Each known status picks its own strip color: not_start red, process orange, done light
        // green, correction blue, finish green.
        switch (model.getEntryStatus()){
            case "not_start":
                color = ContextCompat.getColor(itemView.getContext(), R.color.md_red_500);
                break;
            case "process":
                color = ContextCompat.getColor(itemView.getContext(), R.color.md_orange_500);
                break;
            case "done":
                color = ContextCompat.getColor(itemView.getContext(), R.color.md_light_green_500);
                break;
            case "correction":
                color = ContextCompat.getColor(itemView.getContext(), R.color.md_blue_500);
                break;
            case "finish":
                color = ContextCompat.getColor(itemView.getContext(), R.color.md_green_500);
                break;
        }
        layColor.setBackgroundColor(color);

        // The subject view is hidden with GONE when there is no name and made visible again
        // otherwise, because a recycled row may still be hidden from an earlier exam.
        if(TextUtils.isEmpty(model.getMapelNama())){
            tvMapelName.setVisibility(View.GONE);
        }else {
            tvMapelName.setVisibility(View.VISIBLE);
            tvMapelName.setText(model.getMapelNama());
        }
    }
}
