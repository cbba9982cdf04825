package ui.screen.model;

/**
 * Marker interface for settings. DefaultSettings validates the patch index and keeps only the
 * name, value and key.
 */
public interface Settings {
    class DefaultSettings implements Settings {
        public final String name;
        public final String value;
        public final String key;

        public DefaultSettings(
                String id, int patchIndex, String name, String platform, String screenId, String grp, String query, String value, String key, String type) {
            // Same rule as ScreenSet: a patch index below -1 throws IllegalStateException, and -1
            // and above pass.
            if (patchIndex < -1) {
                throw new IllegalStateException("Patch index should be >= -1. -1 is for un-versioned screens. patchIndex:" + patchIndex);
            }
            this.name = name;
            this.value = value;
            this.key = key;
        }
    }
}
