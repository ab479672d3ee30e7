/*
 * Shows one SppTransaction in detail and lets the user cancel it while its status is "new".
 * onViewCreated wires three lists (dates, a profile block read from preferences, and payment
 * lines) and starts a load for stId. Responses arrive in setData(ApiResponse), which branches on
 * the act tag, stores the first returned transaction in sppTransaction and redraws the screen
 * through the private setData(). The cancel button opens a confirmation dialog whose tag leads
 * onAlertConfirm to call requestCancel. A successful cancel redraws the screen and posts an
 * EventPayment on the default EventBus.
 */
package com.raldato.edumu.fragment.feebill.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.DataTitleAdapter;
import com.raldato.edumu.adapter.feebill.SppDetailAdapter;
import com.raldato.edumu.adapter.feebill.SppTransDetailDateAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.SppTransaction;
import com.raldato.edumu.model.eventbus.EventPayment;
import com.raldato.edumu.model.other.DataSppDetailDate;
import com.raldato.edumu.model.other.DataTitle;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.Str;

import org.greenrobot.eventbus.EventBus;

public class SppTransactionDetailFragment extends BaseMvpFragment<RelativeLayout, SppTransactionDetailContract.View, SppTransactionDetailPresenter> implements SppTransactionDetailContract.View {

  /**
   * Id of the transaction to show. SppTransactionDetailFragmentBuilder.injectArguments fills it
   * from the "stId" argument, and loadData sends it to the presenter.
   */
  Integer stId;

  @BindView(R.id.tvCode)
  TextView tvCode;
  @BindView(R.id.tvStatus)
  TextView tvStatus;
  @BindView(R.id.rvDate)
  RecyclerView rvDate;
  @BindView(R.id.icColEx)
  ImageView icColEx;
  @BindView(R.id.layHeaderProfile)
  LinearLayout layHeaderProfile;
  @BindView(R.id.rvProfile)
  RecyclerView rvProfile;
  @BindView(R.id.rvPayment)
  RecyclerView rvPayment;
  @BindView(R.id.dataView)
  RelativeLayout dataView;
  @BindView(R.id.emptyView)
  TextView emptyView;
  @BindView(R.id.contentView)
  FrameLayout contentView;
  @BindView(R.id.errorView)
  TextView errorView;
  @BindView(R.id.loadingView)
  ProgressBar loadingView;
  @BindView(R.id.tvTotalPrice)
  TextView tvTotalPrice;
  @BindView(R.id.btnCancel)
  Button btnCancel;
  @BindView(R.id.layAction)
  LinearLayout layAction;

  private SppDetailAdapter adapter;
  private SppTransDetailDateAdapter dateAdapter;

  /**
   * Last transaction returned by the server, and null after a failed load. onAlertConfirm reads
   * its id for the cancel request.
   */
  private SppTransaction sppTransaction;

