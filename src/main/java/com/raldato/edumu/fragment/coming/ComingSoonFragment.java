/*
 * Shows the shared coming-soon layout under the MVP base, with a presenter built from the
 * fragment's context and no data loading.
 */
package com.raldato.edumu.fragment.coming;

import android.widget.RelativeLayout;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;

/**
 * Static "coming soon" page; nothing is loaded.
 */
public class ComingSoonFragment extends BaseMvpFragment<RelativeLayout, ComingSoonContract.View, ComingSoonPresenter>
        implements ComingSoonContract.View {

    @Override
    public ComingSoonPresenter createPresenter() {
        return new ComingSoonPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coming_soon;
    }
}
