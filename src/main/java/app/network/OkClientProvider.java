package app.network;

import i.d0;

import java.util.concurrent.TimeUnit;

public class OkClientProvider implements HttpFetcher.ClientSource {
   public final NetworkProbe probe;

    public OkClientProvider(NetworkProbe probe) {
      this.probe = probe;
   }

   // Lazily builds the shared client with a 15 second timeout.
   public d0 client() {
      // The client is cached on the probe, so every provider sharing that probe reuses one client.
      if (this.probe.client == null) {
         d0.a builder = new d0.a();
         builder.b(15L, TimeUnit.SECONDS);
         this.probe.client = new d0(builder);
      }

      return this.probe.client;
   }
}
