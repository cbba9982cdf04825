/*
 * Builds a patch's layout description from a manifest JSON object and a layout directory, and
 * serves it through ManifestLayoutInfo. parse reads the ids and qualifiers, decides whether
 * onboarding is on, turns each screen object into a ScreenSource through buildScreen, and passes
 * the results to the constructor. buildScreen locates each XML file through resolveLayoutFile,
 * which throws for paths that fall outside the directory, and reads the file text. Lists and the
 * map are copied on the way in, and the getters hand out fresh copies, while null collections stay
 * null throughout.
 */
package app.patch.manifest.layout;

import app.sollevik.view.ScreenSource;
import app.sollevik.view.ScreenSourceImpl;
import core.io.util.IoUtils;
import ui.screen.model.ForceOrientation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatchManifestLayoutContent implements ManifestLayoutInfo {

    public final int patchIndex;

    public final String patchId;

    public final String patchesId;

    public final String qualifierSmallestWidth;

    public final String qualifierLanguage;

    public final String qualifierDensity;

    /**
     * Raw flag as passed in; isOnBoardingAvailable adds a check on the description list before
     * reporting true.
     */
    public final boolean onBoardingAvailable;

    public final boolean viewPagerSwipeable;

    /**
     * When built by parse, this is NONE unless onboarding is on and on_boarding_force_orientation
     * maps to a non-null ForceOrientation.
     */
    public final ForceOrientation forceOrientation;

    public final List<ScreenSource> onBoardingSteps;

    public final List<ScreenSource> onBoardingDescriptions;

    public final ScreenSource overlayScreen;

    public final ScreenSource backgroundScreen;

    /**
     * When built by parse, keyed by the names under custom_screens: null when that object is
     * absent, empty when it has no keys.
     */
    public final Map<String, ScreenSource> customScreens;

    public PatchManifestLayoutContent(final int patchIndex,
                                      final String patchId,
                                      final String patchesId,
                                      final String qualifierSmallestWidth,
                                      final String qualifierLanguage,
                                      final String qualifierDensity,
                                      final boolean onBoardingAvailable,
                                      final boolean viewPagerSwipeable,
                                      final ForceOrientation forceOrientation,
                                      final List<ScreenSource> onBoardingSteps,
                                      final List<ScreenSource> onBoardingDescriptions,
                                      final ScreenSource overlayScreen,
                                      final ScreenSource backgroundScreen,
                                      final Map<String, ScreenSource> customScreens) {

        // Only the two ids are checked; qualifiers, orientation, screens and collections may all
        // be null.
        Objects.requireNonNull(patchId, "Object can not be null");
        Objects.requireNonNull(patchesId, "Object can not be null");

        this.patchIndex = patchIndex;
        this.patchId = patchId;
        this.patchesId = patchesId;
        this.qualifierSmallestWidth = qualifierSmallestWidth;
        this.qualifierLanguage = qualifierLanguage;
        this.qualifierDensity = qualifierDensity;
        this.onBoardingAvailable = onBoardingAvailable;
        this.viewPagerSwipeable = viewPagerSwipeable;
        this.forceOrientation = forceOrientation;

        // Copied so that later edits to the caller's list do not reach this object; null is kept
        // as null rather than turned into an empty list, so callers can tell absent from empty.
        if (onBoardingSteps == null) {
            this.onBoardingSteps = null;
        } else {
            this.onBoardingSteps = new ArrayList<>(onBoardingSteps);
        }

        if (onBoardingDescriptions == null) {
            this.onBoardingDescriptions = null;
        } else {
            this.onBoardingDescriptions = new ArrayList<>(onBoardingDescriptions);
        }

        this.overlayScreen = overlayScreen;
        this.backgroundScreen = backgroundScreen;

        if (customScreens == null) {
            this.customScreens = null;
        } else {
            this.customScreens = new HashMap<>(customScreens);
        }
    }

    /**
     * Throws JSONException when patch_index, patch_id or patches_id is missing or cannot be read
     * as the requested type, and any exception from buildScreen passes straight out, so either a
     * complete object is returned or nothing.
     */
    public static PatchManifestLayoutContent parse(final JSONObject manifestJson,
                                                   final File layoutDir) throws Exception {

        final int patchIndex = manifestJson.getInt("patch_index");
        final String patchId = manifestJson.getString("patch_id");
        final String patchesId = manifestJson.getString("patches_id");

        // The three qualifiers are optional and become null when their keys are absent.
        final String qualifierSmallestWidth = optStringOrNull(manifestJson,
                "qualifier_smallest_width");

        final String qualifierLanguage = optStringOrNull(manifestJson,
                "qualifier_language");

        final String qualifierDensity = optStringOrNull(manifestJson,
                "qualifier_density");

        ForceOrientation forceOrientation;

        final boolean onBoardingAvailable;

        final boolean viewPagerSwipeable;

        final List<ScreenSource> onBoardingSteps;

        List<ScreenSource> onBoardingDescriptions;

        final ScreenSource overlayScreen;

        final ScreenSource backgroundScreen;

        // Default kept unless the onboarding branch below finds an orientation that fromValue maps
        // to a non-null value.
        forceOrientation = ForceOrientation.NONE;

        // An explicit on_boarding_available wins; without it, the mere presence of
        // on_boarding_steps turns onboarding on. E.g. on_boarding_available false together with a
        // steps array gives false, and the steps are never read.
        if (manifestJson.has("on_boarding_available")) {

            onBoardingAvailable = manifestJson.getBoolean("on_boarding_available");

        } else {

            onBoardingAvailable = manifestJson.has("on_boarding_steps");
        }

        if (onBoardingAvailable) {

            // Swipeable defaults to true when the key is missing.
            if (manifestJson.has("on_boarding_view_pager_user_swipeable")) {

                viewPagerSwipeable = manifestJson.getBoolean("on_boarding_view_pager_user_swipeable");

            } else {

                viewPagerSwipeable = true;
            }

            if (manifestJson.has("on_boarding_force_orientation")) {

                final String onBoardingForceOrientation = manifestJson
                        .getString("on_boarding_force_orientation");

                final ForceOrientation orientation = ForceOrientation.fromValue(onBoardingForceOrientation);

                // When fromValue returns null, NONE stays in place instead of failing the parse.
                if (orientation != null) {

                    forceOrientation = orientation;
                }
            }

            // Required once onboarding is on: if on_boarding_available is true but
            // on_boarding_steps is missing, getJSONArray throws and the whole parse fails.
            final JSONArray onBoardingStepsJa = manifestJson.getJSONArray("on_boarding_steps");

            final int length = onBoardingStepsJa.length();

            // An empty array leaves both the step and the description lists null, not empty.
            if (onBoardingStepsJa.length() != 0) {

                onBoardingSteps = new ArrayList<>();

                onBoardingDescriptions = null;

                for (int i = 0; i < length; i++) {

                    final JSONObject pageJo = onBoardingStepsJa.getJSONObject(i);

                    // Every page needs a page_screen object, while description_screen is optional.
                    final JSONObject pageScreenJo = pageJo.getJSONObject("page_screen");

                    onBoardingSteps.add(buildScreen(layoutDir, pageScreenJo));

                    if (pageJo.has("description_screen")) {

                        final JSONObject descriptionScreenJo = pageJo.getJSONObject("description_screen");

                        // The description list is created lazily on the first page that has one,
                        // so it is shorter than the step list when some pages lack descriptions:
                        // pages A, B with a description, and C give three steps and one
                        // description, and no placeholders keep the indexes aligned.
                        if (onBoardingDescriptions == null) {

                            onBoardingDescriptions = new ArrayList<>();
                        }

                        onBoardingDescriptions.add(buildScreen(layoutDir, descriptionScreenJo));
                    }
                }

            } else {

                onBoardingSteps = null;
                onBoardingDescriptions = null;
            }

            // Overlay and background screens are optional and stay null when their keys are
            // absent.
            if (manifestJson.has("on_boarding_overlay_screen")) {

                final JSONObject computedScreen = manifestJson.getJSONObject("on_boarding_overlay_screen");

                overlayScreen = buildScreen(layoutDir, computedScreen);

            } else {

                overlayScreen = null;
            }

            if (manifestJson.has("on_boarding_background_screen")) {

                final JSONObject computedScreen = manifestJson.getJSONObject("on_boarding_background_screen");

                backgroundScreen = buildScreen(layoutDir, computedScreen);

            } else {

                backgroundScreen = null;
            }

        } else {

            // With onboarding off, no onboarding key is read at all, and swipeable still reports
            // true.
            onBoardingSteps = null;
            onBoardingDescriptions = null;

            overlayScreen = null;
            backgroundScreen = null;

            viewPagerSwipeable = true;
        }

        final Map<String, ScreenSource> customScreens;

        // Custom screens are read whether or not onboarding is on; each entry is built with
        // buildScreen, so one unreadable entry aborts the whole parse.
        if (manifestJson.has("custom_screens")) {

            customScreens = new HashMap<>();

            final JSONObject allCustomScreens = manifestJson.getJSONObject("custom_screens");

            for (final Iterator<String> it = allCustomScreens.keys(); it.hasNext(); ) {

                final String eachScreenKey = it.next();

                final JSONObject computedScreen = allCustomScreens.getJSONObject(eachScreenKey);
                customScreens.put(eachScreenKey, buildScreen(layoutDir, computedScreen));
            }

        } else {

            customScreens = null;
        }

        // the descriptions fill the first list slot, the page steps the second
        return new PatchManifestLayoutContent(
                patchIndex,
                patchId,
                patchesId,

                qualifierSmallestWidth,
                qualifierLanguage,
                qualifierDensity,

                onBoardingAvailable,
                viewPagerSwipeable,

                forceOrientation,

                onBoardingDescriptions,
                onBoardingSteps,

                overlayScreen,
                backgroundScreen,

                customScreens);
    }

    /**
     * Turns one screen object into a ScreenSourceImpl holding portrait and landscape XML text, an
     * availability flag, an orientation and string remote-config values.
     */
    public static ScreenSource buildScreen(final File directory,
                                           final JSONObject screenJo) throws Exception {

        final String layoutName = screenJo.getString("layout");

        final String screenXmlContent;
        final String landXmlContent;
        final String portXmlContent;

        // All three paths go through resolveLayoutFile before anything is read, so a layout name
        // that leads outside the directory fails with IOException even when the variant files do
        // not exist.
        final File screenXmlFile = resolveLayoutFile(directory, layoutName + ".xml");
        final File landXmlFile = resolveLayoutFile(directory, layoutName + "_land.xml");
        final File portXmlFile = resolveLayoutFile(directory, layoutName + "_port.xml");

        // The base file is read in every case; the variant files are read only when they exist.
        screenXmlContent = IoUtils.readText(screenXmlFile);

        // A missing _port or _land file falls back to the base XML. E.g. layout "intro" with only
        // intro.xml and intro_land.xml gives portrait text from intro.xml and landscape text from
        // intro_land.xml.
        if (portXmlFile.exists()) {
            portXmlContent = IoUtils.readText(portXmlFile);
        } else {
            portXmlContent = screenXmlContent;
        }

        if (landXmlFile.exists()) {
            landXmlContent = IoUtils.readText(landXmlFile);
        } else {
            landXmlContent = screenXmlContent;
        }

        // available defaults to true when the key is absent.
        final boolean availableScreen = screenJo.optBoolean("available", true);

        final ForceOrientation forceOrientationScreen;

        {
            // Same rule as the onboarding orientation in parse: NONE unless fromValue maps the
            // given string to a non-null value.
            ForceOrientation screenForceOrientation = ForceOrientation.NONE;

            if (screenJo.has("force_orientation")) {

                final String screenForceOrientationStr = screenJo.getString("force_orientation");

                final ForceOrientation orientation = ForceOrientation.fromValue(screenForceOrientationStr);

                if (orientation != null) {

                    screenForceOrientation = orientation;
                }
            }

            forceOrientationScreen = screenForceOrientation;
        }

        final Map<String, String> remoteConfig = new HashMap<>();

        {
            // Every remote_config value is read with getString; the map is empty, not null, when
            // the key is missing.
            if (screenJo.has("remote_config")) {

                final JSONObject remoteConfigJo = screenJo.getJSONObject("remote_config");

                for (final Iterator<String> it = remoteConfigJo.keys(); it.hasNext(); ) {

                    final String eachKey = it.next();

                    remoteConfig.put(eachKey, remoteConfigJo.getString(eachKey));
                }
            }
        }

        // At worst both strings hold the base XML text, so these checks throw only if
        // IoUtils.readText returned null.
        Objects.requireNonNull(portXmlContent, "Object can not be null");
        Objects.requireNonNull(landXmlContent, "Object can not be null");

        return new ScreenSourceImpl(
                availableScreen,
                forceOrientationScreen,

                portXmlContent,
                landXmlContent,
                null,
                remoteConfig);
    }

    /**
     * Canonicalizes both the directory and the target, which resolves "." and ".." segments and
     * symbolic links, then throws IOException unless the target lies under the directory.
     */
    private static File resolveLayoutFile(final File directory,
                                          final String fileName) throws IOException {

        final File base = directory.getCanonicalFile();
        final File file = new File(base, fileName).getCanonicalFile();

        String basePath = base.getPath();

        // The separator is appended so that a sibling such as /data/layouts2/a.xml is not taken as
        // lying inside /data/layouts, because the prefix checked becomes "/data/layouts/".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }

        // E.g. directory /data/layouts with name "../x.xml" canonicalizes to /data/x.xml, which
        // lacks the prefix, so the call throws.
        if (!file.getPath().startsWith(basePath)) {
            throw new IOException("Layout file is outside of the layout directory: " + fileName);
        }

        return file;
    }

    /**
     * Returns null for an absent key; a present key is read with getString, so any JSONException
     * from that read propagates to the caller.
     */
    public static String optStringOrNull(final JSONObject json,
                                         final String key) throws JSONException {

        final String value;

        if (json.has(key)) {

            value = json.getString(key);

        } else {

            value = null;
        }
        return value;
    }

    @Override
    public String getQualifierSmallestWidth() {

        return this.qualifierSmallestWidth;
    }

    @Override
    public String getPatchesId() {

        return this.patchesId;
    }

    @Override
    public String getPatchId() {

        return this.patchId;
    }

    @Override
    public String getQualifierDensity() {

        return this.qualifierDensity;
    }


    /**
     * Stricter than the stored flag: it also needs the onBoardingDescriptions field to hold at
     * least one screen. E.g. flag true with that list null or empty gives false.
     */
    @Override
    public boolean isOnBoardingAvailable() {

        final boolean descriptionsCorrect = this.onBoardingDescriptions != null &&
                !this.onBoardingDescriptions.isEmpty();

        return this.onBoardingAvailable &&
                descriptionsCorrect;
    }

    @Override
    public String getQualifierLanguage() {

        return this.qualifierLanguage;
    }

    @Override
    public ScreenSource getBackgroundScreen() {

        return this.backgroundScreen;
    }

    @Override
    public int getPatchIndex() {
        return this.patchIndex;
    }

    /**
     * Only the index, ids and qualifier strings appear; screens and flags are left out.
     */
    @Override
    public String toDebugString() {
        return "PatchManifestLayoutContent{" +
                "patchIndex=" + patchIndex +
                ", patchId='" + patchId + '\'' +
                ", patchesId='" + patchesId + '\'' +
                ", qualifierSmallestWidth='" + qualifierSmallestWidth + '\'' +
                ", qualifierLanguage='" + qualifierLanguage + '\'' +
                ", qualifierDensity='" + qualifierDensity + '\'' +
                '}';
    }

    @Override
    public ScreenSource getOverlayScreen() {

        return this.overlayScreen;
    }

    @Override
    public ForceOrientation getForceOrientation() {

        return this.forceOrientation;
    }

    /**
     * Each call returns a new list, so callers can edit it without touching this object; null
     * stays null.
     */
    @Override
    public List<ScreenSource> getOnBoardingSteps() {

        final List<ScreenSource> list;

        if (this.onBoardingSteps == null) {

            list = null;

        } else {

            list = new ArrayList<>(this.onBoardingSteps);
        }

        return list;
    }

    /**
     * Same copy-or-null rule as getOnBoardingSteps.
     */
    @Override
    public List<ScreenSource> getOnBoardingDescriptions() {

        final List<ScreenSource> list;

        if (this.onBoardingDescriptions == null) {

            list = null;

        } else {

            list = new ArrayList<>(this.onBoardingDescriptions);
        }

        return list;
    }

    /**
     * Returns a new map on each call, or null when no custom screens were given.
     */
    @Override
    public Map<String, ScreenSource> getCustomScreens() {

        final Map<String, ScreenSource> map;

        if (null == this.customScreens) {

            map = null;

        } else {

            map = new HashMap<>(this.customScreens);
        }

        return map;
    }

    @Override
    public boolean isViewPagerSwipeable() {

        return this.viewPagerSwipeable;
    }

}
