/*
 * Inflates layout XML supplied as text into Android views, using a runtime layout inflater that
 * carries ScreenViewFactory as its view factory. The constructor installs that factory once,
 * merging it with any factory already present. inflate then finds the first start tag and either
 * streams a merge root's children straight into the parent, or builds the root view, inflates its
 * children and adds it to the parent. Parse and build failures inside the lock come out as
 * InflateException.
 */
package app.sollevik.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import runtime.layout.inflater.DefaultRuntimeLayoutInflater;
import runtime.layout.inflater.RuntimeLayoutInflater;
import runtime.layout.inflater.RuntimeLayoutInflater.Factory;
import runtime.layout.inflater.RuntimeLayoutInflater.FactoryMerger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ScreenLayoutInflater {

    /**
     * Shared instance, created by SolleVikInflater on first use.
     */
    public static ScreenLayoutInflater instance;

    public final RuntimeLayoutInflater layoutInflater;

    public ScreenLayoutInflater(Context context) {
        String tag = RuntimeLayoutInflater.TAG;
        RuntimeLayoutInflater layoutInflater = new DefaultRuntimeLayoutInflater(context);
        ScreenViewFactory factory = new ScreenViewFactory(this);

        // Install the factory; it may only be set once per inflater
        if (layoutInflater.factorySet) {
            throw new IllegalStateException("A factory has already been set on this LayoutInflater");
        }
        // Marks the factory as set before installing it, so any later attempt to install one on
        // this inflater throws.
        layoutInflater.factorySet = true;
        Factory currentFactory = layoutInflater.factory;
        if (currentFactory == null) {
            layoutInflater.factory2 = factory;
            layoutInflater.factory = factory;
        } else {
            // An existing factory is kept: FactoryMerger combines it with the new one, and the
            // result fills both factory slots.
            layoutInflater.factory = layoutInflater.factory2 =
                    new FactoryMerger(factory, factory, currentFactory, layoutInflater.factory2);
        }
        this.layoutInflater = layoutInflater;
    }

    public void inflate(String layoutText, ViewGroup rootParent) throws XmlPullParserException {

        // getBytes uses the platform default charset while the parser is told UTF-8; on Android
        // the default charset is UTF-8.
        InputStream layoutStream = new ByteArrayInputStream(layoutText.getBytes());
        // Failures in factory creation or setInput escape as XmlPullParserException, not as
        // InflateException.
        XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
        // With namespaces on, attribute names arrive without their prefixes, which
        // ScreenViewFactory relies on when it matches names such as tint.
        pullParserFactory.setNamespaceAware(true);
        XmlPullParser parser = pullParserFactory.newPullParser();
        parser.setInput(layoutStream, /* inputEncoding = */ "UTF-8");

        String name;

        RuntimeLayoutInflater layoutInflater = this.layoutInflater;

        final Object[] constructorArgs = this.layoutInflater.constructorArgs;
        final Context context = this.layoutInflater.context;
        // The constructor-args array is shared inflater state; the lock stops concurrent
        // inflations from overwriting its context slot, which the finally block restores.
        synchronized (constructorArgs) {

            // The attribute set is a live view of the parser, so it reflects whichever element the
            // parser is on when a view reads it.
            final AttributeSet attrs = Xml.asAttributeSet(parser);
            Context lastContext = (Context) constructorArgs[0];
            constructorArgs[0] = context;

            try {

                // Look for the root node
                int type;
                // Skips text, comments and other events up to the first element; reaching the end
                // of input without one is an error.
                while ((type = parser.next()) != XmlPullParser.START_TAG &&
                        type != XmlPullParser.END_DOCUMENT) {
                    // Empty loop
                }

                if (type != XmlPullParser.START_TAG) {
                    throw new InflateException(parser.getPositionDescription()
                            + ": No start tag found!");
                }

                name = parser.getName();

                System.out.println("**************************");
                System.out.println("Creating root view: " + name);
                System.out.println("**************************");

                // A merge root has no view of its own, so its children go straight into
                // rootParent, which must be non-null.
                if ("merge".equals(name)) {
                    if (rootParent == null) {
                        throw new InflateException("<merge /> can be used only with a valid "
                                + "ViewGroup root and attachToRoot=true");
                    }
                    layoutInflater.inflateChildren(parser, rootParent, context, attrs, false);
                } else {
                    // Temp is the root view that was found in the xml
                    final View temp = layoutInflater.createViewFromTag(rootParent, name, context, attrs);

                    ViewGroup.LayoutParams params = null;

                    // Params come from rootParent and the root element's attributes; with no
                    // parent, params stay null and temp is not attached.
                    if (rootParent != null) {
                        System.out.println("Creating params from root: " +
                                rootParent);
                        // Create layout params that match root, if supplied
                        params = layoutInflater.paramsGenerator.generateLayoutParams(rootParent, attrs);

                    }

                    // Inflate all children under temp against its context.
                    System.out.println("-----> start inflating children");
                    // Children are inflated with temp's own context rather than the inflater's
                    // context.
                    layoutInflater.inflateChildren(parser, temp, temp.getContext(), attrs, true);
                    System.out.println("-----> done inflating children");

                    // We are supposed to attach all the views we found (int temp)
                    // to root. Do that now.
                    if (rootParent != null) {
                        rootParent.addView(temp, params);
                    }

                }

            } catch (XmlPullParserException e) {
                // Parser errors keep their own message without a position prefix.
                final InflateException ie = new InflateException(e.getMessage(), e);
                ie.setStackTrace(RuntimeLayoutInflater.EMPTY_STACK_TRACE);
                throw ie;
            } catch (Exception e) {
                final InflateException ie = new InflateException(parser.getPositionDescription()
                        + ": " + e.getMessage(), e);
                ie.setStackTrace(RuntimeLayoutInflater.EMPTY_STACK_TRACE);
                throw ie;
            } finally {
                // Restores the previous context and clears slot 1, so the shared array keeps
                // nothing from this inflation.
                constructorArgs[0] = lastContext;
                constructorArgs[1] = null;
            }
        }

    }

}
