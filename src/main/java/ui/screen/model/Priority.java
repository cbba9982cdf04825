package ui.screen.model;

/**
 * Exposes an integer level; DefaultPriority always returns 2.
 */
public interface Priority {

    int level();

    class DefaultPriority implements Priority {

        @Override
        public int level() {
            return 2;
        }
    }
}
