/*
 * Help screen that lists FAQ categories, offers FAQ search, and lets the user call, email or open
 * a survey. On view creation it reads the help email and phone from preferences, sets up the list
 * and asks the presenter for categories. The response comes back through setData, which either
 * fills the adapter or shows an error. Tapping a category or submitting a search opens an FAQ
 * topic page through the shared listener, tagged with the category id or the query. Calling goes
 * through a confirm dialog whose "help-phone" action reaches onAlertConfirm.
 */
package com.raldato.edumu.fragment.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.faq.FaqCategoryAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.help.faq.HelpFaqTopicFragment;
import com.raldato.edumu.fragment.help.faq.HelpFaqTopicFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Str;

public class HelpFragment extends BaseMvpFragment<RelativeLayout, HelpContract.View, HelpPresenter>
        implements HelpContract.View, OnChangeToolbar {

    @BindView(R.id.btnCloseSearch) FrameLayout btnCloseSearch;
    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.layCall) LinearLayout layCall;
    @BindView(R.id.layEmail) LinearLayout layEmail;
    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;

    /**
     * Both are read once per view creation; helpMail later forms the mailto address and helpPhone
     * the dial number.
     */
    private String helpMail, helpPhone;

    private FaqCategoryAdapter adapter;

    public HelpFragment() {}

    @Override
    public HelpPresenter createPresenter() {
        return new HelpPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Records the "page_help" analytics event each time the view is created.
        mAnalyticListener.createEvent("page_help");

        helpMail = Str.getText(presenter.getPrefs().getSettingHelpMail(), "");
        helpPhone = Str.getText(presenter.getPrefs().getSettingHelpPhone(), "");

        adapter = new FaqCategoryAdapter();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);



        // The clicked item gives the category id for both the topic page argument and the
        // navigation tag; for id 5 the tag is "HelpFaqTopicFragment5", so each category gets its
        // own tag.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView1, position, v) -> {

            String tag = "" + adapter.getItem(position).getId();

            mListener.gotoPage(new HelpFaqTopicFragmentBuilder()
                            .catId(adapter.getItem(position).getId())
                            .build(), false,
                    HelpFaqTopicFragment.class.getSimpleName() + tag);
        });

        // Starts the category request before the search listeners are attached; the results arrive
        // later through setData.
        loadData(false);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The clear button becomes INVISIBLE rather than GONE, so it keeps its space in
                // the layout while the field is empty.
                if (TextUtils.isEmpty(s)) {
                    btnCloseSearch.setVisibility(View.INVISIBLE);
                } else {
                    btnCloseSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Ignores an empty query. Otherwise it hides the keyboard and opens a topic page for the
     * query, tagged with the class name plus the text; for "fee" the tag is
     * "HelpFaqTopicFragmentfee".
     */
    private void performSearch() {
        if (TextUtils.isEmpty(etSearch.getText())) return;

        CommonUtilities.hideSoftKeyboard(getActivity());

        mListener.gotoPage(new HelpFaqTopicFragmentBuilder()
                        .querySearch(etSearch.getText().toString())
                        .build(), false,
                HelpFaqTopicFragment.class.getSimpleName() + etSearch.getText().toString());
        // Must come after gotoPage, which reads the field's text for both the query and the tag.
        etSearch.setText("");

        btnCloseSearch.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_help;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void setData(ApiResponse data) {
        // Clears earlier categories before the response is applied, so an error response leaves
        // the list empty.
        if (adapter.getItemCount() > 0) adapter.clear();

        // A true status fills the adapter with the response's FAQ categories and shows the list; a
        // false status hides the list and shows the response text as a light error.
        if (data.getStatus()) {
            adapter.setItems(data.getData().getFaqCategories());
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showLightError(data.getText());
        }
    }

    @OnClick({R.id.btnCloseSearch, R.id.layCall, R.id.layEmail, R.id.laySurvey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCloseSearch:
                etSearch.setText("");
                btnCloseSearch.setVisibility(View.INVISIBLE);
                CommonUtilities.hideSoftKeyboard(getActivity());
                break;
            case R.id.layCall:
                // Dialing is not started here: the dialog carries the action key "help-phone",
                // which onAlertConfirm matches to open the dialer.
                showConfirmDialog(0, "Call", helpPhone, "Hubungi",
                        getString(R.string.cancel), "help-phone", false);
                break;
            case R.id.layEmail:
                // The subject names the school code in upper case and the username; for school
                // code "abc" and user "user1" it reads "Sekolah: ABC, Username: user1".
                String mailto = "mailto:" + helpMail;
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mailto));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sekolah: " + presenter.getPrefs().getSchoolCode().toUpperCase() + ", Username: " + presenter.getPrefs().getUsername());
                // resolveActivity returns null when no app handles ACTION_SENDTO for this URI, so
                // startActivity runs only when a mail app exists; otherwise a toast is shown.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "No email client installed in this device.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.laySurvey:
                // Opens the survey page with the title "SURVEI" through IntentStarter.
                IntentStarter.showSurvey(getContext(), "https://links.example/survey", "SURVEI");
                break;
        }
    }

    @Override
    public void onAlertConfirm(String action) {
        // Only "help-phone" is handled and other actions are ignored; ACTION_DIAL opens the dialer
        // with the number filled in but does not place the call.
        switch (action) {
            case "help-phone": {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + helpPhone));
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public String getTitle() {
        // Supplies the toolbar title through OnChangeToolbar.
        return getString(R.string.text_menu_help_and_feedback);
    }
}
