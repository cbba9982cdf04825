/*
 * Passes MoPub impression-level revenue data to registered listeners, and tags each event with the
 * placement given at construction. The constructor registers one anonymous listener with the
 * global ImpressionsEmitter. Each impression is then sent to the current contents of the public
 * listeners list: as an error event when no data came, or as a data event that carries the JSON
 * form of the data.
 */
package ads.impression;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.ralvalor.sdk.adskit.ilrd.ILRDEventError;
import com.ralvalor.sdk.adskit.ilrd.ILRDEventImpressionData;
import com.ralvalor.sdk.adskit.ilrd.ILRDListener;

import java.util.ArrayList;
import java.util.List;

public class MopubImpressionReporter implements ImpressionReporter {

    /**
     * The list is read again on each impression, so listeners added after construction still get
     * later events.
     */
    public List<ILRDListener> listeners = new ArrayList<>();

    public MopubImpressionReporter(final String placement) {
        ImpressionsEmitter.addListener(new ImpressionListener() {
            @Override
            public void onImpression(String adUnitId, ImpressionData impressionData) {
                if (impressionData == null) {
                    ILRDEventError error = new ILRDEventError(placement, "irld_no_impression_data");
                    for (ILRDListener listener : listeners) {
                        listener.onImpressionError(error);
                    }
                } else {
                    String json = impressionData.getJsonRepresentation().toString();
                    ILRDEventImpressionData event = new ILRDEventImpressionData(placement, json);
                    for (ILRDListener listener : listeners) {
                        listener.onImpressionData(event);
                    }
                }
            }
        });
    }
}
