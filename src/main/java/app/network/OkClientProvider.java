/*
 * Hands out the OkHttpClient cached on its NetworkProbe rather than on itself, so two providers
 * over the same probe return the same instance; settings other than the connect timeout keep
 * OkHttp defaults.
 */
package app.network;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class OkClientProvider implements HttpFetcher.ClientSource {
   public final NetworkProbe probe;

    public OkClientProvider(NetworkProbe probe) {
      this.probe = probe;
   }

   // Lazily builds the shared client with a 15 second timeout.
   public OkHttpClient client() {
      if (this.probe.client == null) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         builder.connectTimeout(15L, TimeUnit.SECONDS);
         this.probe.client = builder.build();
      }

      return this.probe.client;
   }
}
