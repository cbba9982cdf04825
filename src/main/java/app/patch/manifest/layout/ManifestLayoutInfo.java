/*
 * Read-only contract for a patch's layout description: patch index and ids, qualifier strings, the
 * onboarding flag, swipe and orientation settings, onboarding step and description screens,
 * overlay and background screens, and custom screens by key.
 */
package app.patch.manifest.layout;

import app.sollevik.view.ScreenSource;
import ui.screen.model.ForceOrientation;

import java.util.List;
import java.util.Map;

public interface ManifestLayoutInfo {

    String getQualifierSmallestWidth();

    String getPatchesId();

    String getPatchId();

    String getQualifierDensity();

    boolean isOnBoardingAvailable();

    String getQualifierLanguage();

    ScreenSource getBackgroundScreen();

    int getPatchIndex();

    String toDebugString();

    ScreenSource getOverlayScreen();

    ForceOrientation getForceOrientation();

    List<ScreenSource> getOnBoardingSteps();

    List<ScreenSource> getOnBoardingDescriptions();

    Map<String, ScreenSource> getCustomScreens();

    boolean isViewPagerSwipeable();
}
