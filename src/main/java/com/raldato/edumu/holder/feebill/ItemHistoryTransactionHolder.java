/*
 * Fills one row of a payment transaction history list from a PaymentTransaction, colors its status
 * text, and reports taps to the HistoryTransactionAdapter.Listener it is given. The constructor
 * binds the views and saves the status view's starting colors, which bindView restores for any
 * status it does not list. Each bindView call replaces the click listener and sets the text color
 * again, so a reused row reflects only its latest item.
 */
package com.raldato.edumu.holder.feebill;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.feebill.HistoryTransactionAdapter;
import com.raldato.edumu.model.data.PaymentTransaction;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemHistoryTransactionHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.layContainer) LinearLayout layContainer;
	@BindView(R.id.tvCode) TextView tvCode;
	@BindView(R.id.tvStatus) TextView tvStatus;
	@BindView(R.id.tvTotalPrice) TextView tvTotalPrice;
	@BindView(R.id.tvPaymentMethod) TextView tvPaymentMethod;
	@BindView(R.id.tvDate) TextView tvDate;
	/**
	 * Holds the status text colors as inflated from the layout, before any bindView call has
	 * recolored the view.
	 */
	private final ColorStateList defaultStatusColors;

	public ItemHistoryTransactionHolder(LayoutInflater inflater, ViewGroup parent) {
		this(inflater.inflate(R.layout.item_history_transaction, parent, false));
	}

	public ItemHistoryTransactionHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
		// This is read here, before the first bindView, because later a reused holder's tvStatus
		// may already carry a status color. Reading it then would make that color the default.
		defaultStatusColors = tvStatus.getTextColors();
	}

	public void bindView(final PaymentTransaction model, final HistoryTransactionAdapter.Listener listener) {

		// The "#" is prepended to whatever Str.getText returns, so the code "A12" shows as "#A12",
		// and the fallback also gets the prefix.
		tvCode.setText("#" + Str.getText(model.getPaymentCode(), "null"));
		tvStatus.setText(Str.getText(model.getPaymentStatus(), "null"));
		tvPaymentMethod.setText(Str.getText(model.getChannelNama(), "null"));
		// A null nominal is shown as the literal text "null" instead of being passed to
		// toRupiahFormatNumberOnly.
		if(model.getPaymentNominal()!=null)
			tvTotalPrice.setText(CommonUtilities.toRupiahFormatNumberOnly(model.getPaymentNominal()));
		else
			tvTotalPrice.setText("null");
		tvDate.setText(Str.getText(model.getCreatedDate(), "null"));

		layContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getAdapterPosition is read at tap time rather than at bind time, so it reflects
				// moves since the last bind. The listener is dereferenced only here, when the user
				// taps.
				listener.onItemClick(model, getAdapterPosition());
			}
		});

		// The match is exact and case-sensitive. Any status not listed, including "null", shows
		// the layout's original text color.
		switch (Str.getText(model.getPaymentStatus(), "null")) {
			case "Konfirmasi Pembayaran":
				tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_blue_500));
				break;
			case "Diproses":
				tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_blue_500));
				break;
			case "Pending":
				tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_orange_500));
				break;
			case "Berhasil":
				tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_500));
				break;
			case "Gagal":
				tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_red_500));
				break;
			case "Batal":
				tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_red_500));
				break;
			default:
				tvStatus.setTextColor(defaultStatusColors);
				break;
		}

	}

}
