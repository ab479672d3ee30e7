/*
 * Contact picker for a new chat. A ViewPager holds one ContactListFragment per entry of LEVELS,
 * titled from TITLES at the same index. The search field's search action pushes its text to every
 * page that exists, and getItem passes the same text to pages created later. A user without a
 * stored id is sent to the splash screen before any of this is set up.
 */
package com.raldato.edumu.activity.message.contact;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.fragment.message.contact.ContactListFragment;
import com.raldato.edumu.fragment.message.contact.ContactListFragmentBuilder;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Picks a contact for a new chat: one ContactListFragment tab per user level, and a search box
 * whose search action filters every tab. A tapped contact opens the conversation.
 */
public class ContactActivity extends BaseMvpActivity<LinearLayout, ContactContract.View, ContactPresenter>
        implements ContactContract.View, FragmentInteractionListener {

    /**
     * Sent as "level" to chat/contact-new; same order as TITLES.
     */
    private static final String[] LEVELS = {"siswa", "guru", "wali"};
    /**
     * Must stay the same length and order as LEVELS; getPageTitle indexes both by page position.
     */
    private static final String[] TITLES = {"Siswa", "Guru", "Orang Tua"};

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in onCreate; performSearch and getItem rely on it and on etSearch being bound.
     */
    private ContactViewPager contactViewPager;

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Returns before the toolbar and pager are set up, so nothing else in onCreate runs for a
        // missing user id.
        if (presenter.getPrefs().getUserId() == null) {
            IntentStarter.showSplash(this);
            finish();
            return;
        }

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText("Kontak");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        contactViewPager = new ContactViewPager(getSupportFragmentManager());
        viewPager.setAdapter(contactViewPager);
        // A limit equal to the page count keeps every page alive once created, so performSearch
        // can reach all of them.
        viewPager.setOffscreenPageLimit(LEVELS.length);
        tabLayout.setupWithViewPager(viewPager);

        // Only the keyboard's search action runs a search; returning false for other actions
        // leaves them to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * A page that has not loaded yet keeps the text and uses it on its first load.
     */
    private void performSearch() {
        String text = etSearch.getText().toString();
        for (int i = 0; i < LEVELS.length; i++) {
            // Null for a page the adapter has not created yet; that page picks up the text through
            // getItem instead.
            Fragment fragment = contactViewPager.getRegisteredFragment(i);
            if (fragment != null) {
                ((ContactListFragment) fragment).performSearch(text);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData(boolean b) {

    }

    @Override
    public void gotoPage(Fragment fragment, boolean b, String s) {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void logout() {

    }

    /**
     * getItem builds a fresh fragment each time the pager needs a page; getRegisteredFragment
     * returns the instance currently held.
     */
    private class ContactViewPager extends SmartFragmentStatePagerAdapter {

        public ContactViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The search text is read at creation time, so a page first built after a search
            // starts already filtered.
            return new ContactListFragmentBuilder(LEVELS[position], etSearch.getText().toString()).build();
        }

        @Override
        public int getCount() {
            return LEVELS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
