/*
 * Row holder for an FAQ topic that shows only its title. The adapter builds it with the inflating
 * constructor and calls bindView to fill in the text.
 */
package com.raldato.edumu.holder.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.FaqTopic;
import com.raldato.edumu.utils.Str;

public class ItemFaqTopicHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public ItemFaqTopicHolder(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated against the parent for layout params but not attached, because the
        // RecyclerView attaches rows itself.
        this(inflater.inflate(R.layout.item_faq_topic,
                parent, false));
    }

    public ItemFaqTopicHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);

    }

    public void bindView(FaqTopic model)
    {
        tvTitle.setText(Str.getText(model.getTitle(), ""));
    }
}
