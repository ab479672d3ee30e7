/*
 * Fills one row of a fee-bill payment history list from a HistorySubscription. Either constructor
 * ends in ButterKnife.bind, which sets the six TextView fields. bindView then copies each model
 * value into its view, passing "null" as the Str.getText fallback text and sending the amount
 * through CommonUtilities.toRupiahFormatNumber.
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
import com.raldato.edumu.model.data.HistorySubscription;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemHistoryFeeBillHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.tvName) TextView tvName;
	@BindView(R.id.tvNominal) TextView tvNominal;
	@BindView(R.id.tvDate) TextView tvDate;
	@BindView(R.id.tvPaymentMethod) TextView tvPaymentMethod;
	@BindView(R.id.tvCashier) TextView tvCashier;
	@BindView(R.id.tvStatus) TextView tvStatus;

	public ItemHistoryFeeBillHolder(LayoutInflater inflater, ViewGroup parent) {
		// attachToRoot is false because RecyclerView adds the row view to the list itself. The
		// parent is passed only so that the inflated root gets layout params that suit it.
		this(inflater.inflate(R.layout.item_history_fee_bill, parent, false));
	}

	public ItemHistoryFeeBillHolder(View view) {
		super(view);
		// The @BindView fields stay null until this call, so bindView must not run before the
		// constructor finishes.
		ButterKnife.bind(this, view);
	}

	public void bindView(final HistorySubscription model) {

		tvName.setText(Str.getText(model.getItemNama(), "null"));
		tvNominal.setText(CommonUtilities.toRupiahFormatNumber(model.getNominal()));
		tvDate.setText(Str.getText(model.getPaymentTglBayar(), "null"));
		tvPaymentMethod.setText(Str.getText(model.getChannelNama(), "null"));
		tvCashier.setText(Str.getText(model.getKasir(), "null"));
		tvStatus.setText(Str.getText(model.getPaymentStatus(), "null"));

	}

}
