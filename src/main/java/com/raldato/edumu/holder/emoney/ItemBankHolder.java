/*
 * Renders one bank entry in a RecyclerView row: its image, two text fields and a check mark that
 * shows whether the entry is selected. Either constructor ends in ButterKnife.bind, which fills
 * the four @BindView fields through ItemBankHolder_ViewBinding, so bindView works only after
 * construction and can be called again each time the row is recycled for another Bank.
 */
package com.raldato.edumu.holder.emoney;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Bank;
import com.squareup.picasso.Picasso;

public class ItemBankHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivBank)
    ImageView ivBank;
    @BindView(R.id.tvBankAccountName)
    TextView tvBankAccountName;
    @BindView(R.id.tvBankAccountNo)
    TextView tvBankAccountNo;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;

    /**
     * Inflates item_bank without attaching it to container, because RecyclerView attaches row
     * views itself.
     */
    public ItemBankHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        this(inflater.inflate(R.layout.item_bank, container, false));
    }

    public ItemBankHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void bindView(Bank model) {

        if(!TextUtils.isEmpty(model.getBankImage())){
            // Bank image is stored as a drawable resource name
            int resId = itemView.getContext().getResources().getIdentifier(model.getBankImage(), "drawable", itemView.getContext().getApplicationInfo().packageName);
            // getIdentifier looks the name up among this app package's drawables, and Picasso then
            // loads that resource id into ivBank.
            Picasso.get().load(resId).into(ivBank);

        }
        tvBankAccountName.setText(model.getBankNumber());
        tvBankAccountNo.setText(model.getBankAccount());

        if(model.isSelected()){
            ivCheck.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected
            // rows keep the same layout.
            ivCheck.setVisibility(View.INVISIBLE);
        }
    }

}
