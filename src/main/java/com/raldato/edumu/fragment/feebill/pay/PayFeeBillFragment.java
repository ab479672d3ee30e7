/*
 * Lists fee bills for payment in one of two modes, chosen by the isConfirm argument. In normal
 * mode it shows a collapsible profile panel built from stored preferences and asks the presenter
 * for data, which returns through setData as a "load" act that fills the bill list, the total and
 * the pending-transaction badge. In confirm mode it shows the finances passed in its arguments, a
 * payment-method picker and a total summed from checked rows, and it sends no request. A checked
 * row arrives through onDataChecked and recomputes the total; the pay button hands a copy of the
 * list to the payment page, and a "payment" act opens a result dialog whose confirmation is
 * handled in onAlertConfirm.
 */
package com.raldato.edumu.fragment.feebill.pay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.DataTitleAdapter;
import com.raldato.edumu.adapter.feebill.PayBillMonthAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.feebill.history.transaction.HistoryTransactionFragment;
import com.raldato.edumu.fragment.feebill.payment.PaymentFeeBillFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Finance;
import com.raldato.edumu.model.eventbus.EventPayBill;
import com.raldato.edumu.model.eventbus.EventPayment;
import com.raldato.edumu.model.other.DataTitle;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.Str;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PayFeeBillFragment extends BaseMvpFragment<SwipeRefreshLayout, PayFeeBillContract.View, PayFeeBillPresenter> implements PayFeeBillContract.View, OnChangeToolbar {

    private static final String TAG = "PayFeeBillFragment";

    @BindView(R.id.rvProfile)
    RecyclerView rvProfile;
    @BindView(R.id.contentView)
    SwipeRefreshLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.rvPayment)
    RecyclerView rvPayment;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.layAction)
    LinearLayout layAction;
    @BindView(R.id.icColEx)
    ImageView icColEx;
    @BindView(R.id.layHeaderProfile)
    LinearLayout layHeaderProfile;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.etPaymentMethod)
    MaterialEditText etPaymentMethod;
    @BindView(R.id.layProfileContainer)
    LinearLayout layProfileContainer;
    @BindView(R.id.layPaymentMethodContainer)
    LinearLayout layPaymentMethodContainer;
    @BindView(R.id.tvPaymentHeader)
    TextView tvPaymentHeader;
    @BindView(R.id.tvPendingCount)
    TextView tvPendingCount;

    /**
     * These two fields are package-private so the builder in this package can write them from the
     * fragment's arguments; finances is only read in confirm mode.
     */
    boolean isConfirm;
    ArrayList<Finance> finances;

    private PayBillMonthAdapter adapter;
    /**
     * Built once, on the first tap of the payment-method field, and reused for every later tap.
     */
    private AlertDialog.Builder bankTransferDialog;
    private CharSequence bankTransferOption[] = new CharSequence[]
            {"VA BNI SYARIAH", "VA OTHER"};
    /**
     * Stays null until the user picks an option in the payment-method dialog.
     */
    private String paymentMethodSelected = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pay_fee_bill;
    }

    @Override
    public String getTitle() {
        return getString(R.string.psychotes_pay);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DataTitleAdapter adapterProfile = new DataTitleAdapter();
        rvProfile.setHasFixedSize(true);
        rvProfile.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvProfile.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        rvProfile.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvProfile, false);
        rvProfile.setAdapter(adapterProfile);
        String nisn = "";
        String userName = "";
        String kelasName = "";
        // Students read their own profile values; any other user level reads the getWali values
        // instead.
        if (presenter.getPrefs().getUserLevel().equals("siswa")) {
            nisn = presenter.getPrefs().getSiswaNISN();
            userName = presenter.getPrefs().getUserFullName();
            kelasName = presenter.getPrefs().getKelasName();
        } else {
            nisn = presenter.getPrefs().getWaliNISN(null);
            userName = presenter.getPrefs().getWaliUserName(null);
            kelasName = presenter.getPrefs().getWaliKelasName(null);
        }
        adapterProfile.addItem(new DataTitle("NIS", Str.getText(nisn, "")));
        adapterProfile.addItem(new DataTitle(getString(R.string.name), Str.getText(userName, "")));
        adapterProfile.addItem(new DataTitle(getString(R.string.profile_class), Str.getText(kelasName, "")));


        // The adapter gets the mode flag and must exist before loadData runs below, because
        // confirm mode fills it at once and normal mode fills it when setData receives the load
        // result.
        adapter = new PayBillMonthAdapter(0, isConfirm);
        rvPayment.setHasFixedSize(true);
        rvPayment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvPayment.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        rvPayment.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvPayment, false);
        rvPayment.setAdapter(adapter);

        loadData(false);

    }

    @Override
    public PayFeeBillPresenter createPresenter() {
        return new PayFeeBillPresenter(getContext());
    }

    @OnClick({R.id.btnPay, R.id.layHeaderProfile, R.id.etPaymentMethod, R.id.layPendingTransaction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                // Passes a new ArrayList copy of the adapter's list, so the payment page gets its
                // own list object, while the Finance items in it are the same objects, checked
                // states included.
                mListener.gotoPage(new PaymentFeeBillFragmentBuilder(new ArrayList<>(adapter.getList())).build(), false, null);
                break;
            case R.id.layHeaderProfile:
                // Toggles the profile rows: expanding shows the up arrow and removes the header's
                // padding, while collapsing shows the down arrow and adds 30 px of bottom padding.
                if (rvProfile.getVisibility() == View.GONE) {
                    rvProfile.setVisibility(View.VISIBLE);
                    icColEx.setImageResource(R.drawable.ic_arrow_drop_up_grey_500_24dp);
                    layHeaderProfile.setPadding(0,0,0,0);
                } else {
                    rvProfile.setVisibility(View.GONE);
                    icColEx.setImageResource(R.drawable.ic_arrow_drop_down_grey_500_24dp);
                    layHeaderProfile.setPadding(0,0,0,30);
                }
                break;
            case R.id.etPaymentMethod:
                if (bankTransferDialog == null) {
                    bankTransferDialog = new AlertDialog.Builder(getActivity());
                    bankTransferDialog.setTitle(R.string.payment_method);
                    bankTransferDialog.setItems(bankTransferOption, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            paymentMethodSelected = bankTransferOption[which].toString();
                            etPaymentMethod.setText(paymentMethodSelected);
                        }
                    });
                    bankTransferDialog.create();
                }
                bankTransferDialog.show();
                break;
            case R.id.layPendingTransaction:
                mListener.gotoPage(new HistoryTransactionFragment(), false, null);
                break;
        }
    }

    @Override
    public void onDataChecked(EventPayBill event) {
        // Ignored while the list is empty; otherwise the event's child position indexes the
        // adapter directly, and the total is then recomputed from every checked row.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.getItem(event.getPositionTagihanChild()).setChecked(event.isChecked());
            hitungTotal();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Confirm mode shows the passed finances right away, without a request, and swaps the
        // profile panel for the payment-method section.
        if (isConfirm) {
            adapter.setItems(finances);
            hitungTotal();
            showContent();

            layProfileContainer.setVisibility(View.GONE);
            layPaymentMethodContainer.setVisibility(View.VISIBLE);

            tvPaymentHeader.setText(getString(R.string.detail_payment));

        } else {
            // Normal mode only starts the request; the list fills later, when the presenter calls
            // setData with a load result.
            presenter.loadData(pullToRefresh);

            layProfileContainer.setVisibility(View.VISIBLE);
            layPaymentMethodContainer.setVisibility(View.GONE);

            tvPaymentHeader.setText(getString(R.string.list_pay_and_bill));

        }
    }

    @Override
    public void setData(ApiResponse data) {
        // The act string tells which request the response answers: "load" fills the list,
        // "payment" shows the outcome dialog, and any other act is ignored.
        switch (data.getAct()) {
            case "load":
                // Old rows are cleared first so that a reload, such as the one after a payment,
                // replaces the list rather than appending to it.
                if (adapter.getItemCount() > 0) adapter.clear();

                if (data.getStatus()) {
                    rvPayment.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    adapter.setItems(data.getData().getFinances());
                    // Shows the server's total balance through intValue, which drops any
                    // fractional part; the first row toggle replaces it with the checked-rows sum.
                    tvTotalPrice.setText(CommonUtilities.toRupiahFormatNumber(data.getData().getTotalBalance().intValue()));
                } else {
                    rvPayment.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(data.getText());

                    // A failed load shows the response text in the empty view and a zero total.
                    tvTotalPrice.setText(CommonUtilities.toRupiahFormatNumber(0));

                }

                // The badge appears only when data is present and its count is non-null and above
                // zero: 3 shows "3", while 0 or null hides it. It is checked even when the status
                // is false.
                if (data.getData() != null && data.getData().getPendingCount() != null && data.getData().getPendingCount() > 0) {
                    tvPendingCount.setVisibility(View.VISIBLE);
                    tvPendingCount.setText(String.valueOf(data.getData().getPendingCount()));
                } else {
                    tvPendingCount.setVisibility(View.GONE);
                }

                break;
            case "payment":
                if (data.getStatus()) {
                    // The tags passed here match the cases handled in onAlertConfirm.
                    showConfirmDialog(2, "Success", data.getText(),
                            "OK", null, "payment_true", false);
                } else {
                    showConfirmDialog(3, "Error!", data.getText(),
                            "OK", null, "payment_false", false);
                }
                break;
        }
    }

    @Override
    public void onPaymentSuccess() {
        // Confirm mode leaves the page; normal mode reloads the list through the presenter.
        if (isConfirm) {
            mListener.back();
        } else {
            loadData(false);
        }
    }

    /**
     * Sums the nominal of checked rows only. For example, rows of 100000, 50000 and 25000 with the
     * first and third checked give 125000, and with none checked the total shown is 0.
     */
    private void hitungTotal() {
        Float total = 0F;

        for (Finance mFinance : adapter.getList()) {
            if (mFinance.isChecked()) {
                total += mFinance.getNominal();
            }
        }

        tvTotalPrice.setText(CommonUtilities.toRupiahFormatNumber(total));
    }

    @Override
    public void onAlertConfirm(String tag) {
        switch (tag) {
            case "payment_true":
                // A successful payment is posted on the default EventBus; what follows depends on
                // its subscribers.
                EventBus.getDefault().post(new EventPayment());
                break;
            case "payment_false":
                // A failed payment returns to the previous page.
                mListener.back();
                break;
        }
    }
}
