/*
 * Holds one shared instance of each attribute handler and a list of them, built once when the
 * class loads.
 */
package app.layout.attrs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutAttrHandlers {

    public static final ConstraintAttrHandler constraintHandler = new ConstraintAttrHandler();
    public static final AttrHandler marginHandler = new MarginAttrHandler();
    public static final AttrHandler linearHandler  = new LinearAttrHandler();
    public static final AttrHandler frameHandler  = new FrameAttrHandler();
    public static final AttrHandler sizeHandler  = new SizeAttrHandler();

    public static List<AttrHandler> handlers;

    static  {
        // List order is size, margin, frame, linear, constraint; handlers is a public non-final
        // field, so its contents can be changed after loading.
        AttrHandler[] arr = { sizeHandler, marginHandler, frameHandler, linearHandler, constraintHandler };
        handlers = new ArrayList<>(arr.length);
        Collections.addAll(handlers, arr);
    }
}
