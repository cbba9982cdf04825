/*
 * Builds a JSON summary of the dynamic screen settings and stores it in an event record's string
 * values under the key dynamic_screens, but only while the screen store reports status 3.
 */
package ads.billing;

import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;

import pelnovik.core.EventRecord;
import pelnovik.core.RecordEnricher;
import ui.screen.model.RefreshRegistry;
import ui.screen.model.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the dynamic screen A/B test information to the event payload.
 */
public class SolleVikReporter implements RecordEnricher {

    /**
     * Adds the dynamic screen information when the screen status is 3.
     *
     * @param builder the builder.
     */
    @Override
    public void enrich(EventRecord.Builder builder) {
        if (((RefreshRegistry) SolleVik.getScreenStore()).currentStatus() != 3) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            Settings settings = SolleVik.createRequest();
            Settings.DefaultSettings values = (Settings.DefaultSettings) settings;
            // Null name, value or key fields are written as empty strings, so all three keys are
            // always present in the payload.
            json.put("patch_id",
                    values.name == null ? "" : values.name);
            json.put("abtest_id",
                    values.value == null ? "" : values.value);
            json.put("abtest_variation",
                    values.key == null ? "" : values.key);
            json.put("version", 3);
            // This write comes last, so a JSONException from any earlier put leaves the builder
            // unchanged.
            builder.stringValues.put("dynamic_screens", json.toString());
        } catch (JSONException ignored) {
        }
    }
}
