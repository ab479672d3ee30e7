/*
 * Shows the bills handed in through the builder's arguments, sums the checked ones and lets the
 * user pick a payment channel before sending a create-transaction request. onViewCreated sets up
 * the bill list and the channel list, then loadData fills the bills, computes the total and asks
 * the presenter for channels. Server replies come back through setData, keyed by the act tag
 * ("load" or "create"). Bill taps arrive from the presenter as onDataChecked, and channel taps
 * arrive from the adapter as onChildItemSelected; both end in hitungTotal, which decides whether
 * the pay action is shown. A successful create leads, through the confirm dialog tag, to
 * onAlertConfirm, which navigates away.
 */
package com.raldato.edumu.fragment.feebill.payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.feebill.ChannelPaymentAdapter;
import com.raldato.edumu.adapter.feebill.PayBillMonthAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragmentBuilder;
import com.raldato.edumu.fragment.feebill.struck.StruckFeeBIllFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.ChannelPayment;
import com.raldato.edumu.model.data.Finance;
import com.raldato.edumu.model.eventbus.EventPayBill;
import com.raldato.edumu.model.eventbus.EventPayment;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.DividerItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract's View for the presenter and as the channel adapter's listener, so channel
 * taps are handled here rather than in the adapter.
 */
public class PaymentFeeBillFragment extends BaseMvpFragment<RelativeLayout, PaymentFeeBillContract.View, PaymentFeeBillPresenter> implements PaymentFeeBillContract.View,
        OnChangeToolbar,
        ChannelPaymentAdapter.Listener {

    // Set by PaymentFeeBillFragmentBuilder.injectArguments
    ArrayList<Finance> finances;
    /**
     * The three option rows are changed only in onViewClicked, and each row handler calls
     * resetState before checking its own radio, so after any row tap exactly one of them is
     * checked.
     */
    @BindView(R.id.radioEmoney)
    RadioButton radioEmoney;
    @BindView(R.id.layEmoney)
    LinearLayout layEmoney;
    @BindView(R.id.radioBankTransfer)
    RadioButton radioBankTransfer;
    @BindView(R.id.tvBankTransfer)
    TextView tvBankTransfer;
    @BindView(R.id.layBankTransfer)
    LinearLayout layBankTransfer;
    @BindView(R.id.radioCC)
    RadioButton radioCC;
    @BindView(R.id.tvCC)
    TextView tvCC;
    @BindView(R.id.layCC)
    LinearLayout layCC;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.layAction)
    LinearLayout layAction;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @BindView(R.id.rvPayment)
    RecyclerView rvPayment;

    @BindView(R.id.tvPaymentHeader)
    TextView tvPaymentHeader;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;


    @BindView(R.id.rvPaymentMethod)
    RecyclerView rvPaymentMethod;

    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.emptyViewPaymentMethod)
    TextView emptyViewPaymentMethod;

    /**
     * Built lazily on the first tap of their row and reused afterwards, so each item listener is
     * attached once.
     */
    private AlertDialog.Builder bankTransferDialog, ccDialog;
    /**
     * Item index chosen in a dialog is used directly as an index into these arrays to fill the row
     * label.
     */
    private CharSequence[] bankTransferOption = new CharSequence[]{"BANK MANDIRI", "BANK BNI"};
    private CharSequence[] ccOption = new CharSequence[]{"BANK MANDIRI", "BANK BNI"};
    private PayBillMonthAdapter adapter;
    private ChannelPaymentAdapter channelPaymentAdapter;
    /**
     * The parent channel row picked last and, when that parent has children, the child picked
     * inside it; the child is null when none matches, and the pay button prefers the child's
     * channel id.
     */
    private ChannelPayment channelPaymentSelected, channelPaymentChildSelected;
    /**
     * Payment code from the last successful create, or empty when the response carried none;
     * onAlertConfirm uses it to choose between opening the transaction detail and simply going
     * back.
     */
    private String transactionCodeSuccess = "";

    @Override
    public PaymentFeeBillPresenter createPresenter() {
        return new PaymentFeeBillPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_fee_bill;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears the option radios and hides both bank labels before anything else, whatever state
        // the layout starts in.
        resetState();

        // Kept hidden until hitungTotal finds a positive total and a complete channel choice.
        layAction.setVisibility(View.GONE);

        adapter = new PayBillMonthAdapter(0, true);
        rvPayment.setHasFixedSize(true);
        rvPayment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvPayment.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Nested scrolling is turned off both on the view and through ViewCompat so the list
        // scrolls with its parent instead of on its own.
        rvPayment.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvPayment, false);
        rvPayment.setAdapter(adapter);


        channelPaymentAdapter = new ChannelPaymentAdapter(this);
        rvPaymentMethod.setHasFixedSize(true);
        rvPaymentMethod.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvPaymentMethod.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvPaymentMethod, false);
        rvPaymentMethod.setAdapter(channelPaymentAdapter);

        // First load counts as a non-refresh load, so the presenter sets its load type to 1.
        loadData(false);
    }

    @Override
    public void loadData(boolean swipe_refresh) {
        // Must run before hitungTotal, which sums over the adapter's list, not over finances
        // directly.
        adapter.setItems(finances);
        hitungTotal();

        showContent();
        tvPaymentHeader.setText(getString(R.string.detail_payment));
        // The reply arrives asynchronously in setData with act "load".
        presenter.loadData(swipe_refresh);
    }

    @Override
    public void setData(ApiResponse data) {
        // The act string is the tag the presenter passed to load; any act other than "load" and
        // "create" is ignored.
        switch (data.getAct()) {
            case "load":
                // Empties channels from an earlier load so a refresh replaces the list rather than
                // adding to it.
                if (channelPaymentAdapter.getItemCount() > 0) {
                    channelPaymentAdapter.clear();
                }

                if (data.getStatus()) {
                    rvPaymentMethod.setVisibility(View.VISIBLE);
                    emptyViewPaymentMethod.setVisibility(View.GONE);

                    channelPaymentAdapter.setItems(data.getData().getChannelPayment());
                } else {
                    rvPaymentMethod.setVisibility(View.GONE);
                    emptyViewPaymentMethod.setVisibility(View.VISIBLE);
                    emptyViewPaymentMethod.setText(data.getText());
                }
                break;
            case "create":
                if (data.getStatus()) {
                    // Posted on every successful create, before the code is read or the dialog
                    // shown.
                    EventBus.getDefault().post(new EventPayment());
                    // Each link of the chain is checked, so a reply without data, transaction or
                    // code leaves the code empty instead of throwing.
                    if (data.getData() != null && data.getData().getPaymentTransaction() != null && data.getData().getPaymentTransaction().getPaymentCode() != null) {
                        transactionCodeSuccess = data.getData().getPaymentTransaction().getPaymentCode();
                    } else {
                        transactionCodeSuccess = "";
                    }

                    // The tag "create_transaction_success" is the one onAlertConfirm matches; the
                    // failure tag "status-false" below has no case there, so confirming it
                    // triggers no navigation.
                    showConfirmDialog(2, "Success",
                            data.getText(),
                            "OK", null, "create_transaction_success", false);
                } else {
                    showConfirmDialog(3, "",
                            data.getText(),
                            "OK", null, "status-false", false);
                }
                break;
        }
    }

    @OnClick({R.id.btnPay, R.id.layBankTransfer, R.id.layCC, R.id.layEmoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                // A selected child wins over its parent: with parent channel 5 and child channel 7
                // selected, 7 is sent; with no channel at all the request is not made.
                int channelId = 0;
                if (channelPaymentChildSelected != null) {
                    channelId = channelPaymentChildSelected.getChannelId();
                } else if (channelPaymentSelected != null) {
                    channelId = channelPaymentSelected.getChannelId();
                } else {
                    showLightError("Silahkan pilih metode pembayaran");
                    return;
                }

                // Collects the ids of checked bills in list order; bills 11 and 14 checked give
                // the items string "11,14", and none checked stops with an error.
                ArrayList<String> items = new ArrayList<>();
                for (Finance mFinance : adapter.getList()) {
                    if (mFinance.isChecked()) {
                        items.add(String.valueOf(mFinance.getId()));
                    }
                }

                if (items.size() == 0) {
                    showLightError("Anda belum memilih tagihan");
                    return;
                } else {
                    String itemsString = TextUtils.join(",", items);
                    presenter.requestCreateTransaction(channelId, itemsString);
                }

                break;
            case R.id.layEmoney:
                resetState();
                radioEmoney.setChecked(true);
                break;
            case R.id.layBankTransfer:
                // The dialog builder is created once; later taps only call show on the same
                // builder.
                if (bankTransferDialog == null) {
                    bankTransferDialog = new AlertDialog.Builder(getActivity());
                    bankTransferDialog.setTitle("Pilih Bank Transfer");
                    bankTransferDialog.setItems(bankTransferOption, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing first keeps the credit card row from staying checked once a
                            // bank transfer bank is chosen.
                            resetState();
                            radioBankTransfer.setChecked(true);
                            tvBankTransfer.setText(bankTransferOption[which]);
                            tvBankTransfer.setVisibility(View.VISIBLE);
                        }
                    });

                    bankTransferDialog.create();
                }

                bankTransferDialog.show();
                break;
            case R.id.layCC:
                if (ccDialog == null) {
                    ccDialog = new AlertDialog.Builder(getActivity());
                    ccDialog.setTitle("Pilih Bank Kartu Kredit");
                    ccDialog.setItems(ccOption, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same reset-then-check order as the bank transfer dialog, so only the
                            // credit card row ends up checked.
                            resetState();
                            radioCC.setChecked(true);
                            tvCC.setText(bankTransferOption[which]);
                            tvCC.setVisibility(View.VISIBLE);
                        }
                    });

                    ccDialog.create();
                }

                ccDialog.show();
                break;
        }
    }

    /**
     * Restores the neutral state of the three option rows: no radio checked and both bank labels
     * hidden.
     */
    private void resetState() {
        radioEmoney.setChecked(false);
        radioBankTransfer.setChecked(false);
        radioCC.setChecked(false);

        tvBankTransfer.setVisibility(View.GONE);
        tvCC.setVisibility(View.GONE);
    }


    /**
     * Adds up the nominal of every checked bill and shows it formatted; for example bills of
     * 150000 and 200000 both checked give 350000. The pay action then appears only when the total
     * is above zero and a parent channel is selected whose child list is null or empty, or whose
     * child has been picked.
     */
    private void hitungTotal() {
        Float total = 0F;

        for (Finance mFinance : adapter.getList()) {
            if (mFinance.isChecked()) {
                total += mFinance.getNominal();
            }
        }

        tvTotalPrice.setText(CommonUtilities.toRupiahFormatNumber(total));

        // Hidden at the start of every call, so unchecking the last bill or changing to an
        // incomplete channel choice hides the action again.
        layAction.setVisibility(View.GONE);
        if (total > 0) {

            if (channelPaymentSelected != null) {
                if (channelPaymentSelected.getChannelPayments() != null) {
                    if (channelPaymentSelected.getChannelPayments().size() > 0) {
                        // A parent that has children is not enough on its own; the action waits
                        // until one of its children is chosen.
                        if (channelPaymentChildSelected != null) {
                            layAction.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layAction.setVisibility(View.VISIBLE);
                    }
                } else {
                    layAction.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public String getTitle() {
        return "BAYAR";
    }

    @Override
    public void onAlertConfirm(String tag) {
        switch (tag) {
            case "payment_success":
                mListener.gotoPage(new StruckFeeBIllFragment(), false, null);
                break;
            case "create_transaction_success":
                if (!TextUtils.isEmpty(transactionCodeSuccess)) {
                    // Leaves this page first, then opens the transaction detail under a tag made
                    // of the detail class name plus the code, so each payment code gets its own
                    // tag.
                    mListener.back();
                    String hMasterTag = HistoryTransactionDetailFragment.class.getSimpleName() + transactionCodeSuccess;
                    mListener.gotoPage(new HistoryTransactionDetailFragmentBuilder(transactionCodeSuccess).build(), true, hMasterTag);
                } else {
                    mListener.back();
                }
                break;
        }
    }

    @Override
    public void onDataChecked(EventPayBill data) {
        // Skips events that arrive before the adapter exists or while it has no bills.
        if (adapter != null && adapter.getItemCount() > 0) {
            int positionTagihanChild = data.getPositionTagihanChild();

            Finance mTagihan = adapter.getItem(positionTagihanChild);
            mTagihan.setChecked(data.isChecked());


            hitungTotal();
        }
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onChildItemSelected(int position, int childPosition) {
        // A negative position is ignored, as is a position at or beyond the channel count.
        if (position < 0) {
            return;
        }

        if (channelPaymentAdapter != null && channelPaymentAdapter.getItemCount() > 0 && channelPaymentAdapter.getItemCount() > position) {
            ArrayList<ChannelPayment> listPaymentMethod = new ArrayList<>();
            int parentCount = channelPaymentAdapter.getItemCount();
            // Cleared before the loop so a child picked under another parent earlier does not
            // survive.
            channelPaymentChildSelected = null;

            for (int i = 0; i < parentCount; i++) {
                ChannelPayment mChannelPayment = channelPaymentAdapter.getItem(i);
                if (i == position) {
                    mChannelPayment.setChecked(true);
                    channelPaymentSelected = mChannelPayment;
                } else {
                    mChannelPayment.setChecked(false);
                }

                if (mChannelPayment.getChannelPayments() != null && mChannelPayment.getChannelPayments().size() > 0) {
                    ArrayList<ChannelPayment> listChild = new ArrayList<>();

                    int childCount = mChannelPayment.getChannelPayments().size();


                    for (int j = 0; j < childCount; j++) {
                        ChannelPayment mChildPayment = mChannelPayment.getChannelPayments().get(j);

                        if (i == position && j == childPosition) {
                            mChildPayment.setChecked(true);
                            channelPaymentChildSelected = mChildPayment;
                        } else {
                            mChildPayment.setChecked(false);
                        }
                        listChild.add(mChildPayment);
                    }
                    // The parent gets a new list holding the same child objects with their updated
                    // flags.
                    mChannelPayment.setChannelPayments(listChild);
                }

                listPaymentMethod.add(mChannelPayment);
            }

            // Handing the rebuilt list to the adapter redraws the checked states; hitungTotal then
            // updates the pay action for the new choice.
            channelPaymentAdapter.resetItems(listPaymentMethod);
            hitungTotal();
        }
    }


}
