/*
 * Shows one outstanding bill from an SppTagihan and chooses its layout by the bill's type.
 * bindView stores the model and confirm flag and hides the price, checkbox and nested list. The
 * chosen setup method then reveals what it needs: setupWholeBill shows a price and a checkbox that
 * posts a TYPE_TAGIHAN EventPayBill, and setupInstallments fills the nested list with a
 * PayBillCicilanAdapter.
 */
package com.raldato.edumu.holder.feebill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.feebill.PayBillCicilanAdapter;
import com.raldato.edumu.model.data.SppTagihan;
import com.raldato.edumu.model.eventbus.EventPayBill;
import com.raldato.edumu.utils.CommonUtilities;

import org.greenrobot.eventbus.EventBus;

public class ItemPayBillHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.tvName) TextView tvName;
	@BindView(R.id.tvPrice) TextView tvPrice;
	@BindView(R.id.cbCheck) CheckBox cbCheck;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;

	/**
	 * These are set at the start of each bindView and read by the setup methods, which take no
	 * parameters.
	 */
	private SppTagihan model;
	private boolean isConfirm;

	public ItemPayBillHolder(LayoutInflater inflater, ViewGroup parent) {
		this(inflater.inflate(R.layout.item_pay_bill, parent, false));
	}

	public ItemPayBillHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	public void bindView(final SppTagihan model, final boolean isConfirm) {

		this.model = model;
		this.isConfirm = isConfirm;

		// Everything optional is hidden first because holders are reused. A type that matches no
		// case leaves only the name showing.
		cbCheck.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		tvPrice.setVisibility(View.GONE);
		tvName.setText(model.getSpNama());

		switch (model.getSpType()){
			case "siswa":
				setupWholeBill();
				break;
			case "periodic":
				// Only the exact string "cash" takes the whole-bill path. A null payment value, or
				// a null type in the switch, throws NullPointerException.
				if(model.getSpPayment().equals("cash")){
					setupWholeBill();
				}else{
					setupInstallments();
				}
				break;
			case "bulanan":
				setupMonths();
				break;
			case "tahunan":
				setupWholeBill();
				break;
			case "semester":
				setupWholeBill();
				break;
			case "wisuda":
				setupWholeBill();
				break;
		}

		// Confirm mode must be applied after the switch, because setupWholeBill makes the checkbox
		// visible.
		if(isConfirm){
			cbCheck.setVisibility(View.GONE);
		}

	}

	private void setupWholeBill(){
		tvPrice.setText(CommonUtilities.toRupiahFormatNumber(model.getSpHarga() + model.getSpDenda()));
		tvPrice.setVisibility(View.VISIBLE);
		cbCheck.setVisibility(View.VISIBLE);
		cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The child position is always 0 for a whole bill. The bill is identified by this
				// row's position alone.
				EventBus.getDefault().post(new EventPayBill(EventPayBill.TYPE_TAGIHAN, getAdapterPosition(), 0, isChecked));
			}
		});
	}

	private void setupInstallments(){
		if(model.getSpCicilan().size()>0){
			// The position is read once, during bind, and given to the child adapter as the parent
			// position its installment rows put into their events. An empty installment list
			// leaves the nested list hidden.
			PayBillCicilanAdapter adapter = new PayBillCicilanAdapter(model, getAdapterPosition(), isConfirm);
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
			// Nested scrolling is turned off so the inner list does not scroll on its own inside
			// the outer row.
			recyclerView.setNestedScrollingEnabled(false);
			ViewCompat.setNestedScrollingEnabled(recyclerView, false);
			recyclerView.setAdapter(adapter);
			adapter.setItems(model.getSpCicilan());
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	private void setupMonths(){
		model.getSpBulan().size();
	}

}
