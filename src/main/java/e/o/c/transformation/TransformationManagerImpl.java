/*
 * Turns a chosen transformation into a face-processing request and maps the queue's result back
 * into this package's ProcessingState. startTransformation checks that any background and
 * foreground files are downloaded, records the flow start and remembers the transformation for
 * retry. It then builds either a face-mix request for the baby category or a single-image request
 * whose style comes from the category id. Both kinds of request target the same output file in
 * filesDir and go to the shared queue, whose completions reach listeners through
 * JalveRoCallbackAdapter. cancelAll clears the remembered transformation and cancels the queue,
 * and getState reads the queue's current result on demand.
 */
package e.o.c.transformation;

import app.category.Category;
import app.category.CategoryRepository;
import app.transformation.Transformation;
import app.transformation.BackgroundTransformation;
import app.transformation.ForegroundTransformation;
import analytics.events.EventTracker;
import analytics.events.TransformationStatus;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatus;
import app.files.FileManager;
import app.files.FileStatus;

import jalvero.job.FaceRequestQueue;
import avatar.generation.AvatarApi;
import avatar.generation.FaceMixTemplate;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TransformationManagerImpl implements TransformationManager {

    // dependencies
    public final CategoryRepository categoryRepository;
    public final EventTracker eventManager;
    public final FaceRequestQueue jalveRoManager;
    public final File filesDir;
    public final FileManager filesManager;
    public final FullVersionStatus fullVersionManager;
    /**
     * Source of the image paths sent in both kinds of request; a null from either getter throws
     * before anything is enqueued.
     */
    public final VolumeStore profilePhotoManager;

    /**
     * This list is shared with JalveRoCallbackAdapter, which iterates it on every completion.
     */
    public final List<TransformationManager.TransformationListener> listeners;

    /**
     * Null until the first start that passes the download checks. Within this class only cancelAll
     * resets it, so it stays set after success or failure and retry() can use it.
     */
    public Transformation transformation;

    /**
     * Both download checks run before any side effect, so a missing file throws
     * IllegalStateException with nothing tracked and the field unchanged. Example: a background
     * whose uuid has any status other than DOWNLOADED throws even when there is no foreground.
     */
    @Override
    public void startTransformation(Transformation transformation) {
        FileStatus downloaded = FileStatus.DOWNLOADED;

        Intrinsics.checkNotNullParameter(transformation, "transformation");
        BackgroundTransformation background = transformation.transformationBackground;
        if (background != null && this.filesManager.getStatus(background.uuid) != downloaded) {
            throw new IllegalStateException("Transformation background is not downloaded.");
        } else {
            ForegroundTransformation foreground = transformation.transformationForeground;
            if (foreground != null && this.filesManager.getStatus(foreground.uuid) != downloaded) {
                throw new IllegalStateException("Transformation foreground is not downloaded.");
            } else {
                FaceRequestQueue.Request request;
                String watermarkPath;
                String outputFilePath;

                // From here on, a failure leaves the flow-began event recorded and this
                // transformation stored, so retry() would run it again.
                this.eventManager.trackTransformationFlowBegan(transformation.transformationId);
                this.transformation = transformation;
                // If findCategory returns null, the first cat.id read below fails with
                // NullPointerException.
                Category cat = this.categoryRepository.findCategory(transformation.categoryId);

                String backgroundPath;
                BackgroundTransformation trans = transformation.transformationBackground;
                // A missing layer becomes a null path, which is passed on as null to the
                // single-image request.
                if (trans == null) {
                    backgroundPath = null;
                } else {
                    backgroundPath = this.filesManager.getFilePath(trans.uuid);
                }

                String foregroundPath;
                ForegroundTransformation forg = transformation.transformationForeground;
                if (forg == null) {
                    foregroundPath = null;
                } else {
                    foregroundPath = this.filesManager.getFilePath(forg.uuid);
                }

                watermarkPath = this.profilePhotoManager.getProfilePhotoPath();
                // A null path from getProfilePhotoPath throws NullPointerException here.
                Intrinsics.checkNotNull(watermarkPath);
                // Every request targets this one fixed file name, so successive transformations
                // share a single output location.
                File origFile = new File(this.filesDir, "output_photo.jpg");
                // The baby category takes the face-mix path and returns early; every other
                // category needs one of the styles below.
                if (Intrinsics.areEqual(cat.id, "category_baby")) {
                    List templates;
                    String transId = transformation.transformationId;
                    // The case labels are the ids' String.hashCode values, and each equals()
                    // confirms the match. A failed check falls through the remaining cases to
                    // default, so any id not listed throws. face_mix_01 and face_mix_main share
                    // the same three templates.
                    switch (transId.hashCode()) {
                        case -1164396880:
                            if (transId.equals("transformation_face_mix_01")) {
                                templates = CollectionsKt.listOf(FaceMixTemplate.BABY_FF_BOY, FaceMixTemplate.BABY_MM_BOY, FaceMixTemplate.BABY_FM_BOY);
                                break;
                            }
                        case 2002929320:
                            if (transId.equals("transformation_face_mix_main")) {
                                templates = CollectionsKt.listOf(FaceMixTemplate.BABY_FF_BOY, FaceMixTemplate.BABY_MM_BOY, FaceMixTemplate.BABY_FM_BOY);
                                break;
                            }
                        case -1164396879:
                            if (transId.equals("transformation_face_mix_02")) {
                                templates = CollectionsKt.listOf(FaceMixTemplate.BABY_FF_GIRL, FaceMixTemplate.BABY_MM_GIRL, FaceMixTemplate.BABY_FM_GIRL);
                                break;
                            }
                        case -1164396878:
                            if (transId.equals("transformation_face_mix_03")) {
                                templates = CollectionsKt.listOf(FaceMixTemplate.CHILD_FF_BOY, FaceMixTemplate.CHILD_MM_BOY, FaceMixTemplate.CHILD_FM_BOY);
                                break;
                            }
                        case -1164396877:
                            if (transId.equals("transformation_face_mix_04")) {
                                templates = CollectionsKt.listOf(FaceMixTemplate.CHILD_FF_GIRL, FaceMixTemplate.CHILD_MM_GIRL, FaceMixTemplate.CHILD_FM_GIRL);
                                break;
                            }
                        case -1164396876:
                            if (transId.equals("transformation_face_mix_05")) {
                                templates = CollectionsKt.listOf(FaceMixTemplate.ADULT_FF_BOY, FaceMixTemplate.ADULT_MM_BOY, FaceMixTemplate.ADULT_FM_BOY);
                                break;
                            }
                        case -1164396875:
                            if (transId.equals("transformation_face_mix_06")) {
                                templates = CollectionsKt.listOf(FaceMixTemplate.ADULT_FF_GIRL, FaceMixTemplate.ADULT_MM_GIRL, FaceMixTemplate.ADULT_FM_GIRL);
                                break;
                            }
                        default:
                            throw new IllegalStateException("Transformation ID " + transId + " has no face mix template.");
                    }

                    // One of the three templates is picked at random on each call, so a retry can
                    // choose a different one. Example: face_mix_04 yields one of CHILD_FF_GIRL,
                    // CHILD_MM_GIRL or CHILD_FM_GIRL.
                    FaceMixTemplate faceChoice = (FaceMixTemplate) CollectionsKt.random(templates, Random.Default);
                    String outPath;
                    // A face mix also needs the secondary photo path; a null here throws
                    // NullPointerException before anything is enqueued.
                    String primaryVolumePath = this.profilePhotoManager.getSecondaryPhotoPath();
                    Intrinsics.checkNotNull(primaryVolumePath);
                    outPath = origFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(outPath, "outputFile.absolutePath");
                    // The final argument is true when hasFullVersion() is false, and the rescale
                    // configuration comes straight from the transformation.
                    request = new FaceRequestQueue.FaceMixRequest(
                            watermarkPath, primaryVolumePath, outPath, faceChoice,
                            transformation.transformedLayerRescaleIn1024Configuration, !this.fullVersionManager.hasFullVersion()
                    );
                    // Returning here keeps the baby category away from the style mapping below,
                    // which would reject it.
                    this.jalveRoManager.enqueue(request);
                    return;
                }
                outputFilePath = origFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(outputFilePath, "outputFile.absolutePath");
                // Each of the five listed category ids maps to one style, and any other id throws.
                // Example: category_anime gives ANIME.
                String categoryId = cat.id;
                AvatarApi.Style style;
                if (Intrinsics.areEqual(categoryId, "category_epic_fantasy")) {
                    style = AvatarApi.Style.FANTASY;
                } else if (Intrinsics.areEqual(categoryId, "category_caricature")) {
                    style = AvatarApi.Style.CARICATURE;
                } else if (Intrinsics.areEqual(categoryId, "category_anime")) {
                    style = AvatarApi.Style.ANIME;
                } else if (Intrinsics.areEqual(categoryId, "category_art")) {
                    style = AvatarApi.Style.ART;
                } else {
                    if (!Intrinsics.areEqual(categoryId, "category_toon")) {
                        throw new IllegalStateException("Transformation category " + cat.id + " has no filter associated.");
                    }

                    style = AvatarApi.Style.TOON;
                }

                request = new FaceRequestQueue.SingleImageRequest(
                        watermarkPath, outputFilePath, style, backgroundPath, foregroundPath,
                        transformation.transformedLayerRescaleIn1024Configuration, !this.fullVersionManager.hasFullVersion()
                );
                // Completion is reported to listeners through the adapter registered in the
                // constructor.
                this.jalveRoManager.enqueue(request);
            }
        }
    }

    @Override
    public void removeListener(TransformationManager.TransformationListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removing a listener that was never added leaves the list unchanged.
        this.listeners.remove(listener);
    }

    @Override
    public void retry() {
        // Reruns the stored transformation through the whole start path, so the download checks
        // repeat and a second flow-began event is tracked. With nothing stored, it does nothing.
        Transformation trans = this.transformation;
        if (trans != null) {
            this.startTransformation(trans);
        }
    }

    @Override
    public void cancelAll() {
        // The cancel event is tracked only while a transformation is stored, so calling cancelAll
        // twice in a row tracks it once.
        if (this.transformation != null) {
            this.eventManager.trackTransformationFlowEnded(TransformationStatus.FAILED_DUE_TO_CANCEL);
        }

        // Once this is cleared, retry() does nothing until a new transformation is started.
        this.transformation = null;
        this.jalveRoManager.cancelAll();
    }

    @Override
    public void addListener(TransformationManager.TransformationListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Duplicates are ignored, so each listener is notified once per completion.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override
    public Transformation getTransformation() {
        // Null before the first accepted start and after cancelAll.
        return this.transformation;
    }

    @Override
    public TransformationManager.ProcessingState getState() {
        TransformationManager.ProcessingState ret;
        // The mapping follows the queue state's constants, not ProcessingState's order:
        // COMPLETE_SUCCEEDED is SUCCEED, COMPLETE_FAILED is FAILED and
        // COMPLETE_FAILED_NO_FACE_DETECTED is FAILED_NO_FACE_DETECTED. Any other status throws.
        switch (jalveRoManager.getResult().status) {
            case IDLE:
                ret = TransformationManager.ProcessingState.IDLE;
                break;
            case LOADING_01_START:
                ret = TransformationManager.ProcessingState.LOADING_01_START;
                break;
            case LOADING_02_SETUP:
                ret = TransformationManager.ProcessingState.LOADING_02_SETUP;
                break;
            case LOADING_03_TRANSFORM:
                ret = TransformationManager.ProcessingState.LOADING_03_TRANSFORM;
                break;
            case COMPLETE_SUCCEEDED:
                ret = TransformationManager.ProcessingState.SUCCEED;
                break;
            case COMPLETE_FAILED:
                ret = TransformationManager.ProcessingState.FAILED;
                break;
            case COMPLETE_FAILED_NO_FACE_DETECTED:
                ret = TransformationManager.ProcessingState.FAILED_NO_FACE_DETECTED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ret;
    }

    /**
     * All null checks run before any assignment. The adapter is registered last, after the
     * listener list exists, because it iterates that list on every completion.
     */
    public TransformationManagerImpl(CategoryRepository categoryRepository, EventTracker eventManager, FaceRequestQueue jalveRoAsynchronousAndroidManager,
                                     File filesDir, FileManager filesManager, FullVersionStatus fullVersionManager, VolumeStore profilePhotoManager) {
        super();

        Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        Intrinsics.checkNotNullParameter(jalveRoAsynchronousAndroidManager, "jalveRoAsynchronousAndroidManager");
        Intrinsics.checkNotNullParameter(filesDir, "filesDir");
        Intrinsics.checkNotNullParameter(filesManager, "filesManager");
        Intrinsics.checkNotNullParameter(fullVersionManager, "fullVersionManager");
        Intrinsics.checkNotNullParameter(profilePhotoManager, "profilePhotoManager");
        this.categoryRepository = categoryRepository;
        this.eventManager = eventManager;
        this.jalveRoManager = jalveRoAsynchronousAndroidManager;
        this.filesDir = filesDir;
        this.filesManager = filesManager;
        this.fullVersionManager = fullVersionManager;
        this.profilePhotoManager = profilePhotoManager;
        this.listeners = new ArrayList<>();

        this.jalveRoManager.addCallback(new JalveRoCallbackAdapter(this));
    }

}
