package com.raldato.edumu.fragment.staff.parent;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the staff level list by posting an empty parameter map to "staff/level" through the
 * base load helper.
 */
public class StaffParentPresenter extends BasePresenter<StaffParentContract.View>
  implements StaffParentContract.Presenter {

  public StaffParentPresenter(Context context) {
    super(context);
  }

  @Override
  public void getLevel() {
    // Always uses load type 1, the same value ArchivesPresenter uses for a non-refresh first page.
    typeLoad = 1;
    HashMap<String, String> map = new HashMap<>();
    load(map, "staff/level", "level", "POST");
  }
}
