/*
 * Declares one method per tracked user action. Ids and urls are passed as plain strings, and
 * choices from a fixed set are passed as enums. AnalyticsEventTracker implements it by turning
 * each call into a keyed event, so code that reports interactions depends only on this interface.
 */
package analytics.events;

public interface EventTracker {
    void trackAdBannerInstallClicked(String url);

    void trackHomeTransformationCellClicked(String transformationId);

    void trackBottomBarSectionClicked(BottomBarSection section);

    void trackCelebrityClicked(String celebrityId);

    void trackCameraBackClicked(CameraBackAction action);

    void trackPhotoImportClicked();

    void trackCategoryTransformationCellClicked(String transformationId);

    void trackPhotoSelectionBackClicked(PhotoSelectionBackAction action);

    void trackPhotoCameraClicked();

    /**
     * Paired with trackTransformationFlowEnded, which takes only a status, so the two calls share
     * no data.
     */
    void trackTransformationFlowBegan(String transformationId);

    void trackCameraUsePictureClicked();

    void trackTransformationFlowEnded(TransformationStatus status);

    void trackHomeHighlightedCardClicked(String transformationId);

    void trackCategoryMoreClicked(String categoryId, CategoryLocation location);

    void trackLoaderBackClicked(LoaderBackAction action);

    void trackHomeTopBarProfileClicked();

    void trackCategoryDetailsProfileClicked();

    void trackCategoryDetailsBackClicked(CategoryDetailsBackAction action);

    void trackCameraRetakeClicked();

    void trackCameraTakePictureClicked();

    void trackCustomShareClicked(ShareTarget action);
}
