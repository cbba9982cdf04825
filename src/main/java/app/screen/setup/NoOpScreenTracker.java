/*
 * Concrete subclass of ScreenTrackerBase that adds nothing, so it inherits every empty logging
 * method.
 */
package app.screen.setup;

public final class NoOpScreenTracker extends ScreenTrackerBase {
}
