/*
 * Receives AppsFlyer attribution callbacks and drops them, so conversion data, failures and
 * app-open attribution never reach any other code.
 */
package pelnovik.core;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/** The attribution results are not used: every callback does nothing. */
public class ConversionListener implements AppsFlyerConversionListener {

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
    }

    @Override
    public void onConversionDataFail(String error) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
    }

    @Override
    public void onAttributionFailure(String error) {
    }
}
