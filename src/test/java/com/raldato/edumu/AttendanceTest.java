package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.map.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@Config(shadows = AttendanceTest.DeviceGeocoder.class)
public class AttendanceTest extends AppTestBase {

    @Test
    public void historyByStatusAndMonthWithPaging() {
        MainActivity main = login("budi", "budi123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        // the action state of the first answer: the default location is set, leave requests allowed
        shows(main, "Jl. Asia Afrika No. 8, Bandung");
        assertTrue(main.findViewById(R.id.btnAttendanceIn).isShown());
        assertTrue(main.findViewById(R.id.btnPermissionAttendance).isShown());

        LocalDate yesterday = LocalDate.now().minusDays(1);
        RecyclerView list = monthOf(main, yesterday);
        View first = row(list, yesterday.toString(), "tap in");
        assertEquals("Present - 06:55:00", text(first, R.id.tvTime));
        assertColour(first, R.color.md_green_300);
        assertEquals("Budi Santoso", text(first, R.id.tvName));

        // the seed has 12 records of budi from 1 to 11 days ago; a page holds 10, newest first
        int oldest = 11;
        while (!LocalDate.now().minusDays(oldest).getMonth().equals(yesterday.getMonth())) oldest--;
        String last = LocalDate.now().minusDays(oldest).toString();
        waitUntil("all pages", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View row = list.getChildAt(list.getChildCount() - 1);
            return row != null && last.equals(text(row, R.id.tvDate));
        });

        selectTab(main, 0, main.getString(R.string.late));
        RecyclerView late = list(main);
        waitUntil("late rows", () -> late.getChildCount() > 0);
        for (int i = 0; i < late.getChildCount(); i++) {
            assertTrue(text(late.getChildAt(i), R.id.tvTime).startsWith("Late - 07:2"));
            assertColour(late.getChildAt(i), R.color.md_orange_300);
        }
    }

