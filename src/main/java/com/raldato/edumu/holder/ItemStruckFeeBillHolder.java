/*
 * Row holder for the item_struck_fee_bill layout that shows a DataTitle as a label and value pair.
 * The view constructor binds the two text views through ButterKnife, and bindView copies the
 * model's title into tvLabel and its name into tvName.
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

public class ItemStruckFeeBillHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvName)
    TextView tvName;

    public ItemStruckFeeBillHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_struck_fee_bill, container, false));
    }

    public ItemStruckFeeBillHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(DataTitle model) {
        tvLabel.setText(model.getTitle());
        tvName.setText(model.getName());
    }

}
