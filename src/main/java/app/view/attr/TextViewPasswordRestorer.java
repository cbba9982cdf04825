/*
 * Runnable that re-applies the password mask to the TextView it holds, via
 * TextViewAttrHandler.applyPasswordMask. The handler posts it 100 ms after a textPassword input
 * type.
 */
package app.view.attr;

import android.widget.TextView;

public class TextViewPasswordRestorer implements Runnable
{
        public final TextView view;
        public TextViewPasswordRestorer(TextViewAttrHandler handler, TextView view)
        {
            this.view       = view;
        }

        @Override
        public void run()
        {
            TextViewAttrHandler.applyPasswordMask(view);
        }
}
