/*
 * Runs the app's main screen: it sends users with no stored user id to the splash screen, builds
 * the side menu from a JSON asset filtered by user level and school licence, and roots a
 * FragmentStack in contentView with DashboardParentFragment. Drawer items, header buttons and
 * notification intents all navigate through gotoPage, which pushes onto the stack and then calls
 * toggleShowUpNavigation to match the app bar, up arrow or drawer toggle, exam button and title to
 * the fragment on top. Permission dialogs carry string tags that come back through onAlertConfirm,
 * and the gotoSetting flags make onResume check again after the user returns from system settings.
 * Logout runs presenter.logout, then setData, then logout(), which stops tracking, resets
 * messaging subscriptions, clears preferences and API services, and restarts at splash and login.
 */
package com.raldato.edumu.activity.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldato.edumu.Actions;
import com.raldato.edumu.App;
import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.MenuDrawerAdapter;
import com.raldato.edumu.adapter.MenuDrawerStudentAdapter;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.fragment.attendance.AttendanceFragment;
import com.raldato.edumu.fragment.attendance.mapel.AttendanceMapelFragment;
import com.raldato.edumu.fragment.balance.main.BalanceMainFragment;
import com.raldato.edumu.fragment.calendar.CalendarFragmentBuilder;
import com.raldato.edumu.fragment.calendar.TodoParentFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragmentBuilder;
import com.raldato.edumu.fragment.coming.ComingSoonFragment;
import com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder;
import com.raldato.edumu.fragment.content.list.ContentListFragmentBuilder;
import com.raldato.edumu.fragment.content.parenting.list.ContentParentingListFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragmentBuilder;
import com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragmentBuilder;
import com.raldato.edumu.fragment.dashboard.DashboardFragment;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.fragment.favorite.list2.FavoriteListTwoFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment;
import com.raldato.edumu.fragment.feebill.parent.ParentFeeBillFragment;
import com.raldato.edumu.fragment.help.HelpFragment;
import com.raldato.edumu.fragment.notification.NotificationParentFragment;
import com.raldato.edumu.fragment.profile.ProfileFragment;
import com.raldato.edumu.fragment.schoolinfo.SchoolInfoFragment;
import com.raldato.edumu.fragment.setting.SettingFragment;
import com.raldato.edumu.fragment.staff.parent.StaffParentFragment;
import com.raldato.edumu.fragment.student.archives.ArchivesFragmentBuilder;
import com.raldato.edumu.fragment.student.assignment.parent.AssignmentFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.ExamMainFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.fragment.student.material.MaterialFragment;
import com.raldato.edumu.fragment.student.material.MaterialFragmentBuilder;
import com.raldato.edumu.fragment.student.sclass.ClassFragmentBuilder;
import com.raldato.edumu.fragment.tracking.TrackingFragment;
import com.raldato.edumu.fragment.vc_main.MainVcFragment;
import com.raldato.edumu.listener.CallbackPermission;
import com.raldato.edumu.listener.CallbackPermissionEach;
import com.raldato.edumu.listener.FragmentInteractionListener;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.model.other.DataNotification;
import com.raldato.edumu.model.other.MenuDrawer;
import com.raldato.edumu.scheduler.LocationAlarmReceiver;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.UtilScheduler;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.HexagonImageView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.Permission;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The presenter, prefs, showConfirmDialog, showSnackBar, requestPermission and
 * requestPermissionEach used below are inherited from the base activity chain; the
 * MainContract.View callbacks (setData, setupProfile, logout and others) are how the presenter and
 * fragments call back in.
 */
