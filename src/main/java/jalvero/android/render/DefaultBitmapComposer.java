/*
 * Composes one ARGB_8888 bitmap the same size as the face image by drawing layers in a fixed order
 * onto a single canvas. The order is: an optional full-size background, the face scaled into a
 * centered square, an optional full-size overlay, an optional bottom-right watermark, then round
 * thumbnails with white circle outlines near the bottom-left corner. Full-size layers come from
 * decodeExpectedSize, which rejects any file whose size differs from the face image. Thumbnails
 * come from loadRoundThumbnail, which decodes the file, rotates it by its orientation, crops it to
 * a square and clips it to a circle. Later draws cover earlier ones, so the order of steps decides
 * which layer ends up on top.
 */
package jalvero.android.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import app.image.codec.BitmapDecoder;
import app.image.codec.BitmapRotator;
import app.segment.Segmenter;
import jalvero.job.JalveRoException;
import jalvero.job.Drawables;
import jalvero.job.TransformedLayerRescaleConfig;
import kotlin.NoWhenBranchMatchedException;

public final class DefaultBitmapComposer implements BitmapComposer {
  public final BitmapDecoder decodeManager;
  public final BitmapRotator rotateManager;
  public final Context context;
  /**
   * Called only when a background path is given; the context is used only to load the watermark
   * resource.
   */
  public final Segmenter segmentationManager;

  public DefaultBitmapComposer(
    BitmapDecoder bitmapDecodeManager, BitmapRotator bitmapRotateManager, Context context,
    Segmenter imageSelfieSegmentationManager
  ) {
    this.decodeManager = bitmapDecodeManager;
    this.rotateManager = bitmapRotateManager;
    this.context = context;
    this.segmentationManager = imageSelfieSegmentationManager;
  }

  @Override
  public Bitmap compose(
    Bitmap imageBitmap,
    // is-nullable. if available, is drawn first, then the `imageBitmap` over it
    String backgroundsFilePath,
    // is-nullable. if available, is drawn over the `imageBitmap`
    String overlayFilePath,
    String originalImage1FilePath,
    String dog1FilePath,
    TransformedLayerRescaleConfig transformedLayerRescaleIn1024Configuration,
    boolean isWatermarkedBeforeTricks
  ) throws JalveRoException {
    // All sizing follows the face image: the output size, the size that background and overlay
    // files must have, and the thumbnail side, which is min(width, height) / 6.
    int width = imageBitmap.getWidth();
    int height = imageBitmap.getHeight();

    // Both full-size layers are decoded and checked before the output bitmap is created, so a size
    // mismatch throws JalveRoException before any drawing happens.
    Bitmap backgroundsBitmap = backgroundsFilePath == null
      ? null
      : decodeExpectedSize(backgroundsFilePath, width, height);
    Bitmap overlayBitmap = overlayFilePath == null
      ? null
      : decodeExpectedSize(overlayFilePath, width, height);
    // For a 1024x768 face image each thumbnail is 768 / 6 = 128 pixels square.
    Bitmap originalImage1Bitmap =
      loadRoundThumbnail(originalImage1FilePath, width, height);
    Bitmap dog1Bitmap = dog1FilePath == null ?
      null :
      loadRoundThumbnail(dog1FilePath, width, height);

    Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(newBitmap);

    // With a background, the segmenter's result is drawn over the background instead of the raw
    // image. Without one, the raw image is drawn directly and the segmenter is never called.
    if (backgroundsBitmap != null) {
      canvas.drawBitmap(backgroundsBitmap, 0, 0, null);
      Bitmap maskedImageBitmap = segmentationManager.segment(imageBitmap);
      drawFaceBitmap(canvas, maskedImageBitmap, transformedLayerRescaleIn1024Configuration);
    } else {
      drawFaceBitmap(canvas, imageBitmap, transformedLayerRescaleIn1024Configuration);
    }

    // The overlay is drawn after the face so it sits above it. It is placed unscaled at the
    // origin, which depends on the exact-size check done at decode time.
    if (overlayBitmap != null) {
      canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    if (isWatermarkedBeforeTricks) {
      final int watermarkDrawableRes = Drawables.image_jalvero_android_watermark;
      Bitmap watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), watermarkDrawableRes);

      // For a 1024x768 canvas the padding is 19.2 and the width is 215.04. A 400x100 watermark
      // then scales to a height of 53.76 (aspect ratio kept) and lands in (789.76, 695.04) to
      // (1004.8, 748.8).
      float padding = Math.min(canvas.getWidth(), canvas.getHeight()) * 0.025f;
      float watermarkWidth = Math.min(imageBitmap.getWidth(), imageBitmap.getHeight()) * 0.28f;
      float watermarkHeightScaled =
        watermarkBitmap.getHeight() * watermarkWidth / watermarkBitmap.getWidth();
      canvas.drawBitmap(
        watermarkBitmap,
        new Rect(0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight()),
        new RectF(
          canvas.getWidth() - padding - watermarkWidth,
          canvas.getHeight() - watermarkHeightScaled - padding,
          canvas.getWidth() - padding,
          canvas.getHeight() - padding
        ),
        null);
    }

