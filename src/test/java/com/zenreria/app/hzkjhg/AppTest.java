package com.zenreria.app.hzkjhg;

import android.os.Looper;

import com.zenreria.app.hzkjhg.greendao.DaoManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: one backend replacement per Robolectric sandbox (a test in native graphics
 * runs in a sandbox of its own), the app pointed at it, and a fresh event bus and database for
 * every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // This block runs once per class loading, which means once per Robolectric sandbox. Port 0
        // lets the backend pick any free port, and the app's base URL is built from whichever port
        // it gets.
        try {
            Backend backend = Backend.start(0);
            System.setProperty("hzkjhg.base.url", "http://127.0.0.1:" + backend.port() + "/");
        } catch (Exception e) {
            // If the backend cannot start, no test can reach it, so loading the class fails
            // outright.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network calls run on real threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each wait gets a 10-second budget before it fails as "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep leaves the real network threads time to answer between looper runs.
            Thread.sleep(20);
        }
    }

    @After
    public void resetSingletons() throws Exception {
        // Clearing these static fields makes the next test build a new bus and a new database
        // session. The field names must match the ones declared in those classes.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field dao = DaoManager.class.getDeclaredField("instance");
        dao.setAccessible(true);
        dao.set(null, null);
    }
}
