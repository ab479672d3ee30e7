/*
 * Joins the titles of a list of Content into one string and shows it in tvText.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.utils.Str;

import java.util.ArrayList;

/**
 * Dashboard row listing the announcement titles, one per line.
 * Uses the text card layout of the exam row.
 */
public class ItemAnnouncementsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvText)
    TextView tvText;

    public ItemAnnouncementsHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dashboard_exam, parent, false));
    }

    public ItemAnnouncementsHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(ArrayList<Content> contents) {
        StringBuilder text = new StringBuilder();
        for (Content content : contents) {
            // A newline goes only between titles: ["A", "B"] gives "A\nB", a single title gives no
            // newline, and an empty list gives empty text.
            if (text.length() > 0) text.append("\n");
            // Str.getText gets "" as the fallback for each title.
            text.append(Str.getText(content.getContentName(), ""));
        }
        // Each bind replaces the text, so a recycled row shows only the current list.
        tvText.setText(text);
    }
}