    @Test
    public void waliOpensChildRecordPhotoAndFavourite() throws Exception {
        MainActivity main = login("hendra", "wali123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        click(row(monthOf(main, yesterday), yesterday.toString(), "tap out"));
        shows(main, "Tap Out | tap out");
        // name and class are the child's
        String shown = texts(main).toString();
        assertTrue(shown, shown.contains("Budi Santoso") && shown.contains("X IPA 1") && shown.contains("Jl. Asia Afrika No. 8, Bandung"));

        click(view(main, R.id.ivImage));
        DialogFragment photo = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("photo");
        assertTrue(photo.getDialog().isShowing());
        assertTrue(photo.getArguments().toString(), photo.getArguments().toString().contains("/files/p2.jpg"));
        photo.getDialog().onBackPressed();
        idleFor(100);

        ImageView heart = view(main, R.id.ivFavorite);
        click(heart);
        waitUntil("favourite", () -> "Ditambahkan ke favorit".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.ic_favorite_red_500_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(post("favorite/all", "userId=3&type=absen").contains("\"data_id\":2"));
    }

    @Test
    public void setDefaultLocationOnMap() {
        DeviceGeocoder.address = "Jl. Braga No. 5, Bandung";
        MainActivity main = login("citra", "citra123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        shows(main, "Lokasi presensi belum diatur");
        assertTrue(!main.findViewById(R.id.layAttendanceButton).isShown());

        click(main.findViewById(R.id.btnDefaultLocationAttendance));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, started);
        MapActivity map = controller.get();
        // each context has its own location manager here, unlike on a device
        simulateLocation(map, -6.9175, 107.6091, false);
        controller.setup();
        waitUntil("address", () -> texts(map).contains("Jl. Braga No. 5, Bandung"));
        click(map.findViewById(R.id.tvChose));
        waitUntil("address", () -> texts(map).contains("Jl. Braga No. 5, Bandung"));
        click(map.findViewById(R.id.btnSubmit));
        waitUntil("saved", map::isFinishing);
        assertEquals("Lokasi presensi disimpan", ShadowToast.getTextOfLatestToast());

        // the history reloads with the new default point, and offers check-in and check-out
        shows(main, "Jl. Braga No. 5, Bandung");
        assertTrue(main.findViewById(R.id.layAttendanceButton).isShown());
        assertTrue(!main.findViewById(R.id.btnDefaultLocationAttendance).isShown());
    }

    // ---- helpers

    /** The device's geocoder: one address for any point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static String address;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.getDefault());
            a.setAddressLine(0, address);
            a.setLatitude(lat);
            a.setLongitude(lng);
            return address == null ? new ArrayList<>() : List.of(a);
        }
    }

    static void simulateLocation(Context context, double lat, double lng, boolean mock) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        l.setMock(mock);
        shadowOf(lm).simulateLocation(l);
    }

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A school API call straight to the stand-in, to read its state. */
    static String post(String endpoint, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Shows the month tab of the date (on the screen's current status tab) and returns its list. */
    static RecyclerView monthOf(MainActivity main, LocalDate date) {
        selectTab(main, 1, main.getString(R.string.month));
        selectTab(main, 2, date.getMonthValue() - 1);
        RecyclerView list = list(main);
        waitUntil("rows", () -> list.getChildCount() > 0);
        return list;
    }

    /** The row with this date and tap type, scrolled into view. */
    static View row(RecyclerView list, String date, String tap) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && date.equals(text(h.itemView, R.id.tvDate)) && tap.equals(text(h.itemView, R.id.tvTap))) return h.itemView;
        }
        throw new AssertionError("no row " + date + " " + tap);
    }

    /** A view of the page on top. */
    static <T extends View> T view(FragmentActivity activity, int id) {
        return top(activity).getView().findViewById(id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void assertColour(View row, int colour) {
        assertEquals(ContextCompat.getColor(row.getContext(), colour),
                ((ColorDrawable) row.findViewById(R.id.layContainer).getBackground()).getColor());
    }

    /** The pages shown: the top fragment, then at each level the pager page on screen. */
    static List<Fragment> pages(FragmentActivity activity) {
        List<Fragment> out = new ArrayList<>();
        Fragment f = top(activity);
        while (f != null) {
            out.add(f);
            Fragment next = null;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c.isMenuVisible() && c.getView() != null) next = c;
            }
            f = next;
        }
        return out;
    }

    /** The tab strip of the shown page at the given depth (0 = the screen's own tabs). */
    static TabLayout tabs(FragmentActivity activity, int depth) {
        return first(pages(activity).get(depth).getView(), TabLayout.class);
    }

    static void selectTab(FragmentActivity activity, int depth, int index) {
        tabs(activity, depth).getTabAt(index).select();
        idleFor(100);
    }

    static void selectTab(FragmentActivity activity, int depth, String title) {
        TabLayout t = tabs(activity, depth);
        for (int i = 0; i < t.getTabCount(); i++) {
            if (title.equals(String.valueOf(t.getTabAt(i).getText()))) {
                selectTab(activity, depth, i);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The list of the innermost shown page. */
    static RecyclerView list(FragmentActivity activity) {
        List<Fragment> p = pages(activity);
        return first(p.get(p.size() - 1).getView(), RecyclerView.class);
    }

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until a shown text contains the given one; on time-out, fails with what is shown. */
    static void shows(MainActivity main, String text) {
        try {
            waitUntil(text, () -> texts(main).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' in " + texts(main));
        }
    }

    /** Opens the slide-up "all menu" and taps the entry with the given label. */
    static void slideMenu(MainActivity main, String label) {
        click(main.findViewById(R.id.iv_center_menu));
        idleFor(300);
        RecyclerView rv = main.findViewById(R.id.container_expanded_content).findViewById(R.id.rvMenu);
        click(withText(rv, label));
    }

    /** The first view whose text equals the label, or the list row that holds it. */
    static View withText(View root, String label) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), label);
                if (v != null) return root instanceof RecyclerView ? g.getChildAt(i) : v;
            }
        }
        return null;
    }
}
