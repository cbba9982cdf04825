/*
 * Holds a layout description built directly from values rather than from manifest JSON, and serves
 * it through ManifestLayoutInfo. It keeps no ids or qualifiers, so those getters return null, and
 * toDebugString shows only the patch index. Lists and the map are copied at construction with null
 * kept as null, and the two list getters return fresh copies.
 */
package app.patch.manifest.layout;

import app.sollevik.view.ScreenSource;
import ui.screen.model.ForceOrientation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PatchManifestLayoutRes implements ManifestLayoutInfo {

    public final int patchIndex;

    public final boolean onBoardingAvailable;

    public final boolean viewPagerSwipeable;

    public final ForceOrientation forceOrientation;

    /**
     * Copied from the constructor argument, so the caller's list can change afterwards without
     * affecting this one.
     */
    public final List<ScreenSource> onBoardingSteps;

    public final List<ScreenSource> onBoardingDescriptions;

    public final ScreenSource overlayScreen;

    public final ScreenSource backgroundScreen;

    public final Map<String, ScreenSource> customScreens;

    /**
     * Every argument except forceOrientation may be null; collections are copied, and screens are
     * stored as given.
     */
    public PatchManifestLayoutRes(final int patchIndex,

                                  final boolean onBoardingAvailable,
                                  final boolean viewPagerSwipeable,

                                  final ForceOrientation forceOrientation,

                                  final List<ScreenSource> onBoardingSteps,
                                  final List<ScreenSource> onBoardingDescriptions,

                                  final ScreenSource overlayScreen,
                                  final ScreenSource backgroundScreen,

                                  final Map<String, ScreenSource> customScreens) {

        // Unlike PatchManifestLayoutContent, the orientation is required here, while no ids are
        // held at all.
        Objects.requireNonNull(forceOrientation, "Object can not be null");

        this.patchIndex = patchIndex;

        this.onBoardingAvailable = onBoardingAvailable;
        this.viewPagerSwipeable = viewPagerSwipeable;

        this.forceOrientation = forceOrientation;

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
     * No qualifier or id is held, so this and the other qualifier and id getters return null.
     */
    @Override
    public String getQualifierSmallestWidth() {
        return null;
    }

    @Override
    public String getPatchesId() {

        return null;
    }

    @Override
    public String getPatchId() {

        return null;
    }

    @Override
    public String getQualifierDensity() {

        return null;
    }

    /**
     * Returns the stored flag as is, with no check on the description list, unlike
     * PatchManifestLayoutContent.
     */
    @Override
    public boolean isOnBoardingAvailable() {

        return this.onBoardingAvailable;
    }

    @Override
    public String getQualifierLanguage() {

        return null;
    }

    @Override
    public ScreenSource getBackgroundScreen() {

        return this.backgroundScreen;
    }

    @Override
    public int getPatchIndex() {

        return this.patchIndex;
    }

    @Override
    public String toDebugString() {

        return "PatchManifestLayoutRes{" +
                "patchIndex=" + patchIndex +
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
     * Each call returns a new list, so caller edits stay local; null stays null.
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

    @Override
    public Map<String, ScreenSource> getCustomScreens() {

        return this.customScreens;
    }

    @Override
    public boolean isViewPagerSwipeable() {

        return this.viewPagerSwipeable;
    }

}
