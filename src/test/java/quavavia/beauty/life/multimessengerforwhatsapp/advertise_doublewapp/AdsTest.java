/*
 * Robolectric tests for the ad flow, sharing one local HTTP server that is started once for the
 * class from the stubs/ads folder and whose base URL travels through the system property
 * ads.server. The helper waitFor lets tests wait on background threads and main-looper work, and
 * fetch builds on it to run the ad-list download and capture its result. The tests cover fetching
 * the list, choosing a house ad, the ad screen's taps, the AdMob path and the whole start from
 * MainActivity.
 */
package quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adsserver.AdsServer;
import quavavia.beauty.life.multimessengerforwhatsapp.MainActivity;
import quavavia.beauty.life.multimessengerforwhatsapp.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs once before all tests in this class and stores the server's base URL in ads.server,
     * where fetchesTheAdListAndIgnoresAMissingOne reads it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("ads.server", AdsServer.start(new File("stubs/ads")));
    }

    /**
     * Polls done up to 100 times; each miss sleeps 50 ms of real time so background threads can
     * progress, then advances the main looper by 250 ms so posted and delayed work runs. After
     * about 5 s it checks done once more and fails the test if it is still false.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(done.call());
    }

    /**
     * Runs getInfoMyAds_dw against the server's /doublewp/MyAds/ path and collects the three
     * values handed to handleResult, in order alertDialogShow, maxAds and adsID; if handleResult
     * is never called the list stays empty.
     */
    static List<Object> fetch(String server) throws Exception {
        final List<Object> result = new ArrayList<>();
        final AsyncTask<?, ?, ?> task = new getInfoMyAds_dw(null, server + "/doublewp/MyAds/") {
            @Override
            public void handleResult(boolean alertDialogShow, int maxAds, ArrayList<String> adsID) {
                result.addAll(List.of(alertDialogShow, maxAds, adsID));
            }
        }.execute();
        // Waits for the task itself to finish rather than for a result, so an empty list means
        // handleResult was not called.
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        return result;
    }

    @Test
    public void fetchesTheAdListAndIgnoresAMissingOne() throws Exception {
        assertEquals(List.of(true, 2, List.of("com.doublewapp.sample.one", "com.doublewapp.sample.two")),
                fetch(System.getProperty("ads.server")));
        // An empty temporary folder makes every request a 404, and in that case no result is
        // expected at all.
        assertEquals(List.of(), fetch(AdsServer.start(Files.createTempDirectory("ads").toFile())));
    }

    @Test
    public void choosesTheFirstAdNeitherTappedNorInstalled() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.getSharedPreferences("MyPref", 0).edit().putInt("app.tapped", 1).commit();
        shadowOf(activity.getPackageManager()).addPackage("app.installed");

        // app.tapped has a tap count of 1 in MyPref and app.installed is a known package, so only
        // app.new qualifies; AdIndex is expected to be 3, the number passed in, while app.new sits
        // at position 2 of the list.
        new ManipulateInfoMyAds_dw(activity, 3, new ArrayList<>(List.of("app.tapped", "app.installed", "app.new")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAdsActivity_dw.class.getName(), intent.getComponent().getClassName());
        assertEquals("app.new", intent.getStringExtra("AdID"));
        assertEquals(3, intent.getIntExtra("AdIndex", 0));

        // With every candidate either tapped or installed, no activity is expected to start.
        new ManipulateInfoMyAds_dw(activity, 2, new ArrayList<>(List.of("app.tapped", "app.installed")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adScreenLoadsTheAdAndHandlesTaps() throws Exception {
        Intent start = new Intent().putExtra("AdID", "app.two").putExtra("AdIndex", 2);
        MyAdsActivity_dw activity = Robolectric.buildActivity(MyAdsActivity_dw.class, start).setup().get();
        final ImageView background = (ImageView) activity.findViewById(R.id.ads_background);
        final ImageView cancel = (ImageView) activity.findViewById(R.id.ads_cancel);
        // The screen loads both images asynchronously, so clicks are made only once both
        // ImageViews have drawables.
        waitFor(() -> background.getDrawable() != null && cancel.getDrawable() != null);

        background.performClick();
        assertEquals(1, activity.getSharedPreferences("MyPref", 0).getInt("app.two", 0));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=app.two", market.getDataString());

        cancel.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void admobLoadsAndShowsTheInterstitial() {
        // The InterstitialAd on the test classpath calls onAdLoaded at once inside loadAd and logs
        // on show, so the log line exists as soon as the constructor returns and no waiting is
        // needed.
        new AdmobAds_dw(Robolectric.setupActivity(Activity.class));
        assertEquals("Interstitial shown: ca-app-pub-3940256099942544/1033173712",
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void startEndsInExactlyOneAd() throws Exception {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || !shown.isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Exactly one outcome must have happened: an interstitial log with no started activity, or
        // a started activity with no log.
        assertTrue(shown.isEmpty() == (started != null));
        if (started != null) {
            // With fresh preferences the house ad is expected to be the first id in the served
            // list.
            assertEquals("com.doublewapp.sample.one", started.getStringExtra("AdID"));
        }
    }
}