    // For 1024x768 with a 128-pixel thumbnail: padding 19.2, render width 19.2, giving a
    // destination of (128, 620.8) to (256, 748.8).
    if (dog1Bitmap != null) {
      float dog1Padding =
        Math.min(canvas.getWidth(), canvas.getHeight()) * 0.025f;
      int dog1Width = dog1Bitmap.getWidth();
      int dog1Height = dog1Bitmap.getHeight();

      float dog1RenderWidth =
        Math.min(dog1Width, dog1Height) * 0.15f;

      RectF rect = new RectF(
        dog1Width + dog1Padding - dog1RenderWidth,
        canvas.getHeight() - dog1Height - dog1Padding,
        dog1Width * 2 + dog1Padding - dog1RenderWidth,
        canvas.getHeight() - dog1Padding);

      canvas.drawBitmap(
        dog1Bitmap,
        new Rect(0, 0, dog1Width, dog1Height),
        rect,
        null);

      // integer division, as in the layout math
      final float circleRadius =
        dog1Width / 2;

      // With the numbers above the center is (192, 684.8) and the radius is 64. The outline is
      // drawn after the thumbnail so it covers the thumbnail's edge.
      drawWhiteCircleOutline(
        canvas,
        dog1Width + dog1Padding + circleRadius - dog1RenderWidth,
        rect.top + circleRadius,
        circleRadius
      );
    }

    // This thumbnail is drawn last, so where it overlaps dog1 it covers it. For 1024x768 it spans
    // (19.2, 620.8) to (147.2, 748.8), and dog1 starts at x = 128.
    float originalImage1Padding =
      Math.min(canvas.getWidth(), canvas.getHeight()) * 0.025f;
    int originalImage1Width = originalImage1Bitmap.getWidth();
    int originalImage1Height = originalImage1Bitmap.getHeight();
    canvas.drawBitmap(
      originalImage1Bitmap,
      new Rect(0, 0, originalImage1Width, originalImage1Height),
      new RectF(
        originalImage1Padding,
        canvas.getHeight() - originalImage1Height - originalImage1Padding,
        originalImage1Width + originalImage1Padding,
        canvas.getHeight() - originalImage1Padding
      ),
      null);

    // Integer division here too, so an odd side such as 129 gives 64. With side 128 the center is
    // (83.2, 684.8).
    final float circleRadius =
      originalImage1Width / 2;

    drawWhiteCircleOutline(
      canvas,
      originalImage1Padding + circleRadius,
      canvas.getHeight() - originalImage1Height - originalImage1Padding + circleRadius,
      circleRadius
    );

