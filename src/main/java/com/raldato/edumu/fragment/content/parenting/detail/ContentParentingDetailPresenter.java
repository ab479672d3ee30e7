/*
 * Has no logic of its own: it passes the context to BasePresenter and serves the detail fragment
 * through createPresenter.
 */
package com.raldato.edumu.fragment.content.parenting.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class ContentParentingDetailPresenter extends BasePresenter<ContentParentingDetailContract.View>
    implements ContentParentingDetailContract.Presenter {

  public ContentParentingDetailPresenter(Context context) {
    super(context);
  }
}
