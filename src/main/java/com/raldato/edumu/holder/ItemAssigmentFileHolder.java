/*
 * Shows one TugasFile row with an extension badge, the file name and an "open" status. Tapping it
 * opens a local file with that name when one exists; otherwise it asks the adapter's listener to
 * download the file's URL. The badge builder is set up once per holder and reused on every bind.
 */
package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AssignmentFileAdapter;
import com.raldato.edumu.model.data.TugasFile;
import com.raldato.edumu.utils.FileOpen;

public class ItemAssigmentFileHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPerson)
    ImageView ivPerson;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.layStatus)
    LinearLayout layStatus;
    @BindView(R.id.layContainer)
    RelativeLayout layContainer;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Set up once in the constructor and shared by every bind of this holder.
     */
    private TextDrawable.IShapeBuilder builder;

    public ItemAssigmentFileHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_assigment_file, parent, false));
    }

    public ItemAssigmentFileHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);

        builder = TextDrawable.builder()
                .beginConfig()
                .fontSize(36)
                .endConfig();
    }

    /**
     * The listener is passed in on every bind instead of being stored, so the click handler uses
     * whatever the adapter supplies for that row.
     */
    public void bindView(final TugasFile model, final AssignmentFileAdapter.Listener listener) {
        int color = ColorGenerator.Companion.getMATERIAL().getColor(model.getTugasFileExt().toLowerCase());
        TextDrawable drawable = this.builder.buildRect (model.getTugasFileExt().toUpperCase(), color);
        ivPerson.setImageDrawable(drawable);

        tvName.setText(model.getTugasFileNama());
        // The status text is always the "open" string, whatever the file's state.
        tvStatus.setText(itemView.getContext().getString(R.string.open));

        // Set again on each bind so that a reused row's click refers to the current model, not to
        // an earlier one.
        layContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null name cannot be looked up locally, so the user gets a toast and
                // no download starts.
                if (!TextUtils.isEmpty(model.getTugasFileNama())) {
                    // Returns false when no file with that name is found, and that result triggers
                    // the download below.
                    boolean isFileExist = FileOpen.openFileIfExistsEdit(itemView.getContext(), model.getTugasFileNama());

                    if (!isFileExist) {
                        listener.downloadFile(model.getTugasFileUrl(), true);
                    }
                } else {
                    Toast.makeText(itemView.getContext(), "File name null", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
