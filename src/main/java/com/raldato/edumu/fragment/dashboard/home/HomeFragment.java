/*
 * Builds the dashboard home screen: a profile header, a banner carousel, a four-column menu grid
 * read from an asset JSON file, counter cards, a holiday card and a wallet card. onViewCreated
 * sizes the banner, creates both adapters and the dialog option labels, wires grid clicks, then
 * calls loadData, which hands the request to the presenter. setData takes an ApiResponse, fills
 * every view from it and from the presenter's prefs, and stores the wallet object in smartmu.
 * onViewClicked later reads smartmu. Every navigation goes through mListener.gotoPage with a newly
 * built fragment.
 */
package com.raldato.edumu.fragment.dashboard.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.MenuHomeAdapter;
import com.raldato.edumu.adapter.RecyclerBannerAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.announcement.list.ListAnnouncementFragment;
import com.raldato.edumu.fragment.attendance.AttendanceFragment;
import com.raldato.edumu.fragment.attendance.mapel.AttendanceMapelFragment;
import com.raldato.edumu.fragment.calendar.CalendarFragmentBuilder;
import com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragmentBuilder;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.fragment.profile.ProfileFragment;
import com.raldato.edumu.fragment.student.assignment.parent.AssignmentFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.ExamMainFragmentBuilder;
import com.raldato.edumu.fragment.student.material.MaterialFragmentBuilder;
import com.raldato.edumu.fragment.student.sclass.ClassFragmentBuilder;
import com.raldato.edumu.fragment.vc_main.MainVcFragment;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Counter;
import com.raldato.edumu.model.data.IssOffDetails;
import com.raldato.edumu.model.data.Smartmu;
import com.raldato.edumu.model.other.MenuDrawer;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.CustomTabsUtils;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.example.banner.BannerLayout;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for the home screen; the SwipeRefreshLayout type argument is the content view type
 * handed to BaseMvpFragment, and the presenter is created through createPresenter.
 */
