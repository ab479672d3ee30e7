package com.raldato.edumu;

import com.raldato.edumu.activity.login.LoginActivity;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.splash.SplashActivity;

import org.junit.Test;

/**
 * The README's start: the host's part only. Starts the school server stand-in (AppTestBase),
 * launches the manifest's launcher activity with the real App, logs in through the real fields
 * and prints what each screen shows. User and password: APP_USER / APP_PASSWORD.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        String user = System.getenv().getOrDefault("APP_USER", "budi");
        String password = System.getenv().getOrDefault("APP_PASSWORD", "budi123");
        SplashActivity splash = launch();
        System.out.println("Splash screen: " + texts(splash));
        idleFor(3000);
        LoginActivity login = next(splash, LoginActivity.class);
        System.out.println("Login screen: " + texts(login));
        type(login, R.id.etCode, "SMA1");
        type(login, R.id.etUsername, user);
        type(login, R.id.etPassword, password);
        click(login.findViewById(R.id.btnLogin));
        waitUntil("login", login::isFinishing);
        waitUntil("main screen", () -> {
            idleFor(500);
            return org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null;
        });
        MainActivity main = next(splash, MainActivity.class);
        waitUntil("home", () -> texts(main).stream().anyMatch(t -> t.contains("SMA")));
        System.out.println("Home screen: " + texts(main));
    }
}
