/*
 * Binds one event string into tvText: Str.getText gets an empty fallback, and
 * CommonUtilities.toHtml turns the result into formatted text.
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
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

/**
 * Dashboard row with the activity text (HTML).
 * Uses the text card layout of the exam row.
 */
public class ItemActivityHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvText)
    TextView tvText;

    public ItemActivityHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates item_dashboard_exam without attaching it, since the RecyclerView attaches rows
        // itself.
        this(inflater.inflate(R.layout.item_dashboard_exam, parent, false));
    }

    public ItemActivityHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Each bind replaces the whole text, so a recycled card never shows an older entry.
     */
    public void bindView(String event) {
        tvText.setText(CommonUtilities.toHtml(Str.getText(event, "")));
    }
}
