/*
 * Drives MainActivity under Robolectric through its circle menu. setUp builds a fresh activity for
 * each test, and select opens the menu, taps one sub-item and returns the intent that started. The
 * tests check four things. The launcher intent resolves to MainActivity. Items 0 to 4 open a view
 * link in a given app, then fall back to a plain link once only a browser can resolve it. Item 5
 * asks for the call permission before calling. Item 6 opens ServicosActivity.
 */
package com.brinotor.johnnysbarbershop.johnnysbarbershop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.hitomi.cmlibrary.CircleMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application application;
    private MainActivity activity;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the main button, then sub-item index, lets 1 s pass and returns what started. */
    private Intent select(int index) {
        ViewGroup menu = activity.findViewById(R.id.circle_menu);
        // The main button is the menu's last child, and tapping it opens the menu so the
        // sub-items, kept at their add-order indices, become visible.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        menu.getChildAt(index).performClick();
        // Idling the main looper for one second runs any work posted with a delay up to that long.
        // getNextStartedActivity then returns what started, or null if nothing did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartsMainActivityWithTheCircleMenu() {
        // The launch intent comes from the manifest's launcher entry, so this checks that
        // MainActivity is the declared entry point.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity started = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(started.findViewById(R.id.circle_menu) instanceof CircleMenu);
        assertTrue(started.findViewById(R.id.circle_menu).isShown());
        System.out.println("MainActivity is up, showing its circle menu");
    }

    @Test
    public void viewItemsOpenTheirAppOrElseTheFallbackLink() {
        // Each row holds three values: the data URI expected when the app intent is started, the
        // package it targets, and the web link expected as the fallback.
        String[][] items = {
                {"http://facebook.com/examplesalon", "com.facebook.katana", "http://facebook.com/examplesalon"},
                {"http://m.me/examplesalon", "com.facebook.orca", "http://m.me/examplesalon"},
                {"http://instagram.com/_u/examplesalon", "com.instagram.android", "http://instagram.com/examplesalon"},
                {"https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos", "com.google.android.youtube",
                        "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos"},
                {"geo:0.000000,0.000000?q=Example Salon, Example Town", "com.google.android.apps.maps",
                        "https://goo.gl/maps/EXAMPLE"}};
        // Robolectric does not yet check whether a started intent resolves, so each app-targeted
        // intent is recorded as sent.
        for (int i = 0; i < items.length; i++) {
            Intent app = select(i);
            assertEquals(Intent.ACTION_VIEW, app.getAction());
            assertEquals(items[i][0], app.getDataString());
            assertEquals(items[i][1], app.getPackage());
        }

        // From here on, starting an intent that no registered activity resolves throws. The app
        // intents now fail, and the browser registered below makes only plain http and https links
        // resolvable.
        shadowOf(application).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        packageManager.addIntentFilterForActivity(browser, web);
        for (int i = 0; i < items.length; i++) {
            Intent fallback = select(i);
            assertEquals(Intent.ACTION_VIEW, fallback.getAction());
            assertEquals(items[i][2], fallback.getDataString());
            // A null package leaves the choice of app to the system, so any browser may open the
            // link.
            assertNull(fallback.getPackage());
        }
    }

    @Test
    public void callItemAsksForThePermissionAndCallsOnlyOnceGranted() {
        // Without the permission, the call item starts a permission request, which Robolectric
        // records as a started activity.
        Intent request = select(5);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        // A denied result must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The grant is made at the application level before the granted result is reported, so the
        // later direct tap sees the permission as held.
        shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        // Both the call started by the granted result and a second tap, which now skips the
        // request, must dial the same number.
        for (Intent call : new Intent[]{shadowOf(activity).getNextStartedActivity(), select(5)}) {
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:+351900000000", call.getDataString());
        }
        // The final null check shows that nothing else was started along the way.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void servicesItemOpensTheServicesList() {
        // The services item starts an explicit intent, so its component names the target activity.
        assertEquals(ServicosActivity.class.getName(), select(6).getComponent().getClassName());
    }
}
