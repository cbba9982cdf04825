/*
 * Routes every Fetcher call to one of two delegates, depending on the current screen config. The
 * test runs on each call rather than once, so changing config.screen.localAssetsPath between calls
 * switches delegates. Because AssetFetcher.download throws when that path is null, only the
 * fallback position ever calls it with the path set.
 */
package app.network;

import app.sollevik.model.ScreenHolder;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class SwitchingFetcher implements Fetcher {
   public final ScreenHolder config;
   public final Fetcher primary;
   public final Fetcher fallback;

    /**
     * primary and fallback are not null-checked, and whichever one is chosen is dereferenced on
     * each call.
     */
    public SwitchingFetcher(ScreenHolder config, Fetcher primary, Fetcher fallback) {
      Objects.requireNonNull(config, "Object can not be null");
      this.config = config;
      this.primary = primary;
      this.fallback = fallback;
   }

   // The primary fetcher is used unless a local assets patch is configured.
   public final boolean usesPrimary() {
      return this.config.screen.localAssetsPath == null;
   }

   @Override
   public String post(String path, Map<String, String> headers, JSONObject body) {
      // For example, with localAssetsPath set, this post goes to fallback with the same three
      // arguments.
      return this.usesPrimary() ? this.primary.post(path, headers, body) : this.fallback.post(path, headers, body);
   }

   @Override
   public String download(String path, Map<String, String> headers, JSONObject body, File file) {
      return this.usesPrimary() ? this.primary.download(path, headers, body, file) : this.fallback.download(path, headers, body, file);
   }

   @Override
   public String get(String path, Map<String, String> headers) {
      return this.usesPrimary() ? this.primary.get(path, headers) : this.fallback.get(path, headers);
   }

   @Override
   public boolean isAvailable() {
      return this.usesPrimary() ? this.primary.isAvailable() : this.fallback.isAvailable();
   }
}
