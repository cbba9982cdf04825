/*
 * Supplies HttpFetcher with the NetworkProbe that its isAvailable checks.
 */
package app.network;

public class HttpProbeSource implements HttpFetcher.ProbeSource {
   public final NetworkProbe probe;

    public HttpProbeSource(NetworkProbe probe) {
      this.probe = probe;
   }
}
