/*
 * Performs one patch synchronization pass for a PatchManifest. It decides whether to resync by
 * comparing the stored layout name with the current A/B test id, or because force is set, then
 * asks the server which patch matches that test, downloads the patch zip, unpacks and loads it,
 * and records the patch details and sync time in the SyncStateStore. A JSON or unzip failure skips
 * the later download, unpack and store steps, while the sync time is still recorded. Every pass
 * that does not throw ends with markSynchronized, which moves to the manifest's thread before
 * updating the mode and listeners.
 */
package e.o.a.a.b.j.patchsync;

import android.util.Pair;

import app.abtest.AbTestResolver;
import app.sollevik.resources.ContextHolder;
import app.sollevik.locale.AndroidLocaleSource;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.onboarding.OnboardingManager;
import app.patch.PatchLoader;
import app.patch.manifest.layout.ManifestEntry;
import app.patch.manifest.layout.ManifestLayoutInfo;
import app.request.HttpRequest;
import app.request.RequestFactory;
import app.resources.StringResources;
import app.sollevik.storage.ResourceCache;
import app.syncstore.SyncStateStore;
import app.syncstore.SyncStore;
import ui.screen.model.FilterSpec;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchSyncRunnable implements Runnable {
    /**
     * When true, the patch is reset and refetched even if the A/B test id is unchanged.
     */
    public final boolean force;
    public final PatchManifest manifest;

    public PatchSyncRunnable(PatchManifest manifest, boolean force) {
        this.manifest = manifest;
        this.force = force;
    }

    @Override
    public void run() {
        PatchManifest manifest = this.manifest;
        boolean manifestChanged = this.force;
        // The screen is captured once here; the tablet check at the end uses this value.
        FilterSpec screen = manifest.screenHolder.screen;
        String previousAbTestId = manifest.getLayoutName();
        AbTestResolver abTestResolver = (AbTestResolver) manifest.abTestApi;
        String currentAbTestId = abTestResolver.fetchAbTestId();
        // Example: stored name "A" and current id "A" with force false leave manifestChanged
        // false, so only the tablet check and markSynchronized run; no loaded patch makes the
        // stored name null, which always counts as a change.
        boolean abTestChanged = previousAbTestId == null || !previousAbTestId.equals(currentAbTestId);
        manifestChanged |= abTestChanged;
        if (manifestChanged) {
            PatchLoader patchLoader = manifest.patchLoader;
            // The in-memory patch is dropped before any fetch, so it stays null when a later step
            // fails.
            patchLoader.getPatchDir().delete();
            patchLoader.patch = null;
            // Screens marked showOnTablet skip fetching entirely; the sync timestamp below is
            // still written.
            if (!manifest.screenHolder.screen.showOnTablet) {
                // The id is fetched again for the request rather than reusing currentAbTestId; a
                // null id skips both requests.
                String abTestId = abTestResolver.fetchAbTestId();
                if (abTestId != null) {
                    // The zip goes into the patch directory, where the unpack step later looks for
                    // it under the same name.
                    final File zipFile = new File(manifest.patchLoader.getPatchDir(), "patch.zip");
                    AbTestResolver abTestResolver1 = (AbTestResolver) manifest.abTestApi;
                    Objects.requireNonNull(abTestResolver1);

                    // Ask which patch belongs to the current A/B test
                    HttpRequest abTestRequest = ((RequestFactory) abTestResolver1.requestSource).buildSolleVikRequest(abTestId);
                    String abTestUrl = abTestRequest.url;
                    Map<String, String> abTestHeaders = abTestRequest.getHeaders();
                    HashMap<String, String> abTestStringParams = new HashMap<>(abTestRequest.formFields);
                    HashMap<String, Integer> abTestIntParams = new HashMap<>(abTestRequest.integerParams);
                    // String fields go in first and integer params second; JSONObject.put
                    // replaces, so an integer param wins over a string field with the same key.
                    JSONObject abTestBody = new JSONObject();
                    Pair<String, ManifestEntry.Basic> abTestStuff = null;
                    try {
                        for (String key : abTestStringParams.keySet()) {
                            abTestBody.put(key, abTestStringParams.get(key));
                        }
                        for (String key : abTestIntParams.keySet()) {
                            abTestBody.put(key, abTestIntParams.get(key));
                        }
                        // A null response leaves abTestStuff null, which skips the download.
                        String response = abTestResolver1.httpClient.post(abTestUrl, abTestHeaders, abTestBody);
                        if (response != null) {
                            JSONObject responseJson = new JSONObject(response);
                            // getString throws JSONException when either key is missing or the
                            // reply is not JSON; the catch below swallows it and the pass
                            // continues without a patch.
                            String patchId = responseJson.getString("patch_id");
                            String abTestVariation = responseJson.getString("abtest_variation");
                            // The entry carries only the patch id, the A/B test id and its
                            // variation; the other slots are left -1 or null.
                            ManifestEntry.Basic entry = new ManifestEntry.Basic(-1, patchId, null, null, null,
                                    null, abTestId, abTestVariation);
                            // The pair keeps the patch id for the download request and the entry
                            // for the store update after unpacking.
                            abTestStuff = new Pair<>(patchId, entry);
                        }
                    } catch (JSONException ignored) {
                    }

                    ManifestEntry manifestEntry1 = null;
                    if (abTestStuff != null) {
                        String patchId = abTestStuff.first;
                        RequestFactory requestFactory = (RequestFactory) abTestResolver1.requestSource;
                        Objects.requireNonNull(requestFactory);
                        Objects.requireNonNull(patchId, "Object can not be null");
                        // The environment must be non-null, since its screen supplies devMode.
                        Objects.requireNonNull(requestFactory.environment);
                        // The download host is built from the primary key as project id; with
                        // devMode a dev prefix goes in front of the host name.
                        String projectId = requestFactory.primaryKey.resolveKey();
                        boolean devMode = requestFactory.environment.screen.devMode;
                        StringBuilder builder = new StringBuilder("https://");
                        if (devMode) {
                            builder.append("dev-dot-");
                        }
                        builder.append("dynamic-screen-dot-").append(projectId).append(".appspot.com/").append("v3");
                        // A set system property replaces the whole base URL, and "/download" is
                        // appended to either.
                        String downloadUrl = System.getProperty("toonify.dynamicScreen.url", builder.toString()) + "/download";
                        // The query map passed is empty; installation, density, width, language
                        // and patch id are collected in hashMap, and the integer map is empty.
                        HashMap<String, String> queryParams = new HashMap<>();
                        Map<String, String> headers = requestFactory.buildHeaders();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("installation_id", requestFactory.installation.value);
                        // Density and smallest width are read from resources once, then cached
                        ContextHolder densityProvider = requestFactory.densitySource;
                        if (densityProvider.density == null) {
                            densityProvider.density = densityProvider.context.getString(StringResources.dynamic_screen_density);
                        }
                        hashMap.put("density", densityProvider.density);
                        ResourceCache smallestWidthProvider = requestFactory.smallestWidthSource;
                        if (smallestWidthProvider.smallestWidth == null) {
                            smallestWidthProvider.smallestWidth = smallestWidthProvider.context.getString(
                                    StringResources.dynamic_screen_smallest_width);
                        }
                        hashMap.put("smallest_width", smallestWidthProvider.smallestWidth);
                        hashMap.put("device_language", ((AndroidLocaleSource) requestFactory.languageSource).getLocaleTag());
                        hashMap.put("patch_id", patchId);
                        HttpRequest downloadRequest = HttpRequest.create(downloadUrl, queryParams, headers, hashMap,
                                new HashMap<>());
                        String requestUrl = downloadRequest.url;
                        Map<String, String> downloadHeaders = downloadRequest.getHeaders();
                        HashMap<String, String> downloadStringParams = new HashMap<>(downloadRequest.formFields);
                        HashMap<String, Integer> downloadIntParams = new HashMap<>(downloadRequest.integerParams);
                        JSONObject downloadBody = new JSONObject();
                        try {
                            for (String key : downloadStringParams.keySet()) {
                                downloadBody.put(key, downloadStringParams.get(key));
                            }
                            for (String key : downloadIntParams.keySet()) {
                                downloadBody.put(key, downloadIntParams.get(key));
                            }
                            // Only a reply with "succeeded": true (the whole zip arrived) counts as
                            // success. Only then is the entry from the A/B response kept for unpacking.
                            final String downloadReply = abTestResolver1.httpClient.download(requestUrl,
                                    downloadHeaders, downloadBody, zipFile);
                            final boolean patchDownloaded = downloadReply != null
                                    && new JSONObject(downloadReply).optBoolean("succeeded");
                            if (patchDownloaded) {
                                manifestEntry1 = abTestStuff.second;
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                    // Reached with an entry only when both requests succeeded; otherwise the pass
                    // stops fetching here with no patch loaded.
                    if (manifestEntry1 != null) {
                        PatchLoader patchLoader1 = manifest.patchLoader;
                        File file = new File(patchLoader1.getPatchDir(), "patch.zip");
                        File file2 = new File(patchLoader1.getPatchDir(), "patch");
                        // An IOException during unzip leaves unpacked false, so the manifest is
                        // not loaded and the store keeps its earlier patch fields.
                        boolean unpacked = false;
                        try {
                            patchLoader1.tracker.unzip(file, file2);
                            unpacked = true;
                        } catch (IOException ignored) {
                        }
                        if (unpacked) {
                            // loadManifest sets patchLoader.patch; a null result skips the store
                            // updates and the onboarding step.
                            patchLoader1.loadManifest();
                            ManifestLayoutInfo patch = patchLoader1.patch;
                            if (patch != null) {
                                SyncStore syncStore = manifest.syncStore;
                                int patchIndex = patch.getPatchIndex();
                                String patchId = patch.getPatchId();
                                String patchesId = patch.getPatchesId();
                                String smallestWidth = patch.getQualifierSmallestWidth();
                                String language = patch.getQualifierLanguage();
                                String density = patch.getQualifierDensity();
                                // The variation saved is the value getPriority returns from the
                                // A/B entry, not a field of the loaded patch.
                                String abTestVariation = manifestEntry1.getPriority();
                                SyncStateStore syncStateStore = (SyncStateStore) syncStore;
                                // Each store update follows load, set, save, so fields not set
                                // here keep their saved values.
                                syncStateStore.load();
                                syncStateStore.latestPatchIndex = patchIndex;
                                syncStateStore.latestPatchId = patchId;
                                syncStateStore.latestPatchesId = patchesId;
                                syncStateStore.latestSmallestWidth = smallestWidth;
                                syncStateStore.latestLanguage = language;
                                syncStateStore.latestDensity = density;
                                // abTestId is the id sent in the first request, not
                                // currentAbTestId.
                                syncStateStore.latestAbTestId = abTestId;
                                syncStateStore.latestAbTestVariation = abTestVariation;
                                syncStateStore.save();

                                SyncStore syncStore2 = manifest.syncStore;
                                // The secondary key is saved in its own load-save cycle, after
                                // the patch fields are written.
                                String secondaryKey = manifest.secondaryKey.resolveKey();
                                SyncStateStore syncStateStore2 = (SyncStateStore) syncStore2;
                                syncStateStore2.load();
                                syncStateStore2.latestAppVersion = secondaryKey;
                                syncStateStore2.save();

                                // When the patch offers no onboarding, onboarding is marked
                                // complete through the service locator's manager; the hook only
                                // has to be non-null.
                                if (!patch.isOnBoardingAvailable()) {
                                    DefaultOnboardingHook defaultOnboardingHook = (DefaultOnboardingHook) manifest.onboardingHook;
                                    Objects.requireNonNull(defaultOnboardingHook);
                                    OnboardingManager onboardingManager = (OnboardingManager) ServiceLocator.getOnBoardingManager();
                                    onboardingManager.complete();
                                }
                            }
                        }
                    }
                }
            }
            // The sync time is recorded for every changed pass, whether a patch was fetched, the
            // fetch failed, or the screen skipped fetching.
            SyncStore syncStore = manifest.syncStore;
            Objects.requireNonNull(manifest.stub);
            long currentTimeMillis = System.currentTimeMillis();
            SyncStateStore syncStateStore = (SyncStateStore) syncStore;
            syncStateStore.load();
            syncStateStore.latestSyncTimestamp = currentTimeMillis;
            syncStateStore.save();
        }
        // Tablet screens end with no patch after both changed and unchanged passes, since this
        // runs outside the manifestChanged block.
        if (screen.showOnTablet) {
            PatchLoader patchLoader = manifest.patchLoader;
            patchLoader.getPatchDir().delete();
            patchLoader.patch = null;
        }
        // Reached unless an exception other than the caught JSON and IO ones escapes, so listeners
        // hear of the pass even when nothing changed or the fetch failed.
        manifest.markSynchronized();
    }
}
