/*
 * Shows the settings screen. It records a page event, labels the current app language and a fixed
 * version string, and lets the user pick English or Indonesian from a dialog. The choice is stored
 * through LocaleManager, and then MainActivity is started as a fresh task so the screens are
 * rebuilt in the new language. SettingPresenter is created, but the contract gives it no calls to
 * make.
 */
package com.raldato.edumu.fragment.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.LocaleManager;

import java.util.Locale;

public class SettingFragment extends BaseMvpFragment<NestedScrollView, SettingContract.View, SettingPresenter> implements SettingContract.View, OnChangeToolbar {

    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.layLanguage)
    RelativeLayout layLanguage;
    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    private AlertDialog.Builder languageDialog;
    /**
     * The order of the options matters: the dialog handler treats index 1 as Indonesian and every
     * other index as English.
     */
    private CharSequence[] languageOption = {"English (EN)", "Indonesia (ID)"};

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_setting;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Records the "page_pengaturan" event each time the view is created, including after a
        // language change restarts the screens.
        mAnalyticListener.createEvent("page_pengaturan");

        if (Locale.getDefault().getLanguage().equals("en")) {
            tvLanguage.setText(new StringBuilder("English (EN)"));
        } else if (Locale.getDefault().getLanguage().equals("in")) {
            tvLanguage.setText(new StringBuilder("Indonesia (IN)"));
        } else {
            tvLanguage.setText("");
        }

        // The LocaleManager check runs last, so its label replaces whatever the default-locale
        // check set. A language other than "en" or "in" leaves the label empty.
        if (LocaleManager.getLocale(getContext().getResources()).getLanguage().equals("en")) {
            tvLanguage.setText(new StringBuilder("English (EN)"));
        } else if (LocaleManager.getLocale(getContext().getResources()).getLanguage().equals("in")) {
            tvLanguage.setText(new StringBuilder("Indonesia (IN)"));
        } else {
            tvLanguage.setText("");
        }

        tvVersion.setText("3.19.9");

    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_setting);
    }

    @OnClick({R.id.layLanguage})
    public void onViewClicked() {
        // The builder is made on the first tap and kept, so later taps only show a dialog from the
        // same builder and options.
        if (languageDialog == null) {
            languageDialog = new AlertDialog.Builder(getActivity());
            languageDialog.setTitle(R.string.choose_language);
            languageDialog.setItems(languageOption, (dialog, which) -> {
                // which is the index of the tapped option: 0 stores "en" and 1 stores "in".
                if (which != 1) {
                    LocaleManager.setNewLocale(getContext(), "en");
                } else {
                    LocaleManager.setNewLocale(getContext(), "in");
                }

                // Restart the main screen so the new locale is applied
                Intent intent = new Intent(getContext(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes the current activities, so no screen
                // built in the old language stays on the back stack.
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));

            });
            languageDialog.create();
        }

        languageDialog.show();
    }

}
