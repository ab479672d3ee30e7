/*
 * Shows notifications as two tabs, announcements and activity, each backed by its own notification
 * fragment. Once the view exists, it logs an analytics event, builds an adapter on the child
 * fragment manager, attaches it to the pager and links the tab strip to that pager. Tab titles,
 * page count and page fragments all come from the inner adapter, whose title array fixes the
 * order: position 0 for announcements, 1 for activity.
 */
package com.raldato.edumu.fragment.notification;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class NotificationParentFragment extends BaseFragment implements OnChangeToolbar {

    private static final String NOTIFICATION_ANNOUNCEMENT = "announcement";
    private static final String NOTIFICATION_ACTIVITY = "activity";
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    private NotificationParentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_notifications);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_notifikasi");

        // The child fragment manager keeps the page fragments nested under this fragment, so they
        // follow its lifecycle rather than the activity's.
        pagerAdapter = new NotificationParentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // This must run after setAdapter, because the tab strip builds its tabs from the adapter's
        // count and page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public class NotificationParentPagerAdapter extends SmartFragmentStatePagerAdapter
    {
        /**
         * Titles are read from resources when the adapter is constructed, which needs the outer
         * fragment to be attached; their order must match the positions in getItem.
         */
        private String tabTitles[] = new String[] { getString(R.string.notification_announcement), getString(R.string.notification_activity) };

        public NotificationParentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 and any position other than 1 fall through to the announcement page, so
            // an unexpected index still yields a fragment instead of null.
            switch (position) {
                case 0:
                default:
                    return new NotificationFragmentBuilder(NOTIFICATION_ANNOUNCEMENT).build();
                case 1:
                    return new NotificationFragmentBuilder(NOTIFICATION_ACTIVITY).build();
            }
        }

        @Override
        public int getCount() {
            // The page count follows the title array, so with two titles the pager shows exactly
            // two tabs.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
