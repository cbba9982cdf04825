package app.review;

import android.app.Activity;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import review.api.ReviewService;

/**
 * Asks the ReviewService for a store review the first time a result is saved, and records in its
 * preferences that it asked. The constructor rejects null for both arguments.
 */
public final class ReviewPromptController {

  public final ReviewService reviewManager;
  public final SharedPreferences sharedPreferences;

  public ReviewPromptController(
      ReviewService reviewManager,
      SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    this.reviewManager = reviewManager;
    this.sharedPreferences = sharedPreferences;
  }

  public void onResultSaved(Activity activity) {
    if (sharedPreferences.getBoolean("prompted", false)) {
      return;
    }
    sharedPreferences.edit().putBoolean("prompted", true).apply();
    reviewManager.requestReview(activity);
  }
}
