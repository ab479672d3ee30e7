/*
 * Shows one person's profile inside a fragment container. onCreate sends the user back to the
 * splash screen if no user is signed in; otherwise it sets up the toolbar with an up arrow and
 * creates a FragmentStack bound to contentView. Both onCreate and onNewIntent go through
 * handleIntent, which reads the user id extra and pushes a new profile fragment for it. A second
 * intent delivered to a running instance therefore stacks another profile on top of the first.
 */
package com.raldato.edumu.activity.personprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.fragment.personprofile.PersonProfileFragmentBuilder;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.utils.FragmentStack;
import com.google.android.material.appbar.AppBarLayout;

public class PersonProfileActivity extends BaseMvpActivity<RelativeLayout, PersonProfileContract.View, PersonProfilePresenter>
    implements PersonProfileContract.View, FragmentInteractionListener {

    /**
     * Key of the int extra that handleIntent reads as the profile's user id.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    private Integer userId;

    private FragmentStack fragmentStack;

    @Override
    public PersonProfilePresenter createPresenter() {
        return new PersonProfilePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_profile);

        // With no stored user id, the activity opens the splash screen and finishes, and the
        // return skips all the remaining setup.
        if (presenter.getPrefs().getUserId() == null) {
            IntentStarter.showSplash(this);
            finish();
            return;
        }

        createEvent("page_person_profile");

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText(getString(R.string.user_info));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must be created before handleIntent, which pushes into it.
        fragmentStack = new FragmentStack(this, getSupportFragmentManager(), R.id.contentView);
        handleIntent(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }

        // An intent that has extras but lacks EXTRA_USER_ID still proceeds, because Bundle.getInt
        // returns 0, so the fragment is built for id 0.
        if (intent.getExtras() == null) {
            finish();
            return;
        }

        userId = intent.getExtras().getInt(EXTRA_USER_ID);

        fragmentStack.push(new PersonProfileFragmentBuilder(userId).build(), null);
    }

    @Override
    public void onBackPressed() {
        // Finishes the whole activity instead of popping the fragment stack, so all profiles
        // pushed through onNewIntent close at once.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same path as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void loadData(boolean b) {

    }

    @Override
    public void gotoPage(Fragment fragment, boolean b, String s) {

    }

    @Override
    public void back() {

    }

    @Override
    public void logout() {

    }
}
