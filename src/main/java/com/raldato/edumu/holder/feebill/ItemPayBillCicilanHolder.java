/*
 * Shows one installment of a bill as a selectable row. ItemPayBillHolder's nested adapter supplies
 * the SpCicilan, its parent SppTagihan and the parent's list position. Outside confirm mode, each
 * check change posts a TYPE_CICILAN EventPayBill on the default EventBus carrying the parent
 * position, this row's position and the new checked state.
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
import com.raldato.edumu.model.data.SpCicilan;
import com.raldato.edumu.model.data.SppTagihan;
import com.raldato.edumu.model.eventbus.EventPayBill;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

import org.greenrobot.eventbus.EventBus;

public class ItemPayBillCicilanHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.cbCheck) CheckBox cbCheck;
	@BindView(R.id.tvName) TextView tvName;
	@BindView(R.id.tvPrice) TextView tvPrice;

	public ItemPayBillCicilanHolder(LayoutInflater inflater, ViewGroup parent) {
		this(inflater.inflate(R.layout.item_pay_bill_detail, parent, false));
	}

	public ItemPayBillCicilanHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	public void bindView(final SpCicilan model, final SppTagihan sppTagihan, final int positionTagihan, boolean isConfirm) {

		// The name comes from the parent bill, not the installment, so every installment row of
		// one bill shows the same name.
		tvName.setText(Str.getText(sppTagihan.getSpNama(), ""));
		// The formatter receives getSpcHarga() + getSpcDenda(). With numeric values 100000 and
		// 5000, that is 105000.
		tvPrice.setText(CommonUtilities.toRupiahFormatNumber(model.getSpcHarga() + model.getSpcDenda()));

		if(isConfirm){
			cbCheck.setVisibility(View.GONE);
		}else{
			// The listener is replaced on every bind, so a reused row posts the positionTagihan of
			// its current bill. getAdapterPosition is read when the box changes.
			cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					EventBus.getDefault().post(new EventPayBill(EventPayBill.TYPE_CICILAN, positionTagihan, getAdapterPosition(), isChecked));
				}
			});
			cbCheck.setVisibility(View.VISIBLE);
		}

	}

}
