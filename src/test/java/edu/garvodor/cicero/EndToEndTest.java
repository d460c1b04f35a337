/*
 * Runs the whole path under Robolectric, from launching MainActivity to the assessment tree.
 * ClockService is run by hand with the two intents the app started, since Robolectric does not run
 * started services by itself. An intent reporting STILL is then handled every five simulated
 * seconds. The listener should see nothing before twenty seconds, then exactly one
 * StillForDuration, and the printed output should show a node receiving it.
 */
package edu.garvodor.cicero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import edu.garvodor.cicero.cyber.assess.behavior.SituationName;
import edu.garvodor.cicero.cyber.assess.event.situation.SituationEventManager;
import edu.garvodor.cicero.sentience.context.clock.ClockService;
import edu.garvodor.cicero.sentience.detect.motion.MotionScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndToEndTest {

    @Test
    public void stillForTwentySecondsReachesTheAssessmentTree() {
        // The sticky battery broadcast must exist before launch so the scans can find a battery
        // level.
        Phone.battery(50, 100);
        ByteArrayOutputStream printed = Phone.printed();
        List<SituationName> seen = new ArrayList<>();
        // The listener is added before launch, so no situation can come out unseen.
        SituationEventManager.getInstance().addSituationEventListener(se -> seen.add(se._situation.name));
        Robolectric.buildActivity(MainActivity.class).setup();

        // The host runs ClockService with the intents the app started it with.
        Application app = RuntimeEnvironment.getApplication();
        // The first started intent creates the service. The second intent is then delivered to
        // that same service with a new start id.
        ServiceController<ClockService> clock =
                Robolectric.buildService(ClockService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        clock.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        Intent still = new Intent(app, MotionScanService.class).putExtra(ActivityRecognitionResult.EXTRA_ACTIVITY_RESULT,
                new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.STILL)));
        // The check runs before each handling. At seconds 0 to 15 nothing is expected. At second
        // 20, after four five-second idles, one StillForDuration is expected.
        for (int second = 0; second <= 20; second += 5) {
            assertEquals(second < 20 ? List.of() : List.of(SituationName.StillForDuration), seen);
            Robolectric.buildIntentService(MotionScanService.class, still).create().handleIntent();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // By now one more intent and five more seconds have passed, and still only one situation
        // is expected.
        assertEquals(List.of(SituationName.StillForDuration), seen);
        assertTrue(printed.toString().contains("PNBaseNode: StillForDuration received at Date{"));
    }
}
