/*
 * Shows a three-tab pager of assignment lists inside a screen whose content, loading and error
 * views are bound from the layout. When the view is created, it builds the pager adapter on the
 * child fragment manager, opens the tab given by position, and then links the tab strip to the
 * pager. Data requests go through the presenter, and responses arriving in setData are not used
 * here. Each tab fragment gets its arguments from its own builder, not from this fragment's filter
 * fields.
 */
package com.raldato.edumu.fragment.student.assignment.parent;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.SimpleAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.assignment.all.AssignmentAllFragmentBuilder;
import com.raldato.edumu.fragment.student.assignment.complete.AssignmentCompleteFragmentBuilder;
import com.raldato.edumu.fragment.student.assignment.course.AssignmentCourseFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.FilterMapel;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class AssignmentFragment extends BaseMvpFragment<RelativeLayout, AssignmentContract.View, AssignmentPresenter> implements AssignmentContract.View, OnChangeToolbar {

    @BindView(R.id.layActionFilter)
    FrameLayout layActionFilter;
    @BindView(R.id.layFilterCourse)
    LinearLayout layFilterCourse;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.tvCourse)
    TextView tvCourse;

    /**
     * Starting tab index, written by AssignmentFragmentBuilder.injectArguments. It stays 0 when
     * that is not called, so the first tab opens.
     */
    int position;

    private AssignmentViewPager pagerAdapter;
    private ArrayList<FilterMapel> filterMapels;
    private SimpleAdapter adapter;
    private boolean isLoad = false;

    private static final String TAG = "AssignmentFragment";

    /**
     * Default course filter id returned by getMapelId; nothing in this class changes it.
     */
    private String mapelId = "0";
    private String mapelName = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_assignment;
    }

    @Override
    public AssignmentPresenter createPresenter() {
        return new AssignmentPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_tugas");

        showContent();

        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        pagerAdapter = new AssignmentViewPager(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive: from tab 0, tabs 1 and 2 are both
        // within two pages, so switching tabs does not recreate a tab fragment.
        viewPager.setOffscreenPageLimit(2);
        // A negative position is skipped, which leaves the pager on its first page.
        if (position > -1) {
            viewPager.setCurrentItem(position);
        }
        // This runs after the adapter is set and the page is chosen, so the tabs take their labels
        // from getPageTitle and select the current page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setData(ApiResponse data) {
    }

    @Override
    public void loadData(boolean initialize) {
        // Delegates to the presenter and passes the flag through unchanged.
        presenter.loadData(initialize);
    }

    @Override
    public String getTitle() {
        // Reads the string through getContext(), so it must be called while the fragment is
        // attached.
        return getContext().getString(R.string.text_sub_menu_assignment);
    }

    public String getMapelId() {
        return this.mapelId;
    }

    private void updateFilterMapel() {
    }

    private class AssignmentViewPager extends SmartFragmentStatePagerAdapter {

        /**
         * Labels are resolved once, when the adapter is built in onViewCreated; their order must
         * match the cases in getItem.
         */
        private String[] tabTitles = {
                getString(R.string.all),
                getString(R.string.text_current),
                getString(R.string.complete)
        };

        public AssignmentViewPager(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int pos) {
            // default sits above case 0 and falls through to it, so any index other than 1 or 2
            // yields the first, all-assignments page.
            switch (pos) {
                default:
                case 0:
                    return new AssignmentAllFragmentBuilder("").build();
                case 1:
                    return new AssignmentCourseFragmentBuilder("").build();
                case 2:
                    return new AssignmentCompleteFragmentBuilder("").build();
            }
        }

        @Override
        public int getCount() {
            // The count follows the titles array, so adding a tab needs both a new title and a
            // matching case in getItem.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
