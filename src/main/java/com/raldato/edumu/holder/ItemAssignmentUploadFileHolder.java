/*
 * Shows one answer file queued for upload: its name, a readable size, and a clear button. The
 * clear button reports the row's current adapter position to the listener so the caller can drop
 * that entry.
 */
package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AssignmentAnswerFileAdapter;
import com.raldato.edumu.model.data.TugasAnswerFile;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemAssignmentUploadFileHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    @BindView(R.id.layClear)
    FrameLayout layClear;

    public ItemAssignmentUploadFileHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_upload_assignment_file, container, false));
    }

    public ItemAssignmentUploadFileHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(final TugasAnswerFile model, final AssignmentAnswerFileAdapter.Listener listener) {
        tvFileName.setText(Str.getText(model.getTaFileNama(), ""));
        // An empty or missing size shows "0 KB". Otherwise the string is parsed as a double and
        // passed to CommonUtilities.size. A non-numeric string makes parseDouble throw
        // NumberFormatException.
        if (TextUtils.isEmpty(model.getAnswerFileSize()))
            tvFileSize.setText("0 KB");
        else
            tvFileSize.setText(CommonUtilities.size(Double.parseDouble(model.getAnswerFileSize())));
        layClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns -1 while the row is detached or being removed, so
                // taps in that state are ignored. Reading the position at click time keeps the
                // index right after earlier rows have been cleared.
                if (getAdapterPosition() > -1)
                    listener.onClearClick(getAdapterPosition());
            }
        });
    }
}