public class MainActivity extends BaseMvpActivity<FrameLayout, MainContract.View, MainPresenter>
        implements MainContract.View, FragmentInteractionListener {

    private static final String TAG = "MainActivity";

    /**
     * Shown only for users whose level is not "siswa"; it holds the student switcher built by
     * setOnUserLevelWali.
     */
    @BindView(R.id.layHasStudent)
    RelativeLayout layHasStudent;

    @BindView(R.id.ivAvatar)
    HexagonImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.tvDateCount)
    TextView tvDateCount;
    @BindView(R.id.tvNotificationCount)
    TextView tvNotificationCount;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewStudent)
    RecyclerView recyclerViewStudent;

    /**
     * Tapping this swaps the drawer between the menu list and the student list; it is hidden when
     * there is no other student to switch to.
     */
    @BindView(R.id.layChangeStudent)
    FrameLayout layChangeStudent;

    @BindView(R.id.ivCurrentStudent)
    CircularImageView ivCurrentStudent;

    @BindView(R.id.tvCurrentStudent)
    TextView tvCurrentStudent;

    @BindView(R.id.ivArrowChangeStudent)
    ImageView ivArrowChangeStudent;

    @BindView(R.id.layBalance)
    LinearLayout layBalance;

    @BindView(R.id.layProfile)
    LinearLayout layProfile;

    @BindView(R.id.layDate)
    FrameLayout layDate;

    @BindView(R.id.layNotification)
    FrameLayout layNotification;

    @BindView(R.id.tvViewProfile)
    TextView tvViewProfile;

    /**
     * Visible only while a PlayExamFragment is on top of the stack, set in toggleShowUpNavigation.
     */
    @BindView(R.id.layBtnExamFinish)
    FrameLayout layBtnExamFinish;

    @BindView(R.id.btnFinishExam)
    Button btnFinishExam;

    @BindView(R.id.layAction)
    LinearLayout layAction;

    /**
     * Holds the drawer menu entries that survive the level and licence filter in onCreate.
     */
    private MenuDrawerAdapter adapter;
    /**
     * Created only in the non-"siswa" branch of setupProfile, which runs before setOnUserLevelWali
     * fills it; it lists every student except the selected one.
     */
    private MenuDrawerStudentAdapter menuDrawerStudentAdapter;

    /**
     * Back stack of screens inside contentView; its peek() and size() decide the toolbar mode, the
     * title and which fragment gets refreshed in onResume and onStop.
     */
    private FragmentStack fragmentStack;
    private Calendar calendar;

    /**
     * Set just before the app details settings page is opened for location; onResume clears it and
     * asks for location again, so the check runs once per trip to settings.
     */
    private boolean gotoSetting = false;
    /**
     * Same one-shot flag for the notification settings page; onResume clears it and calls
     * checkNotificationSetting again.
     */
    private boolean gotoSettingNotification = false;

    /**
     * Replaced each time the navigation mode changes; the old one is removed as a drawer listener
     * first so only one toggle is registered at a time.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Fetched once in setupToolbar; toggleShowUpNavigation uses it when the stack grows, which
     * works because the first push in onCreate leaves one fragment and routes through
     * setupToolbar.
     */
    private ActionBar actionBar;

    /**
     * Set in onCreate and onResume and cleared in onPause and onDestroy, so getInstance returns
     * null while this activity is not in the foreground.
     */
    public static MainActivity instance;
    /**
     * Window in milliseconds in which a second back press at the root closes the activity.
     */
    private static final int TIME_DELAY = 2000;
    /**
     * Time of the last back press at the root. It is static, so the value outlives a single
     * activity instance.
     */
    private static long back_pressed;

    private LocationAlarmReceiver locationAlarmReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;

        // With no stored user id, the screen goes to splash and finishes; the return skips all
        // menu, stack and profile setup below.
        if (presenter.getPrefs().getUserId() == null) {
            IntentStarter.showSplash(this);
            finish();
            return;
        }

        calendar = Calendar.getInstance();
        adapter = new MenuDrawerAdapter();
        // The menu list has a fixed size and nested scrolling turned off both directly and through
        // ViewCompat, so it does not take scroll events itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        //load json
        String jsonData = CommonUtilities.loadJSONFromAsset(this, "menu_drawer.json");
        // Gson needs the anonymous TypeToken subclass to keep the generic ArrayList<MenuDrawer>
        // type, which a plain class literal would lose to erasure.
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<MenuDrawer>>() {
        }.getType();
        ArrayList<MenuDrawer> menuDrawers = gson.fromJson(jsonData, listType);

        // Compared with equals(2) below; the value comes from prefs as an Integer, so equals
        // compares by value rather than by reference.
        Integer schoolLicence = presenter.getPrefs().getSchoolLicence();
        boolean isUserLevelSiswa = presenter.getPrefs().getUserLevel().equals("siswa");

        // "siswa" users get the tracking service started here; logout() stops it with
        // Actions.STOP.
        if (isUserLevelSiswa) {
            CommonUtilities.actionOnTrackingService(this, Actions.START.name());
        }

        // filter menu entries by user level and school licence
        for (MenuDrawer menuDrawer : menuDrawers) {
            // Filter: "siswa" users lose the text_menu_parent entry. With licence 2, the
            // attendance and smessenger entries are dropped for everyone, and for other users the
            // first sub-entry of text_menu_parent is removed. Example: a "siswa" user with licence
            // 2 sees neither parent, attendance nor smessenger.
            if (isUserLevelSiswa) {
                if (menuDrawer.getTitle().equals("text_menu_parent")) continue;
            }

            if (schoolLicence.equals(2)) {
                if (!isUserLevelSiswa) {
                    if (menuDrawer.getTitle().equals("text_menu_parent") && menuDrawer.getSubMenuDrawers() != null) {
                        // This changes the parsed list in place; the list is parsed again on each
                        // onCreate, so the removal does not build up across launches.
                        menuDrawer.getSubMenuDrawers().remove(0);
                    }
                }

                if (menuDrawer.getTitle().equals("text_menu_attendance")) continue;
                if (menuDrawer.getTitle().equals("text_menu_smessenger")) continue;
            }

            adapter.addItem(menuDrawer);
        }

        // The first push uses push (replace) rather than pushAdd, leaving one fragment, so
        // toggleShowUpNavigation takes its root branch, hides the app bar for
        // DashboardParentFragment and sets up the toolbar and drawer.
        fragmentStack = new FragmentStack(this, getSupportFragmentManager(), R.id.contentView);
        fragmentStack.push(new DashboardParentFragment(), null);
        toggleShowUpNavigation();

        // Order matters: the dashboard and toolbar must exist before handleIntent, because a
        // notification intent pushes its screen on top of them.
        setupProfile();

        handleIntent(getIntent());

        setupCounterNotification(false);

        checkNotificationSetting();

        checkFinishSurvey();
    }

    /**
     * The system prompt is only possible from API 33 (POST_NOTIFICATIONS), and the settings dialog
     * appears only if it is refused; on older versions the dialog is shown at once. Nothing
     * happens when notifications are already on.
     */
    private void checkNotificationSetting() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(new CallbackPermission() {
                    @Override
                    public void onNext(Boolean isGranted) {
                        if (!isGranted) showDialogNotificationSetting();
                    }
                }, Manifest.permission.POST_NOTIFICATIONS);
            } else {
                showDialogNotificationSetting();
            }
        }
    }

    private void showDialogNotificationSetting() {
        // The tag "permission-notification" is what onAlertConfirm receives when the user presses
        // OK.
        showConfirmDialog(3, getString(R.string.text_menu_setting),
                getString(R.string.content_permission_notification_setting),
                "OK", null, "permission-notification", false);
    }

    @Override
    public void setupCounterNotification(boolean isFromAdapterEvent) {
        if (isFromAdapterEvent) adapter.notifyDataSetChanged();

        Integer countEvent = presenter.getPrefs().getPreferencesInt("notification_count_calendar");
        Integer countNotification = presenter.getPrefs().getPreferencesInt("notification_count_notification");

        if (countEvent > 0) {
            tvDateCount.setVisibility(View.VISIBLE);
            tvDateCount.setText(String.valueOf(countEvent));
        } else {
            tvDateCount.setVisibility(View.GONE);
        }

        if (countNotification > 0) {
            tvNotificationCount.setVisibility(View.VISIBLE);
            tvNotificationCount.setText(String.valueOf(countNotification));
        } else {
            tvNotificationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the "json_data_notification" extra, parses it with Gson and dispatches on the
     * lowercased method. A missing intent, extras, extra or parse result returns quietly, and an
     * unknown method does nothing.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) return;
        if (intent.getExtras() == null) return;

        String jsonDataNotification = intent.getExtras().getString("json_data_notification");
        if (jsonDataNotification == null) return;

        DataNotification data = new Gson().fromJson(jsonDataNotification, DataNotification.class);
        if (data == null) return;
        Logs.d(TAG, "handleIntent ==> metohd => " + data.getMethod());

        switch (data.getMethod().toLowerCase()) {
            case "survey":
                IntentStarter.showSurvey(this, "https://survey-links.example/form", "SURVEI");
                break;
            case "event": {
                // The identity joins class name, type and id, for example id "42" gives
                // "CalendarDetailFragment-Event-42", so event and academic details for the same id
                // are kept apart in FragmentStack. Integer.parseInt throws if the id is not
                // numeric.
                String uniqueName = CalendarDetailFragment.class.getSimpleName() + "-Event-" + data.getDataId();
                gotoPage(new CalendarDetailFragmentBuilder(Integer.parseInt(data.getDataId()), "Event", CalendarDetailFragment.FROM_NOTIFICATION).build(), false, uniqueName);
                break;
            }
            // Both the "akademik" and the "academic" spelling open the same academic detail page.
            case "akademik":
            case "academic": {
                String uniqueName = CalendarDetailFragment.class.getSimpleName() + "-Academic-" + data.getDataId();
                gotoPage(new CalendarDetailFragmentBuilder(Integer.parseInt(data.getDataId()), "Academic", CalendarDetailFragment.FROM_NOTIFICATION).build(), false, uniqueName);
                break;
            }
            case "announcement":
                gotoPage(new DetailContentFragmentBuilder().content_id(Integer.valueOf(data.getDataId())).build(), false, null);
                break;

            case "assignment":
                gotoPage(new AssignmentFragmentBuilder(0).build(), false, null);
                break;

            case "material":
                gotoPage(new MaterialFragmentBuilder(false).build(), false, null);
                break;

            case "attendance":
                gotoPage(new AttendanceFragment(), false, null);
                break;

            case "new-chat":
                // The Handler is made on the main thread, so the chat screen starts 160 ms later
                // on that thread, after the current dispatch returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IntentStarter.showChat(MainActivity.this, data.getDataId());
                    }
                }, 160);
                break;

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification that arrives while the activity already exists is routed the same way as
        // the launch intent in onCreate.
        handleIntent(intent);
    }

    @Override
    public void setOnUserLevelWali() {
        if (menuDrawerStudentAdapter.getItemCount() > 0) menuDrawerStudentAdapter.clear();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Prefs may have been cleared by logout during the 200 ms delay; with no user id
                // the refill is skipped.
                if (prefs.getUserId() == null) return;

                String userFoto = prefs.getUserFoto();
                if (!TextUtils.isEmpty(userFoto))
                    Picasso.get().load(userFoto).placeholder(R.drawable.person_default).into(ivAvatar);
                else ivAvatar.setImageResource(R.drawable.person_default);

                int countSiswa = prefs.getCountSiswa();
                if (countSiswa > 0) {
                    int siswaSelected = prefs.getSiswaSelected();
                    Logs.d(TAG, "setOnUserLevelWali ==> " + siswaSelected);

                    // Every index except the selected one becomes a User tagged with its position.
                    // Example: countSiswa 3 and selected 1 give items for 0 and 2. With a single
                    // student the list stays empty and the switcher is hidden.
                    for (int i = 0; i < countSiswa; i++) {
                        if (i != siswaSelected) {
                            User user = new User();
                            user.setUser_foto(prefs.getWaliUserFoto(i));
                            user.setUser_nama(prefs.getWaliUserName(i));
                            user.setPosition(i);

                            menuDrawerStudentAdapter.addItem(user);
                        }
                    }

                    if (menuDrawerStudentAdapter.getItemCount() > 0) layChangeStudent.setVisibility(View.VISIBLE);
                    else layChangeStudent.setVisibility(View.GONE);

                    // The header name and photo come from the null-argument calls, while the list
                    // items use explicit indices.
                    tvCurrentStudent.setText(prefs.getWaliUserName(null));

                    tvName.setText(prefs.getUserFullName());

                    if (!TextUtils.isEmpty(prefs.getWaliUserFoto(null))) {
                        Picasso.get().load(prefs.getWaliUserFoto(null)).placeholder(R.drawable.person_default).into(ivCurrentStudent);
                    } else {
                        ivCurrentStudent.setImageResource(R.drawable.person_default);
                    }

                    // If the student list was open, it is collapsed back to the menu so the
                    // freshly filled list is not left showing.
                    if (recyclerViewStudent.getVisibility() == View.VISIBLE) {
                        recyclerViewStudent.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        ivArrowChangeStudent.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp);
                    }

                } else {
                    layChangeStudent.setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    @Override
    public void refreshData() {
        // pushAdd puts a new dashboard on top rather than resetting the stack.
        gotoPage(new DashboardParentFragment(), false, null);
    }

    @Override
    public void setupProfile() {
        if (presenter.getPrefs().getSchoolName() != null)
            tvSchool.setText(Str.getText(presenter.getPrefs().getSchoolName(), ""));

        // "siswa" users get their own name, photo and class in the header and the location flow.
        // Below Lollipop the alarm receiver is created first, because the grant branch of
        // requestPermissionsLocation uses it there.
        if (prefs.getUserLevel().equals("siswa")) {
            layHasStudent.setVisibility(View.GONE);

            tvName.setText(prefs.getUserFullName());
            String userFoto = prefs.getUserFoto();
            if (!TextUtils.isEmpty(userFoto))
                Picasso.get().load(userFoto).placeholder(R.drawable.person_default).into(ivAvatar);
            else ivAvatar.setImageResource(R.drawable.person_default);

            tvClass.setText(Str.getText(prefs.getKelasName(), ""));

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                locationAlarmReceiver = new LocationAlarmReceiver();
            }

            requestPermissionsLocation();

        } else {
            layHasStudent.setVisibility(View.VISIBLE);

            recyclerViewStudent.setHasFixedSize(true);
            recyclerViewStudent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The student adapter must exist before setOnUserLevelWali, which clears and fills it.
            menuDrawerStudentAdapter = new MenuDrawerStudentAdapter();
            recyclerViewStudent.setAdapter(menuDrawerStudentAdapter);
            recyclerViewStudent.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(recyclerViewStudent, false);

            tvClass.setVisibility(View.GONE);

            setOnUserLevelWali();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        instance = null;
        Logs.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving while an exam is on top records the wall-clock exit time; onResume reads
        // "exam_last_exit_time" to decide on the exit alert.
        Fragment currentFragment = fragmentStack.peek();
        if (currentFragment instanceof PlayExamFragment) {
            long lastExit = System.currentTimeMillis();
            prefs.savePreferences("exam_last_exit_time", lastExit);
        }

        // Tracking is cancelled whenever the screen stops, and onResume reloads it through
        // loadData(false).
        if (currentFragment instanceof TrackingFragment) {
            ((TrackingFragment) currentFragment).cancelTracking();
        }

        Logs.d(TAG, "onStop");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the bundle after super has filled it, so a recreated activity receives no saved
        // view or fragment state and rebuilds from onCreate.
        if (outState != null) outState.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;

        // A positive exit time means the activity was stopped while an exam was on top. If
        // exam_essay_attach_file is set, that flag is consumed once and no alert is raised. Otherwise
        // the alert flag is stored, and the exam fragment, if still on top, shows its auto-finish
        // dialog.
        long lastExitTimeExam = prefs.getPreferencesLong("exam_last_exit_time");
        if (lastExitTimeExam > 0) {
            if (prefs.getPreferencesBoolean("exam_essay_attach_file")) prefs.savePreferences("exam_essay_attach_file", false);
            else {
                prefs.savePreferences("exam_last_exit_alert", true);
                Fragment currentFragment = fragmentStack.peek();

                if (currentFragment instanceof PlayExamFragment) {
                    ((PlayExamFragment) currentFragment).showDialogExitIsAutoFinish();
                }
            }
        }

        // Coming back from the app details page re-runs the location request, now with whatever
        // the user changed there.
        if (gotoSetting) {
            gotoSetting = false;
            requestPermissionsLocation();
        }

        if (gotoSettingNotification) {
            gotoSettingNotification = false;
            checkNotificationSetting();
        }

        // The fragment on top is refreshed on each resume: the dashboard reloads, tracking
        // reloads, and a transaction detail refreshes if it has not finished.
        Fragment currentFragment = fragmentStack.peek();
        if (currentFragment instanceof DashboardFragment) {
            ((DashboardFragment) currentFragment).onRefreshData();
        }

        if (currentFragment instanceof TrackingFragment) {
            ((TrackingFragment) currentFragment).loadData(false);
        }

        if (currentFragment instanceof HistoryTransactionDetailFragment) {
            ((HistoryTransactionDetailFragment) currentFragment).refreshDataIfNotFinish();
        }
    }

    private void requestPermissionsLocation() {
        // The callback gets one Permission at a time, once for fine and once for coarse location.
        // A grant schedules the job (Lollipop and up) or the alarm. A refusal with a rationale
        // asks again. A refusal marked never-ask-again shows the "permission-location" dialog that
        // leads to settings.
        requestPermissionEach(new CallbackPermissionEach() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        UtilScheduler.scheduleJob(MainActivity.this);
                    } else {
                        locationAlarmReceiver.setAlarm(MainActivity.this);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    requestPermissionsLocation();
                } else {
                    showConfirmDialog(3, getString(R.string.text_menu_setting),
                            getString(R.string.content_permission_location_setting),
                            "OK", null, "permission-location", false);
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void checkFinishSurvey() {
    }

    @Override
    public void onAlertConfirm(String data) {
        // The tags match those passed to showConfirmDialog in this class; any other tag is
        // ignored.
        switch (data) {
            case "confirm-logout":
                Integer id = prefs.getUserId();
                // The result of presenter.logout arrives in setData, or in showBaseError with
                // request id "logout".
                if (id != null) presenter.logout(id);
                break;

            case "permission-location":
                // The flag is set before the settings page opens, so the onResume that follows the
                // return re-checks location.
                gotoSetting = true;
                Intent intentLocation = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null));
                intentLocation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentLocation);
                break;

            case "permission-notification":
                gotoSettingNotification = true;
                Intent intentNotification;
                // From API 26 the app's own notification settings page is opened with
                // EXTRA_APP_PACKAGE; older versions fall back to the app details page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intentNotification = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intentNotification.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intentNotification = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                startActivity(intentNotification);
                break;

            case "survey":
                IntentStarter.showSurvey(this, "https://survey-links.example/form", "SURVEI");
                break;
        }
    }

    @Override
    public void gotoPage(Fragment newFragment, boolean isReplace, String uniqueIdentity) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);

        // The size is taken before the push, so the DashboardFragment rule looks at the stack as
        // it was.
        int prevStackCount = fragmentStack.size();
        if (isReplace) fragmentStack.push(newFragment, uniqueIdentity);
        else fragmentStack.pushAdd(newFragment, uniqueIdentity);

        if (newFragment instanceof DashboardFragment) {
            if (prevStackCount > 1) toggleShowUpNavigation();
        } else {
            toggleShowUpNavigation();
        }
    }

    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Order: an open drawer only closes. With more than one fragment, one is popped and the
        // toolbar re-synced. At the root, fragmentStack.back() gets a chance to handle the press;
        // only when it returns false does the double-press exit apply.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (fragmentStack.size() > 1) {
                fragmentStack.back();

                toggleShowUpNavigation();
            } else if (fragmentStack.back()) {

            } else {
                // Example: a first press at time t shows the toast and stores t; a press before
                // t+2000 finishes the activity, while one at t+2500 shows the toast again.
                if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
                    this.finish();
                } else {
                    Toast.makeText(getBaseContext(), "Tekan lagi untuk keluar", Toast.LENGTH_SHORT).show();
                }
                back_pressed = System.currentTimeMillis();
            }
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    private void setupDrawer() {
        // Root mode uses a hamburger toggle. Locking the drawer closed stops swipe gestures from
        // opening it, while the toggle still opens it by code.
        if (actionBarDrawerToggle != null) drawerLayout.removeDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void setupToolbar() {
        // The support action bar is installed once. Every call turns the up arrow off, because
        // root mode shows the drawer indicator instead.
        if (actionBar == null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    private void toggleShowUpNavigation() {
        Fragment currentFragment = fragmentStack.peek();

        // The app bar is hidden only while DashboardParentFragment is on top and is shown for any
        // other fragment.
        if (currentFragment instanceof DashboardParentFragment) {
            if (appBar.getVisibility() == View.VISIBLE) appBar.setVisibility(View.GONE);
        } else {
            if (appBar.getVisibility() == View.GONE) appBar.setVisibility(View.VISIBLE);
        }

        // With more than one fragment, the drawer indicator is disabled so the toolbar shows an up
        // arrow, and its click is routed to onBackPressed rather than to the drawer.
        if (fragmentStack.size() > 1) {
            Logs.d(TAG, "toggleShowUpNavigation ==> fragmentStack.size() > 1");
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (actionBarDrawerToggle != null) drawerLayout.removeDrawerListener(actionBarDrawerToggle);
            actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0) {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);
                }
            };
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            actionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            drawerLayout.addDrawerListener(actionBarDrawerToggle);
            actionBarDrawerToggle.syncState();
        } else {
            // Back at the root, a DashboardFragment on top reloads, and the hamburger toggle and
            // locked drawer are restored.
            if (currentFragment instanceof DashboardFragment) {
                ((DashboardFragment) currentFragment).onRefreshData();
            }

            setupToolbar();
            setupDrawer();
        }

        String title = null;

        // Fragments that implement OnChangeToolbar supply the title; a null title, or any other
        // fragment, falls back to "eduMU".
        if (currentFragment instanceof OnChangeToolbar) title = ((OnChangeToolbar) currentFragment).getTitle();

        // During an exam the finish button replaces the calendar and notification shortcuts, so
        // the user cannot navigate away from the exam through them.
        if (currentFragment instanceof PlayExamFragment) {
            layBtnExamFinish.setVisibility(View.VISIBLE);

            layDate.setVisibility(View.GONE);
            layNotification.setVisibility(View.GONE);
        } else {
            layBtnExamFinish.setVisibility(View.GONE);

            layDate.setVisibility(View.VISIBLE);
            layNotification.setVisibility(View.VISIBLE);
        }

        if (title == null) tvToolbarTitle.setText("eduMU");
        else tvToolbarTitle.setText(title);
    }

    @Override
    public void onMenuDrawerEventClick(String data) {
        switch (data) {
            case "text_menu_school_info":
                gotoPage(new SchoolInfoFragment(), false, null);
                break;
            case "text_menu_calendar":
                gotoPage(new CalendarFragmentBuilder(0).build(), false, null);
                break;
            case "text_menu_todo":
                gotoPage(new TodoParentFragment(), false, null);
                break;
            case "text_menu_dashboard":
                gotoPage(new DashboardFragment(), false, null);
                break;
            case "text_menu_attendance":
                gotoPage(new AttendanceFragment(), false, null);
                break;
            case "text_menu_notifications":
                gotoPage(new NotificationParentFragment(), false, null);
                break;
            case "text_menu_smessenger":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IntentStarter.showChat(MainActivity.this, null);
                    }
                }, 160);
                break;
            case "text_menu_class_attendance":
                gotoPage(new AttendanceMapelFragment(), false, null);
                break;
            case "text_fee_and_bill":
                gotoPage(new ParentFeeBillFragment(), false, null);
                break;
            case "text_sub_menu_material":
                gotoPage(new MaterialFragmentBuilder(false).build(), false, null);
                break;
            case "text_sub_menu_class":
                gotoPage(new ClassFragmentBuilder(0).build(), false, null);
                break;
            case "text_sub_menu_assignment":
                gotoPage(new AssignmentFragmentBuilder(0).build(), false, null);
                break;
            case "text_sub_menu_video_learning":
                // A distinct identity keeps this video MaterialFragment apart from the plain
                // material page, which is pushed with a null identity.
                gotoPage(new MaterialFragmentBuilder(true).build(), false, MaterialFragment.class.getSimpleName() + "-video-learning");
                break;
            case "text_sub_menu_report":
                gotoPage(new ArchivesFragmentBuilder(getString(R.string.text_sub_menu_report), "content").build(), false, null);
                break;
            case "text_sub_menu_card":
                gotoPage(new ArchivesFragmentBuilder(getString(R.string.text_sub_menu_card), "kartu").build(), false, null);
                break;
            case "text_sub_menu_exam":
                gotoPage(new ExamMainFragmentBuilder("exam").build(), false, null);
                break;
            case "text_sub_menu_exams":
                // Each of these pages reuses ContentRumahBelajarFragment with different arguments,
                // so each one gets its own identity suffix to keep the entries distinct in the
                // stack.
                gotoPage(new ContentRumahBelajarFragmentBuilder("exam-tips", getString(R.string.text_sub_menu_exams), "british_council")
                        .build(), false, ContentRumahBelajarFragment.class.getSimpleName() + "-exams");
                break;
            case "text_sub_menu_vocabulary":
                gotoPage(new ContentRumahBelajarFragmentBuilder("vocabulary", getString(R.string.text_sub_menu_vocabulary), "british_council")
                        .build(), false, ContentRumahBelajarFragment.class.getSimpleName() + "-vocabulary");
                break;
            case "text_sub_menu_grammar":
                gotoPage(new ContentRumahBelajarFragmentBuilder("grammar", getString(R.string.text_sub_menu_grammar), "british_council")
                        .build(), false, ContentRumahBelajarFragment.class.getSimpleName() + "-grammar");
                break;
            case "text_sub_menu_skills":
                gotoPage(new ContentRumahBelajarFragmentBuilder("skills", getString(R.string.text_sub_menu_skills), "british_council")
                        .build(), false, ContentRumahBelajarFragment.class.getSimpleName() + "-skills");
                break;
            case "text_sub_menu_english_level":
                gotoPage(new ContentRumahBelajarFragmentBuilder("level-test", getString(R.string.text_sub_menu_english_level), "british_council")
                        .build(), false, ContentRumahBelajarFragment.class.getSimpleName() + "-english-level");
                break;
            case "text_sub_menu_peta_budaya":
                gotoPage(new ContentRumahBelajarFragmentBuilder("peta-budaya", getString(R.string.text_menu_rumah_belajar), "rumah_belajar")
                        .build(), false, ContentRumahBelajarFragment.class.getSimpleName() + "-peta-budaya");
                break;
            case "text_sub_menu_lab_maya":
                gotoPage(new ContentRumahBelajarFragmentBuilder("laboratorium-maya", getString(R.string.text_menu_rumah_belajar), "rumah_belajar")
                        .build(), false, ContentRumahBelajarFragment.class.getSimpleName() + "-laboratorium-maya");
                break;
            case "text_sub_menu_sumber_belajar":
                gotoPage(new ContentRumahBelajarDetailFragmentBuilder(getString(R.string.text_menu_rumah_belajar),
                        "rumah_belajar", "https://sumberbelajar.belajar.kemdikbud.go.id/").build(), false,
                        ContentRumahBelajarDetailFragment.class.getSimpleName() + "-sumber-belajar");
                break;
            case "text_menu_british_council":
                gotoPage(new ContentRumahBelajarDetailFragmentBuilder(getString(R.string.text_menu_british_council),
                        "british_council", "https://www.teachingenglish.org.uk/").build(), false,
                        ContentRumahBelajarDetailFragment.class.getSimpleName() + "-british-council");
                break;
            case "text_menu_content_parenting":
                gotoPage(new ContentParentingListFragment(), false, null);
                break;
            case "text_menu_tracking":
                gotoPage(new ComingSoonFragment(), false, null);
                break;
            case "text_menu_favorite":
                gotoPage(new FavoriteListTwoFragment(), false, null);
                break;
            case "text_menu_help_and_feedback":
                gotoPage(new HelpFragment(), false, null);
                break;
            case "text_menu_staff":
                gotoPage(new StaffParentFragment(), false, null);
                break;
            case "text_menu_school_achievement":
                gotoPage(new ContentListFragmentBuilder("prestasi")
                        .title(getString(R.string.text_menu_school_achievement))
                        .build(), false, null);
                break;
            case "text_sub_menu_online_assignment":
                gotoPage(new ExamMainFragmentBuilder("tugas").build(), false, null);
                break;
            case "text_sub_menu_online_class":
                gotoPage(new MainVcFragment(), false, null);
                break;

            case "text_menu_setting":
                gotoPage(new SettingFragment(), false, null);
                break;

            case "text_menu_logout":
                // Confirming this dialog returns "confirm-logout" to onAlertConfirm, which starts
                // presenter.logout.
                showConfirmDialog(3, "Warning", "Apakah anda yakin ingin logout?",
                        "Yes", "No", "confirm-logout", true);
                break;
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    @OnClick({R.id.layProfile, R.id.layDate, R.id.layNotification, R.id.layChangeStudent, R.id.btnFinishExam})
    public void onViewClicked(View view) {
        // Header shortcuts push their pages with pushAdd; the finish button acts only when an exam
        // is on top.
        switch (view.getId()) {
            case R.id.layDate:
                gotoPage(new CalendarFragmentBuilder(0).build(), false, null);
                break;
            case R.id.layNotification:
                gotoPage(new NotificationParentFragment(), false, null);
                break;
            case R.id.layProfile:
                gotoPage(new ProfileFragment(), false, null);
                break;
            case R.id.layChangeStudent:
                // Toggles between the student list and the menu list and flips the arrow to match;
                // setOnUserLevelWali uses the same collapse logic.
                if (recyclerViewStudent.getVisibility() == View.VISIBLE) {
                    recyclerViewStudent.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    ivArrowChangeStudent.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp);
                } else {
                    recyclerViewStudent.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ivArrowChangeStudent.setImageResource(R.drawable.ic_arrow_drop_up_white_24dp);
                }
                break;

            case R.id.btnFinishExam:
                Fragment currentFragment = fragmentStack.peek();
                if (currentFragment instanceof PlayExamFragment) {
                    ((PlayExamFragment) currentFragment).validateFinish(false, false);
                }
                break;
        }
    }

    /**
     * Guards against a second logout request while one is in flight; it is reset when setData
     * reports failure or showBaseError sees the "logout" request.
     */
    private boolean isEventLogout = false;

    @Override
    public void eventLogout() {
        if (isEventLogout) return;
        isEventLogout = true;

        Integer id = presenter.getPrefs().getUserId();
        if (id != null) {
            presenter.logout(id);
        }
    }

    @Override
    public void logout() {
        // The school code is read before clearAllPreferences below, because it builds the topic
        // name to unsubscribe from.
        CommonUtilities.actionOnTrackingService(this, Actions.STOP.name());

        FirebaseMessaging.getInstance().unsubscribeFromTopic("android-" + presenter.getPrefs().getSchoolCode());

        // On a background thread the messaging token is deleted, a new one is requested (only
        // logged), and the device subscribes to the topic named in resources.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FirebaseMessaging.getInstance().deleteToken();
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        String token = task.getResult();
                        Logs.d(TAG, "onComplete ==> firebase token => " + token);
                    }
                });
                FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.topik_name_new));
            }
        }).start();

        presenter.getPrefs().clearAllPreferences();
        App.clearApiService();
        App.clearApiExamService();
        App.clearApiOSSFService();

        // After 200 ms splash and then login are started and this activity finishes, so the new
        // screens replace it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentStarter.showSplash(MainActivity.this);
                IntentStarter.showLogin(MainActivity.this);
                finish();
            }
        }, 200);
    }

    @Override
    public void setData(ApiResponse data) {
        // Below Lollipop the location alarm is cancelled through a new receiver instance before
        // logout; a failed status clears the guard and shows the server text.
        if (data.getStatus()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                locationAlarmReceiver = new LocationAlarmReceiver();
                locationAlarmReceiver.cancelAlarm(this);
            }

            logout();
        } else {
            isEventLogout = false;
            showSnackBar(data.getText());
        }
    }

    @Override
    public void showBaseError(String requestID, String response, int errorType, Throwable t) {
        // A failed logout request clears the guard so the user can try again; every error still
        // goes on to the base handler.
        if (requestID.equals("logout")) isEventLogout = false;

        super.showBaseError(requestID, response, errorType, t);
    }

    @OnClick(R.id.layBalance)
    public void onViewClicked() {
        gotoPage(new BalanceMainFragment(), false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Returns null whenever the activity is paused or destroyed, so callers must check for null.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * True only when a HistoryTransactionDetailFragment is on top and it reports that it shows the
     * given payment code; any other top fragment gives false.
     */
    public boolean isFeeBillHistoryDetail(String paymentCode) {
        Fragment currentFragment = fragmentStack.peek();

        if (currentFragment instanceof HistoryTransactionDetailFragment) {
            return ((HistoryTransactionDetailFragment) currentFragment).isDetailByCode(paymentCode);
        }

        return false;
    }
}
