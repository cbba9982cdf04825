/*
 * Turns impression-data and impression-error callbacks from the ad SDK into analytics events, each
 * sent once through the injected logger as an event name plus a JSON string.
 */
package ads.analytics;

import com.ralvalor.sdk.adskit.ilrd.ILRDEventError;
import com.ralvalor.sdk.adskit.ilrd.ILRDEventImpressionData;
import com.ralvalor.sdk.adskit.ilrd.ILRDListener;

import pelnovik.core.EventLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class IlrdAnalyticsListener implements ILRDListener {
    public final EventLogger tracker;

    public IlrdAnalyticsListener(EventLogger tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onImpressionData(ILRDEventImpressionData event) {
        // The version is placed between quotes without escaping and the impression text is spliced
        // in unquoted, so the payload is valid JSON only when that text is itself a JSON value;
        // for example version 5.0 with data {"a":1} gives an object ending in ,"data":{"a":1}}.
        String mopubSdkVersion = event.getMopubSdkVersion();
        String impressionData = event.getImpressionData();
        // The impression data is already JSON, so it is embedded as-is
        tracker.logEvent(
            "adilrd_impression_data",
            new StringBuilder()
                .append("{\"mopub_sdk_version\":\"")
                .append(mopubSdkVersion)
                .append("\",\"")
                .append("data")
                .append("\":")
                .append(impressionData)
                .append("}")
                .toString()
        );
    }

    @Override
    public void onImpressionError(ILRDEventError event) {
        String mopubSdkVersion = event.getMopubSdkVersion();
        String errorMessage = event.getErrorMessage();
        String infoMessage;
        // JSONObject escapes both strings here and leaves out a key whose value is null; a
        // JSONException is rethrown as an unchecked IllegalStateException without its cause.
        try {
            JSONObject json = new JSONObject();
            json.put("mopub_sdk_version", mopubSdkVersion);
            json.put("error_message", errorMessage);
            infoMessage = json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException("Error when create JSONObject for EventAdILRDError event.");
        }
        tracker.logEvent("adilrd_impression_error", infoMessage);
    }
}
