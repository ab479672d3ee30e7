/*
 * Builds the request for the fee list. The constructor picks an id from preferences once, and
 * loadData posts it as siswa_id to spp/list with the act tag "load".
 */
package com.raldato.edumu.fragment.feebill;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class FeeAndBillPresenter extends BasePresenter<FeeAndBillContract.View> implements FeeAndBillContract.Presenter {

  private Integer siswaId;

  public FeeAndBillPresenter(Context context) {
    super(context);
    // The user level is read only here, so this presenter keeps the id it chose at construction.
    if (prefs.getUserLevel().equals("siswa")) {
      siswaId = prefs.getSiswaId();
    } else {
      siswaId = prefs.getWaliSiswaId(null);
    }
  }

  @Override
  public void loadData(boolean isRefresh) {
    // Sets the inherited typeLoad to 2 for a refresh and 1 for a first load before load is called.
    if (isRefresh) {
      typeLoad = 2;
    } else {
      typeLoad = 1;
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("siswa_id", String.valueOf(siswaId));
    load(params, "spp/list", "load", "POST");
  }
}