  @Override
  public SppTransactionDetailPresenter createPresenter() {
    return new SppTransactionDetailPresenter(getContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    dateAdapter = new SppTransDetailDateAdapter();
    rvDate.setHasFixedSize(true);
    rvDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvDate.setNestedScrollingEnabled(false);
    ViewCompat.setNestedScrollingEnabled(rvDate,false);
    rvDate.setAdapter(dateAdapter);

    DataTitleAdapter profileAdapter = new DataTitleAdapter();
    rvProfile.setHasFixedSize(true);
    rvProfile.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvProfile.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    rvProfile.setNestedScrollingEnabled(false);
    ViewCompat.setNestedScrollingEnabled(rvProfile,false);
    rvProfile.setAdapter(profileAdapter);
    // The profile rows come from different preference getters depending on whether the user level
    // equals "siswa".
    String userNis, userName, userClass;
    if (presenter.getPrefs().getUserLevel().equals("siswa")) {
      userNis = presenter.getPrefs().getSiswaNISN();
      userName = presenter.getPrefs().getUserFullName();
      userClass = presenter.getPrefs().getKelasName();
    } else {
      userNis = presenter.getPrefs().getWaliNISN(null);
      userName = presenter.getPrefs().getWaliUserName(null);
      userClass = presenter.getPrefs().getWaliKelasName(null);
    }
    // Three rows in fixed order: NIS, name, class. Each value goes through Str.getText with "" as
    // the second argument.
    profileAdapter.addItem(new DataTitle("NIS", Str.getText(userNis, "")));
    profileAdapter.addItem(new DataTitle(getString(R.string.name), Str.getText(userName, "")));
    profileAdapter.addItem(new DataTitle(getString(R.string.profile_class), Str.getText(userClass, "")));

    adapter = new SppDetailAdapter();
    rvPayment.setHasFixedSize(true);
    rvPayment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvPayment.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    rvPayment.setNestedScrollingEnabled(false);
    ViewCompat.setNestedScrollingEnabled(rvPayment,false);
    rvPayment.setAdapter(adapter);

    // Runs after all three adapters are attached, so the first response has lists to fill.
    loadData(false);

  }

  @Override
  public void loadData(boolean isRefresh) {
    presenter.loadData(stId,isRefresh);
  }

  @Override
  public void setData(ApiResponse data) {
    // The act strings match those passed by SppTransactionDetailPresenter: "load" from loadData
    // and "cancel" from requestCancel.
    switch (data.getAct()) {
      case "load":
        if (data.getStatus()) {
          // Only the first element of the returned transaction list is shown.
          sppTransaction = data.getData().getSppTransaction().get(0);
          setData();
        } else {
          // A failed load hides the data block and shows the server's text in the empty view.
          sppTransaction = null;
          dataView.setVisibility(View.GONE);
          emptyView.setVisibility(View.VISIBLE);
          emptyView.setText(data.getText());
        }
        break;
      case "cancel":
        if (data.getStatus()) {
          sppTransaction = data.getData().getSppTransaction().get(0);
          setData();
          // Other EventBus subscribers learn of the cancellation only after the redraw has used
          // the updated transaction.
          EventBus.getDefault().post(new EventPayment());
        } else {
          // A failed cancel keeps the current display and only shows the server's text as a light
          // error.
          showLightError(data.getText());
        }
        break;
    }
  }

  private void setData() {
    // Both lists are cleared before refilling, because this runs again after a successful cancel
    // and would otherwise show old rows. The date list is refilled with addItem, which would
    // otherwise pile up.
    if (dateAdapter.getItemCount() > 0) {
      dateAdapter.clear();
    }

    if (adapter.getItemCount() > 0) {
      adapter.clear();
    }
    dataView.setVisibility(View.VISIBLE);
    emptyView.setVisibility(View.GONE);

    // The code is shown with a leading "#", and the status is upper-cased, so "new" appears as
    // "NEW".
    tvCode.setText("#" + sppTransaction.getStCode());
    tvStatus.setText(sppTransaction.getStStatus().toUpperCase());
    // The action bar is hidden first, and only the "new" case shows it again, so finished,
    // cancelled or any other status gets no cancel button. A status outside the three cases also
    // leaves the text color as it was.
    layAction.setVisibility(View.GONE);
    switch (sppTransaction.getStStatus()) {
      case "new":
        tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.md_blue_500));
        layAction.setVisibility(View.VISIBLE);
        break;
      case "finish":
        tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.md_green_500));
        break;
      case "cancel":
        tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.md_red_500));
        break;
    }
    // The total is converted with floatValue before it is formatted by
    // CommonUtilities.toRupiahFormatNumber.
    tvTotalPrice.setText(CommonUtilities.toRupiahFormatNumber(sppTransaction.getStTotal().floatValue()));

    // The create-date row is always added. The finish and cancel rows are added only when their
    // dates are non-empty. For example, a transaction with a finish date but an empty cancel date
    // shows two rows: create, then finish.
    DataSppDetailDate createDate = new DataSppDetailDate(getString(R.string.create_date), sppTransaction.getStCreateDate(), sppTransaction.getStNote());
    dateAdapter.addItem(createDate);

    if (!TextUtils.isEmpty(sppTransaction.getStFinishDate())) {
      DataSppDetailDate finishDate = new DataSppDetailDate(getString(R.string.finish_date), sppTransaction.getStFinishDate(), sppTransaction.getStFinishNote());
      dateAdapter.addItem(finishDate);
    }
    if (!TextUtils.isEmpty(sppTransaction.getStCancelDate())) {
      DataSppDetailDate cancelDate = new DataSppDetailDate(getString(R.string.cancel_date), sppTransaction.getStCancelDate(), sppTransaction.getStCancelNote());
      dateAdapter.addItem(cancelDate);
    }

    adapter.setItems(sppTransaction.getSppTransactionDetails());
  }

  @Override
  public void onAlertConfirm(String tab) {
    // "cancel_confirm" is the tag that onViewClicked passes to showConfirmDialog for the cancel
    // button.
    switch (tab){
      case "cancel_confirm":
        // Uses the id from the loaded transaction rather than the stId field.
        presenter.requestCancel(sppTransaction.getStId());
        break;
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_spp_transaction_detail;
  }

  @OnClick({R.id.layHeaderProfile, R.id.btnCancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layHeaderProfile:
        // Toggles the profile list. Showing it flips the arrow up and removes the header's bottom
        // padding. Hiding it flips the arrow down and restores 30 px of bottom padding.
        if (rvProfile.getVisibility() == View.GONE) {
          rvProfile.setVisibility(View.VISIBLE);
          icColEx.setImageResource(R.drawable.ic_arrow_drop_up_grey_500_24dp);
          layHeaderProfile.setPadding(0, 0, 0, 0);
        } else {
          rvProfile.setVisibility(View.GONE);
          icColEx.setImageResource(R.drawable.ic_arrow_drop_down_grey_500_24dp);
          layHeaderProfile.setPadding(0, 0, 0, 30);
        }
        break;
      case R.id.btnCancel:
        // The confirmation uses the tag "cancel_confirm", which onAlertConfirm matches before
        // sending the cancel request.
        showConfirmDialog(3, "Warning!", getString(R.string.pay_bill_canceled_confirm), getString(R.string.yes), getString(R.string.no), "cancel_confirm", true);
        break;
    }
  }
}
