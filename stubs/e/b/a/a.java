// Stand-in for the Amplitude Android SDK (com.amplitude.api, short names as the code uses them; not served): it accepts
// events and keeps them in memory; nothing is uploaded.
package e.b.a;

import android.content.Context;

/** The initialisation task of a client: it marks the client initialised. */
public class a implements Runnable {
    public final e_2 client;

    public a(e_2 client, Context context, String userId, e_2 self) {
        this.client = client;
    }

    @Override
    public void run() {
        client.initialized = true;
    }
}
