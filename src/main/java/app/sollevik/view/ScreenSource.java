/*
 * Contract for a screen definition: an enabled flag, layout text per orientation, a fallback
 * layout resource and a description.
 */
package app.sollevik.view;

import ui.screen.model.ForceOrientation;

public interface ScreenSource {

    boolean isEnabled();

    Integer getLayoutResId();

    String getLayoutForOrientation(Orientation orientation);

    ForceOrientation getDescription();

    enum Orientation {
        PORT,
        LAND
    }
}
