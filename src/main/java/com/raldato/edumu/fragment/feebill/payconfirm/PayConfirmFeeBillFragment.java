/*
 * Confirm screen that shows the chosen payment method and the total of the bills passed in its
 * arguments. The pay button sends those bills through the presenter. A confirmed success result
 * posts EventPayment and goes back.
 */
package com.raldato.edumu.fragment.feebill.payconfirm;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.SppTagihan;
import com.raldato.edumu.model.eventbus.EventPayment;
import com.raldato.edumu.utils.CommonUtilities;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PayConfirmFeeBillFragment extends
        BaseMvpFragment<RelativeLayout, PayConfirmFeeBillContract.View, PayConfirmFeeBillPresenter> implements PayConfirmFeeBillContract.View {

    /**
     * Both are filled from the arguments bundle by
     * PayConfirmFeeBillFragmentBuilder.injectArguments; loadData reads them, so they must be set
     * before onViewCreated runs.
     */
    String paymentMethod;
    ArrayList<SppTagihan> sppTagihans;

    @BindView(R.id.btnPay) Button btnPay;
    @BindView(R.id.layAction) LinearLayout layAction;
    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;
    @BindView(R.id.tvPaymentMethod) TextView tvPaymentMethod;
    @BindView(R.id.tvTotalPrice) TextView tvTotalPrice;

    @Override
    public PayConfirmFeeBillPresenter createPresenter() {
        return new PayConfirmFeeBillPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pay_confirm_fee_bill;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here loadData makes no request and only fills views from the arguments, so the content
        // can be shown straight away.
        loadData(false);
        showContent();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        tvPaymentMethod.setText(paymentMethod);
        hitungTotal();
    }

    @Override
    public void setData(ApiResponse data) {
        // "payment" is the act tag PayConfirmFeeBillPresenter passes to load; any other tag is
        // ignored.
        switch (data.getAct()) {
            case "payment":
                if(data.getStatus()) {
                    showConfirmDialog(2, "Success", data.getText(), "OK", null, "payment_true", false);
                } else {
                    showConfirmDialog(3, "Error!", data.getText(), "OK", null, "payment_false", false);
                }
                break;
        }
    }

    /**
     * Adds price plus fine for each bill as a float. For example, bills of 100000+5000 and
     * 200000+0 give 305000 and enable the button. An empty list gives 0 and keeps it disabled.
     */
    private void hitungTotal() {
        float totalBayar = 0;
        for(SppTagihan tagihan : sppTagihans) {
            totalBayar += (tagihan.getSpHarga()+tagihan.getSpDenda());
        }
        tvTotalPrice.setText(CommonUtilities.toRupiahFormatNumber(totalBayar));
        if(totalBayar>0) {
            btnPay.setEnabled(true);
        } else {
            btnPay.setEnabled(false);
        }
    }

    @OnClick(R.id.btnPay)
    public void onViewClicked() {
        presenter.requestPayment(sppTagihans);
    }

    @Override
    public void onAlertConfirm(String tagAct) {
        // Only the success dialog's tag acts; "payment_false" leads to no further step. The event
        // is posted before back() so the list presenter can tell its view before this screen
        // leaves.
        switch (tagAct) {
            case "payment_true":
                EventBus.getDefault().post(new EventPayment());
                mListener.back();
                break;
        }
    }
}