public class HomeFragment extends BaseMvpFragment<SwipeRefreshLayout, HomeContract.View, HomePresenter>
        implements HomeContract.View {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.ivPhoto)
    CircularImageView ivPhoto;
    @BindView(R.id.ivSchool) ImageView ivSchool;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvClass) TextView tvClass;
    @BindView(R.id.bannerLayout)
    BannerLayout bannerLayout;
    @BindView(R.id.rvMenu) RecyclerView rvMenu;
    @BindView(R.id.tvInfoHoliday) TextView tvInfoHoliday;
    @BindView(R.id.tvCountExam) TextView tvCountExam;
    @BindView(R.id.tvCountOnlineClass)
    TextView tvCountOnlineClass;
    @BindView(R.id.tvNotificationCount) TextView tvNotificationCount;
    @BindView(R.id.tvMaterialFileCount) TextView tvMaterialFileCount;
    @BindView(R.id.tvMaterialVideoCount) TextView tvMaterialVideoCount;
    @BindView(R.id.tvAttendanceTime) TextView tvAttendanceTime;
    @BindView(R.id.tvAttendanceDate) TextView tvAttendanceDate;
    @BindView(R.id.tvAttendanceStatus) TextView tvAttendanceStatus;
    @BindView(R.id.tvAssignmentCountCurrent) TextView tvAssignmentCountCurrent;
    @BindView(R.id.tvAssignmentCountDone) TextView tvAssignmentCountDone;
    @BindView(R.id.tvAssignmentSchoolYear) TextView tvAssignmentSchoolYear;
    @BindView(R.id.tvAnnouncementCount) TextView tvAnnouncementCount;
    @BindView(R.id.cardHoliday) CardView cardHoliday;
    @BindView(R.id.tvTitleHoliday) TextView tvTitleHoliday;
    @BindView(R.id.tvDescHoliday) TextView tvDescHoliday;

    @Override
    public HomePresenter createPresenter() {
        // The presenter gets the fragment's context here, so it is built while the fragment is
        // attached.
        return new HomePresenter(getContext());
    }

    /**
     * Created once in onViewCreated and reused by every setData call, which clears and refills it
     * instead of replacing it.
     */
    private MenuHomeAdapter menuAdapter;
    private RecyclerBannerAdapter adapterBanner;
    /**
     * Built lazily on the first tap of the menu entry that opens the dialog, then reused for later
     * taps.
     */
    private AlertDialog.Builder bcDialog;
    /**
     * Labels for the dialog; their order must match the position cases in showDialogBCMenu, since
     * a tap is routed only by its index.
     */
    private String[] bcOption;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the full display size so the banner can be sized in pixels, not from the layout
        // XML.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        // Banner height is 30% of screen height with integer math, e.g. 2000 px gives 2000*30/100
        // = 600, and 1999 gives 59970/100 = 599.
        int height = displayMetrics.heightPixels * 30 / 100;//percent height

        Logs.d(TAG, "width => "+width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // Only a top margin is set, and its value is in raw pixels, not dp.
        layoutParams.setMargins(0, 65, 0, 0);
        bannerLayout.setLayoutParams(layoutParams);//setting height bannerlayout => 30%

        // Both adapters must exist before loadData below, because setData calls clear, setItems
        // and getItemCount on them.
        adapterBanner = new RecyclerBannerAdapter(mListener, mAnalyticListener);
        menuAdapter = new MenuHomeAdapter();

        bcOption = new String[]{
                getString(R.string.text_sub_menu_english_level),
                getString(R.string.text_sub_menu_skills),
                getString(R.string.text_sub_menu_grammar),
                getString(R.string.text_sub_menu_vocabulary),
                getString(R.string.text_sub_menu_exams)
        };

        // Nested scrolling is turned off on the banner and the grid so they do not take the parent
        // scroll gesture.
        bannerLayout.setNestedScrollingEnabled(false);

        rvMenu.setHasFixedSize(true);
        // Four columns, so the eight menu keys handled below fill two rows.
        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMenu.setAdapter(menuAdapter);
        rvMenu.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvMenu, false);

        ItemClickSupport.addTo(rvMenu).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                MenuDrawer item = menuAdapter.getItem(position);

                // Routing matches the title key string from the menu JSON; a title with no case
                // does nothing, so renaming a key in the asset silently breaks its item.
                switch (item.getTitle()) {
                    case "text_menu_home_course_schedule":
                        mListener.gotoPage(new ClassFragmentBuilder(0).build(), false, null);
                        break;

                    case "text_menu_home_study_material":
                        mListener.gotoPage(new MaterialFragmentBuilder(false).build(), false, null);
                        break;

                    case "text_menu_home_study_videos":
                        // Same builder as study material, with true selecting the video variant.
                        mListener.gotoPage(new MaterialFragmentBuilder(true).build(), false, null);
                        break;

                    case "text_menu_home_bc":
                        showDialogBCMenu();
                        break;

                    case "text_menu_home_class_attendance":
                        mListener.gotoPage(new AttendanceMapelFragment(), false, null);
                        break;

                    case "text_menu_home_online_assignment":
                        mListener.gotoPage(new ExamMainFragmentBuilder("tugas").build(), false, null);
                        break;

                    case "text_menu_home_offline_assignment":
                        mListener.gotoPage(new AssignmentFragmentBuilder(0).build(), false, null);
                        break;

                    case "text_menu_home_online_exam":
                        mListener.gotoPage(new ExamMainFragmentBuilder("exam").build(), false, null);
                        break;
                }
            }
        });

        // The first load passes false, so it is not treated as a pull-to-refresh.
        loadData(false);

        // Tapping the holiday card opens the calendar built with argument 3.
        cardHoliday.setOnClickListener(v -> mListener.gotoPage(new CalendarFragmentBuilder(3).build(), false, null));
        // Adds the underline flag to the existing paint flags with OR so other flags stay set.
        tvDescHoliday.setPaintFlags(tvDescHoliday.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Shows a list dialog of the five options and opens a content page for the chosen one.
     */
    private void showDialogBCMenu() {
        // The builder and its item listener are built once, so bcOption is read only on the first
        // call.
        if (bcDialog == null) {
            bcDialog = new AlertDialog.Builder(getActivity());
            bcDialog.setTitle(R.string.text_menu_home_bc);
            bcDialog.setItems(bcOption, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    // Each position passes a content key, the matching label as title and a source
                    // key, plus a back-stack tag made from the fragment class name and a suffix so
                    // each option gets a distinct tag.
                    switch (position) {
                        case 0:
                            mListener.gotoPage(
                                    new ContentRumahBelajarFragmentBuilder("level-test", getString(R.string.text_sub_menu_english_level), "british_council").build(),
                                    false,
                                    ContentRumahBelajarFragment.class.getSimpleName() + "-english-level");
                            break;

                        case 1:
                            mListener.gotoPage(
                                    new ContentRumahBelajarFragmentBuilder("skills", getString(R.string.text_sub_menu_skills), "british_council").build(),
                                    false,
                                    ContentRumahBelajarFragment.class.getSimpleName() + "-skills");
                            break;
                        case 2:
                            mListener.gotoPage(
                                    new ContentRumahBelajarFragmentBuilder("grammar", getString(R.string.text_sub_menu_grammar), "british_council").build(),
                                    false,
                                    ContentRumahBelajarFragment.class.getSimpleName() + "-grammar");
                            break;
                        case 3:
                            mListener.gotoPage(
                                    new ContentRumahBelajarFragmentBuilder("vocabulary", getString(R.string.text_sub_menu_vocabulary), "british_council").build(),
                                    false,
                                    ContentRumahBelajarFragment.class.getSimpleName() + "-vocabulary");
                            break;
                        case 4:
                            mListener.gotoPage(
                                    new ContentRumahBelajarFragmentBuilder("exam-tips", getString(R.string.text_sub_menu_exams), "british_council").build(),
                                    false,
                                    ContentRumahBelajarFragment.class.getSimpleName() + "-exams");
                            break;
                    }
                }
            });
            bcDialog.create();
        }

        // show() creates and shows a new dialog from the cached builder on every tap.
        bcDialog.show();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * Only logs and forwards the refresh flag to the presenter.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        Logs.d(TAG, "loadData ==> "+pullToRefresh);
        presenter.loadData(pullToRefresh);
    }

    /**
     * Set on each setData call; null hides the wallet card and makes all three wallet taps do
     * nothing.
     */
    private Smartmu smartmu;

    @BindView(R.id.tvBalance) TextView tvBalance;
    @BindView(R.id.tvPointPlus) TextView tvPointPlus;

    @BindView(R.id.cardSmartMU) CardView cardSmartMU;
    @BindView(R.id.laySmartMU) FrameLayout laySmartMU;
    @BindView(R.id.laySmartMUBalance) LinearLayout laySmartMUBalance;
    @BindView(R.id.laySmartMUAddBalance) FrameLayout laySmartMUAddBalance;

    /**
     * Refreshes the whole screen from one response, so a repeated load resets banners, the menu,
     * counters, the holiday card and the wallet card.
     */
    @Override
    public void setData(ApiResponse data) {
        // Cleared to null when the response lacks it, so a stale wallet from an earlier load is
        // not kept.
        if (data.getData() != null && data.getData().getSmartmu() != null) {
            this.smartmu = data.getData().getSmartmu();
        } else {
            this.smartmu = null;
        }

        // The notification badge comes from prefs, not from the response.
        setupCounterNotification();

        tvUserName.setText(presenter.getPrefs().getUserFullName());
        tvSchoolName.setText(presenter.getPrefs().getSchoolName());
        // The school image stays at its layout visibility until the load succeeds; on error
        // nothing changes.
        if (!TextUtils.isEmpty(presenter.getPrefs().getSchoolFoto())) {
            Logs.d(TAG, "image school "+presenter.getPrefs().getSchoolFoto());
            Picasso.get()
                    .load(presenter.getPrefs().getSchoolFoto())
                    .into(ivSchool, new Callback() {
                        @Override
                        public void onSuccess() {
                            ivSchool.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) { }
                    });
        } else {
            Logs.d(TAG, "image school not found");
        }

        // The class line is shown only when the stored user level is "siswa"; any other level
        // hides it.
        if (presenter.getPrefs().getUserLevel().equals("siswa")) {
            tvClass.setVisibility(View.VISIBLE);
            tvClass.setText(Str.getText(presenter.getPrefs().getKelasName(),""));
        } else {
            tvClass.setVisibility(View.GONE);
        }

        // An empty photo URL falls back to the default person image, which is also the placeholder
        // while loading.
        if (!TextUtils.isEmpty(presenter.getPrefs().getUserFoto())) {
            Picasso.get()
                    .load(presenter.getPrefs().getUserFoto())
                    .placeholder(R.drawable.person_default)
                    .into(ivPhoto);
        } else {
            ivPhoto.setImageResource(R.drawable.person_default);
        }

        // Old banners are removed first, so an empty or missing content list leaves the carousel
        // empty rather than showing the previous items.
        if (adapterBanner.getItemCount() > 0) {
            adapterBanner.clear();
        }

        if (data.getData() != null && data.getData().getContent() != null) {
            if (data.getData().getContent().size() > 0) {
                adapterBanner.setItems(data.getData().getContent());
            }
        }

        // The adapter is reattached and the indicator re-enabled on every load.
        bannerLayout.setAdapter(adapterBanner);
        bannerLayout.setShowIndicator(true);

        // The menu list is read from the bundled asset on every load, cleared first so refreshing
        // does not append duplicates.
        String response = CommonUtilities.loadJSONFromAsset(requireContext(), "menu_home.json");
        Gson gson = new Gson();
        ArrayList<MenuDrawer> list = gson.fromJson(response, new TypeToken<ArrayList<MenuDrawer>>(){}.getType());
        if (menuAdapter.getItemCount() > 0) {
            menuAdapter.clear();
        }
        menuAdapter.setItems(list);

        //COUNTER
        Counter counter = data.getData() != null ? data.getData().getCounter() : null;
        // With no counter the counter texts keep their earlier values; each field passes its own
        // fallback text to Str.getText.
        if (counter != null) {

            tvAttendanceTime.setText(Str.getText(counter.getAttendanceTime(), "00"));
            tvAttendanceDate.setText(Str.getText(counter.getAttendanceDate(), "00 Jan 0000"));
            tvAttendanceStatus.setText(Str.getText(counter.getAttendanceStatus(), "Late"));

            tvCountExam.setText(Str.getText(counter.getExamCount(), "00"));

            tvAssignmentCountCurrent.setText(Str.getText(counter.getAssignmentListCount(), "00"));
            tvAssignmentCountDone.setText(Str.getText(counter.getAssignmentListDone(), "00"));
            tvAssignmentSchoolYear.setText(Str.getText(counter.getAssignmentSchoolYear(), "SEMESTER"));

            tvMaterialFileCount.setText(Str.getText(counter.getMaterialFileCount(), "00"));
            tvMaterialVideoCount.setText(Str.getText(counter.getMaterialVideosCount(), "00"));

            tvAnnouncementCount.setText(Str.getText(counter.getInfoCount(), "00"));
            tvCountOnlineClass.setText(Str.getText(counter.getVcCount(), "00"));

        }

        // off is false whenever counter is null. The card is hidden on loads where off is false.
        boolean off = counter != null && counter.getOff();
        List<IssOffDetails> isOffDetails = counter != null ? counter.getIsOffDetails() : null;
        // When off is true the card is shown and titled from the first detail entry only; an empty
        // list keeps the previous title.
        if (off) {
            cardHoliday.setVisibility(View.VISIBLE);
            if (isOffDetails.size() > 0) {
                tvTitleHoliday.setText(isOffDetails.get(0).getLiburDesc());
            }
        } else {
            cardHoliday.setVisibility(View.GONE);
        }

        // Balance and point are converted with floatValue before formatting.
        if (smartmu != null) {
            cardSmartMU.setVisibility(View.VISIBLE);
            tvBalance.setText(CommonUtilities.toRupiahFormatNumberOnly(smartmu.getBalance().floatValue()));
            tvPointPlus.setText(CommonUtilities.toRupiahFormatNumberOnly(smartmu.getPoint().floatValue()));
        } else {
            cardSmartMU.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for all the bound click areas, routed by view id.
     */
    @OnClick({R.id.laySmartMU, R.id.laySmartMUBalance,
            R.id.laySmartMUAddBalance, R.id.layProfile, R.id.layNotification,
            R.id.layCounterInfo, R.id.layCounterExam,
            R.id.layCounterMaterial, R.id.layCounterAssignment,
            R.id.layCounterAttendance,
            R.id.layChat, R.id.layOnlineClass })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layProfile:
                mListener.gotoPage(new ProfileFragment(), false, null);
                break;

            case R.id.layNotification:
                // Notification does not push a page; it switches the parent dashboard to position
                // 1, and does nothing when the parent is absent or of another type.
                if (getParentFragment() != null) {
                    if (getParentFragment() instanceof DashboardParentFragment) {
                        ((DashboardParentFragment)getParentFragment()).setCurrentPosition(1);
                    }
                }
                break;

            case R.id.layCounterInfo:
                mListener.gotoPage(new ListAnnouncementFragment(), false, null);
                break;

            case R.id.layCounterAssignment:
                // The counter card opens the assignment screen with argument 1, while the grid's
                // offline assignment entry uses 0.
                mListener.gotoPage(new AssignmentFragmentBuilder(1).build(), false, null);
                break;

            case R.id.layCounterAttendance:
                mListener.gotoPage(new AttendanceFragment(), false, null);
                break;

            case R.id.layCounterExam:
                mListener.gotoPage(new ExamMainFragmentBuilder("exam").build(), false, null);
                break;

            case R.id.layCounterMaterial:
                mListener.gotoPage(new MaterialFragmentBuilder(false).build(), false, null);
                break;

            // The three wallet areas each open a different URL from smartmu in a custom tab.
            case R.id.laySmartMU:
            if (smartmu != null) {
                    CustomTabsUtils.launchUrl(requireContext(), smartmu.getUrlMain());
                }
                break;

            case R.id.laySmartMUBalance:
                if (smartmu != null) {
                    CustomTabsUtils.launchUrl(requireContext(), smartmu.getUrlBalance());
                }
                break;

            case R.id.laySmartMUAddBalance:
                if (smartmu != null) {
                    CustomTabsUtils.launchUrl(requireContext(), smartmu.getUrlTopUp());
                }
                break;

            case R.id.layChat:
                // Builds a SENDTO intent with an smsto URI and restricts it to one messaging app
                // package.
                try {
                    Intent sendIntent =
                    new Intent("android.intent.action.SENDTO",
                            Uri.parse("smsto:" + "080000000000"));
                    sendIntent.setPackage("com.whatsapp");
                    getContext().startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.layOnlineClass:
                mListener.gotoPage(new MainVcFragment(), false, null);
                break;
        }

    }

    /**
     * Reads the stored unread count and shows it on the badge.
     */
    @Override
    public void setupCounterNotification() {
        int counter = presenter.getPrefs().getPreferencesInt("notification_count_notification");
        // For example, 3 shows the badge with "3"; 0 or any negative value hides it.
        if (counter > 0) {
            tvNotificationCount.setVisibility(View.VISIBLE);
            tvNotificationCount.setText(String.valueOf(counter));
        } else {
            tvNotificationCount.setVisibility(View.GONE);
        }
    }

}
