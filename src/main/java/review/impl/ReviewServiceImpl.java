package review.impl;

import android.app.Activity;

import pelnovik.core.EventLogger;

import java.util.ArrayList;

import review.api.ReviewService;

public final class ReviewServiceImpl implements ReviewService {

    public final e.h.b.f.a.e.a reviewManager;
    public final EventLogger eventLogger;

    /**
     * Neither argument is checked for null here, unlike the billing constructors.
     */
    public ReviewServiceImpl(e.h.b.f.a.e.a reviewManager, EventLogger eventLogger) {
        this.reviewManager = reviewManager;
        this.eventLogger = eventLogger;
        new ArrayList<>();
    }

    /** Logs store_review_prompted once the review manager's flow has ended. */
    @Override
    public void requestReview(Activity activity) {
        reviewManager.launchReviewFlow(activity, () -> eventLogger.logEvent("store_review_prompted", ""));
    }
}
