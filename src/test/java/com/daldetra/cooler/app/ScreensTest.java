/*
 * Robolectric tests that walk the screens in the order the app opens them: each test builds a
 * screen, taps a view or presses back, then takes the Intent the screen started and builds the
 * next screen from it. Battery temperature reaches the screens through a sticky
 * ACTION_BATTERY_CHANGED broadcast, so it is sent before the screen that reads it is built.
 * Estado_activity's refresh threads are found by class name and interrupted after every test, so
 * they do not keep running into later tests.
 */
package com.daldetra.cooler.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.androidplot.xy.SimpleXYSeries;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start, menu, tips, scan and status screens, each reached as the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Taps a view and lets ButterKnife's debouncing listener enable itself again. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the given one started, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through create, start and resume, as launching it would.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void assertBackGoesTo(Activity from, Class<? extends Activity> to) {
        from.onBackPressed();
        assertTrue(from.isFinishing());
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static boolean shows(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // The string resource's text is searched in the whole window's view tree, so any view
        // showing it counts.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static void setBatteryTemperature(Integer tenths) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // With null the extra is left out entirely, which is how missingTemperatureReadsAsZero
        // feeds a battery intent without a temperature.
        if (tenths != null) {
            battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
        }
        // A sticky broadcast replaces the earlier one with the same action, so later reads see
        // only the latest temperature.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    /** Estado_activity's refresh thread runs until the screen is destroyed: stop it so it does not outlive the test. */
    @After
    public void stopRefreshThreads() {
        for (Thread thread : refreshThreads()) {
            thread.interrupt();
        }
    }

    static List<Thread> refreshThreads() {
        List<Thread> threads = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads whose class is nested inside Estado_activity match, that is names
            // starting with Estado_activity$; a plain Thread would not be caught.
            if (thread.getClass().getName().startsWith(Estado_activity.class.getName() + "$")) {
                threads.add(thread);
            }
        }
        return threads;
    }

    @Test
    public void startShowsAnimatedImageAndOnlyTheFirstTapOpensTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.taptostart.isShown());
        assertNotNull(main.taptostart.getAnimation());
        // The start screen's own text is checked through its string resource, not a literal.
        assertTrue(shows(main, R.string.tap_to_start));

        tap(main.taptostart);
        assertTrue(main.isFinishing());
        Pantalla2_activity menu = next(main, Pantalla2_activity.class);
        assertNotNull(menu.banner);

        tap(main.taptostart);
        // The menu intent was already taken at the previous call to next, so null here means the
        // second tap started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backOnStartLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the start screen finishes it without starting another screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuOpensScanAndTipsAndBackGoesToStart() {
        Pantalla2_activity menu = Robolectric.buildActivity(Pantalla2_activity.class).setup().get();
        tap(menu.findViewById(R.id.scanT));
        assertTrue(menu.isFinishing());
        // Building the scan screen from the intent also checks that the intent names
        // Scaneando_activity.
        next(menu, Scaneando_activity.class);

        menu = Robolectric.buildActivity(Pantalla2_activity.class).setup().get();
        tap(menu.findViewById(R.id.info));
        Consejos_activity tips = next(menu, Consejos_activity.class);
        assertTrue(shows(tips, R.string.tips));
        assertBackGoesTo(tips, Pantalla2_activity.class);

        assertBackGoesTo(Robolectric.buildActivity(Pantalla2_activity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void scanAnimatesThenOpensStatusAfterThreePointSevenSeconds() {
        Scaneando_activity scan = Robolectric.buildActivity(Scaneando_activity.class).setup().get();
        assertTrue(((AnimationDrawable) scan.img.getBackground()).isRunning());

        // At 3.6 s nothing has started yet; the temperature is set now so it is in place when the
        // last 100 ms reach the 3.7 s delay and the status screen opens.
        ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(scan).getNextStartedActivity());
        setBatteryTemperature(316);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(scan.isFinishing());
        next(scan, Estado_activity.class);
    }

    @Test
    public void backDuringScanGoesToMenuAndStatusNeverOpens() {
        Scaneando_activity scan = Robolectric.buildActivity(Scaneando_activity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertBackGoesTo(scan, Pantalla2_activity.class);
        // Ten more seconds run every delayed task left; since back's menu intent was already
        // taken, null here shows that status never opened.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void statusShowsClockAndTemperatureAndPlotKeepsTheLastTen() throws InterruptedException {
        setBatteryTemperature(316);
        Estado_activity status = Robolectric.buildActivity(Estado_activity.class).setup().get();
        assertEquals("31.6\u00b0C", status.tvtemp.getText().toString());
        assertTrue(status.tvtiempo.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        SimpleXYSeries series = (SimpleXYSeries) status.plot.getSeriesSet().iterator().next();
        assertEquals(1, series.size());
        // The label shows 31.6 while the plot holds the whole number 32 for the same reading of
        // 316 tenths.
        assertEquals(32, series.getY(0).intValue());

        // Each second adds a reading; once ten are held the oldest goes.
        setBatteryTemperature(400);
        // The refresh thread keeps real time, so the loop sleeps for real, then idles the main
        // looper to run the updates it posted; 20 s caps the wait.
        long deadline = System.currentTimeMillis() + 20000;
        // Worked count: one 32 reading plus nine 40 readings fill ten slots, and the eleventh push
        // drops the 32, which ends the loop with ten points starting at 40.
        while (series.getY(0).intValue() == 32 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(series.size() <= 10);
        }
        assertEquals(10, series.size());
        assertEquals(40, series.getY(0).intValue());
        assertEquals("40.0\u00b0C", status.tvtemp.getText().toString());
    }

    @Test
    public void statusOpensAppSelectionAndBackGoesToMenu() throws InterruptedException {
        setBatteryTemperature(316);
        ActivityController<Estado_activity> controller = Robolectric.buildActivity(Estado_activity.class).setup();
        Estado_activity status = controller.get();
        tap(status.findViewById(R.id.startcooling));
        assertTrue(status.isFinishing());
        next(status, SeleccionApps_activity.class);

        // Once the screen is destroyed its refresh thread ends.
        controller.pause().stop().destroy();
        for (Thread thread : refreshThreads()) {
            thread.join(2000);
            assertFalse(thread.isAlive());
        }

        // A new status screen is built because the first one is already destroyed.
        assertBackGoesTo(Robolectric.buildActivity(Estado_activity.class).setup().get(), Pantalla2_activity.class);
    }

    @Test
    public void missingTemperatureReadsAsZero() {
        setBatteryTemperature(null);
        // With no temperature extra the reading is the string "0.0".
        assertEquals("0.0", Estado_activity.readBatteryTemperature(RuntimeEnvironment.getApplication()));
    }
}
