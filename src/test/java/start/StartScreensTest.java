/*
 * These Robolectric tests exercise Splash1 and Exit_Activity against an HttpServer bound to the
 * loopback address on a free port. Its /apps.json handler counts requests, can be held on a latch,
 * and answers with the current body. setUp points AppUtils.appsUrl at that server and clears
 * Splash1's static apps and moreApps, since those lists outlive each activity and would otherwise
 * carry over between tests. Background fetches are awaited by polling: idleUntil sleeps and drains
 * the main looper. Connectivity is switched through the shadow ConnectivityManager, and taps are
 * judged by the next started intent or the latest toast.
 */
package start;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import laz.fitnessworkout.MainActivity;
import laz.fitnessworkout.PlanScreensTest;
import laz.fitnessworkout.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/** Start and exit screens, against an app-list server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server thread increments this, so it is atomic; tests read it to tell whether, and how
     * often, a fetch reached the server.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    private HttpServer server;
    private String base;
    private String body;
    /**
     * A zero count lets requests through at once. A test that sets a count of one stalls the
     * handler until countDown, keeping a fetch in flight. It is volatile because the handler
     * thread reads it.
     */
    private volatile CountDownLatch hold = new CountDownLatch(0);

    @Before
    public void setUp() throws Exception {
        Splash1.apps.clear();
        Splash1.moreApps.clear();
        // Port 0 asks the system for a free port, and the real port is read back when base is
        // built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/apps.json", exchange -> {
            fetches.incrementAndGet();
            try {
                // The handler waits before sending anything, so a held request keeps the client
                // blocked waiting for the response.
                hold.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // body is read on each request, so a test may change it before launching. The length
            // header uses the UTF-8 byte count, not the character count.
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // The field is static and public, so the app under test uses this URL on its next fetch.
        AppUtils.appsUrl = base + "/apps.json";
        // Ten entries is the default list; the tests expect them split into eight in the grid and
        // two in moreApps.
        body = appList(10);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Entries "App0".."App<n-1>", each linking to market://details?id=app<i>. */
    private String appList(int n) {
        // For example, appList(2) gives {"data":[{...App0...},{...App1...}]}, with a comma only
        // before entries after the first. The keys are snake_case, such as app_link and
        // account_link.
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":\"App").append(i)
                    .append("\",\"app_link\":\"market://details?id=app").append(i)
                    .append("\",\"icon\":\"").append(base).append("/icon").append(i)
                    .append(".png\",\"account_link\":\"market://search?q=pub:Example\"}");
        }
        return json.append("]}").toString();
    }

    private void setOnline(boolean online) {
        // A connected wifi NetworkInfo makes AppUtils.isNetworkAvailable return true, and a null
        // active info makes it return false.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online ? wifi : null);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // This runs at most 250 rounds of 20 ms, about 5 s. On timeout it returns quietly, so the
        // caller's asserts report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static GridView grid(Activity activity) {
        // Splash1 shows its apps in gridview11 and Exit_Activity in list_exit.
        return activity.findViewById(activity instanceof Splash1 ? R.id.gridview11 : R.id.list_exit);
    }

    private static Splash1 start() {
        // This returns without waiting, so the fetch may still be running.
        return Robolectric.buildActivity(Splash1.class).setup().get();
    }

    /** Starts the splash and waits until its grid shows a list. */
    private static Splash1 launch() throws InterruptedException {
        Splash1 splash = start();
        // The tests treat the adapter's appearance as the end of a load, whether it succeeded or
        // failed.
        idleUntil(() -> grid(splash).getAdapter() != null);
        return splash;
    }

    private static String nameAt(Activity activity, int position) {
        GridView grid = grid(activity);
        TextView name = grid.getAdapter().getView(position, null, grid).findViewById(R.id.appname);
        return name.getText().toString();
    }

    /** Taps the grid at position and returns the activity it started, or null. */
    private static Intent tap(Activity activity, int position) {
        GridView grid = grid(activity);
        // The tap goes through a built row view with position and id alike. The result is null
        // when the tap started nothing, as when offline.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensShownApp(Activity activity, int position) {
        String link = "market://details?id=" + nameAt(activity, position).toLowerCase();
        assertEquals(Uri.parse(link), tap(activity, position).getData());
    }

    private static String started(Activity activity) {
        // If nothing was started this throws a NullPointerException, which fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlineFetchFillsGridAndExitListAndSavesBoth() throws Exception {
        Splash1 splash = launch();
        // The ten fetched entries split eight to the grid and two to moreApps, and each part is
        // saved under its own key.
        assertEquals(8, grid(splash).getAdapter().getCount());
        assertTrue(PlanScreensTest.heightAtPhoneSize(splash, grid(splash)) > 0);
        // The grid is laid out first so that all eight children exist.
        assertEquals(8, grid(splash).getChildCount());
        assertEquals(2, Splash1.moreApps.size());
        assertEquals(8, Splash1.loadAppList(app, Splash1.appListKey).size());
        assertEquals(2, Splash1.loadAppList(app, Splash1.gridBackKey).size());
        assertOpensShownApp(splash, 5);
    }

    @Test
    public void offlineShowsSavedListWhoseTapsOpenTheShownApp() throws Exception {
        // The first launch, online, saves three entries. The static list is then cleared and the
        // network dropped, so the second launch has only the saved list to show.
        body = appList(3);
        launch();
        Splash1.apps.clear();
        setOnline(false);
        Splash1 offline = launch();
        assertEquals(3, grid(offline).getAdapter().getCount());
        // An offline tap opens nothing and shows a toast instead; once back online, the same grid
        // opens the app at the tapped position.
        assertNull(tap(offline, 0));
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        assertOpensShownApp(offline, 2);
    }

    @Test
    public void offlineWithNothingSavedLeavesGridEmpty() throws Exception {
        setOnline(false);
        // Nothing was fetched or saved here, so the grid gets no adapter and the server sees no
        // request.
        assertNull(Splash1.loadAppList(app, Splash1.appListKey));
        assertNull(grid(start()).getAdapter());
        assertEquals(0, fetches.get());
    }

    @Test
    public void failedFetchShowsEmptyGridAndLeavesRetryOpen() throws Exception {
        // A non-JSON body makes the fetch fail. The grid still gets an empty adapter and fetchDone
        // stays false, leaving a later reload free to retry. Stopping the server afterwards also
        // gives an empty grid.
        body = "not json";
        Splash1 splash = launch();
        assertEquals(0, grid(splash).getAdapter().getCount());
        assertFalse(splash.fetchDone);

        server.stop(0);
        assertEquals(0, grid(launch()).getAdapter().getCount());
    }

    @Test
    public void malformedEntryStopsParsingButKeepsEarlierEntries() throws Exception {
        // An entry with only a name follows a valid one. Parsing stops at it, but the first entry
        // is shown and the fetch counts as done.
        body = appList(1).replace("]}", ",{\"name\":\"x\"}]}");
        Splash1 splash = launch();
        assertEquals(1, grid(splash).getAdapter().getCount());
        assertTrue(splash.fetchDone);
    }

    @Test
    public void rateOpensStoreThenWebLinkAndNeedsNetwork() throws Exception {
        Splash1 splash = launch();
        // The first tap starts the market link. checkActivities(true) then makes unresolvable
        // intents fail, and the browser is the only handler registered, for the web link, so the
        // tap falls back to that link. Offline, rate only shows a toast.
        splash.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=laz.fitnessworkout",
                shadowOf(splash).getNextStartedActivity().getDataString());

        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=laz.fitnessworkout"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        splash.findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), shadowOf(splash).getNextStartedActivity().getData());

        setOnline(false);
        splash.findViewById(R.id.rate).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensMainScreenAfterTheAdOrAtOnce() throws Exception {
        // Start leads to MainActivity both online, where an ad may come first, and offline.
        Splash1 withAd = launch();
        withAd.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), started(withAd));

        setOnline(false);
        Splash1 withoutAd = launch();
        withoutAd.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), started(withoutAd));
    }

    @Test
    public void connectivityChangeReloadsAfter4000msOnlyUntilAFetchHasFinished() throws Exception {
        // The test starts offline so no fetch happens. A connectivity broadcast then schedules a
        // reload 4000 ms later: at 3999 ms nothing has been fetched, and one more millisecond
        // triggers it.
        setOnline(false);
        Splash1 splash = start();
        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(0, fetches.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        idleUntil(() -> grid(splash).getAdapter() != null);
        assertEquals(8, grid(splash).getAdapter().getCount());

        // After that fetch has finished, a second broadcast must not cause a new request.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Thread.sleep(200);
        // The count is still one, the earlier request. The 200 ms sleep gives any stray background
        // fetch time to reach the server.
        assertEquals(1, fetches.get());
    }

    @Test
    public void reloadWhileAFetchRunsReplacesTheListsInsteadOfAddingToThem() throws Exception {
        // The first fetch, from start, blocks on the latch while the broadcast's reload begins a
        // second. After release both complete, and the lists must hold one copy, 8 and 2, not 16
        // and 4.
        hold = new CountDownLatch(1);
        Splash1 splash = start();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        hold.countDown();
        idleUntil(() -> fetches.get() == 2);
        // The sleep and idle let both fetches' results reach the main looper before the lists are
        // checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, grid(splash).getAdapter().getCount());
        assertEquals(2, Splash1.moreApps.size());
    }

    @Test
    public void backOpensExitScreenAndGrantToasts() throws Exception {
        Splash1 splash = launch();
        // Back starts the exit screen. For request code 1, a denied result shows no toast and a
        // granted one shows "Permission Granted".
        splash.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), started(splash));

        splash.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getLatestToast());
        splash.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    private static Exit_Activity exitScreen() {
        return Robolectric.buildActivity(Exit_Activity.class).setup().get();
    }

    @Test
    public void exitScreenShowsMoreAppsElseSavedListAndOpensTheShownApp() throws Exception {
        launch();
        // Right after an online launch the exit list comes from moreApps. With moreApps cleared it
        // falls back to the saved list, which has the same two entries. Offline, its taps show a
        // lowercase-start toast instead of opening anything.
        Exit_Activity exit = exitScreen();
        assertEquals(2, grid(exit).getAdapter().getCount());
        assertOpensShownApp(exit, 1);

        Splash1.moreApps.clear();
        Exit_Activity saved = exitScreen();
        assertEquals(2, grid(saved).getAdapter().getCount());
        assertOpensShownApp(saved, 1);

        setOnline(false);
        assertNull(tap(saved, 0));
        assertEquals("start Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitScreenWithNothingSavedShowsNoGrid() {
        // No launch ran in this test and moreApps was cleared in setUp, so the exit grid has no
        // adapter.
        assertNull(grid(exitScreen()).getAdapter());
    }

    @Test
    public void exitScreenYesClosesNoReturnsBackStays() {
        Exit_Activity exit = exitScreen();
        // Back is ignored. "No" starts Splash1 and finishes, while "yes" finishes and sends
        // ACTION_CLOSE, the first broadcast of this test.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.btnno).performClick();
        assertEquals(Splash1.class.getName(), started(exit));
        assertTrue(exit.isFinishing());

        Exit_Activity closing = exitScreen();
        closing.findViewById(R.id.btnyes).performClick();
        assertTrue(closing.isFinishing());
        assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
