/*
 * Builds the two requests of the transaction detail screen. loadData posts siswa_id and st_id to
 * spp/detail with act "load". requestCancel posts st_id alone to spp/cancel with act "cancel".
 * These act strings are the ones the fragment's setData switches on.
 */
package com.raldato.edumu.fragment.feebill.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class SppTransactionDetailPresenter extends BasePresenter<SppTransactionDetailContract.View> implements SppTransactionDetailContract.Presenter {

  private Integer siswaId;

  public SppTransactionDetailPresenter(Context context) {
    super(context);
    if (prefs.getUserLevel().equals("siswa")) {
      siswaId = prefs.getSiswaId();
    } else {
      siswaId = prefs.getWaliSiswaId(null);
    }
  }

  @Override
  public void loadData(Integer stId, boolean isRefresh) {
    // typeLoad is 2 for a refresh and 1 for a first load.
    if (isRefresh) {
      typeLoad = 2;
    } else {
      typeLoad = 1;
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("siswa_id", String.valueOf(siswaId));
    params.put("st_id", String.valueOf(stId));
    load(params, "spp/detail", "load", "POST");
  }

  @Override
  public void requestCancel(Integer stId) {
    // typeLoad 3 marks the cancel request, apart from the 1 and 2 used by loads.
    typeLoad = 3;
    HashMap<String, String> params = new HashMap<>();
    params.put("st_id", String.valueOf(stId));
    load(params, "spp/cancel", "cancel", "POST");
  }
}
