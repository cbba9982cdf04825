// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls. Holds the ad unit and format of a shown placeholder ad.
package com.mopub.network;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final String adUnitId;
    private final String adUnitFormat;

    public ImpressionData(String adUnitId, String adUnitFormat) {
        this.adUnitId = adUnitId;
        this.adUnitFormat = adUnitFormat;
    }

    public JSONObject getJsonRepresentation() {
        JSONObject json = new JSONObject();
        try {
            json.put("adunit_id", adUnitId);
            json.put("adunit_format", adUnitFormat);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
