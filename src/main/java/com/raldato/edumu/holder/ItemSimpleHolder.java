/*
 * Holds one text row of a list: tvText shows a SimpleList name, and the container's selected state
 * marks the active item.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.other.SimpleList;
import com.raldato.edumu.utils.Str;

/**
 * Plain-text row of a SimpleList name.
 */
public class ItemSimpleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.container)
    FrameLayout container;

    public ItemSimpleHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent, since the RecyclerView adds the row itself.
        this(inflater.inflate(R.layout.item_simple_text, parent, false));
    }

    public ItemSimpleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every bind sets both the text and the selected state, so a reused row keeps nothing from its
     * previous item; Str.getText gets "" as the fallback for the name.
     */
    public void bindView(SimpleList model, boolean active) {
        tvText.setText(Str.getText(model.getName(), ""));
        container.setSelected(active);
    }
}