    // --------------------
    return newBitmap;
  }

  /**
   * The thumbnail side comes from the passed width and height, not from the source file. For
   * example, a 4000x3000 photo composed onto a 1024x768 image still becomes 128 pixels square.
   */
  public Bitmap loadRoundThumbnail(String filePath, int width, int height) {
    Bitmap bitmapOriginal = decodeManager.decode(filePath);
    float rotationDegrees;
    // by the orientation constant
    switch (decodeManager.getOrientation(filePath)) {
      case ORIENTATION_ROTATE_0:
        rotationDegrees = 0;
        break;
      case ORIENTATION_ROTATE_90:
        rotationDegrees = 90;
        break;
      case ORIENTATION_ROTATE_180:
        rotationDegrees = 180;
        break;
      case ORIENTATION_ROTATE_270:
        rotationDegrees = 270;
        break;
      // An unknown orientation is treated as no rotation.
      case UNKNOWN:
        rotationDegrees = 0;
        break;
      // Any other orientation constant throws here, which aborts the whole compose call.
      default:
        throw new NoWhenBranchMatchedException();
    }

    Bitmap bitmapRotated = rotateManager.rotate(bitmapOriginal, rotationDegrees);
    // --------------------
    final int thumbnailSize = Math.min(width, height) / 6;
    // extractThumbnail scales and center-crops the rotated image to a square, so non-square
    // sources lose their edges.
    final Bitmap bitmapSquare = ThumbnailUtils.extractThumbnail(bitmapRotated, thumbnailSize, thumbnailSize);

    // ----- perform rounding
    final Bitmap output =
      Bitmap.createBitmap(bitmapSquare.getWidth(), bitmapSquare.getHeight(), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(output);

    final int color = -12434878;
    final Paint paint = new Paint();
    final Rect rect = new Rect(0, 0, bitmapSquare.getWidth(), bitmapSquare.getHeight());
    final RectF rectF = new RectF(rect);
    // Since width >= min(width, height) = 6 x side or more, this radius exceeds half the square's
    // side, so the rounded rectangle becomes a full circle.
    final float roundPx = width;

    paint.setAntiAlias(true);
    // Clears to fully transparent, so the corners outside the circle stay transparent.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(color);
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

    // SRC_IN keeps the thumbnail's pixels only where the circle was drawn, so the paint color only
    // marks the shape.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmapSquare, rect, rect, paint);

    // --------------------
    return output;
  }

  /**
   * Requires an exact size match, because callers draw the result at the origin without scaling. A
   * 1024x1024 file checked against 1024x768 throws.
   */
  public Bitmap decodeExpectedSize(String watermarkJalveRoCornerFilePath, int width, int height)
    throws JalveRoException {
    Bitmap backgroundsBitmap = decodeManager.decode(watermarkJalveRoCornerFilePath);

    int backgroundsWidth = backgroundsBitmap.getWidth();
    int backgroundsHeight = backgroundsBitmap.getHeight();
    if (backgroundsWidth != width ||
      backgroundsHeight != height) {
      String errorMessage =
        "Decoded bitmap at path " + watermarkJalveRoCornerFilePath +
          " does not have the correct dimension. Must be (" +
          width +
          " x " +
          height +
          ") and is (" +
          backgroundsWidth +
          " x " +
          backgroundsHeight +
          ')';
      // The exception carries only the message, with no cause.
      throw new JalveRoException(errorMessage, null);
    }

    return backgroundsBitmap;
  }

  /**
   * The two position arguments are the circle's center, as drawCircle takes them. The 7-pixel
   * stroke straddles the edge, so about 3.5 pixels fall outside the radius.
   */
  public void drawWhiteCircleOutline(
    Canvas canvas,
    float leftPxFromLeft,
    float leftPxFromTop,
    float circleRadius
  ) {
    Paint confidenceBackgroundPaint = new Paint();
    confidenceBackgroundPaint.setColor(Color.WHITE);
    confidenceBackgroundPaint.setStyle(Paint.Style.STROKE);
    confidenceBackgroundPaint.setAntiAlias(true);
    confidenceBackgroundPaint.setStrokeWidth(7);
    canvas.drawCircle(leftPxFromLeft, leftPxFromTop, circleRadius, confidenceBackgroundPaint);
  }

  /**
   * Takes a canvas-sized region from the bitmap's top-left corner and scales it into a square of
   * side dimension centered on centerPointPixels. For a center of (512, 384) and dimension 600,
   * the destination is (212, 84) to (812, 684).
   */
  public void drawFaceBitmap(
    Canvas canvas,
    Bitmap maskedImageBitmap,
    TransformedLayerRescaleConfig transform
  ) {
    PointF centerPointPixels = transform.centerPointPixels;
    float dimension = transform.dimension;

    canvas.drawBitmap(
      maskedImageBitmap,
      new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
      new RectF(
        centerPointPixels.x - (dimension / 2),
        centerPointPixels.y - (dimension / 2),
        centerPointPixels.x + (dimension / 2),
        centerPointPixels.y + (dimension / 2)
      ),
      null);
  }
}
