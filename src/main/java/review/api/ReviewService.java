package review.api;

import android.app.Activity;

public interface ReviewService {

    /** Asks the store's review manager for its review flow over the activity. */
    void requestReview(Activity activity);
}
