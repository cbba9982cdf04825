/*
 * Declaration order matters: ResultViewBinder switches on the ordinals 0 and 1.
 */
package e.o.c.resultphoto;

public enum ResultViewType {
    SIMPLE_TRANSFORMATION,
    FACE_MIX,
}
