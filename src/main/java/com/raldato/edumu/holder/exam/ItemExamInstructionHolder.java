/*
 * Shows one numbered exam instruction: the DataTitle's title goes into the number view and its
 * name into the text view.
 */
package com.raldato.edumu.holder.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.other.DataTitle;

public class ItemExamInstructionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvText)
    TextView tvText;

    /**
     * Inflates item_exam_instruction without attaching it and leaves attachment to the
     * RecyclerView.
     */
    public ItemExamInstructionHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_exam_instruction, container, false));
    }

    public ItemExamInstructionHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(DataTitle model) {

        tvNumber.setText(model.getTitle());
        tvText.setText(model.getName());
    }
}
