/*
 * Shows one attached answer file in an essay answer list, with its name, its size and a clear
 * button. bindView fills the texts from the ExamAnswerFile and wires the clear button to report
 * this row's position to the adapter's listener.
 */
package com.raldato.edumu.holder.exam;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.ExamEssayFileAdapter;
import com.raldato.edumu.model.data.ExamAnswerFile;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemExamEssayFileHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layClear)
    FrameLayout layClear;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;

    public ItemExamEssayFileHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_exam_essay_file, container, false));
    }

    public ItemExamEssayFileHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(ExamAnswerFile model, final ExamEssayFileAdapter.Listener listener) {
        tvFileName.setText(Str.getText(model.getAnswerFileText(),""));

        // A null or empty size shows "0 KB"; otherwise the size string is parsed as a double, and
        // a non-numeric value makes Double.parseDouble throw NumberFormatException.
        if(TextUtils.isEmpty(model.getAnswerFileSize())){
            tvFileSize.setText("0 KB");
        }else {
            tvFileSize.setText(CommonUtilities.size(Double.parseDouble(model.getAnswerFileSize())));
        }

        // A new click listener replaces the old one on every bind, and getAdapterPosition is read
        // at click time so it reflects moves or removals since binding.
        layClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClearClick(getAdapterPosition());
            }
        });
    }
}
