/*
 * Supplies only the fragment_news layout to BaseFragment and declares no data loading of its own.
 */
package com.raldato.edumu.fragment.content.news;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;

public class NewsFragment extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }
}
