package app.navigation.finish;

/**
 * Action run when the on-boarding ends.
 */
public interface FinishAction {

    /**
     * Should we finish current activity, or go all the ways back to the root activity
     */
    enum FinishMode {
        /**
         * NOTHING closes no activity; FINISH closes only the current one; FINISH_WITH_AFFINITY
         * goes back to the root.
         */
        NOTHING,
        FINISH,
        FINISH_WITH_AFFINITY
    }

    /**
     * Callback of an action.
     */
    interface Callback {

        /**
         * Called when the action happens.
         */
        void onAction();
    }
}
