/*
 * Builds a parent dashboard screen with two parts: a four-page pager driven by a bottom navigation
 * bar, and a floating slide-up sheet holding a grid menu read from a JSON asset. onViewCreated
 * filters the menu entries by the stored user level and school licence. It then links the sheet,
 * the bar and the pager, and sends grid taps to mListener.gotoPage or a chat screen. The bar and
 * the pager share positions 0 to 3, so setCurrentPosition moves both, and the inner adapter builds
 * one page fragment per position. The sheet is collapsed before a menu action runs and, if
 * expanded, before a bar switch.
 */
package com.raldato.edumu.fragment.dashboard.parent;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.App;
import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.MenuHomeAdapter;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.announcement.list.ListAnnouncementFragment;
import com.raldato.edumu.fragment.attendance.AttendanceFragment;
import com.raldato.edumu.fragment.calendar.CalendarFragmentBuilder;
import com.raldato.edumu.fragment.calendar.TodoParentFragment;
import com.raldato.edumu.fragment.dashboard.home.HomeFragment;
import com.raldato.edumu.fragment.favorite.list2.FavoriteListTwoFragment;
import com.raldato.edumu.fragment.feebill.parent.ParentFeeBillFragment;
import com.raldato.edumu.fragment.help.HelpFragment;
import com.raldato.edumu.fragment.notification.NotificationParentFragment;
import com.raldato.edumu.fragment.schoolinfo.SchoolInfoFragment;
import com.raldato.edumu.fragment.setting.SettingFragment;
import com.raldato.edumu.fragment.student.archives.ArchivesFragmentBuilder;
import com.raldato.edumu.fragment.tracking.TrackingFragment;
import com.raldato.edumu.fragment.vc_main.MainVcFragment;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.other.MenuDrawer;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.obveza.floatingslideupsheet.view.FloatingSlideUpBuilder;
import id.obveza.floatingslideupsheet.view.FloatingSlideUpLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DashboardParentFragment extends BaseFragment {

    private static final String TAG = "DashboardParentFragment";

    /**
     * Pager positions 0 to 3 must match the bottom bar mapping used in the item listener, in
     * setCurrentPosition and in getItem.
     */
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.floating_slideup_sheet)
    FloatingSlideUpLayout floating_slideup_sheet;
    @BindView(R.id.container_floating_menu)
    FrameLayout container_floating_menu;
    @BindView(R.id.container_expanded_content)
    LinearLayout container_expanded_content;
    @BindView(R.id.floatingMenuBack)
    CardView floatingMenuBack;
    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R.id.bottom_navigation_main)
    BottomNavigationView bottom_navigation_main;
    @BindView(R.id.iv_center_menu)
    ImageView iv_center_menu;

    private DashboardParentViewPager viewPagerAdapter;

    private MenuHomeAdapter menuAdapter;

    /**
     * Read only once, at setup, so the dashboard always opens on page 0.
     */
    private int currentPosition = 0;
    /**
     * Page count returned by getCount, and also the basis for the offscreen limit, so changing it
     * changes how many pages are kept alive.
     */
    private int totalCount = 4;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dashboard_parent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made on each view creation, so the menu is rebuilt from the asset every
        // time the view is recreated.
        menuAdapter = new MenuHomeAdapter();

        rvMenu.setHasFixedSize(true);
        // The menu grid shows four entries per row.
        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMenu.setAdapter(menuAdapter);
        rvMenu.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvMenu, false);

        // Each entry's title is a key string that the filter below and the click switch compare as
        // literals, so titles in the asset must match them exactly.
        String strJson = CommonUtilities.loadJSONFromAsset(requireContext(), "all_menu_slide.json");
        Type listType = new TypeToken<ArrayList<MenuDrawer>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<MenuDrawer> arrMenuSlide = gson.fromJson(strJson, listType);

        if (menuAdapter.getItemCount() > 0) menuAdapter.clear();
        Preferences preferences = App.getPrefs(getContext());
        // equals is called on the stored level, so the preference must be non-null here.
        boolean isStudent = preferences.getUserLevel().equals("siswa");
        // Compared below with equals(2), which also needs a non-null value.
        Integer isPAUD = preferences.getSchoolLicence();

        // Worked cases: a student at a licence-2 school loses tracking, attendance and messenger;
        // a non-student there loses the same three; a student elsewhere loses only tracking; a
        // non-student elsewhere keeps every entry.
        for (MenuDrawer menu : arrMenuSlide) {
            if (isStudent && menu.getTitle().equals("text_menu_slide_tracking")) {
                continue;
            }

            // The !isStudent part matters only for non-students, because a student's tracking
            // entry has already been skipped by the check above.
            if (isPAUD.equals(2) && ((!isStudent && menu.getTitle().equals("text_menu_slide_tracking")) || menu.getTitle()
                    .equals("text_menu_slide_attendance") || menu.getTitle().equals("text_menu_slide_messenger"))) {
                continue;
            }

            menuAdapter.addItem(menu);
        }

        // Child fragment manager scopes the page fragments to this fragment's lifecycle.
        viewPagerAdapter = new DashboardParentViewPager(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // With 4 pages the limit is 3, so from any position every other page stays created and
        // switching never recreates a page.
        viewPager.setOffscreenPageLimit(totalCount - 1);
        viewPager.setCurrentItem(currentPosition);

        // A null tint list lets the menu icons keep their own drawable colours.
        bottom_navigation_main.setItemIconTintList(null);
        // The cast requires the bar's background to be a MaterialShapeDrawable, or a
        // ClassCastException is thrown.
        MaterialShapeDrawable bottomNavigationViewBackground = (MaterialShapeDrawable) bottom_navigation_main.getBackground();
        // Only the two top corners are rounded, each with a 24-pixel radius; the bottom corners
        // keep the existing shape.
        bottomNavigationViewBackground.setShapeAppearanceModel(bottomNavigationViewBackground.getShapeAppearanceModel().toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 24.0f)
                .setTopLeftCorner(CornerFamily.ROUNDED, 24.0f)
                .build());

        // The built object drives the sheet for all the listeners below, which capture it; the
        // small floating menu and the expanded panel are both views inside the sheet.
        FloatingSlideUpBuilder floatingSlideUpBuilder = new FloatingSlideUpBuilder(getContext(), floating_slideup_sheet)
                .setFloatingMenuRadiusInDp(30)
                .setFloatingMenuStrokeWidth(0)
                .setFloatingMenuColor(R.color.md_blue_grey_50)
                .setFloatingMenu(container_floating_menu)
                .setPanel(container_expanded_content)
                .build();

        // This card only ever expands the sheet, while the centre icon below toggles it.
        floatingMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingSlideUpBuilder.expandBottomSheet();
            }
        });

        iv_center_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (floatingSlideUpBuilder.isExpanded()) {
                    floatingSlideUpBuilder.collapseBottomSheet();
                } else {
                    floatingSlideUpBuilder.expandBottomSheet();
                }
            }
        });

        bottom_navigation_main.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Collapsing first means the new page is not hidden behind an open sheet.
                if (floatingSlideUpBuilder.isExpanded()) {
                    floatingSlideUpBuilder.collapseBottomSheet();
                }
                // An id not listed leaves the pager where it is, yet returning true still shows
                // that item as selected.
                switch (item.getItemId()) {
                    case R.id.action_home:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.action_notif:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.action_setting:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.action_help:
                        viewPager.setCurrentItem(3);
                        break;
                }
                return true;
            }
        });

        // The sheet collapses before any action, and titles that match no case only collapse it.
        ItemClickSupport.addTo(rvMenu).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                floatingSlideUpBuilder.collapseBottomSheet();
                MenuDrawer item = menuAdapter.getItem(position);
                switch (item.getTitle()) {
                    case "text_menu_slide_information":
                        mListener.gotoPage(new ListAnnouncementFragment(), false, null);
                        break;
                    case "text_menu_slide_attendance":
                        mListener.gotoPage(new AttendanceFragment(), false, null);
                        break;
                    case "text_menu_slide_calendar":
                        mListener.gotoPage(new CalendarFragmentBuilder(0)
                                .build(), false, null);
                        break;
                    case "text_menu_slide_todo":
                        mListener.gotoPage(new TodoParentFragment(), false, null);
                        break;
                    case "text_menu_slide_document":
                        // The second argument is a type key passed as it stands: "kartu" here and
                        // "content" for the report entry.
                        mListener.gotoPage(new ArchivesFragmentBuilder(getString(R.string.text_sub_menu_card), "kartu")
                                .build(), false, null);
                        break;
                    case "text_menu_slide_erapor":
                        mListener.gotoPage(new ArchivesFragmentBuilder(getString(R.string.text_sub_menu_report), "content")
                                .build(), false, null);
                        break;
                    case "text_menu_slide_messenger":
                        // The no-argument Handler posts to the looper of the thread that built it,
                        // here the UI thread, so the chat opens 160 ms after the tap instead of at
                        // once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                IntentStarter.showChat(getContext(), null);
                            }
                        }, 160);
                        break;
                    case "text_menu_slide_tracking":
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListener.gotoPage(new TrackingFragment(), false, null);
                            }
                        }, 160);
                        break;
                    case "text_menu_slide_bill":
                        mListener.gotoPage(new ParentFeeBillFragment(), false, null);
                        break;
                    case "text_menu_slide_info_school":
                        mListener.gotoPage(new SchoolInfoFragment(), false, null);
                        break;
                    case "text_menu_slide_favorite":
                        mListener.gotoPage(new FavoriteListTwoFragment(), false, null);
                        break;
                    case "text_menu_slide_online_class":
                        mListener.gotoPage(new MainVcFragment(), false, null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Safe to call before the view exists: each widget is touched only if bound. Setting the
     * selected id also fires the item listener, which sets the pager again and collapses the
     * sheet. Positions outside 0 to 3 move the pager but leave the bar unchanged.
     */
    public void setCurrentPosition(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        if (bottom_navigation_main != null) {
            switch (position) {
                case 0:
                    bottom_navigation_main.setSelectedItemId(R.id.action_home);
                    break;
                case 1:
                    bottom_navigation_main.setSelectedItemId(R.id.action_notif);
                    break;
                case 2:
                    bottom_navigation_main.setSelectedItemId(R.id.action_setting);
                    break;
                case 3:
                    bottom_navigation_main.setSelectedItemId(R.id.action_help);
                    break;
            }
        }
    }

    /**
     * Supplies the four page fragments in bar order and uses the shared totalCount as its size.
     */
    private class DashboardParentViewPager extends SmartFragmentStatePagerAdapter {

        public DashboardParentViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The order here must match the bar ids; any other position falls back to a new home
            // page.
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new NotificationParentFragment();
                case 2:
                    return new SettingFragment();
                case 3:
                    return new HelpFragment();
                default:
                    return new HomeFragment();
            }
        }

        @Override
        public int getCount() {
            return totalCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because pages are picked from the bottom bar, not from tab labels.
            return "";
        }
    }
}
