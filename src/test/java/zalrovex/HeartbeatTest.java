/*
 * Checks that the heartbeat emitter pings the server while an activity is resumed and stops after
 * the last pause. Components are built from the shared test config with a ZalroVexConfig. An
 * ActivityTracker connects the emitter and sender to the activity lifecycle. The main looper's
 * clock drives both the ten-second interval and the wind-down.
 */
package zalrovex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.billing.BillingTestSupport;
import billing.config.BaseConfig;
import zalrovex.heartbeat.ActivityTracker;
import zalrovex.heartbeat.HeartbeatEmitter;
import zalrovex.heartbeat.HeartbeatEmitterAndroid;
import zalrovex.heartbeat.HeartbeatSender;
import zalrovex.heartbeat.ZalroVexComponents;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.KitServers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartbeatTest {

    @Test
    public void pingsEveryTenSecondsWhileResumedAndStopsAfterTheLastPause() throws Exception {
        KitServers servers = KitServers.start().point();
        try {
            BaseConfig config = BillingTestSupport.config();
            ZalroVexComponents components = new ZalroVexComponents(config,
                    new ZalroVexConfig(null, 0L, 0L, 7), null);
            HeartbeatEmitterAndroid emitter = (HeartbeatEmitterAndroid) components.emitter.getValue();
            // The tracker is built only for its effect: once it exists, setting up an activity
            // switches the emitter to ALIVE.
            new ActivityTracker(BillingTestSupport.app(), (HeartbeatEmitter) emitter,
                    (HeartbeatSender) components.sender.getValue(), null);

            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            assertEquals(HeartbeatEmitterAndroid.Status.ALIVE, emitter.getStatus());
            // One ping arrives right away. Advancing the looper 10 seconds yields the second,
            // which carries the config's installation id.
            BillingTestSupport.await(() -> servers.pings.size() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            BillingTestSupport.await(() -> servers.pings.size() == 2);
            assertEquals(config.installationId, servers.pings.get(1));

            activity.pause();
            // After the pause the emitter is ALIVE_BUT_DYING, and 2 seconds of looper time later
            // it is DEAD.
            assertEquals(HeartbeatEmitterAndroid.Status.ALIVE_BUT_DYING, emitter.getStatus());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(HeartbeatEmitterAndroid.Status.DEAD, emitter.getStatus());
            // A further 30 seconds of looper time, plus a short real sleep for any send still in
            // flight, must leave exactly two pings.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Thread.sleep(200);
            assertEquals(2, servers.pings.size());
        } finally {
            servers.stop();
        }
    }
}
