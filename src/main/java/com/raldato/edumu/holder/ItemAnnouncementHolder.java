/*
 * Shows one announcement Content row: its title, its short description and its creation date
 * reformatted for display. The constructor binds the views once. bindView refills them each time
 * the row is reused, passing an empty default to Str.getText for the text fields.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemAnnouncementHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.layContainer)
    LinearLayout layContainer;

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches each row itself.
     */
    public ItemAnnouncementHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_announcement, parent, false));
    }

    public ItemAnnouncementHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields, which bindView needs, so it must run before any bind.
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final Content model) {
        tvTitle.setText(Str.getText(model.getContentName(), ""));
        tvDesc.setText(Str.getText(model.getContentShortdesc(), ""));
        // Reformats the creation timestamp from yyyy-MM-dd HH:mm:ss to dd MMM yyyy. On a
        // NullPointerException the date view is cleared.
        try {
            tvDate.setText(CommonUtilities.getFormatedDate(model.getContentCreateDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
        } catch (NullPointerException ignored) {
            tvDate.setText("");
        }

    }
}
