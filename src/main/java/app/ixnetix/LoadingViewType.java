/*
 * Layouts of the loading screen. LoadingScreenView depends on the order of these constants.
 */
package app.ixnetix;

public enum LoadingViewType {

    SIMPLE_TRANSFORMATION,
    FACE_MIX,

}
