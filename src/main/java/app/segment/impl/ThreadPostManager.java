package app.segment.impl;

/** Runs work on the segmentation worker thread or the main thread. */
public interface ThreadPostManager {
}
