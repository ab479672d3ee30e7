/*
 * Shows seven favorite categories as tabs over a pager, with one list fragment per tab.
 * onViewCreated creates the pager adapter with the child fragment manager, attaches it to the
 * pager, links the tab layout to the pager and makes the tabs scrollable.
 */
package com.raldato.edumu.fragment.favorite.parent;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.favorite.list.FavoriteListFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class FavoriteParentFragment extends BaseFragment implements OnChangeToolbar {
    
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        FavoriteParentViewPager adapter = new FavoriteParentViewPager(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets all seven tabs keep their natural width instead of squeezing them
        // into the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
    
    @Override
    public String getTitle() {
        return getString(R.string.text_menu_favorite);
    }
    
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager;
    }
    
    private class FavoriteParentViewPager extends SmartFragmentStatePagerAdapter {
        /**
         * Filled in the field initializer through the outer fragment's getString, so the adapter
         * must be created while the fragment is attached, as it is in onViewCreated.
         */
        private String tabTitles[] = new String[] {
                getString(R.string.favorite_announcement),
                getString(R.string.favorite_news),
                getString(R.string.favorite_event),
                getString(R.string.favorite_academic),
                getString(R.string.favorite_attendance),
                getString(R.string.favorite_assignment),
                getString(R.string.favorite_todo)
        };

        /**
         * Parallel to tabTitles: index i gives the title and the favorite type of the same tab, so
         * index 4 pairs the attendance title with absen. Both arrays must keep the same order and
         * length.
         */
        private String[] favoriteType = {"pengumuman", "berita", "event", "academic", "absen", "tugas", "todo"};
        
        public FavoriteParentViewPager(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        
        @Override
        public Fragment getItem(int position) {
            // A new list fragment is built for the type at that position each time the pager asks
            // for one.
            return new FavoriteListFragmentBuilder(favoriteType[position]).build();
        }
        
        @Override
        public int getCount() {
            // The count comes from tabTitles alone, so favoriteType needs at least as many entries
            // for getItem to stay in bounds.
            return tabTitles.length;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return tabTitles[position];
        }
    }
}
