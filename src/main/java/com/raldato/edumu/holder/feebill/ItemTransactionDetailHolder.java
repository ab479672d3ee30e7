/*
 * Shows one line item of a transaction: its name and its nominal formatted as rupiah.
 * ButterKnife.bind in the view constructor fills both TextView fields before bindView is used.
 */
package com.raldato.edumu.holder.feebill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.TransPaymentDetail;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemTransactionDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    public ItemTransactionDetailHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated unattached because RecyclerView adds it to the parent itself.
        this(inflater.inflate(R.layout.item_transaction_detail, parent, false));
    }

    public ItemTransactionDetailHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(TransPaymentDetail model) {
        tvName.setText(Str.getText(model.getItemNama(), "null"));
        // The nominal is converted to float before formatting, so every item passed here must have
        // a non-null nominal.
        tvPrice.setText(CommonUtilities.toRupiahFormatNumber(model.getNominal().floatValue()));
    }
}
