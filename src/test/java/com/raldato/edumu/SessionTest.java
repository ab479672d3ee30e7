package com.raldato.edumu;

import static org.junit.Assert.assertTrue;

import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.splash.SplashActivity;

import org.junit.Test;

public class SessionTest extends AppTestBase {

    @Test
    public void launcherShowsSplash() {
        SplashActivity splash = launch();
        assertTrue(texts(splash).toString(), texts(splash).contains("Version 3.19.9"));
    }

    @Test
    public void logInReachesHome() {
        MainActivity main = login("budi", "budi123");
        String shown = texts(main).toString();
        assertTrue(shown, shown.contains("Budi"));
    }
}
