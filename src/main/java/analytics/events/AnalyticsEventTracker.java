/*
 * Turns UI interaction calls into named analytics events and hands them to one EventSink. Each
 * method either builds a JSONObject of one or two fields and calls trackJsonEvent, or, for events
 * with no details, calls trackStringEvent. Enum arguments go through a switch into a parallel
 * Value enum, and that enum's string field becomes the JSON value. This means the text that is
 * sent is fixed by the Value enum and not by the input constant's name. A JSONException from put
 * is rethrown unchanged through sneakyThrow, so callers receive it without a throws clause.
 */
package analytics.events;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEventTracker implements EventTracker {
    /**
     * Receives every event this tracker emits. It is assigned once in the constructor and is not
     * null-checked, so a null sink makes each track call fail with NullPointerException.
     */
    public final EventSink logger;

    /**
     * Destination for events: structured payloads go through trackJsonEvent and payload-free
     * events go through trackStringEvent. EventSinkAdapter is one implementation.
     */
    public interface EventSink {
        void trackJsonEvent(String key, JSONObject value);

        void trackStringEvent(String key, String value);
    }

    public AnalyticsEventTracker(EventSink eventLogger) {
        this.logger = eventLogger;
    }

    @Override
    public void trackAdBannerInstallClicked(String url) {
        try {
            JSONObject json = new JSONObject();
            // With org.json, putting a null value removes the key, so a null url sends this event
            // with an empty payload object.
            json.put("url", url);
            this.logger.trackJsonEvent("ad_banner_fallback_install_app_clicked", json);
        } catch (JSONException e) {
            // Any JSONException is rethrown as is, not wrapped. The throw keyword only satisfies
            // the compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackHomeTransformationCellClicked(String transformationId) {
        try {
            JSONObject json = new JSONObject();
            json.put("transformation_id", transformationId);
            this.logger.trackJsonEvent("home_transformation_cell_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackBottomBarSectionClicked(BottomBarSection section) {
        try {
            BottomBarSectionValue value;
            // Switching on a null section throws NullPointerException before any event is sent.
            // Each constant is mapped to its Value counterpart explicitly, so a constant added to
            // BottomBarSection without a case here falls into the default branch.
            switch (section) {
                case HOME:
                    value = BottomBarSectionValue.HOME;
                    break;
                case PHOTOS:
                    value = BottomBarSectionValue.PHOTOS;
                    break;
                case PRO:
                    value = BottomBarSectionValue.PRO;
                    break;
                default:
                    // Reached only for an unmapped constant: no event is sent and the caller gets
                    // IllegalStateException.
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            // Example: PHOTOS sends key home_bottom_bar_section_clicked with payload
            // {"section":"photos"}.
            json.put("section", value.sectionName);
            this.logger.trackJsonEvent("home_bottom_bar_section_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackCelebrityClicked(String celebrityId) {
        try {
            JSONObject json = new JSONObject();
            json.put("celebrity_id", celebrityId);
            this.logger.trackJsonEvent("photo_selection_celebrity_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackCameraBackClicked(CameraBackAction action) {
        try {
            CameraBackActionValue value;
            // Same mapping pattern as the bottom-bar method, but the payload key is action. For
            // example, ANDROID_NATIVE_BUTTON becomes {"action":"android_native_button"} under
            // camera_back_clicked.
            switch (action) {
                case SOFTWARE_BUTTON:
                    value = CameraBackActionValue.SOFTWARE_BUTTON;
                    break;
                case ANDROID_NATIVE_BUTTON:
                    value = CameraBackActionValue.ANDROID_NATIVE_BUTTON;
                    break;
                default:
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            json.put("action", value.actionName);
            this.logger.trackJsonEvent("camera_back_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackPhotoImportClicked() {
        // Payload-free events skip JSON entirely, so no JSONException can arise here. The sink
        // gets only the event key and an empty string.
        this.logger.trackStringEvent("photo_selection_import_clicked", "");
    }

    @Override
    public void trackCategoryTransformationCellClicked(String transformationId) {
        try {
            JSONObject json = new JSONObject();
            // The same transformation_id field is also sent by the home cell, highlighted card and
            // flow-began events. Only the event key tells the screens apart.
            json.put("transformation_id", transformationId);
            this.logger.trackJsonEvent("category_details_transformation_cell_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackPhotoSelectionBackClicked(PhotoSelectionBackAction action) {
        try {
            PhotoSelectionBackActionValue value;
            // Same strings as the camera and loader back events, but mapped through
            // PhotoSelectionBackActionValue, so each screen's wording can be changed on its own.
            switch (action) {
                case SOFTWARE_BUTTON:
                    value = PhotoSelectionBackActionValue.SOFTWARE_BUTTON;
                    break;
                case ANDROID_NATIVE_BUTTON:
                    value = PhotoSelectionBackActionValue.ANDROID_NATIVE_BUTTON;
                    break;
                default:
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            json.put("action", value.actionName);
            this.logger.trackJsonEvent("photo_selection_back_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackPhotoCameraClicked() {
        this.logger.trackStringEvent("photo_selection_camera_clicked", "");
    }

    @Override
    public void trackTransformationFlowBegan(String transformationId) {
        try {
            JSONObject json = new JSONObject();
            json.put("transformation_id", transformationId);
            // Pairs with trackTransformationFlowEnded, which reports the outcome under
            // transformation_flow_ended. This class keeps no state linking the two, so nothing
            // here ensures that a began event is followed by an ended one.
            this.logger.trackJsonEvent("transformation_flow_began", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackCameraUsePictureClicked() {
        this.logger.trackStringEvent("camera_use_picture_clicked", "");
    }

    @Override
    public void trackTransformationFlowEnded(TransformationStatus status) {
        try {
            TransformationStatusValue value;
            // The four outcomes map one to one; for example, FAILED_DUE_TO_CANCEL sends
            // {"status":"failed_due_to_cancel"}. No transformation id is included in the ended
            // event.
            switch (status) {
                case SUCCEEDED:
                    value = TransformationStatusValue.SUCCEEDED;
                    break;
                case FAILED_DUE_TO_TIMEOUT:
                    value = TransformationStatusValue.FAILED_DUE_TO_TIMEOUT;
                    break;
                case FAILED_DUE_TO_CANCEL:
                    value = TransformationStatusValue.FAILED_DUE_TO_CANCEL;
                    break;
                case FAILED_UNKNOWN_REASON:
                    value = TransformationStatusValue.FAILED_UNKNOWN_REASON;
                    break;
                default:
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            json.put("status", value.statusName);
            this.logger.trackJsonEvent("transformation_flow_ended", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackHomeHighlightedCardClicked(String transformationId) {
        try {
            JSONObject json = new JSONObject();
            json.put("transformation_id", transformationId);
            this.logger.trackJsonEvent("home_highlighted_card_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackCategoryMoreClicked(String categoryId, CategoryLocation location) {
        try {
            CategoryLocationValue value;
            // The location is resolved before any put, so a null or unmapped location fails with
            // no event sent.
            switch (location) {
                case ROW_TOP_BAR_BUTTON:
                    value = CategoryLocationValue.ROW_TOP_BAR_BUTTON;
                    break;
                case END_OF_HORIZONTAL_LIST_CARD:
                    value = CategoryLocationValue.END_OF_HORIZONTAL_LIST_CARD;
                    break;
                case CATEGORY_CARD:
                    value = CategoryLocationValue.CATEGORY_CARD;
                    break;
                default:
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            json.put("category_id", categoryId);
            // Example: categoryId "c1" with CATEGORY_CARD sends home_category_more_clicked with
            // {"category_id":"c1","location":"category_card"}. A null categoryId leaves only the
            // location field.
            json.put("location", value.locationName);
            this.logger.trackJsonEvent("home_category_more_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackLoaderBackClicked(LoaderBackAction action) {
        try {
            LoaderBackActionValue value;
            switch (action) {
                case SOFTWARE_BUTTON:
                    value = LoaderBackActionValue.SOFTWARE_BUTTON;
                    break;
                case ANDROID_NATIVE_BUTTON:
                    value = LoaderBackActionValue.ANDROID_NATIVE_BUTTON;
                    break;
                default:
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            json.put("action", value.actionName);
            this.logger.trackJsonEvent("loader_back_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackHomeTopBarProfileClicked() {
        this.logger.trackStringEvent("home_top_bar_profile_clicked", "");
    }

    @Override
    public void trackCategoryDetailsProfileClicked() {
        // Differs from the home top-bar profile event only in its key, so the two profile entry
        // points are counted separately.
        this.logger.trackStringEvent("category_details_top_bar_profile_clicked", "");
    }

    @Override
    public void trackCategoryDetailsBackClicked(CategoryDetailsBackAction action) {
        try {
            CategoryDetailsBackActionValue value;
            switch (action) {
                case SOFTWARE_BUTTON:
                    value = CategoryDetailsBackActionValue.SOFTWARE_BUTTON;
                    break;
                case ANDROID_NATIVE_BUTTON:
                    value = CategoryDetailsBackActionValue.ANDROID_NATIVE_BUTTON;
                    break;
                default:
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            json.put("action", value.actionName);
            this.logger.trackJsonEvent("category_details_back_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void trackCameraRetakeClicked() {
        this.logger.trackStringEvent("camera_retake_clicked", "");
    }

    @Override
    public void trackCameraTakePictureClicked() {
        this.logger.trackStringEvent("camera_take_picture_clicked", "");
    }

    @Override
    public void trackCustomShareClicked(ShareTarget action) {
        try {
            ShareTargetValue value;
            // The five targets map one to one; for example, TIKTOK sends {"action":"tiktok"}.
            switch (action) {
                case FACEBOOK:
                    value = ShareTargetValue.FACEBOOK;
                    break;
                case INSTAGRAM:
                    value = ShareTargetValue.INSTAGRAM;
                    break;
                case TIKTOK:
                    value = ShareTargetValue.TIKTOK;
                    break;
                case SNAPCHAT:
                    value = ShareTargetValue.SNAPCHAT;
                    break;
                case MORE:
                    value = ShareTargetValue.MORE;
                    break;
                default:
                    throw new IllegalStateException();
            }
            JSONObject json = new JSONObject();
            // The share name is stored under the action key, the same field name the back-button
            // events use.
            json.put("action", value.shareName);
            this.logger.trackJsonEvent("custom_share_share_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked at run time and the original exception
        // propagates unchanged. The RuntimeException return type exists only so callers can write
        // throw sneakyThrow(e) and end the branch.
        throw (T) thrown;
    }
}
