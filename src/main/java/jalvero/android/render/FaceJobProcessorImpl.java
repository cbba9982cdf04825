/*
 * Turns an image file into a remote generation job, and turns finished jobs into local output
 * images. processImage checks the input and downscales and reorients images whose longer side
 * exceeds 900 pixels into a JPEG copy in cacheFolder. It then finds the first face's mouth and eye
 * centers, creates, uploads and requests a job through AvatarApi, and returns the job id.
 * generateStandard and generateFaceMix take that id and have AvatarApi write the result to the
 * output path. They pass the decoded result through BitmapComposer and write it back as JPEG.
 * Detection and generation failures surface as JalveRoException or its LandmarkException subclass.
 */
package jalvero.android.render;

import android.graphics.Bitmap;
import android.util.Log;

import app.face.FaceDetectionException;
import app.face.FaceDetector;
import app.face.Faces;
import app.image.codec.BitmapDecoder;
import app.image.codec.BitmapEncoder;
import app.image.codec.BitmapRotator;
import app.image.model.ImageDimension;
import app.image.model.ImageProcessor;
import avatar.generation.AvatarApi;
import avatar.generation.FaceMixTemplate;
import avatar.generation.GenerationException;
import avatar.generation.Job;
import avatar.generation.JobSetup;
import avatar.generation.Landmarks;
import jalvero.job.JalveRoException;
import jalvero.job.FaceJobProcessor;
import jalvero.job.LandmarkException;
import jalvero.job.TransformedLayerRescaleConfig;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.UUID;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class FaceJobProcessorImpl implements FaceJobProcessor {

    public static final Companion companion = new Companion(null);
    /**
     * Folder that receives the downscaled JPEG copies, each named with a random UUID.
     */
    public final File cacheFolder;
    public final AvatarApi jalveRoManager;
    public final BitmapDecoder bitmapDecodeManager;
    public final BitmapEncoder bitmapEncodeManager;
    public final BitmapRotator bitmapRotateManager;
    public final ImageProcessor imageDimensionManager;
    public final FaceDetector imageFaceLandmarkManager;
    public final BitmapComposer postJalveRoManager;


    /**
     * Each collaborator is checked with Kotlin Intrinsics, which throws on null and names the
     * Kotlin-side parameter.
     */
    public FaceJobProcessorImpl(File file, AvatarApi avatarApi, BitmapDecoder bitmapDecoder,
                                BitmapEncoder bitmapEncoder, BitmapRotator bitmapRotator, ImageProcessor imageProcessor, FaceDetector faceDetector, BitmapComposer bitmapComposer) {
        Intrinsics.checkNotNullParameter(file, "cacheFolder");
        Intrinsics.checkNotNullParameter(avatarApi, "jalveRoManager");
        Intrinsics.checkNotNullParameter(bitmapDecoder, "bitmapDecodeManager");
        Intrinsics.checkNotNullParameter(bitmapEncoder, "bitmapEncodeManager");
        Intrinsics.checkNotNullParameter(bitmapRotator, "bitmapRotateManager");
        Intrinsics.checkNotNullParameter(imageProcessor, "imageDimensionManager");
        Intrinsics.checkNotNullParameter(faceDetector, "imageFaceLandmarkManager");
        Intrinsics.checkNotNullParameter(bitmapComposer, "postJalveRoManager");
        this.cacheFolder = file;
        this.jalveRoManager = avatarApi;
        this.bitmapDecodeManager = bitmapDecoder;
        this.bitmapEncodeManager = bitmapEncoder;
        this.bitmapRotateManager = bitmapRotator;
        this.imageDimensionManager = imageProcessor;
        this.imageFaceLandmarkManager = faceDetector;
        this.postJalveRoManager = bitmapComposer;
    }

    /**
     * Returns setup.jobId only after uploadInput and requestJob have both succeeded, so a returned
     * id always belongs to a requested job.
     */
    @Override
    public String processImage(String imageInputPath, Job.JobType jobType) throws JalveRoException {
        Pair bitmapAndFile;
        JobSetup setup;
        Faces detectedFaces;

        Intrinsics.checkNotNullParameter(imageInputPath, "imageInputPath");
        Intrinsics.checkNotNullParameter(jobType, "jobType");
        File inputFile = new File(imageInputPath);
        // A missing input fails as a plain JalveRoException, which ends as COMPLETE_FAILED rather
        // than no-face.
        if (!inputFile.exists()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Input file does not exists: ");
            sb.append(imageInputPath);
            throw new JalveRoException(sb.toString(), null);
        }
        // Only the longer side decides: when neither side exceeds 900 pixels, no copy is made and
        // the original file is uploaded as is.
        ImageDimension imageDimension = this.imageDimensionManager.getDimension(imageInputPath);
        if (Math.max(imageDimension.width, imageDimension.height) > 900) {
            File folder = this.cacheFolder;
            String uuid = String.valueOf(UUID.randomUUID());
            Intrinsics.checkNotNullParameter(inputFile, "$this$extension");
            String name = inputFile.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            // Kotlin's substringAfterLast returns the empty default when the name has no dot:
            // "photo.jpeg" gives "jpeg", while "scan" gives "" and a temp name ending in a bare
            // dot.
            String extension = StringsKt.substringAfterLast(name, '.', "");

            StringBuilder fileNameBuilder = new StringBuilder();
            fileNameBuilder.append(uuid);
            fileNameBuilder.append(".");
            fileNameBuilder.append(extension);

            // The copy keeps the input's extension even though its content is always written as
            // JPEG below.
            File tmpFile = new File(folder, fileNameBuilder.toString());
            Bitmap bitmapRotated;
            BitmapRotator rotator = this.bitmapRotateManager;

            Bitmap decodedBitmap = this.bitmapDecodeManager.decode(imageInputPath);
            int ordinal = this.bitmapDecodeManager.getOrientation(imageInputPath).ordinal();
            // Rotation angle for the decoded orientation
            float degrees = 0.0f;
            // Ordinals 1, 2 and 3 rotate by 90, 180 and 270 degrees. Ordinals 0 and 4 leave the
            // bitmap as decoded, and any other ordinal throws NoWhenBranchMatchedException.
            switch (ordinal) {
                case 0:
                case 4:
                    break;
                case 1:
                    degrees = 90.0f;
                    break;
                case 2:
                    degrees = 180.0f;
                    break;
                case 3:
                    degrees = 270.0f;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            bitmapRotated = rotator.rotate(decodedBitmap, degrees);
            ImageProcessor imageProcessor = this.imageDimensionManager;
            // Measured again after rotation, because a 90 or 270 degree turn swaps width and
            // height.
            ImageDimension dimension = imageProcessor.getDimension(bitmapRotated);
            Intrinsics.checkNotNullParameter(dimension, "previousDimension");
            // Scale down so that the longer side is 900 pixels
            if (Math.max(dimension.width, dimension.height) > 900) {
                int height = dimension.height;
                int width = dimension.width;
                // Example: an image 1200 wide and 1600 tall gets width 1200 * 900 / 1600 = 675,
                // giving 675 x 900. The product is formed in int before the float division and is
                // truncated by the cast.
                if (height > width) {
                    dimension = new ImageDimension((int) (((float) (width * 900)) / ((float) height)), 900, null);
                } else {
                    // Landscape and square images fix the width at 900: 1600 x 1200 becomes 900 x
                    // (1200 * 900 / 1600) = 900 x 675.
                    dimension = new ImageDimension(900, (int) (((float) (height * 900)) / ((float) width)), null);
                }
            }
            Bitmap resizedBitmap = imageProcessor.resize(bitmapRotated, dimension);
            BitmapEncoder bitmapEncoder = this.bitmapEncodeManager;
            String path = tmpFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "tmpFile.absolutePath");
            // This quality-90 JPEG is the file that gets uploaded, so the landmarks found below
            // match its pixels.
            bitmapEncoder.encode(resizedBitmap, path, BitmapEncoder.CompressFormat.JPG, 90);
            bitmapAndFile = new Pair<>(resizedBitmap, tmpFile);

        } else {
            Bitmap decodedBitmap = this.bitmapDecodeManager.decode(imageInputPath);
            // Small inputs are decoded without the orientation step, and the untouched original
            // file is the one uploaded.
            bitmapAndFile = new Pair<>(decodedBitmap, inputFile);
        }

        Bitmap bitmap = (Bitmap) bitmapAndFile.getFirst();
        File resizedFile = (File) bitmapAndFile.getSecond();
        try {
            // Detection runs on the in-memory bitmap, so for large inputs the pixel positions
            // below refer to the rotated and resized image.
            detectedFaces = this.imageFaceLandmarkManager.detect(bitmap);
        } catch (FaceDetectionException e) {
            // Wrapping the error as LandmarkException lets SetupAndTransformTask report
            // COMPLETE_FAILED_NO_FACE_DETECTED instead of a general failure.
            throw new LandmarkException("Failed to detect landmarks, is a face inside the picture?", e);
        }

        // Only the first detected face is used; any further faces are ignored.
        Faces.Face face = CollectionsKt.firstOrNull(detectedFaces.faces);
        Faces.Face.Landmark landmark;
        if (face == null) {
            landmark = null;
        } else {
            landmark = face.landmark;
        }
        // Null here covers both an empty face list and a first face without landmarks.
        if (landmark == null) {
            throw new LandmarkException("No face detected", null, 2);
        }

        Faces.Face.Landmark.PositionPixel mouthAvg = landmark.mouthAvg;
        Landmarks.PositionPixel positionPixel2 = new Landmarks.PositionPixel(mouthAvg.pixelX, mouthAvg.pixelY);

        Faces.Face.Landmark.PositionPixel leftEye = landmark.leftEyeAvg;
        Landmarks.PositionPixel positionPixel3 = new Landmarks.PositionPixel(leftEye.pixelX, leftEye.pixelY);

        Faces.Face.Landmark.PositionPixel rightEye = landmark.rightEyeAvg;
        Landmarks.PositionPixel positionPixel = new Landmarks.PositionPixel(rightEye.pixelX, rightEye.pixelY);

        // Argument order is mouth, left eye, right eye, each copied from the detector's pixel type
        // into the API's.
        Landmarks landmarks = new Landmarks(positionPixel2, positionPixel3, positionPixel);
        // Setup, upload and the job request run in this order under one handler. Any
        // GenerationException becomes a plain JalveRoException.
        try {
            setup = this.jalveRoManager.getJobSetup();
            AvatarApi avatarApi = this.jalveRoManager;
            String absolutePath = resizedFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "resizedFile.absolutePath");
            // Uploads the cached copy for large inputs, or the original file for small ones.
            avatarApi.uploadInput(setup, absolutePath);
            this.jalveRoManager.requestJob(setup.jobId, landmarks, jobType);
        } catch (GenerationException e2) {
            // The GenerationException is kept as the cause, but callers see only a
            // JalveRoException, so this ends as COMPLETE_FAILED.
            throw new JalveRoException("Fail to JalveRo", e2);
        }
        // generateFaceMix and generateStandard later receive this id.
        return setup.jobId;
    }

    /**
     * Produces the face-mix output at imageOutputPath from two job ids returned by processImage.
     * The file written by the API is read back, composed with both original image paths and
     * overwritten.
     */
    @Override
    public void generateFaceMix(String jobId0, String jobId1, FaceMixTemplate faceMixTemplate, TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration, boolean applyWatermark, String originalImage1FilePath, String originalImage2FilePath, String imageOutputPath) throws JalveRoException {
        Bitmap bitmap;

        Intrinsics.checkNotNullParameter(jobId0, "jobId0");
        Intrinsics.checkNotNullParameter(jobId1, "jobId1");
        Intrinsics.checkNotNullParameter(faceMixTemplate, "faceMixTemplate");
        Intrinsics.checkNotNullParameter(transformedLayerRescaleIn1024Configuration, "transformedLayerRescaleIn1024Configuration");
        Intrinsics.checkNotNullParameter(originalImage1FilePath, "originalImage1FilePath");
        Intrinsics.checkNotNullParameter(imageOutputPath, "imageOutputPath");
        File file = new File(imageOutputPath);
        if (!file.exists()) {
            file.delete();
        }
        try {
            // The decode below reads imageOutputPath, so this call must leave the generated image
            // there.
            this.jalveRoManager.submitJob(jobId0, jobId1, faceMixTemplate, imageOutputPath);
        } catch (GenerationException e) {
            throw new JalveRoException("Fail to generateStandard", e);
        }
        Bitmap decodedBitmap = this.bitmapDecodeManager.decode(imageOutputPath);
        try {
            // The extras are null here; the two original paths, the rescale config and the
            // watermark flag go to BitmapComposer.
            bitmap = this.postJalveRoManager.compose(decodedBitmap, null, null, originalImage1FilePath, originalImage2FilePath, transformedLayerRescaleIn1024Configuration, applyWatermark);
        } catch (OutOfMemoryError e2) {
            Log.e("JalveRo", "Fail to apply watermark due to OutOfMemoryError", e2);
            // On an OutOfMemoryError while composing, the uncomposed API result is written instead
            // and no exception reaches the caller.
            bitmap = decodedBitmap;
        }
        // Overwrites the API's file in place with a quality-90 JPEG.
        this.bitmapEncodeManager.encode(bitmap, imageOutputPath, BitmapEncoder.CompressFormat.JPG, 90);
    }

    /**
     * Single-image counterpart of generateFaceMix: it calls startGeneration with the chosen style
     * instead of submitJob.
     */
    @Override
    public void generateStandard(String jobId, AvatarApi.Style filter, String extra0, String extra1, TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration, boolean applyWatermark, String originalImage1FilePath, String extra1FilePath, String imageOutputPath) throws JalveRoException {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(transformedLayerRescaleIn1024Configuration, "transformedLayerRescaleIn1024Configuration");
        Intrinsics.checkNotNullParameter(originalImage1FilePath, "originalImage1FilePath");
        Intrinsics.checkNotNullParameter(imageOutputPath, "imageOutputPath");
        File file = new File(imageOutputPath);
        if (!file.exists()) {
            file.delete();
        }
        try {
            // Like submitJob, this call must leave its result at imageOutputPath for the decode
            // that follows.
            this.jalveRoManager.startGeneration(jobId, filter, imageOutputPath);
        } catch (GenerationException e) {
            throw new JalveRoException("Fail to generateStandard", e);
        }
        // Same flow as generateFaceMix, but extra0 and extra1 are passed and there is no second
        // original image.
        Bitmap decodedBitmap = this.bitmapDecodeManager.decode(imageOutputPath);
        try {
            bitmap = this.postJalveRoManager.compose(decodedBitmap, extra0, extra1, originalImage1FilePath, null, transformedLayerRescaleIn1024Configuration, applyWatermark);
        } catch (OutOfMemoryError e2) {
            Log.e("JalveRo", "Fail to apply watermark due to OutOfMemoryError", e2);
            bitmap = decodedBitmap;
        }
        this.bitmapEncodeManager.encode(bitmap, imageOutputPath, BitmapEncoder.CompressFormat.JPG, 90);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
