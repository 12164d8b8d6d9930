/*
 * Runs the app once from MainActivity against the local ads server and prints which ad the start
 * ended in; it is a demo launched through the test runner and makes no assertions. Logs are
 * streamed to standard output so the interstitial's log line shows up beside the printed outcome.
 */
package quavavia.beauty.life.multimessengerforwhatsapp.advertise_doublewapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import quavavia.beauty.life.multimessengerforwhatsapp.MainActivity;

// The start, as README says: mvn -B test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called by hand because the @BeforeClass method belongs to AdsTest and does not run for
        // this class.
        AdsTest.startServer();
        ShadowLog.stream = System.out;
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AdsTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || !ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println(started == null ? "AdMob interstitial shown" : "House ad started: " + started.getStringExtra("AdID"));
    }
}
