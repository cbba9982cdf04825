/*
 * Supplies AssetFetcher with the NetworkProbe that its isAvailable checks.
 */
package app.network;

public class AssetProbeSource implements AssetFetcher.Source {
   public final NetworkProbe probe;

    public AssetProbeSource(NetworkProbe probe) {
      this.probe = probe;
   }
}
