/*
 * Serves canned responses and a bundled asset file through the Fetcher contract, without using the
 * network. post and get compare the requested path with URLs built by the RequestFactory. On a
 * match they return fixed text; otherwise they return null. download copies the asset named by
 * config.screen.localAssetsPath into the target file. get pauses 800 ms and download pauses 1000
 * ms before answering. isAvailable asks the NetworkProbe held by the Source, which is cast to
 * AssetProbeSource.
 */
package app.network;

import android.content.res.AssetManager;

import app.sollevik.model.ScreenHolder;
import app.request.RequestFactory;
import app.request.RequestSource;

import e.h.e.v;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class AssetFetcher implements Fetcher {
   public final ScreenHolder config;
   public final RequestSource requestSource;

    public final AssetManager assets;

    public final Source source;

    /**
     * config, requestSource and assets must be non-null, but source is not checked; isAvailable
     * later casts it to AssetProbeSource and reads its probe.
     */
    public AssetFetcher(ScreenHolder config, RequestSource requestSource, AssetManager assets, Source source) {
      Objects.requireNonNull(config, "Object can not be null");
      Objects.requireNonNull(requestSource, "Object can not be null");
      Objects.requireNonNull(assets, "Object can not be null");
      this.config = config;
      this.requestSource = requestSource;
      this.assets = assets;
      this.source = source;
   }

    @Override
    public String post(String path, Map<String, String> headers, JSONObject body) {
      // The cast requires requestSource to be a RequestFactory, and only the exact URL built for
      // the id "FAKE_AB_TEST_ID" matches.
      if (((RequestFactory) this.requestSource).buildSolleVikRequest("FAKE_AB_TEST_ID").url.equals(path)) {
         return "{\"abtest_id\"=\"FAKE_AB_TEST_ID\",\"patch_id\"=\"FAKE_PATCH_ID\",\"abtest_variation\"=\"FAKE_AB_TEST_VARIATION\"}";
      }
      return null;
   }

    @Override
    public String download(String path, Map<String, String> headers, JSONObject body, File file) {
      try {
         // An interrupt ends the pause early, is swallowed, and the copy still runs.
         Thread.sleep(1000L);
      } catch (InterruptedException interrupted) {
      }

      // The asset to copy comes only from the screen config; the path, headers and body arguments
      // play no part here.
      String assetName = this.config.screen.localAssetsPath;
      if (assetName == null) {
         throw new IllegalStateException("Should not use this manager, assetsPatchName is null");
      }

      InputStream stream = null;
      try {
         stream = this.assets.open(assetName);
         // The buffer is sized from available() and filled with a single read call.
         byte[] bytes = new byte[stream.available()];
         stream.read(bytes);
         try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
         }
      } catch (IOException error) {
         // An IOException from opening, reading or writing yields null instead of the success
         // text.
         return null;
      } finally {
         // v.D is reached on every path, and receives null when open itself failed.
         v.D(stream);
      }

      return "{\"succeeded\":true}";
   }

    @Override
    public String get(String path, Map<String, String> headers) {
      Objects.requireNonNull(path, "Object can not be null");

      try {
         Thread.sleep(800L);
      } catch (InterruptedException interrupted) {
      }

      // The pause comes before the path check, so non-matching paths also wait 800 ms before
      // getting null.
      return ((RequestFactory) this.requestSource).buildAbTestRequest().url.equals(path) ? "{\"abtest_id\"=\"FAKE_AB_TEST_ID\"}" : null;
   }

   @Override
   public boolean isAvailable() {
      return NetworkProbe.isNetworkAvailable(((AssetProbeSource) this.source).probe);
   }

    /**
     * Has no methods; isAvailable expects the AssetProbeSource implementation.
     */
    public interface Source {}
}
