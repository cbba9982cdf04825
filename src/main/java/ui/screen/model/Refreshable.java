package ui.screen.model;

/**
 * Nests the Refresher callback that RefreshRegistry collects and RefreshBridge invokes on each
 * sync.
 */
public interface Refreshable {
    interface Refresher {
        void refresh();
    }
}
