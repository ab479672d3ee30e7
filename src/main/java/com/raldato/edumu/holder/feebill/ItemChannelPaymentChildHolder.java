/*
 * Row holder for one payment channel inside a channel group, showing its name, its logo, and
 * either account details or a text description. A check mark appears when the model is marked
 * checked. Tapping an unchecked row reports the parent index and this row's index to the adapter's
 * listener. The copy icon puts the account number on the clipboard.
 */
package com.raldato.edumu.holder.feebill;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.feebill.ChannelPaymentAdapter;
import com.raldato.edumu.model.data.ChannelPayment;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

public class ItemChannelPaymentChildHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layContainer)
    LinearLayout layContainer;
    @BindView(R.id.tvChannelName)
    TextView tvChannelName;
    @BindView(R.id.layCheck)
    FrameLayout layCheck;
    @BindView(R.id.layDesc)
    LinearLayout layDesc;
    @BindView(R.id.tvAccountNumber)
    TextView tvAccountNumber;
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;
    @BindView(R.id.ivCopy)
    ImageView ivCopy;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    public ItemChannelPaymentChildHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_channel_payment_child,
                parent, false));
    }

    public ItemChannelPaymentChildHolder(View view)
    {
        super(view);

        ButterKnife.bind(this, view);
    }

    /**
     * positionParent is the index of the enclosing group row, fixed when the parent bound this
     * list. The child's own index is read only when a click happens.
     */
    public void bindView(final ChannelPayment model, final ChannelPaymentAdapter.Listener listener, final int positionParent) {
        tvChannelName.setText(Str.getText(model.getChannelNama(), ""));
        tvAccountNumber.setText(Str.getText(model.getChannelAccountNumber(), ""));
        tvAccountName.setText(Str.getText(model.getChannelAccountName(), ""));

        // An empty URL becomes null, because Picasso rejects an empty path string but accepts null
        // and then leaves the view without a loaded image.
        Picasso.get()
                .load("".equals(model.getChannelImage()) ? null : model.getChannelImage())
                .into(ivImage);

        // getChannelVendor() must not be null. A "transfer" channel shows the account block
        // (number, name, copy icon) and hides the text description. Any other vendor does the
        // reverse.
        if(model.getChannelVendor().equals("transfer")){
            tvDesc.setVisibility(View.GONE);
            layDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setText(Str.getText(model.getChannelDesc(), ""));
            tvDesc.setVisibility(View.VISIBLE);
            layDesc.setVisibility(View.GONE);
        }

        if (model.isChecked()) {
            layCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift when the selection changes.
            layCheck.setVisibility(View.INVISIBLE);
        }

        /** On click listener **/
        layContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already checked does nothing, so the listener only
                // hears about changes. getAdapterPosition() can be NO_POSITION (-1) if the row is
                // no longer in the adapter.
                if (!model.isChecked()) {
                    listener.onChildItemSelected(positionParent, getAdapterPosition());
                }
            }
        });

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSystemService can return null, which the check below handles before any copy.
                ClipboardManager clipboard = (ClipboardManager)itemView.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);

                // The channel name becomes the clip's label and the account number its text.
                // Either one falls back to "-".
                ClipData clip =
                        ClipData.newPlainText(Str.getText(model.getChannelNama(), "-"),
                                Str.getText(model.getChannelAccountNumber(), "-"));

                if (clipboard!=null) {
                    clipboard.setPrimaryClip(clip);
                    // The confirmation toast appears only when a clipboard was found and the copy
                    // was made.
                    Toast.makeText(itemView.getContext(), "Berhasil disalin", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }
}
