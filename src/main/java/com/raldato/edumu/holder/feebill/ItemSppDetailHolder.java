/*
 * Shows one line of an SPP transaction detail: a name, optionally extended with month and year
 * text, and a formatted price.
 */
package com.raldato.edumu.holder.feebill;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.SppTransactionDetail;
import com.raldato.edumu.utils.CommonUtilities;

public class ItemSppDetailHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.tvName) TextView tvName;
	@BindView(R.id.tvPrice) TextView tvPrice;

	public ItemSppDetailHolder(LayoutInflater inflater, ViewGroup parent) {
		this(inflater.inflate(R.layout.item_spp_detail, parent, false));
	}

	public ItemSppDetailHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	public void bindView(final SppTransactionDetail model) {

		// TextUtils.isEmpty treats null and "" alike, and in either case only the name is shown.
		// Otherwise name "N", month text "M" and year text "Y" give "N - M Y", and a null year
		// would appear as "null".
		if(TextUtils.isEmpty(model.getSpBulanText())) {
			tvName.setText(model.getSpNama());
		}else{
			tvName.setText(model.getSpNama()+" - "+model.getSpBulanText()+" "+model.getSpYearText());
		}

		// The formatter receives getSpHarga() + getSpDenda(). With numeric values 150000 and 0,
		// that is 150000.
		tvPrice.setText(CommonUtilities.toRupiahFormatNumber(model.getSpHarga() + model.getSpDenda()));

	}

}
