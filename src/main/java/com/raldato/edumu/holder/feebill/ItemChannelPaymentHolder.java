/*
 * Outer row of the payment-channel list, which can host a nested list of child channel rows. A
 * "transfer" channel shows its own name and description header. It lists its sub-channels below
 * it, or shows a check mark if it has none. Any other channel hides the header and shows itself as
 * a one-item child list. In every case selection clicks go through the same listener, together
 * with this row's position.
 */
package com.raldato.edumu.holder.feebill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.feebill.ChannelPaymentAdapter;
import com.raldato.edumu.adapter.feebill.ChannelPaymentChildAdapter;
import com.raldato.edumu.model.data.ChannelPayment;
import com.raldato.edumu.utils.Str;

import java.util.ArrayList;

public class ItemChannelPaymentHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layContainer)
    LinearLayout layContainer;
    @BindView(R.id.tvChannelName)
    TextView tvChannelName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.layCheck)
    FrameLayout layCheck;
    @BindView(R.id.layChildren)
    FrameLayout layChildren;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * A new adapter is created on every bind, so a recycled holder never keeps the previous row's
     * children.
     */
    private ChannelPaymentChildAdapter adapter;

    public ItemChannelPaymentHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_channel_payment,
                parent, false));
    }

    public ItemChannelPaymentHolder(View view)
    {
        super(view);

        ButterKnife.bind(this, view);

        // Nested scrolling is turned off, both directly and through ViewCompat, so the inner list
        // does not scroll on its own and moves with the outer list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    public void bindView(final ChannelPayment model, final ChannelPaymentAdapter.Listener listener) {
        // getChannelVendor() must not be null. Only "transfer" goes into this branch.
        if (model.getChannelVendor().equals("transfer")) {
            tvChannelName.setText(Str.getText(model.getChannelNama(), ""));
            tvDesc.setText(Str.getText(model.getChannelDesc(), ""));

            if (model.getChannelPayments() != null && model.getChannelPayments().size() > 0) {
                // getAdapterPosition() is captured at bind time as the parent index that the child
                // rows report back. If the rows move later without a rebind, that index can go
                // stale.
                adapter = new ChannelPaymentChildAdapter(listener, getAdapterPosition());
                recyclerView.setAdapter(adapter);
                adapter.setItems(model.getChannelPayments());
                layCheck.setVisibility(View.GONE);
                layChildren.setVisibility(View.VISIBLE);
            } else {
                // With no sub-channels, the group itself shows the check mark and the child area
                // is hidden.
                layCheck.setVisibility(View.VISIBLE);
                layChildren.setVisibility(View.GONE);
            }

            layContainer.setVisibility(View.VISIBLE);
        } else {
            adapter = new ChannelPaymentChildAdapter(listener, getAdapterPosition());
            recyclerView.setAdapter(adapter);
            // The channel is wrapped in a one-element list so it reuses the child row layout and
            // its click and copy handling. The header container is hidden so only that child row
            // appears.
            ArrayList<ChannelPayment> list = new ArrayList<>();
            list.add(model);
            adapter.setItems(list);

            layCheck.setVisibility(View.GONE);
            layChildren.setVisibility(View.VISIBLE);
            layContainer.setVisibility(View.GONE);
        }

    }
}
