/*
 * Checks the event logger against a local events server. Events logged offline are kept as a JSON
 * array in shared preferences, then sent in one batch together with the next event once the device
 * is online. A batch that fails to send is written back to the same store. Connectivity is faked
 * through Robolectric's ConnectivityManager shadow, and the main looper is advanced by hand so
 * delayed sends run.
 */
package pelnovik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.billing.BillingTestSupport;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.server.KitServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventPipelineTest {

    /**
     * Replaces the active network with a Wi-Fi entry whose detailed and coarse states are both
     * connected, or both disconnected.
     */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) BillingTestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    public static JSONArray storedEvents() throws Exception {
        // Reads the persisted queue directly from shared preferences; a missing key reads as an
        // empty array.
        SharedPreferences prefs = BillingTestSupport.app().getSharedPreferences("mwm_publishing_sdk_event", 0);
        return new JSONArray(prefs.getString("events", "[]"));
    }

    @Test
    public void offlineEventsAreKeptThenSentInABatchWithTheNextOnlineOne() throws Exception {
        KitServers servers = KitServers.start().point();
        try {
            setOnline(false);
            PelnoVikSdk sdk = new PelnoVikSdk(BillingTestSupport.config());
            sdk.logger.logEvent("x", "y");
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject stored = storedEvents().getJSONObject(0);
            // The first stored event must carry all nine keys. The check searches the serialized
            // JSON for each quoted name, so a key nested anywhere inside also passes.
            for (String key : new String[]{"installation_id", "event_type", "value", "local_ts_millis", "online",
                    "vendor_id", "apps_flyer_id", "configs", "os_version"}) {
                assertTrue(key, stored.toString().contains("\"" + key + "\""));
            }
            // Nothing may reach the server while offline.
            assertTrue(servers.eventBatches.isEmpty());

            setOnline(true);
            sdk.logger.logEvent("z", "w");
            // Advancing the main looper by 1.5 seconds lets a delayed send fire; the test then
            // waits for the server to receive it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            BillingTestSupport.await(() -> !servers.eventBatches.isEmpty());
            assertEquals(1, servers.eventBatches.size());
            String batch = servers.eventBatches.get(0);
            assertTrue(batch.startsWith("{\"events\":"));
            // The single batch must hold both the offline event x and the online event z, and the
            // store must then be empty.
            assertTrue(batch.contains("\"x\"") && batch.contains("\"z\""));
            assertEquals(0, storedEvents().length());
        } finally {
            servers.stop();
        }
    }

    @Test
    public void aBatchThatFailsToSendGoesBackToTheStore() throws Exception {
        KitServers servers = KitServers.start().point();
        // The URL is saved before stop() and set again afterwards, so the SDK posts to an address
        // where nothing is listening.
        String url = System.getProperty("toonify.events.url");
        servers.stop();
        System.setProperty("toonify.events.url", url);
        try {
            setOnline(true);
            PelnoVikSdk sdk = new PelnoVikSdk(BillingTestSupport.config());
            sdk.logger.logEvent("x", "y");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // Waits until event x appears in the store again after the failed send; exactly one
            // stored event means it was put back without duplication.
            BillingTestSupport.await(() -> BillingTestSupport.app().getSharedPreferences("mwm_publishing_sdk_event", 0)
                    .getString("events", "[]").contains("\"x\""));
            assertEquals(1, storedEvents().length());
        } finally {
            System.clearProperty("toonify.events.url");
        }
    }
}
