/*
 * Shows one GroupInfo as a sub-header followed by an inner vertical list whose adapter depends on
 * the group's type. The constructor configures the inner RecyclerView once. Each bindView call
 * then attaches a fresh adapter for data-title, simple or user content. The holder also serves as
 * the loading listener handed to the user adapter.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.DataTitleAdapter;
import com.raldato.edumu.adapter.SimpleAdapter;
import com.raldato.edumu.adapter.chat.UserAdapter;
import com.raldato.edumu.model.data.GroupInfo;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.Str;

public class ItemGroupInfoHolder extends RecyclerView.ViewHolder implements ItemLoadingHolder.ItemViewLoadingListener {

    @BindView(R.id.tvSubHeader) TextView tvSubHeader;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    public ItemGroupInfoHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_group_info, parent, false));
    }

    public ItemGroupInfoHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Nested scrolling is turned off both directly and through ViewCompat, so scroll gestures
        // go to the enclosing scrolling parent rather than to the inner list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

    }

    public void bindView(GroupInfo model) {
        tvSubHeader.setText(Str.getText(model.getTitle(), ""));

        // These are three independent ifs rather than else-ifs; a type that matches none of them
        // keeps whatever adapter the reused holder already had.
        if (model.getType() == GroupInfo.TYPE_DATA_TITLE) {
            DataTitleAdapter adapter = new DataTitleAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setItems(model.getDataTitles());
        }

        if (model.getType() == GroupInfo.TYPE_SIMPLE) {
            SimpleAdapter adapter = new SimpleAdapter();
            recyclerView.setAdapter(adapter);
            adapter.addAll(model.getDataTitles());
        }

        if (model.getType() == GroupInfo.TYPE_USER) {
            // The holder is passed as the listener, and its onRetryNextPage is empty, so a retry
            // request from the user list has no effect.
            UserAdapter adapter = new UserAdapter(this);
            recyclerView.setAdapter(adapter);
            adapter.setItems(model.getUsers());
        }

    }

    @Override
    public void onRetryNextPage() {
    }
}
