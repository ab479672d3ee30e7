/*
 * Shows the school information screen and turns taps on its three bound rows into page changes.
 * The binding class fills the view fields and sends each row's click to onViewClicked. That method
 * picks the destination by the clicked view's id and passes it to mListener.gotoPage from
 * BaseFragment.
 */
package com.raldato.edumu.fragment.schoolinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.content.list.ContentListFragmentBuilder;
import com.raldato.edumu.fragment.eskul.category.EskulCategoryFragment;
import com.raldato.edumu.fragment.staff.parent.StaffParentFragment;
import com.raldato.edumu.listener.OnChangeToolbar;

public class SchoolInfoFragment extends BaseFragment implements OnChangeToolbar {

    @BindView(R.id.layAchievement)
    LinearLayout layAchievement;
    @BindView(R.id.layStaff)
    LinearLayout layStaff;
    @BindView(R.id.layExtra)
    LinearLayout layExtra;
    @BindView(R.id.contentView)
    NestedScrollView contentView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_school_info;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_school_info);
    }

    /**
     * All three rows share this one handler, and the switch on the view id picks the page; an id
     * outside the three cases does nothing. Every branch passes false and null as the other two
     * gotoPage arguments.
     */
    @OnClick({R.id.layAchievement, R.id.layExtra, R.id.layStaff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layAchievement:
                // The achievement row opens a content list built with the key "prestasi" and
                // titled from text_menu_school_achievement.
                mListener.gotoPage(new ContentListFragmentBuilder("prestasi").title(getString(R.string.text_menu_school_achievement)).build(), false, null);
                break;
            case R.id.layExtra:
                mListener.gotoPage(new EskulCategoryFragment(), false, null);
                break;
            case R.id.layStaff:
                mListener.gotoPage(new StaffParentFragment(), false, null);
                break;
        }
    }
}
