/*
 * Checks that AnalyticsEventTracker sends each tracked event through EventSinkAdapter to both the
 * e_2 instance and the SDK's event logger. The test makes two track calls and then drains the main
 * looper so posted work runs. It checks the first recorded JSON event for its type and its section
 * property. It then searches the logger's stored events for the tracked event name and for an
 * activity_report entry.
 */
package analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.billing.BillingTestSupport;
import pelnovik.core.PelnoVikSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsEventTrackerTest {

    @Test
    public void trackCallsReachAmplitudeAndTheEventLogger() throws Exception {
        PelnoVikSdk sdk = new PelnoVikSdk(BillingTestSupport.config());
        e.b.a.e_2 amplitude = new e.b.a.e_2("test");
        AnalyticsEventTracker tracker = new AnalyticsEventTracker(new EventSinkAdapter(amplitude, sdk.logger));
        // Offline, so the event logger keeps the events in its store.
        pelnovik.core.EventPipelineTest.setOnline(false);

        tracker.trackBottomBarSectionClicked(BottomBarSection.HOME);
        tracker.trackPhotoImportClicked();
        // The assertions below are read only after the main looper's queued tasks have run.
        shadowOf(Looper.getMainLooper()).idle();

        // One recorded event per track call, kept in call order.
        assertEquals(2, amplitude.events.size());
        JSONObject first = amplitude.events.get(0);
        assertEquals("home_bottom_bar_section_clicked", first.getString("event_type"));
        // The HOME enum value arrives as the lowercase string home under event_properties.
        assertEquals("home", first.getJSONObject("event_properties").getString("section"));
        String stored = pelnovik.core.EventPipelineTest.storedEvents().toString();
        assertTrue(stored.contains("activity_report"));
        assertTrue(stored.contains("home_bottom_bar_section_clicked"));
    }
}
