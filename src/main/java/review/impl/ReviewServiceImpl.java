/*
 * Implements the member-less ReviewService by keeping the review manager passed to its constructor
 * in a public final field.
 */
package review.impl;

import pelnovik.core.EventLogger;

import java.util.ArrayList;

import review.api.ReviewService;

public final class ReviewServiceImpl implements ReviewService {

    public final e.h.b.f.a.e.a reviewManager;

    public ReviewServiceImpl(e.h.b.f.a.e.a reviewManager, EventLogger eventLogger) {
        this.reviewManager = reviewManager;
        new ArrayList<>();
    }
}
