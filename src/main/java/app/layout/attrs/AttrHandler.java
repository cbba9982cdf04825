/*
 * Contract for handlers that write one named attribute value into layout params they accept.
 */
package app.layout.attrs;

import android.content.Context;
import android.view.ViewGroup;

public interface AttrHandler<T extends ViewGroup.LayoutParams> {
    boolean apply(Context layoutContext, T layoutParams, String attr, String attrVal);
    boolean accepts(ViewGroup.LayoutParams attrs);
}
