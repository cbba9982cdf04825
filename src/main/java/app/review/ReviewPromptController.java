/*
 * Keeps the ReviewService it is given. The constructor throws through Kotlin's
 * checkNotNullParameter when either argument is null.
 */
package app.review;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import review.api.ReviewService;

public final class ReviewPromptController {

  public final ReviewService reviewManager;

  public ReviewPromptController(
      ReviewService reviewManager,
      SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    this.reviewManager = reviewManager;
  }
}
