/*
 * Defines a back-press dispatcher contract and the listener type it dispatches to. Each listener
 * carries a ScreenType whose index ranks it against other listeners when a handler decides which
 * one sees the press first.
 */
package app.backpress;

public interface BackPressHandler {
    /**
     * Will intercept back pressed actions and give us somewhere to perform our actions before back is performed
     */
    boolean onBackPressed();

    void addListener(BackPressListener listener);

    void removeListener(BackPressListener listener);

    abstract class BackPressListener {
        /**
         * Fixed at construction; comparators read its index to order listeners.
         */
        public final ScreenType screen;

        public BackPressListener(ScreenType sourceMainActivity) {
            screen = sourceMainActivity;
        }

        public abstract boolean handleBackPress();

        public enum ScreenType {
            /**
             * Indexes need not be unique: CELEBRITY_DETAIL and CAMERA share 0, and
             * BABY_PHOTO_SELECTION and CATEGORY_DETAIL share 4, so each pair ranks at the same
             * level.
             */
            CELEBRITY_DETAIL(0),
            CAMERA(0),
            PHOTO_SELECTION(1),
            RESULT(2),
            LOADING(3),
            BABY_PHOTO_SELECTION(4),
            CATEGORY_DETAIL(4);

            private final int index;

            ScreenType(int index) {
                this.index = index;
            }

            public final int getIndex() {
                return index;
            }
        }
    }
}
