package com.raldato.edumu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonArray;
import com.raldato.edumu.activity.login.LoginActivity;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;
import schoolserver.StudyRows;

/**
 * Starts the school server stand-in for each test class, points the app at it and drives the app
 * from its launcher as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SchoolServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SchoolServer.start(0);
        System.setProperty("edumu.parent_api", server.url() + "/parent/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Fresh EventBus and Picasso for each test (see FreshStatics). */
    @Rule
    public final FreshStatics statics = new FreshStatics();

    @Before
    public void setUpApp() {
        // App keeps its services in static fields, which outlive one test in Robolectric.
        App.clearApiService();
        App.clearApiExamService();
        App.clearApiOSSFService();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Storage as on a device: the public Downloads folder inside the external storage (FileProvider's
     * root; Robolectric keeps them apart), and no FileProvider roots cached from an earlier test's storage.
     */
    @Before
    public void setUpStorage() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        downloads.mkdirs();
    }

    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /** Runs the main looper until the condition holds, letting the background network calls finish. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's table of this name, to set up a case the seed does not have. */
    protected static JsonArray table(String name) {
        return StudyRows.table(server, name);
    }

    /** Puts into found[0] the innermost shown list row under v that shows the text. */
    protected static void findRow(View v, String text, View[] found) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) found[0] = v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findRow(g.getChildAt(i), text, found);
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that {@code from} started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, intent != null);
        assertTrue("started " + intent.getComponent() + ", not " + type.getSimpleName(),
                intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Launcher → login screen → types the school code, user and password → main screen. */
    protected MainActivity login(String user, String password) {
        SplashActivity splash = launch();
        idleFor(3000);
        LoginActivity login = next(splash, LoginActivity.class);
        type(login, R.id.etCode, "SMA1");
        type(login, R.id.etUsername, user);
        type(login, R.id.etPassword, password);
        click(login.findViewById(R.id.btnLogin));
        waitUntil("login", login::isFinishing);
        // the splash screen re-authenticates and opens the main screen after its wait
        waitUntil("main screen", () -> {
            idleFor(500);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        MainActivity main = next(splash, MainActivity.class);
        waitUntil("home", () -> texts(main).stream().anyMatch(t -> t.contains("SMA")));
        return main;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        assertTrue("not shown: " + view, view != null && view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown on top of the main screen's content. */
    protected static Fragment top(FragmentActivity activity) {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isVisible()) return list.get(i);
        }
        return null;
    }

    /** Texts of the visible text views, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
