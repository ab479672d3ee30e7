/*
 * Renders one payment-confirmation row: the creation date, a proof image loaded through Picasso,
 * and either a waiting notice or the confirmed amount in rupiah. A click on the image passes the
 * image reference to the adapter's listener, and the caller decides what to open.
 */
package com.raldato.edumu.holder.feebill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.feebill.TransactionConfirmAdapter;
import com.raldato.edumu.model.data.PaymentTransConfirm;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

public class ItemTransactionConfirmHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvWaiting)
    TextView tvWaiting;
    @BindView(R.id.layNominal)
    LinearLayout layNominal;
    @BindView(R.id.tvNominal)
    TextView tvNominal;

    public ItemTransactionConfirmHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_transaction_confirm, parent, false));
    }

    public ItemTransactionConfirmHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(PaymentTransConfirm model, TransactionConfirmAdapter.Listener listener) {
        tvDate.setText(Str.getText(model.getPtcCreatedDate(), "null"));
        // A width of 400 with a height of 0 makes Picasso scale the height to keep the aspect
        // ratio.
        Picasso.get().load(model.getPtcImage())
                .resize(400, 0).into(ivImage);

        // A non-null nominal means the amount is set. Both views are toggled in each branch, so a
        // recycled row never keeps the other state.
        if (model.getPtcNominal() != null) {
            // sudah ada
            tvWaiting.setVisibility(View.GONE);
            layNominal.setVisibility(View.VISIBLE);
            tvNominal.setText(CommonUtilities.toRupiahFormatNumber(model.getPtcNominal().floatValue()));
        } else {
            tvWaiting.setVisibility(View.VISIBLE);
            layNominal.setVisibility(View.GONE);
        }

        // Each bind sets a new listener that replaces the one from the row this holder showed
        // before, so clicks report the current model.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickImage(model.getPtcImage());
            }
        });
    }
}
