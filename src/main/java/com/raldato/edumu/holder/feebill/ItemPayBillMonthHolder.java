/*
 * Shows one month entry, a Finance, within a bill and lets the user select it. It inflates the
 * same item_pay_bill_detail layout as ItemPayBillCicilanHolder. Outside confirm mode, each check
 * change posts a TYPE_MONTH EventPayBill with the parent bill's position, this row's position and
 * the checked state.
 */
package com.raldato.edumu.holder.feebill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Finance;
import com.raldato.edumu.model.eventbus.EventPayBill;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

import org.greenrobot.eventbus.EventBus;

public class ItemPayBillMonthHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.cbCheck) CheckBox cbCheck;
	@BindView(R.id.tvName) TextView tvName;
	@BindView(R.id.tvPrice) TextView tvPrice;

	public ItemPayBillMonthHolder(LayoutInflater inflater, ViewGroup parent) {
		this(inflater.inflate(R.layout.item_pay_bill_detail, parent, false));
	}

	public ItemPayBillMonthHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	public void bindView(final Finance model, final int positionTagihan, boolean isConfirm) {

		// The fallback passed to Str.getText here is "", unlike the "null" used by the history
		// rows.
		tvName.setText(Str.getText(model.getName(), ""));
		tvPrice.setText(CommonUtilities.toRupiahFormatNumber(model.getNominal()));

		if(isConfirm){
			cbCheck.setVisibility(View.GONE);
		}else {
			// The listener is replaced on each bind so a reused row reports its current
			// positionTagihan. In confirm mode no listener is set and the box is hidden.
			cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					EventBus.getDefault().post(new EventPayBill(EventPayBill.TYPE_MONTH, positionTagihan, getAdapterPosition(), isChecked));
				}
			});
			cbCheck.setVisibility(View.VISIBLE);
		}

	}

}
