/*
 * Shows Bank rows in a list: the base adapter builds each ItemBankHolder by reflection, and this
 * class only hands it the row's Bank.
 */
package com.raldato.edumu.adapter.emoney;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.emoney.ItemBankHolder;
import com.raldato.edumu.model.data.Bank;

public class BankAdapter extends BaseRecyclerViewAdapter<Bank, ItemBankHolder> {

    public BankAdapter() {
        super(ItemBankHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemBankHolder viewHolder, Bank item, int position) {
        viewHolder.bindView(item);
    }
}
