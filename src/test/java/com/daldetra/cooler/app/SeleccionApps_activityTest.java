/*
 * Robolectric tests of the app selection screen, which lists apps that run a service in their own
 * process and kills the ticked ones. Helpers register launcher activities in the shadow package
 * manager and running services in the shadow activity manager before the screen is built, since
 * the list is read at creation. Rows are read back through their view holders, and tick state
 * through the static SeleccionApps_activity.selectedStates list. Shared helpers from ScreensTest
 * check which screen opens next and where back goes.
 */
package com.daldetra.cooler.app;

import static com.daldetra.cooler.app.ScreensTest.assertBackGoesTo;
import static com.daldetra.cooler.app.ScreensTest.next;
import static com.daldetra.cooler.app.ScreensTest.shows;
import static com.daldetra.cooler.app.ScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App selection, fed by apps installed in Robolectric's package manager and services in its
 * activity manager.
 */
@RunWith(RobolectricTestRunner.class)
public class SeleccionApps_activityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    private void install(String packageName, String label, String... activities) {
        PackageManager pm = context.getPackageManager();
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String activity : activities) {
            ComponentName component = new ComponentName(packageName, packageName + "." + activity);
            // Every activity of a package gets the same label, so an app with two launcher
            // activities shows up twice in launcher queries.
            shadowOf(pm).addActivityIfNotPresent(component).nonLocalizedLabel = label;
            // The MAIN/LAUNCHER filter is what makes the activity appear in launcher queries.
            shadowOf(pm).addIntentFilterForActivity(component, launcher);
        }
    }

    private void runServices(String... processes) {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (String process : processes) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            // Only the process name is filled in, because it is the field these tests vary.
            service.process = process;
            services.add(service);
        }
        // setServices replaces the whole list of running services.
        shadowOf(activityManager).setServices(services);
    }

    private SeleccionApps_activity showTwoApps() {
        install("com.example.alpha", "Alpha", "Main");
        install("com.example.beta", "Beta", "Main");
        runServices("com.example.alpha", "com.example.beta");
        return Robolectric.buildActivity(SeleccionApps_activity.class).setup().get();
    }

    private List<String> listed(SeleccionApps_activity selection) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < selection.rv.getAdapter().getItemCount(); i++) {
            // Both rows fit on screen after setup, so each position has a bound holder.
            AppListAdapter.ViewHolder row = (AppListAdapter.ViewHolder) selection.rv.findViewHolderForAdapterPosition(i);
            names.add(row.name.getText().toString());
        }
        return names;
    }

    @Test
    public void ticksOptimizeKillsTheTickedAppAndOpensCooling() {
        SeleccionApps_activity selection = showTwoApps();
        assertEquals(Arrays.asList("Alpha", "Beta"), listed(selection));

        ((AppListAdapter.ViewHolder) selection.rv.findViewHolderForAdapterPosition(0)).check.performClick();
        // Ticking the first box sets flag 0 only.
        assertEquals(Arrays.asList(true, false), SeleccionApps_activity.selectedStates);
        tap(selection.optimize);
        // The shadow records the package last passed to killBackgroundProcesses, which shows the
        // ticked app was the one killed.
        assertEquals("com.example.alpha", shadowOf(activityManager).getBackgroundPackage());
        assertTrue(selection.isFinishing());

        Enfriando_activity cooling = next(selection, Enfriando_activity.class);
        assertTrue(shows(cooling, R.string.cooling));
        assertBackGoesTo(cooling, Pantalla2_activity.class);
    }

    @Test
    public void backGoesToStatus() {
        // Back from app selection opens the status screen again.
        assertBackGoesTo(Robolectric.buildActivity(SeleccionApps_activity.class).setup().get(), Estado_activity.class);
    }

    @Test
    public void listsEachAppWhoseOwnProcessRunsAServiceOnce() {
        install("com.example.alpha", "Alpha", "Main", "Settings");
        install("com.example.remote", "Remote", "Main");
        install("com.daldetra.app", "Left out", "Main");
        install("com.example.nolabel", "", "Main");
        // Of these, only Alpha should list, once: its process runs two services and it has two
        // launcher activities; remote's service runs in "com.example.remote:remote", the
        // com.daldetra.app package is left out, and nolabel has an empty label.
        runServices("com.example.alpha", "com.example.alpha", "com.example.remote:remote", "com.daldetra.app", "com.example.nolabel");
        SeleccionApps_activity selection = Robolectric.buildActivity(SeleccionApps_activity.class).setup().get();
        assertEquals(Arrays.asList("Alpha"), listed(selection));
    }

    @Test
    public void aRecycledRowShowsItsOwnFlagAndUntickingClearsIt() {
        SeleccionApps_activity selection = showTwoApps();
        AppListAdapter.ViewHolder row = (AppListAdapter.ViewHolder) selection.rv.findViewHolderForAdapterPosition(0);
        row.check.performClick();

        // Rebinding the ticked holder to row 1 must show that row's empty box without clearing
        // flag 0.
        selection.rv.getAdapter().bindViewHolder(row, 1);
        assertFalse(row.check.isChecked());
        assertEquals(Arrays.asList(true, false), SeleccionApps_activity.selectedStates);
        selection.rv.getAdapter().bindViewHolder(row, 0);
        assertTrue(row.check.isChecked());
        // Unticking after the rebind to row 0 clears that row's flag.
        row.check.performClick();
        assertEquals(Arrays.asList(false, false), SeleccionApps_activity.selectedStates);
    }

    @Test
    public void findProcessPidMatchesTheNameIgnoringCase() {
        // The mixed-case name shows that matching ignores case; a name with no process gives -1.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.Example.Alpha", 42, null);
        shadowOf(activityManager).setProcesses(Arrays.asList(process));
        SeleccionApps_activity selection = Robolectric.buildActivity(SeleccionApps_activity.class).setup().get();
        assertEquals(42, selection.findProcessPid("com.example.alpha"));
        assertEquals(-1, selection.findProcessPid("com.example.beta"));
    }
}
