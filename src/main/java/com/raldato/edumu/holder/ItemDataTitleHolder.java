/*
 * Shows a DataTitle as a two-line list row, with the title above the name; ButterKnife injects the
 * views when the holder is created.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.other.DataTitle;

public class ItemDataTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvDesc) TextView tvDesc;

    public ItemDataTitleHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        this(inflater.inflate(R.layout.item_data_title, parent, false));
    }

    public ItemDataTitleHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(DataTitle model) {
        tvTitle.setText(model.getTitle());
        // tvDesc shows the model's name, as returned by getName.
        tvDesc.setText(model.getName());
    }
}
